/*
 * Notified with an item index when a touch on it stops.
 */
package app.imageview;

public interface StopTouchListener {

    void onStopTouch(int index);
}
