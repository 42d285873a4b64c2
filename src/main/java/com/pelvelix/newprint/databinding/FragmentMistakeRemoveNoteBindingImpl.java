/*
 * Concrete binding for fragment_mistake_remove_note. The public constructor gathers the tree's
 * views into a 14-slot array keyed by id through mapBindings. It passes selected slots to the base
 * constructor. With no variables or expressions in the layout, the dirty flag only marks a pending
 * first rebind, which executeBindings clears.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.mistakes.view.ChangeScaleSizeView;
import com.dorvivia.common.view.DrawableTextView;

public class FragmentMistakeRemoveNoteBindingImpl extends FragmentMistakeRemoveNoteBinding  {

    // Maps view ids of the layout to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so ids start at 1. The 13 ids plus the root make the 14
        // slots requested from mapBindings.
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

    public FragmentMistakeRemoveNoteBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentMistakeRemoveNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot its id was given above. For example, R.id.tv_ai sits at 13, so
        // bindings[13] becomes removeButton, and tv_width at 1 becomes closeButton. Slots 2 and 4
        // are gathered but not exposed, and a mismatched view type throws ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[6]
            , (DrawableTextView) bindings[12]
            , (DrawableTextView) bindings[13]
            , (DrawableTextView) bindings[9]
            , (TextView) bindings[3]
            , (DrawableTextView) bindings[10]
            , (DrawableTextView) bindings[11]
            , (DrawableTextView) bindings[1]
            , (View) bindings[8]
            , (ChangeScaleSizeView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root after the root's plain tag was cleared, so the binding
        // can be found again from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and requests the first rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Keeps no variable and answers true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
