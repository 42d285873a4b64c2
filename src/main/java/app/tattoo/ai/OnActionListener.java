/*
 * Callback with no arguments, fired for a single action.
 */
package app.tattoo.ai;

public interface OnActionListener {
    void onAction();
}
