/*
 * Creates the draft-folder binding through the static create method, which maps a seven-slot array
 * and passes five mapped slots to the public constructor. create then sets mDirtyFlags to -1,
 * clears the root's tag, registers the binding on the root and calls invalidateAll. The
 * constructor itself does none of this, so code that calls it directly gets a binding with flags
 * at 0 and no rebind request.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvivia.common.view.ConstraintTabLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TattooActivityDraftFolderBindingImpl extends TattooActivityDraftFolderBinding  {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 6 with slot 0 left for the root, which gives the size 7 used in
        // create.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_setting, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    /**
     * Only forwards the views; mDirtyFlags keeps its default 0, so hasPendingBindings is false
     * until create or invalidateAll sets it.
     */
    public TattooActivityDraftFolderBindingImpl(DataBindingComponent bindingComponent, View root, View divider,
            ImageView backImage, ImageView moreImage, ConstraintTabLayout tabLayout, ViewPager2 pager) {
        super(bindingComponent, root, divider, backImage, moreImage, tabLayout, pager);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Has no initializer, so it starts at 0; create sets -1L, and invalidateAll then replaces that
     * with 0x1.
     */
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/tattoo_activity_draft_folder root
     * whose tag the mapper has checked.
     */
    public static TattooActivityDraftFolderBindingImpl create(DataBindingComponent component, View view) {
        // The null argument means no included layouts, and slots whose ids are not found in the
        // tree stay null.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
            TattooActivityDraftFolderBindingImpl.sViewsWithIds);
        // Slot 1 (R.id.bg_title) becomes divider and slot 4 (R.id.iv_setting) becomes moreImage.
        TattooActivityDraftFolderBindingImpl binding = new TattooActivityDraftFolderBindingImpl(component,
            view, (View) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4],
            (ConstraintTabLayout) bindings[5], (ViewPager2) bindings[6]);
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
