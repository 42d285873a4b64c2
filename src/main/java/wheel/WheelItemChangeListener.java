/*
 * Callback interface receiving a WheelView, its WheelAdapter and an int.
 */
package wheel;

import app.wheel.WheelAdapter;

import com.zyyoona7.wheel.WheelView;

public interface WheelItemChangeListener {
    void onItemSelected(WheelView wheelView, WheelAdapter wheelAdapter, int i);
}
