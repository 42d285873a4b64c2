/*
 * Static shortcuts that read a string, or a dimension as a whole pixel size, from a context's
 * resources.
 */
package com.pelvelix.newprint.util;

import android.content.Context;

public class ResourceUtil {
    public static String getString(Context context, int id) {
        return context.getString(id);
    }
    public static int getDimension(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

}
