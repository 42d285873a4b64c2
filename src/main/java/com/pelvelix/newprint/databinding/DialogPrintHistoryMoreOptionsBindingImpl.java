/*
 * Concrete binding for R.layout.dialog_print_history_more_options. create finds five views through
 * sViewsWithIds, checks their types and passes four of them to the base constructor. It then marks
 * the binding dirty and requests a rebind. executeBindings only clears mDirtyFlags, because there
 * are no variables or observed fields.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class DialogPrintHistoryMoreOptionsBindingImpl extends DialogPrintHistoryMoreOptionsBinding  {

    /**
     * Id to slot, 1 to 5, with slot 0 reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.tv_print, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }

    public DialogPrintHistoryMoreOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView imageViewIcon, DrawableTextView actionTextOne, DrawableTextView actionTextThree,
            DrawableTextView actionTextTwo) {
        super(bindingComponent, root, imageViewIcon, actionTextOne, actionTextThree, actionTextTwo);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit keeps hasPendingBindings true until the scheduled rebind runs.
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
        // Reports any variable id as set without storing it.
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
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_print_history_more_options root
     * whose tag the mapper has checked.
     */
    public static DialogPrintHistoryMoreOptionsBindingImpl create(DataBindingComponent component, View view) {
        // Size 6 is the highest slot, 5, plus one.
        Object[] os = ViewDataBinding.mapBindings(component, view, 6, null,
            DialogPrintHistoryMoreOptionsBindingImpl.sViewsWithIds);
        // A type mismatch throws ClassCastException here, while an id absent from the tree leaves
        // a null that passes the cast.
        ImageView view1 = (ImageView) os[2];
        DrawableTextView view2 = (DrawableTextView) os[5];
        DrawableTextView view3 = (DrawableTextView) os[3];
        DrawableTextView view4 = (DrawableTextView) os[4];
        StyleTextView view5 = (StyleTextView) os[1];
        // By position, imageViewIcon gets the R.id.iv_close view, actionTextOne gets
        // R.id.tv_delete, actionTextThree gets R.id.tv_edit and actionTextTwo gets R.id.tv_print.
        // The R.id.tv_title view is only type-checked.
        DialogPrintHistoryMoreOptionsBindingImpl impl = new DialogPrintHistoryMoreOptionsBindingImpl(component,
            view, view1, view2, view3, view4);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Records this binding on the root so that a later bind on that view returns it.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
