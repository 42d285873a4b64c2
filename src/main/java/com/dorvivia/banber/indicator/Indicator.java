package com.dorvivia.banber.indicator;

import android.view.View;

/**
 * A page indicator a Banner can show over its pages.
 */
public interface Indicator {
    View getIndicatorView();

    IndicatorConfig getIndicatorConfig();

    void onPageChanged(int count, int currentPosition);
}
