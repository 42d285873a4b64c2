/*
 * Slides a text banner down from the top of an Activity's content view, keeps it shown for about
 * six seconds, then slides it back up and removes it. showTip adds the banner invisible, posts the
 * show animation and schedules the hide; both animations drive the topMargin of the same
 * LayoutParams object, so the hide starts from wherever the show left it.
 */
package com.pelvelix.newprint.util;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;

public class PageAnimTipUtil {

    public static void showTip(Activity context, String alert) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_permission_tip, null);
        ViewGroup rootView = context.findViewById(android.R.id.content);
        TextView tvAlert = view.findViewById(R.id.tv_alert);
        tvAlert.setText(alert);
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rootView.addView(view, layoutParam);
        // Kept invisible until the posted animation runs, after a layout pass has given the view
        // the measured height both animations start from.
        view.setVisibility(View.INVISIBLE);
        rootView.post(() -> showAnim(view, layoutParam));
        // The 6000 ms delay counts from this call, so the banner rests fully shown for about 5.2 s
        // after the 800 ms slide-in.
        rootView.postDelayed(() -> hideAnim(view, layoutParam, rootView), 6000);
    }

    private static void hideAnim(View tipView, FrameLayout.LayoutParams layoutParam, ViewGroup rootView) {
        ValueAnimator anim = new ValueAnimator();
        anim.setInterpolator(new DecelerateInterpolator());
        // Moves topMargin from 0 to minus the measured height, e.g. 0 to -120 for a 120 px banner,
        // pushing it above the content top.
        anim.setFloatValues(0, -tipView.getMeasuredHeight());
        anim.setDuration(800);
        anim.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            layoutParam.topMargin = (int) value.floatValue();
            tipView.setLayoutParams(layoutParam);
            // Removal happens on the frame whose value equals the end value, taking the banner out
            // of the content view.
            if (value.floatValue() == -tipView.getMeasuredHeight()) {
                rootView.removeView(tipView);
            }
        });
        anim.start();
    }

    private static void showAnim(View tipView, FrameLayout.LayoutParams layoutParam) {
        ValueAnimator anim = new ValueAnimator();
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setFloatValues(-tipView.getMeasuredHeight(), 0);
        anim.setDuration(800);
        anim.addUpdateListener(animation -> {
            // Made visible on the first frame, when the negative margin still places it above the
            // top edge.
            tipView.setVisibility(View.VISIBLE);
            Float value = (Float) animation.getAnimatedValue();
            layoutParam.topMargin = (int) value.floatValue();
            tipView.setLayoutParams(layoutParam);
        });
        anim.start();
    }
}
