/*
 * A Key that turns a Resource into another one for a target width and height.
 */
package image.core;

import android.content.Context;

import load.core.Resource;

public interface Transformation extends Key {
    Resource transform(Context context, Resource resource, int width, int height);
}
