package com.dorvivia.banber.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An indicator drawn as a plain View at the bottom of the banner; subclasses draw the marks.
 */
public abstract class BaseIndicator extends View implements Indicator {
    public final IndicatorConfig config = new IndicatorConfig();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseIndicator(Context context) {
        super(context);
    }

    @Override
    public View getIndicatorView() {
        if (config.attachToBanner) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Gravity 0 left, 1 centre, 2 right, always along the bottom edge.
            int horizontal = config.gravity == 0 ? Gravity.START : config.gravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            params.gravity = Gravity.BOTTOM | horizontal;
            setLayoutParams(params);
        }
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        config.indicatorSize = count;
        config.currentPosition = currentPosition;
        // One page needs no indicator.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }
}
