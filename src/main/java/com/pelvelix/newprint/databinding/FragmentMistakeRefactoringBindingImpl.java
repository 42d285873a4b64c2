/*
 * Concrete binding for fragment_mistake_refactoring. The public constructor walks the inflated
 * tree once with mapBindings, collecting views by id into a 15-slot array. It then hands selected
 * slots to the base constructor. The layout has no variables or expressions, so the dirty flag
 * only records whether a first rebind is still pending, and executeBindings merely clears it.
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
import com.dorvivia.sticker.panel.view.EditTextPanelView;

public class FragmentMistakeRefactoringBindingImpl extends FragmentMistakeRefactoringBinding  {

    // Maps view ids of the layout to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 1 because slot 0 holds the root. The 14 ids plus the root give the
        // array size 15 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_width, 1);
        sViewsWithIds.put(R.id.iv_direction, 2);
        sViewsWithIds.put(R.id.tv_height, 3);
        sViewsWithIds.put(R.id.scroll_hide, 4);
        sViewsWithIds.put(R.id.clayout_hide, 5);
        sViewsWithIds.put(R.id.panel_view, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.clayout_image, 8);
        sViewsWithIds.put(R.id.iv_content, 9);
        sViewsWithIds.put(R.id.view_change_size, 10);
        sViewsWithIds.put(R.id.view_bottom, 11);
        sViewsWithIds.put(R.id.tv_edit, 12);
        sViewsWithIds.put(R.id.tv_resize, 13);
        sViewsWithIds.put(R.id.tv_add, 14);
    }

    public FragmentMistakeRefactoringBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentMistakeRefactoringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot its id was given above. For example, R.id.tv_add sits at 14, so
        // bindings[14] becomes refactorButton, and tv_width at 1 becomes saveButton. Slots 2, 4
        // and 7 are collected but not exposed. A view of another type in any slot makes its cast
        // throw ClassCastException.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[9]
            , (EditTextPanelView) bindings[6]
            , (DrawableTextView) bindings[14]
            , (DrawableTextView) bindings[12]
            , (TextView) bindings[3]
            , (DrawableTextView) bindings[13]
            , (DrawableTextView) bindings[1]
            , (View) bindings[11]
            , (ChangeScaleSizeView) bindings[10]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, whose plain layout tag was just cleared, so the
        // binding can later be found from the view.
        setRootTag(root);
        // The field initializer left all 64 flag bits set. This call narrows the flags to 1 and
        // schedules the first, empty rebind.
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
            // Stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Stores nothing and answers true for any variable id.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
