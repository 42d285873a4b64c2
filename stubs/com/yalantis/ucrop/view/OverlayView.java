/*
 * The setters only store their values in public fields and nothing is drawn or touched, unlike
 * uCrop's OverlayView, which draws the dimmed layer, crop frame and grid and, in freestyle mode,
 * lets the user drag the frame.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the uCrop fork's crop overlay (not served): keeps the frame and grid settings the
 * screens give it; the crop itself is worked out by GestureCropImageView.
 */
public class OverlayView extends View {
    public int freestyleCropMode;
    public boolean cropScaleWithRatio;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public boolean circleDimmedLayer;
    public int dimmedColor;
    public int cropFrameColor;
    public int cropFrameStrokeWidth;
    public int cropGridRowCount;
    public int cropGridColumnCount;
    public int cropGridColor;
    public int cropGridStrokeWidth;
    public int cropGridCornerColor;
    public int cropGridCornerWidth;
    public int cornersTouchAreaLineLength;

    public OverlayView(Context context) {
        super(context);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFreestyleCropMode(int mode) {
        freestyleCropMode = mode;
    }

    public void setCropScaleWithRatio(boolean withRatio) {
        cropScaleWithRatio = withRatio;
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
    }

    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
    }

    public void setCropFrameColor(int color) {
        cropFrameColor = color;
    }

    public void setCropFrameStrokeWidth(int width) {
        cropFrameStrokeWidth = width;
    }

    public void setCropGridRowCount(int count) {
        cropGridRowCount = count;
    }

    public void setCropGridColumnCount(int count) {
        cropGridColumnCount = count;
    }

    public void setCropGridColor(int color) {
        cropGridColor = color;
    }

    public void setCropGridStrokeWidth(int width) {
        cropGridStrokeWidth = width;
    }

    public void setCropGridCornerColor(int color) {
        cropGridCornerColor = color;
    }

    public void setCropGridCornerWidth(int width) {
        cropGridCornerWidth = width;
    }

    public void setCropFrameCornersTouchAreaLineLength(int length) {
        cornersTouchAreaLineLength = length;
    }
}
