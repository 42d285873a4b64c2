/*
 * Callback with one no-argument method, run only for its effect.
 */
package app.tattoo.ai;

public interface TaskCallback {
    void execute();
}
