package com.pelvelix.newprint.lannorex;

import app.generated.Helpers;
import app.sticker.BaseSticker;
import app.sticker.BarCodeSticker;
import app.sticker.DateTextSticker;
import app.sticker.DrawableSticker;
import app.sticker.ItemsDrawableSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker3;
import listener.BitmapLoader;
import app.editor.EditorCallback;
import listener.OnCacheChangeListener;
import listener.OnStickerDoubleClickListener;
import listener.PanelSizeChangeListener;
import listener.SelectionCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import app.callback5.FileUtils2;
import app.bitmap.ImageSaveTask;

import com.bumptech.glide.Glide;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.OnBooleanResultListener;
import com.pelvelix.newprint.dialog.OnCancelCallback;
import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.editor.view.ConfirmCallback;
import com.pelvelix.newprint.editor.view.GraffitiSaveListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

import app.popup.BaseDialog;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * One listener object serves all of these editor interfaces. The mode field only changes behaviour
 * in onTextInput, where 7 means "save under the entered name".
 */
public final class LannoRexCallbacks implements EditorCallback, SelectionCallback,
        OnStickerDoubleClickListener, OnBooleanResultListener, BitmapLoader, GraffitiSaveListener,
        TextInputListener, ConfirmCallback, OnTextInputListener, OnCancelCallback,
        PanelSizeChangeListener, OnCacheChangeListener {

    public final int mode;
    public final LannoRexEditorActivity activity;

    public LannoRexCallbacks(LannoRexEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onResult2(boolean booleanValue) {
        LannoRexEditorActivity activity = this.activity;
        if (!booleanValue) {
            activity.saveAs(activity.fileName);
            return;
        }

        // The input dialog is built once and cached on the activity. Its listener is a separate
        // instance with mode 7, so the typed text reaches the save-as branch of onTextInput.
        InputDialog inputDialog = activity.inputDialog;
        if (inputDialog == null) {
            inputDialog = new InputDialog(activity.mContext);
            inputDialog.onTextInputListener = new LannoRexCallbacks(activity, 7);
        }

        activity.inputDialog = inputDialog;
        // A time-based name from fileNameFormat is prefilled only when editor data exists. It is
        // also written to fileName, so that name stays set even if the dialog is dismissed.
        if (activity.editorData != null) {
            inputDialog.setInputText(activity.fileName = Helpers.formatNow(activity.fileNameFormat));
        }
        activity.inputDialog.show();
    }

    @Override
    public void updateStickerChecked(BaseSticker baseSticker, boolean state) {
        LannoRexEditorActivity activity = this.activity;
        if (baseSticker != null) {
            activity.normalModeCheck.setChecked(baseSticker.isNormalMode() && state);
        } else {
            String str2 = LannoRexEditorActivity.EXTRA_EDITOR_TYPE;
        }

        // On deselection, the style dialog for that sticker kind is dismissed. Text and table
        // stickers share textDialog, and both drawable kinds share imageDialog. A null or unlisted
        // sticker dismisses nothing.
        if (!state) {
            if (!(baseSticker instanceof TextSticker3) && !(baseSticker instanceof TableSticker)) {
                if (baseSticker instanceof LineSticker) {
                    BaseDialog baseDialog = activity.lineDialog;
                    if (baseDialog != null) {
                        baseDialog.dismiss();
                    }
                } else if (baseSticker instanceof BarCodeSticker) {
                    BaseDialog baseDialog2 = activity.barCodeDialog;
                    if (baseDialog2 != null) {
                        baseDialog2.dismiss();
                    }
                } else if (baseSticker instanceof QrCodeSticker) {
                    BaseDialog baseDialog3 = activity.qrCodeDialog;
                    if (baseDialog3 != null) {
                        baseDialog3.dismiss();
                    }
                } else if (baseSticker instanceof ShapeSticker) {
                    BaseDialog baseDialog4 = activity.shapeDialog;
                    if (baseDialog4 != null) {
                        baseDialog4.dismiss();
                    }
                } else if (baseSticker instanceof DateTextSticker) {
                    BaseDialog baseDialog5 = activity.dateDialog;
                    if (baseDialog5 != null) {
                        baseDialog5.dismiss();
                    }
                } else {
                    if (!(baseSticker instanceof ItemsDrawableSticker || baseSticker instanceof DrawableSticker)) {
                        return;
                    }
                    BaseDialog baseDialog6 = activity.imageDialog;
                    if (baseDialog6 != null) {
                        baseDialog6.dismiss();
                    }
                }
            } else {
                BaseDialog baseDialog7 = activity.textDialog;
                if (baseDialog7 != null) {
                    baseDialog7.dismiss();
                }
            }
        }
    }

    @Override
    public BitmapDrawable loadStickerDrawable(String url) {
        LannoRexEditorActivity activity = this.activity;
        String str = LannoRexEditorActivity.EXTRA_EDITOR_TYPE;
        BitmapDrawable bitmapDrawable = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                Bitmap bitmap = (Bitmap) Glide.with(activity.mContext).asBitmap().load(url).submit().get();
                bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmap);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return bitmapDrawable;
    }

    @Override
    public void updateSelectionChecks(LinkedList firstList, LinkedList secondList) {
        LannoRexEditorActivity activity = this.activity;
        activity.secondListCheck.setChecked(!secondList.isEmpty());
        activity.firstListCheck.setChecked(!firstList.isEmpty());
    }

    @Override
    public void updateSizeLabel(int size) {
        LannoRexEditorActivity activity = this.activity;
        // Panel pixels are turned into whole millimetres, rounding up. For example, 800 px with
        // heightFactor 8 and pixelScale 2 gives 800 / 8 / 2 = 50, which is shown as "50mm". The "#"
        // pattern prints no decimals.
        double mmSize = Math.ceil(size / activity.heightFactor / activity.pixelScale);
        activity.sizeText.setText(MessageFormat.format("{0,number,#}mm", mmSize));
    }

    @Override
    public void openStickerEditor(BaseSticker baseSticker) {
        String str = LannoRexEditorActivity.EXTRA_EDITOR_TYPE;
        LannoRexEditorActivity activity = this.activity;

        if (baseSticker != null) {
            if (!(baseSticker instanceof TextSticker3) && !(baseSticker instanceof TableSticker)) {
                if (baseSticker instanceof LineSticker) {
                    activity.showLineDialog((LineSticker) baseSticker);
                } else if (baseSticker instanceof BarCodeSticker) {
                    activity.showBarCodeDialog((BarCodeSticker) baseSticker);
                } else if (baseSticker instanceof QrCodeSticker) {
                    activity.showQrCodeDialog((QrCodeSticker) baseSticker);
                } else if (baseSticker instanceof ShapeSticker) {
                    activity.showShapeDialog((ShapeSticker) baseSticker);
                } else if (baseSticker instanceof DateTextSticker) {
                    activity.showDateDialog((DateTextSticker) baseSticker);
                } else if ((baseSticker instanceof ItemsDrawableSticker) || (baseSticker instanceof DrawableSticker)) {
                    activity.showImageDialog();
                }
            } else {
                activity.showTextDialog(baseSticker);
            }
        }
    }

    @Override
    public void onConfirmed(int type, String text) {
        String str = LannoRexEditorActivity.EXTRA_EDITOR_TYPE;
        LannoRexEditorActivity activity = this.activity;

        if (type == 0) {
            String label = activity.getString(2131821020);
            float size = activity.panel.getDefaultStickerTextSize();
            TextSticker3 textSticker = new TextSticker3(size, text, label);
            activity.addSticker(textSticker, true);
            activity.showTextDialog(textSticker);
            return;
        }

        if (type == 1) {
            BarCodeHelper helper = new BarCodeHelper();
            // The string returned by getContents, not the raw text, is both encoded and stored on
            // the sticker, so the label and the bars come from the same value.
            String contents = helper.getContents(text, BarcodeFormat.CODE_128);
            boolean[] encoded = helper.encode(contents, BarcodeFormat.CODE_128);
            float size = activity.panel.getDefaultStickerTextSize();
            BarCodeSticker sticker = new BarCodeSticker(4, contents, encoded, 400.0f, 200.0f, size, 0);
            activity.addSticker(sticker, true);
            activity.showBarCodeDialog(sticker);
            return;
        }

        QRCodeHelper helper = new QRCodeHelper();
        String contents = helper.getContents(text, BarcodeFormat.QR_CODE);
        boolean[][] encoded = helper.encode(contents, BarcodeFormat.QR_CODE);
        QrCodeSticker sticker = new QrCodeSticker(11, contents, encoded, 400.0f);
        activity.addSticker(sticker, true);
        activity.showQrCodeDialog(sticker);
    }

    @Override
    public void onGraffitiSaved(Bitmap bitmap, List list) {
        String str = LannoRexEditorActivity.EXTRA_EDITOR_TYPE;
        LannoRexEditorActivity activity = this.activity;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        activity.panel.addBitmapSticker(bitmap, list);
        BaseSticker stickerInPoint = activity.panel.getPointDownSticker();
        if (stickerInPoint != null) {
            activity.onStickerAdded(stickerInPoint);
        }

        boolean stickerIsFixedHeight = activity.panel.fixHeight;
        // A fixed-height panel applies gravity 1 directly. Otherwise a LannoRexTask is posted
        // so it runs later on the UI thread.
        if (stickerIsFixedHeight) {
            activity.panel.setSelectStickerGravity(1);
            return;
        }
        if (!stickerIsFixedHeight) {
            View parentView = activity.contentView;
            if (parentView != null) {
                parentView.post(new LannoRexTask(this.activity, 1));
            }
        }
    }

    @Override
    public void onCancel() {
        String str = LannoRexEditorActivity.EXTRA_EDITOR_TYPE;
        this.activity.finishByBack();
    }

    @Override
    public void onResult(Bitmap bitmap) {
        LannoRexEditorActivity activity = this.activity;
        String str = LannoRexEditorActivity.EXTRA_EDITOR_TYPE;

        String printImagesPath = CachePathProvider.instance.getPrintDir();
        FileUtils2.deleteDirByPath(printImagesPath);
        FileUtils2.createDirByPath(printImagesPath);

        Context context = activity.mContext;
        String cacheFilePath = MessageFormat.format("{0}/{1}.png", printImagesPath,
                String.valueOf(System.currentTimeMillis()));
        PanelCallbacks callback = new PanelCallbacks(activity, 15);
        new ImageSaveTask(context, bitmap, cacheFilePath, true, callback).execute(new Void[0]);
    }

    @Override
    public void onTextInput(String receivedText) {
        LannoRexEditorActivity activity = this.activity;
        // Mode 7 clears editorData before saving under the typed name. Every other mode only
        // signals that input has finished.
        switch (mode) {
            case 7:
                activity.editorData = null;
                activity.saveAs(receivedText);
                break;
            default:
                String str = LannoRexEditorActivity.EXTRA_EDITOR_TYPE;
                activity.onInputFinished();
                break;
        }
    }
}
