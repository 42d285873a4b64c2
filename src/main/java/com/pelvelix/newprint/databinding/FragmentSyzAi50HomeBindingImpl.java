/*
 * Concrete binding for the home screen layout: it collects twenty view slots, the root plus
 * nineteen id-mapped views, and passes ten of them to the parent in the order of the parent
 * constructor's parameters. The other slots are found but not kept as fields here. Construction
 * marks the binding dirty and requests a rebind, and executeBindings only clears the flag because
 * nothing is bound to data.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.common.view.StyleTextView;

public class FragmentSyzAi50HomeBindingImpl extends FragmentSyzAi50HomeBinding {

    /**
     * Slot numbers follow layout order: iv_top_bg is 1 and rv_list is 19, which gives the 20-entry
     * array built below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.bg_title, 3);
        sViewsWithIds.put(R.id.view_printer_category, 4);
        sViewsWithIds.put(R.id.iv_hero, 5);
        sViewsWithIds.put(R.id.view_wifi_state, 6);
        sViewsWithIds.put(R.id.iv_wifi_state, 7);
        sViewsWithIds.put(R.id.tv_wifi_state, 8);
        sViewsWithIds.put(R.id.tv_wifi_state_tip, 9);
        sViewsWithIds.put(R.id.tv_connect_now, 10);
        sViewsWithIds.put(R.id.view_water_transfer, 11);
        sViewsWithIds.put(R.id.iv_water_transfer, 12);
        sViewsWithIds.put(R.id.tv_water_transfer, 13);
        sViewsWithIds.put(R.id.view_setting, 14);
        sViewsWithIds.put(R.id.iv_setting, 15);
        sViewsWithIds.put(R.id.tv_setting, 16);
        sViewsWithIds.put(R.id.view_tools, 17);
        sViewsWithIds.put(R.id.tv_tools, 18);
        sViewsWithIds.put(R.id.rv_list, 19);
    }

    public FragmentSyzAi50HomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The size 20 must be at least the largest slot plus one, 19 + 1, so that every mapped
        // view has a place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private FragmentSyzAi50HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor, not slot order: bg_title (slot 3) comes first,
        // then iv_wifi_state (7), rv_list (19), and so on, ending with view_wifi_state (6). Each
        // cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root
            , (View) bindings[3]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[10]
            , (StyleTextView) bindings[8]
            , (TextView) bindings[9]
            , (PrintCategoryView) bindings[4]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Ties this binding to the root so later lookups from that view find it.
        setRootTag(root);
        // Starts the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, as the single flag meaning that everything needs rebinding.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any variable id without storing it.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // No observable fields are tracked, so no field change requests a rebind.
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the word is all the rebind does; the views keep whatever the layout set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
