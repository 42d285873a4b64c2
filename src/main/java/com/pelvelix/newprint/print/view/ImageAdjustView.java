/*
 * A layout with crop, eraser and adjust image buttons that reports taps to a single
 * OnActionListener. Every constructor inflates the layout and attaches an ImageAdjustClickListener
 * tagged 0, 1 or 2 to each button. The static onCropClick, onEraserClick and onAdjustClick route
 * into private handlers that invoke the matching callback when a listener is set.
 */
package com.pelvelix.newprint.print.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;

public class ImageAdjustView extends ConstraintLayout {

    /**
     * Single listener: a later set replaces it, and null stops reporting.
     */
    private OnActionListener onActionListener;

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    public ImageAdjustView(@NonNull Context context) {
        super(context);
        // Every constructor runs initView, so the child views exist whichever constructor the
        // layout inflater picks.
        initView(context);
    }

    public ImageAdjustView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageAdjustView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ImageAdjustView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public static void onCropClick(ImageAdjustView view, View clickedView) {
        view.handleCropClick(clickedView);
    }

    public static void onEraserClick(ImageAdjustView view, View clickedView) {
        view.handleEraserClick(clickedView);
    }

    public static void onAdjustClick(ImageAdjustView view, View clickedView) {
        view.handleAdjustClick(clickedView);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_image_adjust, this);
        findViewById(R.id.img_crop).setOnClickListener(new ImageAdjustClickListener(this, 0));
        findViewById(R.id.img_eraser).setOnClickListener(new ImageAdjustClickListener(this, 1));
        findViewById(R.id.img_adjust).setOnClickListener(new ImageAdjustClickListener(this, 2));
    }

    private void handleCropClick(View view) {
        // Taps before a listener is set are silently dropped; the same check guards each handler.
        if (onActionListener != null) {
            onActionListener.onCrop();
        }
    }

    private void handleEraserClick(View view) {
        if (onActionListener != null) {
            onActionListener.onEraser();
        }
    }

    private void handleAdjustClick(View view) {
        if (onActionListener != null) {
            onActionListener.onAdjust();
        }
    }

    /**
     * Flips between VISIBLE and GONE; a view that is INVISIBLE counts as not visible and becomes
     * VISIBLE.
     */
    public void toogle() {
        if (getVisibility() == VISIBLE) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
    }

    /**
     * Callbacks for the three buttons; an implementer must supply all three.
     */
    public interface OnActionListener {
        void onCrop();

        void onEraser();

        void onAdjust();
    }
}
