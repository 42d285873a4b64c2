package printsupport;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.popup.BaseDialog;

import com.pelvelix.newprint.R;

/**
 * Asks the user to place the next sheet before a single-sheet printer prints the next page. It
 * cannot be dismissed by back or an outside tap, so the run always gets an answer.
 */
public final class PlacePaperDialog extends BaseDialog {
    public TextView messageView;
    public View cancelView;
    public View confirmView;
    public PlacePaperListener listener;

    public PlacePaperDialog(Context context) {
        super(context);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_base_confirm;
    }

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
        messageView = findViewById(R.id.et_input);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
        // The confirm stays on screen until the printer state is checked; the screen dismisses it.
        confirmView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTextInput(null);
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (confirmView != null) {
            confirmView.setClickable(true);
        }
    }
}
