/*
 * Routes callbacks from the tattoo editor's text panel, save dialog, image picker, bitmap tools
 * and paid-export requests back into one TattooEditPageActivity, with the action code fixed at
 * construction choosing the branch where a callback has more than one meaning. The text-styling
 * callbacks share one path: read activity.currentSticker, change its EnhancedImageText layer only
 * when the sticker has type 1 and a layer, rebuild the layout, then ask frameImage to refresh the
 * text element. They need currentSticker to be set first, as bindTextItem does, because they read
 * its type without a null check. onResult and onError both clear isTextEdit and dismiss the
 * loading dialog before acting on the reply.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.widget.Toast;

import app.ixvalia.IxvaLiaHelper;
import app.picker.ImageInfo;
import app.picker.PickCallback;
import app.printer.model.ActionFunction;
import app.background.BackgroundTask;
import app.callback5.TaskExecutor;
import canvas.CanvasDrawer;
import canvas.EnhancedImageText;
import canvas.ImageCanvas;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.editor.view.LayoutCallback;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.print.newparam.item.DispatchCallback;
import com.pelvelix.newprint.print.view.DelayHandler;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;
import com.pelvelix.newprint.tattoo.TattooFrameImage;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.RechargeTattoo3dConsume;
import com.dorvivia.api.bean.RechargeTattoo3dStatus;
import com.dorvivia.api.bean.TextFont;
import dialogs.reward.IxvaLiaConsumeDialog;

import java.util.ArrayList;

import org.opencv.algorithm.LoaderCallback;

public final class TattooEditCallback implements LoaderCallback, TextInputListener, PickCallback, OnResultCallback, LayoutCallback, OnSizeChangedListener, OnBitmapListener, OnActionListener, TattooFontListener, CanvasDrawer {
    /**
     * Shared activity whose fields and views every callback reads and writes; changes made here
     * show in the editor at once because the same object is used.
     */
    public final TattooEditPageActivity activity;

    public TattooEditCallback(TattooEditPageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Picks the branch in onResult, onError and draw; in onResult and onError, 4 means the
     * unlock-status reply and any other value the consume reply.
     */
    public final int action;

    @Override
    public void onSizeChanged(int width, int height) {
        TattooEditPageActivity activity = this.activity;
        activity.widthSize.setMillimeters(width);
        activity.heightSize.setMillimeters(height);
        activity.updateWidthText();
        activity.updateHeightText();
    }

    /**
     * Makes item the target of later styling callbacks and opens the text panel loaded with its
     * settings. The panel is created once and reused, with a new callback of action 6 as its
     * listener. For an item that is not text, or has no layer, defaults are loaded instead: size
     * 18 px shown in dp, no bold, underline or italic, centred, line space 1, letter space 0, font
     * id -1 and empty text.
     */
    public void bindTextItem(ImageCanvas item) {
        TattooEditPageActivity activity = this.activity;
        activity.currentSticker = item;
        if (activity.textEditorDialog == null) {
            activity.textEditorDialog = new SheetPanel(activity.mContext);
            activity.textEditorDialog.setListener(new TattooEditCallback(activity, 6));
        }
        // The layer keeps sizes in pixels while the panel works in dp, so px2dp converts them; on
        // a screen of density 3, a 54 px text size shows as 18.
        activity.textEditorDialog.setTextSize(com.blankj.utilcode.util.SizeUtils.px2dp(item.type == 1 && item.textLayer != null ? item.textLayer.textSize : 18.0F));
        SheetPanel panel = activity.textEditorDialog;
        boolean bold = item.type == 1 && item.textLayer != null ? item.textLayer.bold : false;
        boolean underline = item.type == 1 && item.textLayer != null ? item.textLayer.underline : false;
        boolean italic = item.type == 1 && item.textLayer != null ? item.textLayer.italic : false;
        Layout.Alignment alignment = item.type == 1 && item.textLayer != null ? item.textLayer.alignment : Layout.Alignment.ALIGN_CENTER;
        panel.setTextStyle(bold, underline, italic, alignment);
        activity.textEditorDialog.setLineSpace(com.blankj.utilcode.util.SizeUtils.px2dp(item.type == 1 && item.textLayer != null ? item.textLayer.lineSpacing : 1.0F));
        activity.textEditorDialog.setLetterSpace(item.type == 1 && item.textLayer != null ? item.textLayer.letterSpacing : 0.0F);
        activity.textEditorDialog.setSelectedFontId(item.type == 1 && item.textLayer != null ? item.textLayer.typefaceId : -1);
        activity.textEditorDialog.setInputText(item.type == 1 && item.textLayer != null ? item.textLayer.text : "");
        // Opened only after every value is set, so the panel appears already showing this item's
        // style.
        activity.textEditorDialog.showForView(false, true);
    }

    @Override
    public void onStyleInt(int layoutStyle) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas sticker = activity.currentSticker;
        float fontSize = com.blankj.utilcode.util.SizeUtils.dp2px(layoutStyle);
        if (sticker.type == 1) {
            EnhancedImageText layer = sticker.textLayer;
            if (layer != null) {
                layer.textSize = fontSize;
                // applyPaint runs before updateStaticLayout so the layout is measured with the new
                // paint, and updateTextBounds runs last so the item takes the size of the rebuilt
                // layout.
                layer.applyPaint();
                layer.updateStaticLayout();
                sticker.updateTextBounds();
            }
        }
        // Runs even when the sticker is not text or has no layer, so the canvas redraws after any
        // panel change.
        activity.frameImage.refreshTextElement();
    }

    @Override
    public void onBoldChanged(boolean hasUnderline) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas sticker = activity.currentSticker;
        if (sticker.type == 1) {
            EnhancedImageText layer = sticker.textLayer;
            if (layer != null) {
                layer.underline = hasUnderline;
                layer.applyPaint();
                layer.updateStaticLayout();
            }
        }
        activity.frameImage.refreshTextElement();
    }

    @Override
    public void onItalicChanged(boolean isBold) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas sticker = activity.currentSticker;
        if (sticker.type == 1) {
            EnhancedImageText layer = sticker.textLayer;
            if (layer != null) {
                layer.bold = isBold;
                layer.applyPaint();
                layer.updateStaticLayout();
                sticker.updateTextBounds();
            }
        }
        activity.frameImage.refreshTextElement();
    }

    @Override
    public void onUnderlineChanged(boolean isItalic) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas sticker = activity.currentSticker;
        if (sticker.type == 1) {
            EnhancedImageText layer = sticker.textLayer;
            if (layer != null) {
                layer.italic = isItalic;
                layer.applyPaint();
                layer.updateStaticLayout();
                sticker.updateTextBounds();
            }
        }
        activity.frameImage.refreshTextElement();
    }

    @Override
    public void onTextSizeChanged(float textSize) {
    }

    @Override
    public void onEditModeChanged(boolean isEditing) {
    }

    @Override
    public void onSelectionChanged(int position1, int position2) {
    }

    @Override
    public void onFontMoreChanged(boolean loadMore) {
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void setLetterSpacing(float spacing) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas sticker = activity.currentSticker;
        if (sticker.type == 1) {
            EnhancedImageText layer = sticker.textLayer;
            if (layer != null) {
                layer.lineSpacing = spacing;
                layer.updateStaticLayout();
                sticker.updateTextBounds();
            }
        }
        activity.frameImage.refreshTextElement();
    }

    @Override
    public void setAlignment(Layout.Alignment alignment) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas sticker = activity.currentSticker;
        if (sticker.type == 1) {
            EnhancedImageText layer = sticker.textLayer;
            if (layer != null) {
                layer.alignment = alignment;
                layer.updateStaticLayout();
            }
        }
        activity.frameImage.refreshTextElement();
    }

    @Override
    public void setLineSpacing(float spacing) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas sticker = activity.currentSticker;
        if (sticker.type == 1) {
            EnhancedImageText layer = sticker.textLayer;
            if (layer != null) {
                layer.letterSpacing = spacing;
                layer.applyPaint();
                layer.updateStaticLayout();
                sticker.updateTextBounds();
            }
        }
        activity.frameImage.refreshTextElement();
    }

    @Override
    public void setFont(TextFont font) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas sticker = activity.currentSticker;
        int typefaceId = font.getId();
        String typefacePath = CachePathProvider.instance.getTextFontFile(font.getId());
        if (sticker.type == 1) {
            EnhancedImageText layer = sticker.textLayer;
            if (layer != null) {
                layer.typefaceId = typefaceId;
                layer.typefacePath = typefacePath;
                layer.applyPaint();
                layer.updateStaticLayout();
                sticker.updateTextBounds();
            }
        }
        activity.frameImage.refreshTextElement();
    }

    @Override
    public void onAction() {
        this.activity.hideEditPanels();
    }

    @Override
    public void onError(int errorCode) {
        this.activity.frameImage.postDelayed(new DelayHandler(this, 22), 300L);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas selected = activity.frameImage.selectedItem;
        if (selected != null) {
            selected.setBitmap(bitmap);
        }
        ImageCanvas updated = activity.frameImage.selectedItem;
        if (updated != null) {
            activity.saveUndoState(updated);
        }
    }

    @Override
    public void onTextInput(String text) {
        TattooEditPageActivity activity = this.activity;
        activity.editorData = null;
        TattooFrameImage frameImage = activity.frameImage;
        if (frameImage == null) {
            return;
        }
        if (text == null) {
            Toast.makeText(activity.mContext, "文件名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (frameImage.selectedItem != null) {
            frameImage.touchMode = 0;
            frameImage.selectedItem.touched = false;
            frameImage.performClick();
            frameImage.invalidate();
        }
        TaskExecutor.getInstance().execute(new BackgroundTask(8, activity, false, text));
    }

    @Override
    public void onResult(int requestCode, Object data) {
        int timeoutValue;
        int tokenBalance;
        switch (action) {
            case 4:
                RechargeTattoo3dStatus statusInfo = (RechargeTattoo3dStatus) data;
                TattooEditPageActivity activeActivity = this.activity;
                activeActivity.isTextEdit = false;
                activeActivity.dismissLoadingDialog();
                if (!activeActivity.isFinishing() && !activeActivity.isDestroyed()) {
                    if (statusInfo != null && statusInfo.isUnlocked()) {
                        activeActivity.fromSplit = true;
                        activeActivity.exportTattoo();
                    } else {
                        timeoutValue = statusInfo != null ? statusInfo.getTrialCost() : 2;
                        tokenBalance = statusInfo != null ? statusInfo.getBalance() : 0;
                        // The balance is kept on the activity in every non-unlocked case, before
                        // either dialog opens.
                        activeActivity.pendingCount = tokenBalance;
                        // A cost of 0 or less never opens the balance dialog, so it always goes to
                        // the consume dialog.
                        if (timeoutValue > 0 && tokenBalance < timeoutValue) {
                            IxvaLiaHelper.showBeansDialog(activeActivity, tokenBalance);
                        } else {
                            IxvaLiaConsumeDialog tokenDialog = new IxvaLiaConsumeDialog(activeActivity, timeoutValue, (kotlin.jvm.functions.Function1) new ActionFunction(this, timeoutValue, 3));
                            tokenDialog.hideButton = true;
                            tokenDialog.show();
                        }
                    }
                }
                break;
            default:
                RechargeTattoo3dConsume consumeResult = (RechargeTattoo3dConsume) data;
                TattooEditPageActivity activeActivity2 = this.activity;
                activeActivity2.isTextEdit = false;
                activeActivity2.dismissLoadingDialog();
                // A null consume result leaves the stored balance as it was but still exports.
                if (consumeResult != null) {
                    activeActivity2.pendingCount = consumeResult.getBalance();
                }
                activeActivity2.fromSplit = true;
                activeActivity2.exportTattoo();
                break;
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int code, String message) {
        switch (action) {
            case 4:
                TattooEditPageActivity activity = this.activity;
                activity.isTextEdit = false;
                activity.dismissLoadingDialog();
                if (!TextUtils.isEmpty(message)) {
                    activity.showToast(message);
                }
                break;
            default:
                TattooEditPageActivity activity2 = this.activity;
                activity2.isTextEdit = false;
                activity2.dismissLoadingDialog();
                if (code == 40008) {
                    activity2.fromSplit = true;
                    activity2.exportTattoo();
                } else if (code == 40007) {
                    IxvaLiaHelper.refreshBalance(activity2, new DispatchCallback(this, 28));
                } else if (!TextUtils.isEmpty(message)) {
                    activity2.showToast(message);
                }
                break;
        }
    }

    @Override
    public void onResult(ArrayList images) {
        TattooEditPageActivity activity = this.activity;
        if (activity.mContext == null) return;
        ImageCanvas selected = activity.frameImage.selectedItem;
        if (selected != null && selected.touched) {
            selected.touched = false;
        }
        ArrayList paths = new ArrayList<>();
        // The cast is unchecked, so a list holding anything but ImageInfo fails here with a
        // ClassCastException.
        for (ImageInfo info : (ArrayList<ImageInfo>) images) {
            paths.add(info.path);
        }
        activity.addImagesFromList(paths);
        if (!activity.frameImage.getmList().isEmpty()) {
            ImageCanvas lastItem = (ImageCanvas) activity.frameImage.getmList().get(activity.frameImage.getmList().size() - 1);
            activity.frameImage.setTouchCanvas(lastItem);
            ImageCanvas touchedItem = activity.frameImage.selectedItem;
            if (touchedItem != null) {
                activity.saveUndoState(touchedItem);
            }
            activity.frameImage.post(new ActionTask(3, this, lastItem));
        }
    }

    @Override
    public void onRangeChanged(float start, float end) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void draw(Canvas canvas, boolean enabled, int width, int height) {
        switch (action) {
            case 11:
                TattooEditPageActivity.drawRuler(this.activity, canvas, enabled, width, height);
                return;
            default:
                TattooEditPageActivity.drawRuler(this.activity, canvas, enabled, width, height);
                return;
        }
    }

    @Override
    public void onTextChanged(String text) {
        TattooEditPageActivity activity = this.activity;
        ImageCanvas sticker = activity.currentSticker;
        if (sticker.type == 1) {
            EnhancedImageText layer = sticker.textLayer;
            if (layer != null) {
                layer.text = text;
                layer.applyPaint();
                layer.updateStaticLayout();
                sticker.updateTextBounds();
            }
        }
        activity.frameImage.refreshTextElement();
    }
}
