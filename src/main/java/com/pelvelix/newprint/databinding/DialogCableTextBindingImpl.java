/*
 * Concrete binding for the cable text dialog layout. create maps the root plus five id-tagged
 * views, passes them in the constructor's order to the base, clears the root's tag and triggers
 * the first rebind. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock. executeBindings only resets the flags, because there are no bound
 * expressions.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DialogCableTextBindingImpl extends DialogCableTextBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5 and the root takes slot 0, which is why create requests 6 entries.
        sViewsWithIds.put(R.id.textViewHint, 1);
        sViewsWithIds.put(R.id.editTextView, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.textViewError, 4);
        sViewsWithIds.put(R.id.layoutConfirm, 5);
    }

    public DialogCableTextBindingImpl(DataBindingComponent bindingComponent, View root,
            DrawableEditTextView editTextView, ImageView imageView, DrawableTextView drawableTextView,
            DrawableTextView drawableTextViewSecond, StyleTextView styleTextView) {
        // Passes the five views straight through in the same order as the base constructor's
        // parameters.
        super(bindingComponent, root, editTextView, imageView, drawableTextView, drawableTextViewSecond, styleTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit stands for all pending work. hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Returns true for any variable id without storing it, because this class has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observed field exists to report a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The whole rebind is this reset, because no view properties are bound.
            mDirtyFlags = 0;
        }
    }

    /**
     * Is -1L in create, becomes 0x1L after invalidateAll and 0 after executeBindings.
     */
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_cable_text root
     * whose tag the mapper has checked.
     */
    public static DialogCableTextBindingImpl create(DataBindingComponent component, View view) {
        // 6 = 1 root + 5 mapped ids.
        Object[] os = ViewDataBinding.mapBindings(component, view, 6, null, DialogCableTextBindingImpl.sViewsWithIds);
        // Reading a slot returns whichever view sViewsWithIds assigned to that index, so the
        // locals follow slot numbers, not declaration order. For example, editTextView receives
        // slot 5 here.
        DrawableEditTextView view1 = (DrawableEditTextView) os[5];
        ImageView view2 = (ImageView) os[3];
        DrawableTextView view3 = (DrawableTextView) os[1];
        DrawableTextView view4 = (DrawableTextView) os[2];
        StyleTextView view5 = (StyleTextView) os[4];
        // The argument order here decides which mapped view each public field of the base class
        // exposes.
        DialogCableTextBindingImpl impl = new DialogCableTextBindingImpl(component, view, view1, view2,
            view3, view4, view5);
        // All bits are set first. The root is cast to ConstraintLayout, so the layout's root must
        // be one or the cast throws. Its tag is then cleared, and setRootTag registers this
        // binding on the root.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        // Narrows the flags to 0x1L and schedules the first rebind.
        impl.invalidateAll();
        return impl;
    }
}
