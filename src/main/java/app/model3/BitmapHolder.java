/*
 * Mutable holder for one Bitmap that can be set after creation.
 */
package app.model3;

import android.graphics.Bitmap;

public final class BitmapHolder {

	public Bitmap bitmap;
}
