/*
 * Concrete binding for the setting parameter layout. create maps the root plus three id-tagged
 * views, passes the root and one mapped view to the base constructor, clears the root's tag and
 * triggers the first rebind. The bookkeeping methods share mDirtyFlags under the instance lock.
 * executeBindings only resets the flags, because no expressions are bound.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class CommonLayoutPrintParamSettingBindingImpl extends CommonLayoutPrintParamSettingBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Three ids take slots 1 to 3 and the root takes slot 0, so create asks mapBindings for 4
        // entries.
        sViewsWithIds.put(R.id.drawableTextView, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.switch_view, 3);
    }

    public CommonLayoutPrintParamSettingBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout constraintLayout, DrawableTextThemeView drawableTextView) {
        // Forwards the views unchanged, and the base class stores them in its final fields.
        super(bindingComponent, root, constraintLayout, drawableTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit is enough to mark a pending rebind, because executeBindings has
                // only one thing to do.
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
        // Reports success for any id without storing anything, because this binding has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so there is never a field change to handle.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting under the lock keeps hasPendingBindings consistent with concurrent calls
            // to invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Goes from -1L in create to 0x1L after invalidateAll, then to 0 after executeBindings.
     */
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/common_layout_print_param_setting root
     * whose tag the mapper has checked.
     */
    public static CommonLayoutPrintParamSettingBindingImpl create(DataBindingComponent component, View view) {
        // 4 = 1 root + 3 mapped ids.
        Object[] os = ViewDataBinding.mapBindings(component, view, 4, null,
            CommonLayoutPrintParamSettingBindingImpl.sViewsWithIds);
        // Slot 0 is the inflated root, and it becomes the constraintLayout field.
        ConstraintLayout layout = (ConstraintLayout) os[0];
        ImageView view1 = (ImageView) os[2];
        DrawableTextThemeView view2 = (DrawableTextThemeView) os[3];
        TextView view3 = (TextView) os[1];
        // Only layout and view2 (from slot 3) go to the constructor. view1 and view3 are read but
        // not kept.
        CommonLayoutPrintParamSettingBindingImpl impl = new CommonLayoutPrintParamSettingBindingImpl(component,
            view, layout, view2);
        // All bits are set first. Clearing the tag through the constraintLayout field clears the
        // root's tag, because that field holds the slot 0 view.
        impl.mDirtyFlags = -1L;
        impl.constraintLayout.setTag(null);
        // Records this binding on the root so later lookups from the view return it.
        impl.setRootTag(view);
        // Leaves the flags at 0x1L and schedules the first rebind.
        impl.invalidateAll();
        return impl;
    }
}
