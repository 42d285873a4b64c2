/*
 * Concrete binding that maps the page layout's view tree into an array by id and hands chosen
 * slots to the parent's fields. The layout has no variables or observed fields, so the dirty-flag
 * methods only track whether a rebind was requested. invalidateAll sets a flag and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.themeview.AutoSeekBarThemeView;
import com.dorvivia.common.view.themeview.DrawableCheckThemeView;

public class CommonLayoutPrintParamPageLayoutBindingImpl extends CommonLayoutPrintParamPageLayoutBinding {

    // view ids mapped to their indexes in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 7 follow the root at 0, which is why mapBindings below is sized 8; adding
        // an id means raising that size.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_auto_adjust, 2);
        sViewsWithIds.put(R.id.tv_expand, 3);
        sViewsWithIds.put(R.id.tv_change_ratio, 4);
        sViewsWithIds.put(R.id.tv_sub_title, 5);
        sViewsWithIds.put(R.id.sb_adjust, 6);
        sViewsWithIds.put(R.id.group_change_ratio_buttons, 7);
    }

    public CommonLayoutPrintParamPageLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree, putting the root at 0 and each id listed above at
        // its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CommonLayoutPrintParamPageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 4 and 3 feed first, second and third check in that order, so those fields hold
        // tv_auto_adjust, tv_change_ratio and tv_expand.
        super(bindingComponent, root
            , (Group) bindings[7]
            , (AutoSeekBarThemeView) bindings[6]
            , (DrawableCheckThemeView) bindings[2]
            , (DrawableCheckThemeView) bindings[4]
            , (DrawableCheckThemeView) bindings[3]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later; the layout
        // tag was cleared just above.
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings stays true until executeBindings
        // runs.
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
        // Reports success for any id even though nothing is stored, since this class keeps no
        // variables.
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
            // Clearing the flags is all a rebind does here, because no expressions are evaluated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
