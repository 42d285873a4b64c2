/*
 * Dispatches clicks on the text editor screen by action: two tab switches, the page-size dialog,
 * the text style panel, close, print and save. The dialogs and the style panel are created lazily
 * on first use and stored on the activity or fragment, so later clicks reuse them. Print and save
 * both depend on the pager's current page: page 0 means the vertical text fragment, any other page
 * means the horizontal one. Printing clears the print directory first. The vertical page then
 * saves one drawn bitmap through ImageSaveTask, while the horizontal page hands rendering to
 * TextRenderTask on TaskExecutor.
 */
package app.dispatch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.room.entity.MicroText;
import com.pelvelix.newprint.text.TextEditorActivity;
import com.pelvelix.newprint.text.fragment.HorizontalTextFragment;
import com.pelvelix.newprint.text.fragment.VerticalTextFragment;
import com.pelvelix.newprint.text.view.PageSizeDialog;

import app.analytics.TrackEvent;
import app.bitmap.ImageSaveTask;
import app.callback.CallbackAdapter;
import lannorex.dialog.EditorDialog;
import app.text.editor.TextDialogListener;
import app.text.editor.TextRenderTask;
import app.text.editor.VerticalTextCallback;
import app.callback5.FileUtils2;
import app.callback5.TaskExecutor;

public final class TextEditorClickListener implements View.OnClickListener {
    public final int action;
    public final TextEditorActivity activity;

    public TextEditorClickListener(TextEditorActivity textEditorActivity, int action) {
        this.action = action;
        this.activity = textEditorActivity;
    }

