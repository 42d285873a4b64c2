/*
 * Wraps one ViewPager2, made in the constructor, and keeps the adapter, indicator and auto-advance
 * state on the Banner itself; the pager's page changes and the adapter's data changes go to the
 * listener objects created here. Set isInfiniteLoop before setAdapter, which copies it into the
 * adapter, and assign the indicator field before calling initIndicator.
 */
package com.dorvivia.banber;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.banner.listener.BannerDataObserver;
import app.banner.listener.BannerPageChangeCallback;
import app.dispatch2.DispatchTask;

import com.dorvivia.banber.adapter.BannerAdapter;
import com.dorvivia.banber.indicator.Indicator;

/**
 * A paging banner: a ViewPager2 over the adapter's pages, optional indicator on top, and in loop
 * mode an auto-advance every loopTime ms while it has more than one page.
 */
public class Banner extends FrameLayout {
    public long loopTime = 3000L;
    public boolean autoLoop = true;
    public boolean isInfiniteLoop = true;
    public Indicator indicator;
    /**
     * One shared Runnable, so removeCallbacks in stopAutoLoop finds the same instance that
     * postDelayed queued.
     */
    public final Runnable scrollTask = new DispatchTask(this);
    private final ViewPager2 viewPager2;
    private BannerAdapter adapter;
    private final BannerDataObserver dataObserver = new BannerDataObserver(this);

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new BannerPageChangeCallback(this));
        addView(viewPager2);
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public BannerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BannerAdapter bannerAdapter) {
        // Unhooks the old adapter so its later data changes no longer reach this banner.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
        adapter = bannerAdapter;
        // bannerAdapter must not be null; later changes to isInfiniteLoop are not copied again.
        adapter.isInfiniteLoop = isInfiniteLoop;
        adapter.registerAdapterDataObserver(dataObserver);
        viewPager2.setAdapter(adapter);
        // In loop mode page 1 is the first real page (page 0 is the copy of the last).
        viewPager2.setCurrentItem(isInfiniteLoop && getRealCount() > 1 ? 1 : 0, false);
        refreshIndicator();
    }

    public int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public int getRealCount() {
        return adapter == null ? 0 : adapter.getRealCount();
    }

    public int getCurrentItem() {
        return viewPager2.getCurrentItem();
    }

    public Indicator getIndicator() {
        return indicator;
    }

    /** Adds the indicator's view over the pages when it asks to be attached. */
    public void initIndicator() {
        if (indicator == null) {
            return;
        }
        if (indicator.getIndicatorConfig().attachToBanner) {
            View view = indicator.getIndicatorView();
            // Removing first keeps repeated calls from adding the view twice, and re-adding it
            // last puts it above the pager with the layout params getIndicatorView has just set.
            removeView(view);
            addView(view);
        }
        refreshIndicator();
    }

    public void refreshIndicator() {
        if (indicator != null && adapter != null) {
            // Maps the pager position to a data index; for example, with 3 pages in loop mode,
            // pager item 4 gives (4-1+3)%3 = 0.
            indicator.onPageChanged(getRealCount(), adapter.getRealPosition(getCurrentItem()));
        }
    }

    public void setOrientation(int orientation) {
        viewPager2.setOrientation(orientation);
    }

    public void setIndicatorGravity(int gravity) {
        if (indicator != null) {
            indicator.getIndicatorConfig().gravity = gravity;
            // Re-adds the view so the layout params for the new gravity take effect.
            initIndicator();
        }
    }

    /** Duration of one animated page change, in ms. */
    public int getScrollTime() {
        return 800;
    }

    public void startAutoLoop() {
        // Clearing first leaves at most one queued scrollTask, however often this is called.
        stopAutoLoop();
        if (autoLoop) {
            postDelayed(scrollTask, loopTime);
        }
    }

    public void stopAutoLoop() {
        removeCallbacks(scrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending task so it does not run for a detached view.
        stopAutoLoop();
        super.onDetachedFromWindow();
    }
}
