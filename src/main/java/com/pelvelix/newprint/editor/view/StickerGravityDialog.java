/*
 * Shows a cancelable bottom panel that turns button taps into alignment and nudge requests for a
 * sticker. Each gravity button sends one android.view.Gravity constant, and each move button sends
 * a unit step where -1 or +1 on one axis marks direction. The callback decides how far a step
 * moves the sticker; taps are ignored while it is null. Back, the back key or an outside tap
 * closes the panel.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class StickerGravityDialog extends BaseDialog {
    private Callback callback;

    /**
     * Gravity values are single Gravity constants, not combined flags.
     */
    public interface Callback {
        void onGravity(int gravity);

        /**
         * x and y are unit directions: negative x is left, negative y is up, and the other axis is
         * 0.
         */
        void onTranslate(float x, float y);
    }

    public StickerGravityDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        findViewById(R.id.tv_gravity_top).setOnClickListener(this);
        findViewById(R.id.tv_gravity_bottom).setOnClickListener(this);
        findViewById(R.id.tv_gravity_left).setOnClickListener(this);
        findViewById(R.id.tv_gravity_right).setOnClickListener(this);
        findViewById(R.id.tv_gravity_center_horizontal).setOnClickListener(this);
        findViewById(R.id.tv_gravity_center_vertical).setOnClickListener(this);
        findViewById(R.id.tv_move_left).setOnClickListener(this);
        findViewById(R.id.tv_move_top).setOnClickListener(this);
        findViewById(R.id.tv_move_right).setOnClickListener(this);
        findViewById(R.id.tv_move_bottom).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        // Anchors the panel to the screen bottom and lets outside taps and the back key close it.
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            // Each gravity case sends only its own constant, e.g. top sends Gravity.TOP alone,
            // with no horizontal part.
            case R.id.tv_gravity_top:
                if (callback != null) {
                    callback.onGravity(Gravity.TOP);
                }
                break;
            case R.id.tv_gravity_bottom:
                if (callback != null) {
                    callback.onGravity(Gravity.BOTTOM);
                }
                break;
            case R.id.tv_gravity_left:
                if (callback != null) {
                    callback.onGravity(Gravity.LEFT);
                }
                break;
            case R.id.tv_gravity_right:
                if (callback != null) {
                    callback.onGravity(Gravity.RIGHT);
                }
                break;
            case R.id.tv_gravity_center_horizontal:
                if (callback != null) {
                    callback.onGravity(Gravity.CENTER_HORIZONTAL);
                }
                break;
            case R.id.tv_gravity_center_vertical:
                if (callback != null) {
                    callback.onGravity(Gravity.CENTER_VERTICAL);
                }
                break;
            // A single tap moves one step; repeated taps are needed for larger moves.
            case R.id.tv_move_left:
                if (callback != null) {
                    callback.onTranslate(-1, 0);
                }
                break;
            case R.id.tv_move_top:
                if (callback != null) {
                    callback.onTranslate(0, -1);
                }
                break;
            case R.id.tv_move_right:
                if (callback != null) {
                    callback.onTranslate(1, 0);
                }
                break;
            case R.id.tv_move_bottom:
                if (callback != null) {
                    callback.onTranslate(0, 1);
                }
                break;
            // Only dismisses; it sends nothing to the callback.
            case R.id.iv_back:
                dismiss();
                break;
        }
    }

    /**
     * May be set at any time; taps before it is set do nothing.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_sticker_gravity;
    }
}
