/*
 * Callback for a boolean option, identified by an integer key, changing.
 */
package app.permission;

public interface OptionChangeListener {
    void onOptionChanged(int key, boolean value);
}
