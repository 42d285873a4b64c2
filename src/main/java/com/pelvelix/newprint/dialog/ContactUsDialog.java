/*
 * Presents a note field with cancel and confirm buttons, and passes either the note text or a
 * cancel event to one DialogCallback. The listeners are attached in initViewsOld. setNoteText only
 * takes effect once that method has bound the note view.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.util.List;

public class ContactUsDialog extends BaseDialog {
    /*content内容*/
    private TextView tvNote;
    private StyleTextView btnCancel;
    private StyleTextView btnConfirm;
    private Context context;
    private String stNote;

    public ContactUsDialog(Context ct) {
        super(ct);
        this.context = ct;
    }

    public ContactUsDialog(Context context, boolean isLight) {
        super(context, isLight);
    }

    public ContactUsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.contact_us_layout;
    }

    @Override
    public void initViewsOld() {
        btnCancel = findViewById(R.id.tv_cancel);
        btnConfirm = findViewById(R.id.tv_confirm);
        tvNote = findViewById(R.id.et_input);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // dismiss is called both before and after onCancel, so the callback runs while the
                // dialog is already closing.
                dismiss();
                if (dialogCallback != null) {
                    dialogCallback.onCancel();
                }
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // If the note view was not found, stNote keeps its previous value, which is null
                // on first use, and that value is still passed to onConfirm.
                if (tvNote != null) {
                    stNote = tvNote.getText().toString();
                }

                if (dialogCallback != null) {
                    dialogCallback.onConfirm(stNote);
                }
                dismiss();
            }
        });
    }

    public void setNoteText(CharSequence tv) {
        // Calls made before initViewsOld binds the view are dropped without notice.
        if (tvNote != null) {
            tvNote.setText(tv);
        }
    }

    public interface DialogCallback {

        void onConfirm(String note);

        void onCancel();
    }

    /**
     * Single receiver for both buttons; when it is null, the buttons just close the dialog.
     */
    private DialogCallback dialogCallback;

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        super.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
