/*
 * Wires the views of the network-configuration result layout to the binding's typed fields, and
 * pushes no values into them. The constructor maps the inflated tree into a 7-slot array, hands
 * the views to the parent constructor, tags the root and then marks itself dirty. executeBindings
 * later only clears that flag, so hasPendingBindings turns false after the first pass.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.statusbar.StatusBarView;

public class ActivityConfigureNetworkResultBindingImpl extends ActivityConfigureNetworkResultBinding{

    /**
     * Maps each layout id to a fixed slot in the array built by mapBindings; slot 0 is the root,
     * so the length passed below is the highest slot plus one (6 + 1 = 7).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.bg_head, 2);
        sViewsWithIds.put(R.id.iv_result, 3);
        sViewsWithIds.put(R.id.tv_result, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flag to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityConfigureNetworkResultBindingImpl(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 7, null, sViewsWithIds));
    }

    private ActivityConfigureNetworkResultBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        super(root, (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[5],
                component,
                (StyleTextView) bindings[4]);
        // the status bar has no field but is still type-checked
        StatusBarView statusBar = (StatusBarView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so that lookups from the view return it; the root's
        // own tag is cleared on the line above first.
        setRootTag(root);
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
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and returns true without storing a value.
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
            mDirtyFlags = 0L;
        }
    }
}
