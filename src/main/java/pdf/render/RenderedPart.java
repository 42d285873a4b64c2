package pdf.render;

import android.graphics.Bitmap;

/**
 * One rendered piece of a PDF page held by the page cache: its bitmap, and the order it entered
 * the cache in (the cache evicts the lowest order first).
 */
public final class RenderedPart {
    public Bitmap bitmap;
    public int cacheOrder;

    public RenderedPart(Bitmap bitmap, int cacheOrder) {
        this.bitmap = bitmap;
        this.cacheOrder = cacheOrder;
    }
}
