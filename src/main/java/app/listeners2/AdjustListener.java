/*
 * Callback that receives contrast, brightness and saturation together as three floats.
 */
package app.listeners2;

public interface AdjustListener {
    void onAdjust(float contrast, float brightness, float saturation);
}
