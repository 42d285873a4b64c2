/*
 * A RecyclerView smooth scroller whose deceleration time ignores the distance and instead returns
 * the scroll time reported by speedManager.banner.
 */
package scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.dorvivia.banber.util.ScrollSpeedManger;

public final class SpeedSmoothScroller extends LinearSmoothScroller {
    public final ScrollSpeedManger speedManager;

    public SpeedSmoothScroller(ScrollSpeedManger scrollSpeedManger, Context context) {
        super(context);
        this.speedManager = scrollSpeedManger;
    }

    @Override
    public int calculateTimeForDeceleration(int i) {
        return this.speedManager.banner.getScrollTime();
    }
}
