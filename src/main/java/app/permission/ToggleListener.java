/*
 * Callback for a checked state turning on or off.
 */
package app.permission;

public interface ToggleListener {
    void onToggle(boolean checked);
}
