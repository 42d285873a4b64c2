/*
 * Callback that receives a new width and height as ints.
 */
package app.tattoo.ai;

public interface OnSizeChangedListener {
    void onSizeChanged(int w, int h);
}
