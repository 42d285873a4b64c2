/*
 * Slides a text banner down from the top of an activity's content area, then later slides it back
 * up and removes it. showTip inflates the banner, adds it at full width and wrapped height to the
 * android.R.id.content container, keeps it invisible, and posts the enter animation. Both
 * animations move topMargin between minus the measured height and zero over 800 ms with
 * deceleration. hideTip uses the tipView and rootView fields that showTip stores, so it must be
 * called after showTip.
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

public class PageAnimTip {
    private final Activity activity;
    private View tipView;
    private ViewGroup rootView;

    public PageAnimTip(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示提示
     */
    public void showTip(String text) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_permission_tip, null);
        ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
        TextView textView = view.findViewById(R.id.tv_alert);
        textView.setText(text);
        rootView.addView(view, new FrameLayout.LayoutParams(-1, -2));
        // INVISIBLE rather than GONE keeps the view in layout so it gets measured; the first
        // animation frame makes it visible once its margin already starts off screen.
        view.setVisibility(View.INVISIBLE);
        this.tipView = view;
        this.rootView = rootView;
        // Posting defers the slide until after the next layout pass; before that getMeasuredHeight
        // is zero and the banner would start in place.
        rootView.post(() -> {
            showAnim(view);
        });

    }

    /**
     * 隐藏提示
     */
    public void hideTip() {
        // Waits 2000 ms before the 800 ms slide-out, so the banner stays at least two seconds
        // after this call.
        rootView.postDelayed(() -> {
            doHideTip();
        },2000);

    }

    private void doHideTip() {
        if (activity == null || tipView == null || rootView == null)
            return;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tipView.getLayoutParams();
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(new DecelerateInterpolator());//减速插值器
        // For a 120 px banner, topMargin goes from 0 to -120, pushing it fully above the
        // container's top edge.
        animator.setFloatValues(0, -tipView.getMeasuredHeight());
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            params.topMargin = (int) value;
            tipView.setLayoutParams(params);
            // The last frame yields exactly the end value, so the removal runs once, on that
            // frame.
            if (value == -tipView.getMeasuredHeight()){//完全隐藏后移除视图
                rootView.removeView(tipView);
            }
        });
        animator.start();
    }

    private static void showAnim(View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(new DecelerateInterpolator());//减速插值器
        animator.setFloatValues(-view.getMeasuredHeight(), 0);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            view.setVisibility(View.VISIBLE);
            float value = (float) animation.getAnimatedValue();
            params.topMargin = (int) value;
            view.setLayoutParams(params);
        });
        animator.start();
    }
}
