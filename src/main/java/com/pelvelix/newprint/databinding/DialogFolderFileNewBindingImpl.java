/*
 * Builds and holds the data binding for the dialog_folder_file_new layout, which binds no
 * variables. create maps the inflated tree into a twelve-slot array through sViewsWithIds, casts
 * each slot to check its view type, constructs the binding and marks it dirty. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock: invalidating
 * sets it to 1 and requests a rebind, and executing clears it to 0.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dorvivia.common.view.DrawableTextView;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public class DialogFolderFileNewBindingImpl extends DialogFolderFileNewBinding {

    // Maps layout view ids to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the array from mapBindings. Slot 0 is kept for the root, so the
        // eleven ids take slots 1 to 11. For example, iv_close maps to 11, and create reads it as
        // os[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.iv_divider, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
        sViewsWithIds.put(R.id.tv_print, 6);
        sViewsWithIds.put(R.id.tv_move, 7);
        sViewsWithIds.put(R.id.tv_copy, 8);
        sViewsWithIds.put(R.id.tv_rename, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
        sViewsWithIds.put(R.id.iv_close, 11);
    }

    /**
     * Passes all three arguments to the superclass unchanged; create supplies 0 for
     * localFieldCount.
     */
    public DialogFolderFileNewBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the lock that hasPendingBindings and executeBindings also use,
        // which makes the new value visible to them on other threads. requestRebind runs after the
        // lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including the -1 that create writes before it
        // calls invalidateAll.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only the flag is cleared; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_folder_file_new root
     * whose tag the mapper has checked.
     */
    public static DialogFolderFileNewBindingImpl create(DataBindingComponent component, View view) {
        // The count 12 is one root slot plus the eleven mapped ids. An id that is missing from the
        // tree leaves its slot null.
        Object[] os = ViewDataBinding.mapBindings(component, view, 12, null,
            DialogFolderFileNewBindingImpl.sViewsWithIds);
        // Each cast checks a view's class. If the view at that id has a different class, a
        // ClassCastException is thrown here.
        ImageView view1 = (ImageView) os[11];
        ImageView view2 = (ImageView) os[4];
        ImageView view3 = (ImageView) os[1];
        DrawableTextView view4 = (DrawableTextView) os[8];
        DrawableTextView view5 = (DrawableTextView) os[10];
        DrawableTextView view6 = (DrawableTextView) os[5];
        DrawableTextView view7 = (DrawableTextView) os[7];
        DrawableTextView view8 = (DrawableTextView) os[2];
        DrawableTextView view9 = (DrawableTextView) os[6];
        DrawableTextView view10 = (DrawableTextView) os[9];
        DrawableTextView view11 = (DrawableTextView) os[3];
        DialogFolderFileNewBindingImpl impl = new DialogFolderFileNewBindingImpl(component, view, 0);
        // invalidateAll below replaces this with 1 before create returns.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Stores the binding on the root view so the binding can be found from the view later. The
        // root is os[0], whose layout tag is cleared on the line above.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
