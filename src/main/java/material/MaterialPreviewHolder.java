/*
 * Groups the adapter, the PhotoView and the Material for one preview. CoverLoadTarget reads the
 * context, the cover URL and the target view from these fields for a second load. All three fields
 * are final.
 */
package material;

import com.pelvelix.newprint.material.adapter.MaterialDetailAdapter;
import com.dorvivia.api.bean.Material;
import com.luck.picture.lib.photoview.PhotoView;

public final class MaterialPreviewHolder {
    public final MaterialDetailAdapter adapter;
    public final PhotoView photoView;
    public final Material material;

    public MaterialPreviewHolder(MaterialDetailAdapter adapter, PhotoView photoView, Material material) {
        this.adapter = adapter;
        this.photoView = photoView;
        this.material = material;
    }
}
