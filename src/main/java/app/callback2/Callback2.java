package app.callback2;

/**
 * Single-method callback whose argument is typed Object, so any value fits.
 */
public interface Callback2 {

    /**
     * Performs this operation on the given argument.
     */
    void call(Object index);
}
