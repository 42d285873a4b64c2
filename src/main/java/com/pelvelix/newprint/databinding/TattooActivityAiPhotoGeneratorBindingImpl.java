/*
 * Builds the concrete binding for the photo-generator layout. mapBindings fills a 20-slot array
 * from the id table, and the private constructor hands chosen slots to the superclass, clears the
 * tags of container and the root, registers itself on the root and calls invalidateAll. Later
 * passes only clear mDirtyFlags and write nothing to views.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.RoundImageView;
import com.dorvivia.common.view.StyleTextView;

/**
 * Generated binding for layout R.layout.tattoo_activity_ai_photo_generator. It has no variables, only view mapping and a dirty
 * flag.
 */
public class TattooActivityAiPhotoGeneratorBindingImpl extends TattooActivityAiPhotoGeneratorBinding  {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 2 to 19, slot 0 is the root and slot 1 has no id here, so mapBindings can
        // fill slot 1 only from its view's binding tag. The highest slot, 19, plus one gives the
        // size of 20 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_free_badge, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.bg_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.view_gallery, 7);
        sViewsWithIds.put(R.id.lottieView, 8);
        sViewsWithIds.put(R.id.iv_content, 9);
        sViewsWithIds.put(R.id.view_add_img, 10);
        sViewsWithIds.put(R.id.iv_add, 11);
        sViewsWithIds.put(R.id.tv_add, 12);
        sViewsWithIds.put(R.id.tv_tip, 13);
        sViewsWithIds.put(R.id.tv_daily_free, 14);
        sViewsWithIds.put(R.id.tv_remain, 15);
        sViewsWithIds.put(R.id.tv_lucky_star, 16);
        sViewsWithIds.put(R.id.tv_lucky_star_value, 17);
        sViewsWithIds.put(R.id.tv_cost, 18);
        sViewsWithIds.put(R.id.tv_keep_background, 19);
    }

    public TattooActivityAiPhotoGeneratorBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private TattooActivityAiPhotoGeneratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: slot 11 (R.id.iv_add) becomes previewImage and
        // slot 9 (R.id.iv_content) becomes avatarImage, so moving a line rewires a field to
        // another view.
        super(bindingComponent, root
            , (View) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (RoundImageView) bindings[9]
            , (View) bindings[2]
            , (LottieAnimationView) bindings[8]
            , (DrawableTextView) bindings[18]
            , (TextView) bindings[14]
            , (DrawableTextView) bindings[17]
            , (DrawableTextView) bindings[19]
            , (TextView) bindings[15]
            , (StyleTextView) bindings[6]
            , (View) bindings[10]
            , (DrawableTextView) bindings[7]
            );
        // container is slot 1, the tag-filled view, so its tag is cleared along with the root's.
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings runs after the latest invalidateAll.
     */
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

    /**
     * Zeroing the flags is the whole pass; nothing is copied into views.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set (-1L) until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