    @Override
    public final void onClick(View view) {
        TextEditorActivity textEditorActivity = this.activity;
        // Actions 0 and 1 switch to tabs 0 and 1, 2 opens the page-size dialog, 3 opens the style
        // panel, 4 closes, 5 prints, and any other value saves.
        switch (action) {
            case 0:
                String tag = TextEditorActivity.TAG;
                textEditorActivity.switchTab(0);
                return;
            case 1:
                String tag2 = TextEditorActivity.TAG;
                textEditorActivity.switchTab(1);
                return;
            case 2:
                if (textEditorActivity.controller == null) {
                    PageSizeDialog dialog = new PageSizeDialog(textEditorActivity.mContext);
                    textEditorActivity.controller = dialog;
                    // With action 1, the dialog callback applies the picked size to the horizontal
                    // text and shows it on the options tab.
                    dialog.setCallback(new TextEditorDialogCallback(textEditorActivity, 1));
                }
                textEditorActivity.controller.show();
                return;
            case 3:
                String tag3 = TextEditorActivity.TAG;
                // The soft keyboard is hidden before the style panel is shown.
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(textEditorActivity);
                // The panel is built and given its starting style only on the first click. Later
                // clicks reshow the same panel with whatever state it holds.
                if (textEditorActivity.editor == null) {
                    SheetPanel panel = new SheetPanel(textEditorActivity.mContext);
                    textEditorActivity.editor = panel;
                    MicroText quickAction = textEditorActivity.microText;
                    if (quickAction != null) {
                        // Gravity 1 maps to ALIGN_CENTER and 5 to ALIGN_OPPOSITE. Any other value
                        // keeps ALIGN_NORMAL.
                        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
                        if (quickAction.getGravity() == 1) {
                            alignment = Layout.Alignment.ALIGN_CENTER;
                        } else if (textEditorActivity.microText.getGravity() == 5) {
                            alignment = Layout.Alignment.ALIGN_OPPOSITE;
                        }
                        MicroText quickAction2 = textEditorActivity.microText;
                        // A loaded text gives the panel its saved bold, underline, skew,
                        // alignment, text size, letter spacing and line spacing.
                        textEditorActivity.editor.setTextStyle(quickAction2.isBold(), quickAction2.isUnderline(), quickAction2.isSkew(), alignment);
                        textEditorActivity.editor.setTextSize(quickAction2.getTextSize());
                        panel.setLetterSpace(quickAction2.getLetterSize());
                        panel.setLineSpace(quickAction2.getLineSize());
                    } else {
                        // Without a loaded text, the panel starts plain: no bold, underline or
                        // skew, normal alignment, size 24, and zero letter and line spacing.
                        panel.setTextStyle(false, false, false, Layout.Alignment.ALIGN_NORMAL);
                        textEditorActivity.editor.setTextSize(24);
                        panel.setLetterSpace(0.0f);
                        panel.setLineSpace(0.0f);
                    }
                    // A single CallbackAdapter with action 6 serves as the panel's listener.
                    CallbackAdapter fontCallback = new CallbackAdapter(textEditorActivity, 6);
                    textEditorActivity.editor.setListener(fontCallback);
                    // The font list's "more" button opens the font manager through the same callback.
                    panel.textFontView.setActionListener(fontCallback);
                }
                textEditorActivity.editor.showForView(false, false);
                return;
            case 4:
                String tag4 = TextEditorActivity.TAG;
                textEditorActivity.finish();
                return;
            case 5:
                String tag5 = TextEditorActivity.TAG;
                textEditorActivity.onRecordClick(TrackEvent.clk_text_print_print, null);
                String printDir = CachePathProvider.instance.getPrintDir();
                Dialog dialog2 = textEditorActivity.editor;
                // An open style panel is dismissed before the page is captured.
                if (dialog2 != null && dialog2.isShowing()) {
                    textEditorActivity.editor.dismiss();
                }
                if (textEditorActivity.pager.getCurrentItem() == 0) {
                    VerticalTextFragment verticalTextFragment = textEditorActivity.verticalFragment;
                    // A fragment without a context is skipped. A null edit view, null text or
                    // empty text counts as empty and prints nothing.
                    if (verticalTextFragment.context != null) {
                        AppCompatEditText appCompatEditText = verticalTextFragment.editView;
                        String text = (appCompatEditText == null || appCompatEditText.getText() == null) ? "" : verticalTextFragment.editView.getText().toString();
                        if (!TextUtils.isEmpty(text)) {
                            // The fragment is prepared for print and the edit view drops focus
                            // before it is drawn.
                            verticalTextFragment.prepareForPrint();
                            verticalTextFragment.editView.clearFocus();
                            // ARGB_8888 keeps an alpha channel, unlike the banner screen's
                            // RGB_565. The bitmap takes the edit view's current laid-out size.
                            Bitmap createBitmap = Bitmap.createBitmap(verticalTextFragment.editView.getWidth(), verticalTextFragment.editView.getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = app.generated.PixelMath.filledCanvas(createBitmap, -1);
                            verticalTextFragment.editView.draw(canvas);
                            FileUtils2.deleteDirByPath(printDir);
                            FileUtils2.createDirByPath(printDir);
                            // The file goes into the freshly cleared print directory with a .jpg
                            // suffix, and VerticalTextCallback receives the save result.
                            String path = app.generated.StringJoins.appendTime(app.generated.StringJoins.builderOf(printDir), ".jpg");
                            VerticalTextCallback callback = new VerticalTextCallback(verticalTextFragment);
                            new ImageSaveTask(verticalTextFragment.context, createBitmap, path, true, callback).execute(new Void[0]);
                        }
                    }
                    return;
                }
                HorizontalTextFragment horizontalTextFragment = textEditorActivity.horizontalFragment;
                // The horizontal text is joined from its adapter, and empty content skips
                // printing.
                String content = horizontalTextFragment.adapter.joinText();
                if (!TextUtils.isEmpty(content)) {
                    horizontalTextFragment.prepareForPrint();
                    FileUtils2.deleteDirByPath(printDir);
                    FileUtils2.createDirByPath(printDir);
                    // Rendering runs on TaskExecutor rather than in the click handler, writing
                    // into the print directory cleared just above.
                    TaskExecutor.getInstance().execute(new TextRenderTask(horizontalTextFragment, printDir, 0));
                    return;
                }
                return;
            default:
                String tag6 = TextEditorActivity.TAG;
                textEditorActivity.onRecordClick(TrackEvent.clk_text_print_save, null);
                // Saving follows the current page in the same way printing does.
                if (textEditorActivity.pager.getCurrentItem() == 0) {
                    VerticalTextFragment frag = textEditorActivity.verticalFragment;
                    // A loaded text opens the editor dialog, which is created once and kept in the
                    // fragment's callback field. A new text is saved directly with saveText.
                    if (frag.microText != null) {
                        Context context = frag.context;
                        // Without a context, the vertical save does nothing.
                        if (context != null) {
                            if (frag.callback == null) {
                                EditorDialog verticalTextSaveDialog = new EditorDialog(context, 6);
                                frag.callback = verticalTextSaveDialog;
                                verticalTextSaveDialog.host = new VerticalTextCallback(frag);
                            }
                            frag.callback.show();
                            return;
                        }
                        return;
                    }
                    frag.saveText();
                    return;
                }
                HorizontalTextFragment horizontalTextFragment2 = textEditorActivity.horizontalFragment;
                // The horizontal branch mirrors the vertical one, with TextDialogListener as the
                // dialog's host.
                if (horizontalTextFragment2.microText != null) {
                    if (horizontalTextFragment2.callback == null) {
                        EditorDialog horizontalTextSaveDialog = new EditorDialog(horizontalTextFragment2.context, 6);
                        horizontalTextFragment2.callback = horizontalTextSaveDialog;
                        horizontalTextSaveDialog.host = new TextDialogListener(horizontalTextFragment2);
                    }
                    horizontalTextFragment2.callback.show();
                    return;
                }
                horizontalTextFragment2.saveText();
                return;
        }
    }
}
