/*
 * Binds the customized home fragment layout, which has no bound values. The constructor maps 17
 * slots and passes twelve of them to the parent; slots 1, 2, 5 and 15 are found but kept in no
 * field. The single dirty bit is set by invalidateAll and cleared by executeBindings.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.common.view.StyleTextView;

public class FragmentAi50CustomizedHomeBindingImpl extends FragmentAi50CustomizedHomeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.bg_title, 3);
        sViewsWithIds.put(R.id.view_printer_category, 4);
        sViewsWithIds.put(R.id.iv_hero, 5);
        sViewsWithIds.put(R.id.iv_printer_logo, 6);
        sViewsWithIds.put(R.id.view_wifi_state, 7);
        sViewsWithIds.put(R.id.iv_wifi_state, 8);
        sViewsWithIds.put(R.id.tv_wifi_state, 9);
        sViewsWithIds.put(R.id.tv_wifi_state_tip, 10);
        sViewsWithIds.put(R.id.tv_connect_now, 11);
        sViewsWithIds.put(R.id.view_print_image, 12);
        sViewsWithIds.put(R.id.view_setting, 13);
        sViewsWithIds.put(R.id.view_tools, 14);
        sViewsWithIds.put(R.id.tv_tools, 15);
        sViewsWithIds.put(R.id.rv_list, 16);
    }
    /**
     * The initializer runs before the constructor body, so invalidateAll then replaces all ones
     * with 0x1.
     */
    public long mDirtyFlags = -1L;

    public FragmentAi50CustomizedHomeBindingImpl(View root,
        DataBindingComponent bindingComponent) {
        // 17 slots: the root at 0 and sixteen id-bearing views at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentAi50CustomizedHomeBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Arguments follow the parent constructor order, so for example slot 3 (bg_title) becomes
        // statusBarSpacer and slot 7 (view_wifi_state) becomes rootLayout.
        super(bindingComponent, root, (View) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[11]
            , (StyleTextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[12]
            , (PrintCategoryView) bindings[4]
            , (View) bindings[13]
            , (View) bindings[14]
            , (ConstraintLayout) bindings[7]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root view so it can be looked up from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no values to set, a rebind only marks the binding clean.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
