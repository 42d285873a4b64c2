/*
 * Callback object for the text editor's dialogs and fragments. A list of saved pages starts
 * printing, a text input finishes the screen as a back press, and a picked page size goes to the
 * horizontal text and the options tab. Which print screen opens depends on the printer-config flag
 * check.
 */
package app.dispatch;

import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.dialog.TextInputCallback;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.text.TextEditorActivity;
import com.pelvelix.newprint.text.fragment.OnTextEditorSaveListener;
import com.pelvelix.newprint.text.view.PageSizeDialog;

import app.generated.Helpers;
import app.permission.PrinterConfigHelper;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class TextEditorDialogCallback implements TextInputCallback, OnTextInputListener,
        OnTextEditorSaveListener, PageSizeDialog.Callback {
    public final int action;
    public final TextEditorActivity activity;

    public TextEditorDialogCallback(TextEditorActivity textEditorActivity, int action) {
        this.action = action;
        this.activity = textEditorActivity;
    }

    /**
     * When the flag check passes, CommonPrintActivity starts with the IMAGE type and the page
     * list. Otherwise PrintActivity starts with the list. Both receive 1.
     */
    public void startPrint(ArrayList arrayList) {
        TextEditorActivity textEditorActivity = this.activity;
        switch (action) {
            case 2:
                String tag = TextEditorActivity.TAG;
                if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.start(textEditorActivity.mActivity, PrintType.IMAGE, arrayList, 1);
                } else {
                    PrintActivity.start(textEditorActivity.mActivity, arrayList, 1);
                }
                return;
            default:
                String tag2 = TextEditorActivity.TAG;
                if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.start(textEditorActivity.mActivity, PrintType.IMAGE, arrayList, 1);
                } else {
                    PrintActivity.start(textEditorActivity.mActivity, arrayList, 1);
                }
                return;
        }
    }

    /** The fragments hand their saved pages here; printing starts with them. */
    @Override
    public void onResult(ArrayList<String> uris) {
        startPrint(uris);
    }

    @Override
    public void onTextInput(String text) {
        String tag = TextEditorActivity.TAG;
        // The entered text is ignored; the input only finishes the screen as a back press.
        this.activity.finishByBack();
    }

    /**
     * A page length (cm) picked in the size dialog: the horizontal text takes it as its page
     * width and the options tab shows it, as it does after a tab switch.
     */
    @Override
    public void onTextInput(float size) {
        activity.horizontalFragment.setTextSize(size);
        // MessageFormat formats the float with the default locale's number format, so 10.5 becomes
        // "10.5cm".
        activity.optionsTab.setText(MessageFormat.format("{0}cm", size));
    }
}
