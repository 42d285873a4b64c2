/*
 * Single-method callback; callers trigger an implementer's action with execute2.
 */
package app.tattoo.ai;

public interface TattooStateListener {
    void execute2();
}
