/*
 * Exposes two static calls: one creates a fresh ApplicationMediaCapabilities builder, the other
 * hands a SurfaceControl transaction to an attached surface.
 */
package app.media2;

/**
 * Static wrappers around newer Android media and surface APIs.
 */
public abstract class MediaCapabilityUtils {

    public static android.media.ApplicationMediaCapabilities.Builder newMediaCapabilitiesBuilder
    () {
        android.media.ApplicationMediaCapabilities.Builder b = new android.media.ApplicationMediaCapabilities.Builder();
        return b;
    }

    public static void applyTransactionOnDraw(android.view.AttachedSurfaceControl c, android.view.SurfaceControl.Transaction t) {
        // The transaction is applied together with the next frame drawn for that surface, not
        // immediately.
        c.applyTransactionOnDraw(t);
    }
}
