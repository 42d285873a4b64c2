package scroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.dorvivia.banber.util.ScrollSpeedManger;

/**
 * The banner's smooth scroller: a page change takes the banner's scroll time (800 ms when the
 * manager has no banner) instead of the speed-per-pixel default.
 */
public final class SpeedSmoothScroller extends LinearSmoothScroller {
    private static final int DEFAULT_SCROLL_TIME = 800;

    private final ScrollSpeedManger manager;

    public SpeedSmoothScroller(ScrollSpeedManger manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    protected int calculateTimeForDeceleration(int dx) {
        int scrollTime = manager.banner != null ? manager.banner.getScrollTime() : DEFAULT_SCROLL_TIME;
        // The deceleration part is about two thirds of a decelerate-interpolated scroll.
        return (int) (scrollTime * (1 - .3356));
    }
}
