package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMistakeOriginalBindingImpl extends FragmentMistakeOriginalBinding  {

    /**
     * Maps the 13 view ids to slots 1 to 13. A new id needs a free slot below the count given to
     * mapBindings.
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

    public FragmentMistakeOriginalBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 14 is the root plus the 13 mapped ids. No include layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentMistakeOriginalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled by slot, in the parent constructor's order. For example, rootLayout
        // gets slot 5 (clayout_image), imageView gets slot 6 (iv_content) and secondButton gets
        // slot 13 (tv_ai). A view of another class in any of these slots makes the cast throw.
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
        // After slot 0's tag is cleared, the root is tagged with this binding, so later lookups on
        // the root return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit. Setting it marks a rebind as pending, and
                // requestRebind then schedules it.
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
        boolean variableSet = true;
            // With no variables declared, every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A rebind has nothing to evaluate, so it only zeroes the flag. Once the flag is zero,
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
