package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMistakeOcrBindingImpl extends FragmentMistakeOcrBinding  {

    /**
     * Gives each view id its slot. The highest slot is 11, one below the count 12 used by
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
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.view_change_size, 7);
        sViewsWithIds.put(R.id.view_bottom, 8);
        sViewsWithIds.put(R.id.tv_edit, 9);
        sViewsWithIds.put(R.id.tv_add, 10);
        sViewsWithIds.put(R.id.tv_ai, 11);
    }

    public FragmentMistakeOcrBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The count 12 is the 11 mapped ids plus the root slot. No include layouts are passed
        // (null).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentMistakeOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are assigned by id, not by field name. titleText gets slot 6 (tv_content),
        // subtitleText gets slot 3 (tv_height) and fourthButton gets slot 1 (tv_width). A view of
        // the wrong class makes its cast fail here.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.dorvivia.common.view.DrawableTextView) bindings[10]
            , (com.dorvivia.common.view.DrawableTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.dorvivia.common.view.DrawableTextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.dorvivia.common.view.DrawableTextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is reset, then the root is tagged with this binding, so a lookup on the
        // root finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a rebind as pending (bit 0) before requestRebind schedules it.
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
            // No variables are declared, so any id is reported as set and nothing is kept.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here. The flag's initial all-ones value is
            // already replaced with 1 by invalidateAll in the constructor.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
