/*
 * Modal loading dialog with a spinning image, a title and an optional subtitle. The spin is an
 * endless rotation animator created in onStart. It is torn down by cancelAnimation from onStop and
 * from dismiss. The message and subtitle can be set before the views exist; initViewsOld applies
 * them once the layout is bound.
 */
package com.pelvelix.newprint.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;

import app.popup.BaseDialog;
import com.pelvelix.newprint.R;
import com.dorvivia.common.view.StyleTextView;

public final class LoadingDialog extends BaseDialog {
    public StyleTextView titleView;
    public String message;
    public ImageView spinnerView;
    public ObjectAnimator spinAnimator;
    public StyleTextView subtitleView;
    public String subMessage;

    /**
     * Can be called repeatedly. Nulling the animator lets onStart build a fresh one. Resetting the
     * rotation to 0 and the layer type undoes what onStart set on the spinner.
     */
    public final void cancelAnimation() {
        if (this.spinAnimator != null) {
            this.spinAnimator.cancel();
            this.spinAnimator.removeAllListeners();
            this.spinAnimator.removeAllUpdateListeners();
            this.spinAnimator = null;
        }
        if (this.spinnerView != null) {
            this.spinnerView.animate().cancel();
            this.spinnerView.setRotation(0.0f);
            this.spinnerView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public final void dismiss() {
        // The animation is stopped before the base dismiss, so no animator keeps running against a
        // closed window.
        cancelAnimation();
        super.dismiss();
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(-2, -2, 17);
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        this.spinnerView = findViewById(R.id.spinner);
        this.titleView = findViewById(R.id.title);
        this.subtitleView = findViewById(R.id.subtitle);
        // A message stored earlier through setMessage is applied here. A null message leaves the
        // layout's own title text.
        if (this.message != null) {
            this.titleView.setText(this.message);
        }
        String str = this.subMessage;
        this.subMessage = str;
        // An empty or null subtitle makes the view GONE, so it takes up no space under the title.
        if (!TextUtils.isEmpty(str)) {
            this.subtitleView.setText(this.subMessage);
            this.subtitleView.setVisibility(View.VISIBLE);
            return;
        }
        this.subtitleView.setVisibility(View.GONE);
    }

    /**
     * The text is always kept for a later initViewsOld. Once the title view exists, the change is
     * posted to it. A null message changes nothing on screen.
     */
    public final void setMessage(String message) {
        this.message = message;
        if (this.titleView != null && message != null) {
            this.titleView.post(() -> this.titleView.setText(message));
        }
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_loadding;
    }

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialog_Light);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Without bound views there is nothing to animate.
        if (this.spinnerView == null) {
            return;
        }
        // Any earlier animator is cancelled first, so calling onStart twice never leaves two
        // rotations running.
        cancelAnimation();
        this.spinnerView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.spinAnimator = ObjectAnimator.ofFloat(this.spinnerView, View.ROTATION, 0.0f, 360.0f);
        this.spinAnimator.setDuration(900L);
        // Repeats until cancelled. Each 0 to 360 degree turn lasts 900 ms and follows the cubic
        // Bezier curve below, so the speed changes within each turn.
        this.spinAnimator.setRepeatCount(-1);
        PathInterpolator pathInterpolator = new PathInterpolator(0.33f, 0.0f, 0.85f, 1.0f);
        this.spinAnimator.setInterpolator(pathInterpolator);
        this.spinAnimator.start();
    }

    @Override
    public final void onStop() {
        cancelAnimation();
        super.onStop();
    }
}
