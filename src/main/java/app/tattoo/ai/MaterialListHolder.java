package app.tattoo.ai;

import com.pelvelix.newprint.tattoo.TattooMaterialListFragment;

/**
 * Holds a reference to one material list fragment and nothing else.
 */
public final class MaterialListHolder {
    public final TattooMaterialListFragment fragment;

    public MaterialListHolder(TattooMaterialListFragment f) {
        fragment = f;
    }
}
