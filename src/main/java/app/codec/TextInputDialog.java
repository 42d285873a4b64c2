/*
 * Centered dialog with a text field and cancel and OK buttons; OK hands the field's text to the
 * callback field through InputConfirmClickListener. initDataOld turns off closing by touching
 * outside and by the back key.
 */
package app.codec;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.click.ViewClickListener;
import app.popup.BaseDialog;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.StyleTextView;

public final class TextInputDialog extends BaseDialog {
    public TextView inputView;
    /**
     * Set by the caller before the user confirms; if it stays null, OK does nothing.
     */
    public TextInputCallback callback;
    public StyleTextView confirmButton;

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        this.inputView = findViewById(R.id.inputView);
        StyleTextView titleView = findViewById(R.id.title);
        StyleTextView cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(new InputConfirmClickListener(this, 0));
        StyleTextView okButton = findViewById(R.id.btnOk);
        this.confirmButton = okButton;
        okButton.setOnClickListener(new InputConfirmClickListener(this, 1));
        cancelButton.setOnClickListener(new ViewClickListener(this, 11));
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_text_input;
    }

    public TextInputDialog(Context context) {
        super(context);
    }
}
