/*
 * Holds a fixed set of window values built through the nested Builder. build copies the builder's
 * ten fields into final fields, and the getters return them unchanged. The Builder exposes setters
 * only for width and height. Every built object therefore carries gravity Gravity.CENTER,
 * dimAmount -1, and zero for the four insets, the background resource and the animation style.
 */
package com.pelvelix.newprint.dialog;

import android.view.Gravity;

/**
 * Window settings PickDialog applies to its dialog: gravity, dim, insets, background, animation
 * and size. Values left unset keep the theme's (dim -1, resources and sizes 0).
 */
public class WindowParams {
    private final int gravity;
    private final float dimAmount;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int backgroundDrawableResource;
    private final int animationStyle;
    private final int width;
    private final int height;

    /**
     * Private, so build is the only way to create an instance. The values are primitives copied
     * here, so later changes to the builder do not affect an object already built.
     */
    private WindowParams(Builder builder) {
        gravity = builder.gravity;
        dimAmount = builder.dimAmount;
        left = builder.left;
        top = builder.top;
        right = builder.right;
        bottom = builder.bottom;
        backgroundDrawableResource = builder.backgroundDrawableResource;
        animationStyle = builder.animationStyle;
        width = builder.width;
        height = builder.height;
    }

    public int getGravity() {
        return gravity;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getBackgroundDrawableResource() {
        return backgroundDrawableResource;
    }

    public int getAnimationStyle() {
        return animationStyle;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        /**
         * Stays Gravity.CENTER for every built object, since no setter in the Builder changes it.
         */
        private int gravity = Gravity.CENTER;
        private float dimAmount = -1f;
        private int left;
        private int top;
        private int right;
        private int bottom;
        private int backgroundDrawableResource;
        private int animationStyle;
        private int width;
        private int height;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Each call returns a new object from the builder's current values. For example,
         * setWidth(300).build() followed by setHeight(200).build() on the same builder gives one
         * object of 300 by 0 and one of 300 by 200.
         */
        public WindowParams build() {
            return new WindowParams(this);
        }
    }
}
