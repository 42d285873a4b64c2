/*
 * Callback interface called with a WheelView and an index when scrolling starts and when it stops.
 */
package wheel;

import com.zyyoona7.wheel.WheelView;

public interface WheelScrollListener {
    void onScrollStarted(WheelView wheelView, int index);

    void onScrollStopped(WheelView wheelView, int index);
}
