/*
 * Concrete binding for activity_mistake_edit that finds the layout's views once and hands them to
 * the abstract parent. The constructor has mapBindings scan the root's tree into a 12-slot array
 * keyed by sViewsWithIds, and casts chosen slots into the parent's fields. It then tags the root
 * and marks itself dirty. The layout declares no variables or expressions, so executeBindings only
 * clears mDirtyFlags, and each rebind pass leaves nothing pending.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.view.View;

public class ActivityMistakeEditBindingImpl extends ActivityMistakeEditBinding  {

    // view ids of the layout mapped to their binding indexes
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root layout, so ids start at 1. The slot count given to
        // mapBindings must be one more than the highest index: 11 here gives 12.
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_print, 4);
        sViewsWithIds.put(R.id.view_head, 5);
        sViewsWithIds.put(R.id.tv_original, 6);
        sViewsWithIds.put(R.id.tv_handwriting, 7);
        sViewsWithIds.put(R.id.tv_ocr, 8);
        sViewsWithIds.put(R.id.tv_refactoring, 9);
        sViewsWithIds.put(R.id.tv_text, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
    }

    public ActivityMistakeEditBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Trace: R.id.iv_print is put at 4, so mapBindings stores that view in bindings[4], which
        // the next constructor passes on as imageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityMistakeEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters. For example,
        // bindings[7] (tv_handwriting) lands in firstTextView. A view of another type under a
        // mapped id makes its cast throw ClassCastException.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (com.dorvivia.common.view.DrawableTextView) bindings[7]
            , (com.dorvivia.common.view.DrawableTextView) bindings[8]
            , (com.dorvivia.common.view.DrawableTextView) bindings[6]
            , (com.dorvivia.common.view.DrawableTextView) bindings[9]
            , (com.dorvivia.common.view.DrawableTextView) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding as the root's tag lets the library find it from the view later. The
        // root's own tag is cleared first.
        setRootTag(root);
        // The field initializer has already set every bit of mDirtyFlags; this call narrows it to
        // one bit and schedules a rebind pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because, with no variables, a single flag stands for the whole
                // layout.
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
            // Reports any variable id as accepted and stores nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Matches the zero local fields declared to the parent, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
