/*
 * Bottom panel of actions on a template image: replace, rotate, crop and two mirrors, plus close.
 * Every button is registered with the dialog itself and dispatched by view id in onClick. onClick
 * forwards each action to the Callback when one is set, and no state is kept between taps.
 */
package com.pelvelix.newprint.image.view;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class ImageTemplateDialog extends BaseDialog {
    private Callback callback;

    public ImageTemplateDialog(Context context) {
        super(context, true);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_replace).setOnClickListener(this);
        findViewById(R.id.tv_rotation).setOnClickListener(this);
        findViewById(R.id.tv_crop).setOnClickListener(this);
        findViewById(R.id.tv_mirror_tb).setOnClickListener(this);
        findViewById(R.id.tv_mirror_lr).setOnClickListener(this);
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_image_template;
    }

    @Override
    public void onClick(int viewId) {
        switch (viewId) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_rotation:
                if (callback != null) {
                    // Each tap requests one more 90-degree turn.
                    callback.onRotation(90f);
                }
                break;
            case R.id.tv_crop:
                if (callback != null) {
                    callback.onCrop();
                }
                break;
            case R.id.tv_mirror_tb:
                if (callback != null) {
                    // Uses the same axis convention as ImageEditDialog: (1, -1) flips top to
                    // bottom and (-1, 1) flips left to right, matching the (mriror_lr, mriror_tb)
                    // order of onMirror.
                    callback.onMirror(1, -1);
                }
                break;
            case R.id.tv_mirror_lr:
                if (callback != null) {
                    callback.onMirror(-1, 1);
                }
                break;
            case R.id.tv_replace:
                if (callback != null) {
                    callback.onReplace();
                }
                break;
        }
    }

    /**
     * Until this is called, every button except close does nothing.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onRotation(float ratavion);

        void onCrop();

        void onReplace();

        void onMirror(float mriror_lr, float mriror_tb);
    }
}
