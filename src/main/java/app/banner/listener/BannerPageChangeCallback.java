/*
 * Tracks ViewPager2 scroll events for a banner. It notes whether a drag or settle is under way and
 * records the page selected during it, which also moves the indicator to the matching real
 * position. In infinite-loop mode, once scrolling goes idle, it jumps from the first or last page
 * to its counterpart without animation.
 */
package app.banner.listener;

import androidx.viewpager2.widget.ViewPager2;

import com.dorvivia.banber.Banner;
import com.dorvivia.banber.indicator.BaseIndicator;

import app.prefs.AppUtil;

public final class BannerPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    /**
     * True from the first dragging or settling state until the pager goes idle. onPageSelected
     * acts only while it is set.
     */
    public boolean isDragging;

    /**
     * Holds the page last selected while isDragging was true. It stays -1 until then, and that
     * value skips the edge jump.
     */
    public int lastPosition = -1;

    public final Banner banner;

    public BannerPageChangeCallback(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        Banner banner = this.banner;
        if (state == ViewPager2.SCROLL_STATE_DRAGGING || state == ViewPager2.SCROLL_STATE_SETTLING) {
            isDragging = true;
        }
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            isDragging = false;
            final int position = lastPosition;
            // In loop mode, jump from the edge copies back to the matching real page.
            if (position != -1 && banner.isInfiniteLoop) {
                // Example: with getRealCount() at 3, idling on page 0 jumps to page 3. With
                // getItemCount() at 5, idling on page 4 jumps to page 1. The false argument
                // switches pages without a smooth-scroll animation.
                if (position == 0) {
                    final int realCount = banner.getRealCount();
                    banner.getViewPager2().setCurrentItem(realCount, false);
                } else if (position == banner.getItemCount() - 1) {
                    banner.getViewPager2().setCurrentItem(1, false);
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final Banner banner = this.banner;
        int realPosition = AppUtil.toRealPosition(position, banner.getRealCount(), banner.isInfiniteLoop);
        // Redraws the indicator only when the real position is one below the banner's current
        // item. The indicator's stored position is not changed here.
        if (banner.getIndicator() != null
            && realPosition == banner.getCurrentItem() - 1) {
            BaseIndicator indicator = (BaseIndicator) banner.getIndicator();
            indicator.invalidate();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        if (isDragging) {
            lastPosition = position;
            final Banner banner = this.banner;
            int realPosition = AppUtil.toRealPosition(position, banner.getRealCount(), banner.isInfiniteLoop);
            if (banner.getIndicator() != null) {
                BaseIndicator indicator = (BaseIndicator) banner.getIndicator();
                indicator.config.currentPosition = realPosition;
                indicator.invalidate();
            }
        }
    }
}
