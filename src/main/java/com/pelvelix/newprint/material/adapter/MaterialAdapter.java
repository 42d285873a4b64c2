/*
 * Binds each Material to a thumbnail, loading its min cover with Glide into iv_cover. The owning
 * fragment is held through a weak reference so that the adapter does not keep it alive.
 */
package com.pelvelix.newprint.material.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.material.fragment.MaterialListFragment;
import com.dorvivia.api.bean.Material;

import java.lang.ref.WeakReference;

public class MaterialAdapter extends BaseQuickAdapter<Material, BaseViewHolder> {

    public WeakReference<MaterialListFragment> weakReference;

    public MaterialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public final void convert(BaseViewHolder holder, Material material) {
        // weakReference must be set before the first bind. If it is null, this line throws.
        MaterialListFragment fragment = weakReference.get();
        ImageView cover = holder.getView(R.id.iv_cover);
        // Once the fragment is gone no load starts, so a recycled view keeps whatever image it
        // had.
        if (fragment != null) {
            com.bumptech.glide.Glide.with(fragment).load(material.getMedia().getMin_cover()).into(cover);
        }
    }
}
