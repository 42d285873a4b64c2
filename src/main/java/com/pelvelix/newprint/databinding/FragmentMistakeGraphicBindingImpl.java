package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMistakeGraphicBindingImpl extends FragmentMistakeGraphicBinding  {

    /**
     * Pairs each view id with its array slot. Adding an id beyond slot 13 would also require
     * raising the count passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_width, 1);
        sViewsWithIds.put(R.id.iv_direction, 2);
        sViewsWithIds.put(R.id.tv_height, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.clayout_image, 5);
        sViewsWithIds.put(R.id.iv_content, 6);
        sViewsWithIds.put(R.id.view_change_size, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
        sViewsWithIds.put(R.id.tv_edit, 9);
        sViewsWithIds.put(R.id.tv_resize, 10);
        sViewsWithIds.put(R.id.tv_rotation, 11);
        sViewsWithIds.put(R.id.tv_add, 12);
        sViewsWithIds.put(R.id.tv_ai, 13);
    }

    public FragmentMistakeGraphicBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 14 covers the root plus the 13 mapped ids. No include layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentMistakeGraphicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field order follows the parent constructor, not the slot order. For example,
        // firstButton receives slot 12 (tv_add), titleText receives slot 3 (tv_height) and
        // sixthButton receives slot 1 (tv_width). A mismatched view class makes a cast throw at
        // this point.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.dorvivia.common.view.DrawableTextView) bindings[12]
            , (com.dorvivia.common.view.DrawableTextView) bindings[13]
            , (com.dorvivia.common.view.DrawableTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.dorvivia.common.view.DrawableTextView) bindings[10]
            , (com.dorvivia.common.view.DrawableTextView) bindings[11]
            , (com.dorvivia.common.view.DrawableTextView) bindings[1]
            , (android.view.View) bindings[8]
            , (com.pelvelix.newprint.mistakes.view.ChangeScaleSizeView) bindings[7]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clearing slot 0's tag before tagging root with this binding lets a later lookup on root
        // return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Any non-zero value means a rebind is pending.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Since no variable ids exist, every call reports success and changes nothing.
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
            // Nothing is bound from data, so running the bindings just clears the flag. The
            // field's initial all-ones value is already replaced by the constructor's
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
