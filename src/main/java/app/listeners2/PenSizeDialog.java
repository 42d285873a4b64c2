/*
 * Bottom-anchored pen dialog with undo and redo buttons and a seek bar for pen size. The dialog
 * itself is the click listener for close, undo and redo. onClick(int) sorts clicks by view id:
 * close dismisses, and undo and redo are forwarded to the listener when one is set. Bar changes go
 * out through TaggedCallback with code 29, and callers push state back in with setPenSize and
 * setUndoRedoChecked.
 */
package app.listeners2;

import android.content.Context;
import android.view.Gravity;

import app.popup.BaseDialog;
import app.tattoo.ai.TaggedCallback;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

public final class PenSizeDialog extends BaseDialog {
    public PenListener listener;
    public AutoSeekBar seekBar;
    public DrawableTextView undoView;
    public DrawableTextView redoView;

    public PenSizeDialog(Context context) {
        super(context);
    }

    public int setLayoutResId() {
        return R.layout.widget_pen_size_dialog;
    }

    public void initDataOld() {
        super.initDataOld();
        // Back presses and outside taps do not cancel this dialog, so it closes through dismiss,
        // as from the close button.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravity(Gravity.BOTTOM);
    }

    public void initViewsOld() {
        super.initViewsOld();
        undoView = findViewById(R.id.dialogUndo);
        redoView = findViewById(R.id.dialogRedo);
        seekBar = findViewById(R.id.dialogPenSize);
        findViewById(R.id.dialogClose).setOnClickListener(this);
        undoView.setOnClickListener(this);
        redoView.setOnClickListener(this);
        seekBar.setShowProgressChangedListener(new ParamSwitchAdapter(24));
        seekBar.setListener(new TaggedCallback(this, 29));
    }

    public boolean canTouchOutSide() {
        return true;
    }

    public void onClick(int v) {
        // An id that matches none of the three buttons does nothing, and undo and redo are dropped
        // when no listener is set.
        if (v != R.id.dialogClose) {
            if (v == R.id.dialogRedo) {
                if (listener != null) {
                    listener.onRedo();
                }
            } else if (v == R.id.dialogUndo && listener != null) {
                listener.onUndo();
            }
        } else {
            dismiss();
        }
    }

    public void setPenSize(int size) {
        // Needs the bar already bound by initViewsOld; otherwise this throws NullPointerException.
        seekBar.updateProgress(size, false);
    }

    /**
     * Each flag sets one view's check state, and both views must already be bound.
     */
    public void setUndoRedoChecked(boolean enableUndo, boolean enableRedo) {
        undoView.setCheck(enableUndo);
        redoView.setCheck(enableRedo);
    }
}
