/*
 * Concrete binding for activity_mistake_photo that locates its views once and passes them to the
 * abstract parent. The constructor has mapBindings collect a 10-slot array from the root's tree
 * via sViewsWithIds and casts the chosen slots into the parent's fields. It then clears the root's
 * tag, stores itself as the root tag and invalidates. With no variables or expressions,
 * executeBindings just clears mDirtyFlags.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.view.View;

public class ActivityMistakePhotoBindingImpl extends ActivityMistakePhotoBinding  {

    // view ids of the layout mapped to their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, and the highest index is 9, so 10 slots are requested
        // below.
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ucrop_view, 4);
        sViewsWithIds.put(R.id.view_bottom, 5);
        sViewsWithIds.put(R.id.tv_rotation, 6);
        sViewsWithIds.put(R.id.tv_handwriting, 7);
        sViewsWithIds.put(R.id.tv_ocr, 8);
        sViewsWithIds.put(R.id.tv_print, 9);
    }

    public ActivityMistakePhotoBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Trace: R.id.tv_print is put at 9, so bindings[9] holds that view and becomes
        // titleTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityMistakePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent's parameters. A mismatched view type throws
        // ClassCastException at the cast.
        super(bindingComponent, root
            , (com.dorvivia.common.view.BackPageImageView) bindings[2]
            , (com.dorvivia.common.view.DrawableTextView) bindings[7]
            , (com.dorvivia.common.view.DrawableTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.dorvivia.common.view.DrawableTextView) bindings[6]
            , (com.yalantis.ucrop.view.UCropView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding as the root's tag so the library can find it from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with one bit and schedules a rebind.
        invalidateAll();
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
            // Read under the lock shared with the methods that write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, consistent with the zero local fields.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bound values exist, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
