/*
 * Bottom-anchored pen panel for a doodle editor, with a size slider and undo, redo and close
 * controls. Touch events leave the dialog only through the Callback stored by setCallback. Each
 * handler checks that callback for null, so with no callback the controls still move but nothing
 * is reported. The host pushes state back in through setPenSize and setUnRedo, which need
 * initViewsOld to have found the views first.
 */
package com.pelvelix.newprint.image.view;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;

public class DoodlePenDialog extends BaseDialog {
    private AutoSeekBar sbPaintSize;
    private DrawableTextView tvUndo, tvRedo;
    private Callback callback;

    public DoodlePenDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvUndo = findViewById(R.id.tv_undo);
        tvRedo = findViewById(R.id.tv_redo);
        sbPaintSize = findViewById(R.id.sb_paint_size);
        // The close icon and both undo and redo labels are registered with this dialog itself, so
        // their taps arrive in onClick by view id.
        findViewById(R.id.iv_close).setOnClickListener(this);
        tvUndo.setOnClickListener(this);
        tvRedo.setOnClickListener(this);
        sbPaintSize.setShowProgressChangedListener(progress -> MessageFormat.format("{0}", progress));
        sbPaintSize.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onProgressChanged(int prePro, int pro) {
            }

            @Override
            public void onStartTouch(int pro) {
            }

            @Override
            public void onStopTouch(int pro) {
                if (callback != null) {
                    callback.onPenSize(pro);
                }
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_doodle_pen;
    }

    @Override
    public void onClick(int viewId) {
        switch (viewId) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_undo:
                if (callback != null) {
                    callback.onUndo();
                }
                break;
            case R.id.tv_redo:
                if (callback != null) {
                    callback.onRedo();
                }
                break;
        }
    }

    /**
     * Moves the slider to match a pen size the host already holds; it does not call the callback
     * itself.
     */
    public void setPenSize(int penSize) {
        sbPaintSize.updateProgress(penSize, false);
    }

    /**
     * Sets the checked look of the undo and redo labels, e.g. (true, false) when there is history
     * to undo but nothing to redo.
     */
    public void setUnRedo(boolean unCheck, boolean reCheck) {
        tvUndo.setCheck(unCheck);
        tvRedo.setCheck(reCheck);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onUndo();

        void onRedo();

        void onPenSize(int pro);
    }
}
