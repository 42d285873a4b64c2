/*
 * Static wrappers, each around a single platform call: opening an image-typed asset file from a
 * content URI, creating and sizing a render node, turning off status bar contrast enforcement, and
 * setting number picker text to black.
 */
package app.image.fetch;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.NumberPicker;

import java.io.FileNotFoundException;

public abstract class ApiCompat {
    public static AssetFileDescriptor openTypedAssetFile(ContentResolver resolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // Only image MIME types are requested, and the null cancellation signal means the open
        // cannot be cancelled.
        return resolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setPosition(RenderNode renderNode, int width, int height) {
        // The node is placed at the origin, so width and height become its right and bottom edges.
        renderNode.setPosition(0, 0, width, height);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void forceBlackText(NumberPicker numberPicker) {
        numberPicker.setTextColor(Color.BLACK);
    }
}
