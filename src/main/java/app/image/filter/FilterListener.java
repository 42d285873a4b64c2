/*
 * Callback that receives a FilterTask's bitmap field and its filtered result.
 */
package app.image.filter;

import android.graphics.Bitmap;

public interface FilterListener {
    void onFilterDone(Bitmap source, Bitmap filtered);
}
