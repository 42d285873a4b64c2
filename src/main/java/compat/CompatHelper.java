/*
 * Static one-line wrappers around newer platform calls: the ImageReader.Builder setters,
 * back-callback registration, and the class-typed Bundle and Intent lookups. Each forwards its
 * arguments unchanged.
 */
package compat;

import android.app.PendingIntent;
import android.content.Intent;
import android.media.ImageReader;
import android.net.Uri;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


public abstract class CompatHelper {
    public static void setMaxImages(ImageReader.Builder builder, int i) {
        builder.setMaxImages(i);
    }

    public static ImageReader.Builder newImageReaderBuilder(int width, int height) {
        return new ImageReader.Builder(width, height);
    }

    /**
     * Unchecked cast: an object of any other type throws ClassCastException.
     */
    public static OnBackInvokedCallback toBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    /**
     * This lookup and the two Bundle lookups below return null when their key is absent, and they
     * hand the result back as Object.
     */
    public static Object getContextImageDataUri(Intent intent) {
        return intent.getParcelableExtra("androidx.browser.customtabs.extra.CONTEXT_IMAGE_DATA_URI", Uri.class);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static void setImageFormat(ImageReader.Builder builder, int i) {
        builder.setImageFormat(i);
    }

    public static void setUsage(ImageReader.Builder builder, long usage) {
        builder.setUsage(usage);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Every callback registered through this helper gets the fixed priority 1000000.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getCustomActionPendingIntent(Bundle bundle) {
        return bundle.getParcelable("androidx.browser.customtabs.customcontentaction.PENDING_INTENT", PendingIntent.class);
    }
}
