/*
 * Bottom panel offering rotate and two mirror actions; each tap forwards a fixed value through the
 * Callback, and the dialog keeps no state of its own.
 */
package com.pelvelix.newprint.image.view;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class ImageEditDialog extends BaseDialog {
    private Callback callback;

    public ImageEditDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_rotation).setOnClickListener(v -> {
            if (callback != null) {
                // Each tap asks for a further 90 degrees; adding up the turns is left to the
                // receiver.
                callback.onRatation(90f);
            }
        });
        findViewById(R.id.tv_mirror_tb).setOnClickListener(v -> {
            if (callback != null) {
                // The arguments follow the parameter order (mriror_lr, mriror_tb): here -1 flips
                // the vertical axis, and the left-right button below passes (-1, 1) to flip the
                // horizontal one.
                callback.onMriror(1, -1);
            }
        });
        findViewById(R.id.tv_mirror_lr).setOnClickListener(v -> {
            if (callback != null) {
                callback.onMriror(-1, 1);
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_image_edit;
    }

    public interface Callback {
        void onRatation(float ratavion);

        void onMriror(float mriror_lr, float mriror_tb);
    }
}
