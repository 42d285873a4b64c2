/*
 * Concrete binding for tiny_label_fragment_home, built by create from the inflated root.
 * mapBindings walks the view tree and fills one array slot per id in viewIdMap, and nine of those
 * slots are passed up to the abstract fields. The layout has no variables or expressions, so
 * dirtyFlags only records that a rebind was requested, and executeBindings just clears it.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.print.view.PrintCategoryView;
import androidx.databinding.ViewDataBinding;

public class EvmeVelFragmentHomeBindingImpl extends EvmeVelFragmentHomeBinding {

    // view id -> binding index
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending-rebind marker guarded by this object's monitor; nonzero means a rebind is pending.
     * create writes -1 and then 1, and executeBindings resets it to 0.
     */
    public long dirtyFlags;

    static {
        // Indices run from 1 to 25 and slot 0 holds the tagged root, which is why create asks for
        // 26 slots. Every id is looked up, but only nine of the slots reach fields.
        viewIdMap.put(R.id.status_bar, 1);
        viewIdMap.put(R.id.bg_title, 2);
        viewIdMap.put(R.id.view_printer_category, 3);
        viewIdMap.put(R.id.layout_top_cards, 4);
        viewIdMap.put(R.id.llayout_gap_paper, 5);
        viewIdMap.put(R.id.tv_paper_name_gap, 6);
        viewIdMap.put(R.id.tv_desc_gap, 7);
        viewIdMap.put(R.id.iv_icon_gap, 8);
        viewIdMap.put(R.id.tv_action_gap, 9);
        viewIdMap.put(R.id.llayout_continous_paper, 10);
        viewIdMap.put(R.id.tv_paper_name_continuous, 11);
        viewIdMap.put(R.id.tv_desc_continuous, 12);
        viewIdMap.put(R.id.iv_icon_continuous, 13);
        viewIdMap.put(R.id.tv_action_continuous, 14);
        viewIdMap.put(R.id.clayout_record, 15);
        viewIdMap.put(R.id.tv_draft_title, 16);
        viewIdMap.put(R.id.tv_draft_desc, 17);
        viewIdMap.put(R.id.iv_draft_image, 18);
        viewIdMap.put(R.id.tv_action_draft, 19);
        viewIdMap.put(R.id.rv_primary_categories, 20);
        viewIdMap.put(R.id.refresh_layout, 21);
        viewIdMap.put(R.id.view_pager_secondary, 22);
        viewIdMap.put(R.id.rv_menus, 23);
        viewIdMap.put(R.id.clayout_create_new, 24);
        viewIdMap.put(R.id.tv_create_label, 25);
    }

    /**
     * The layout declares no variables, so any variable id is reported as handled and nothing is
     * stored.
     */
    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public EvmeVelFragmentHomeBindingImpl(DataBindingComponent dataBindingComponent, View root, View guideline1, ConstraintLayout holderRect, ConstraintLayout dummyBottom, ConstraintLayout lineBottom, ConstraintLayout clMiddle, RecyclerView lineTop, RecyclerView rvMiddle, ViewPager2 viewPager2, PrintCategoryView printCategoryView) {
        super(dataBindingComponent, root, guideline1, holderRect, dummyBottom, lineBottom, clMiddle, lineTop, rvMiddle, viewPager2, printCategoryView);
    }

    /**
     * The flag is set inside the lock before requestRebind, so hasPendingBindings already reports
     * true while the rebind is queued.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * There are no expressions to apply to the views, so clearing the flag is all a rebind does
     * here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * With zero local fields no observable ever calls this, so it reports no change.
     */
    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    /**
     * Builds the binding for an inflated layout/tiny_label_fragment_home root
     * whose tag the mapper has checked.
     */
    public static EvmeVelFragmentHomeBindingImpl create(DataBindingComponent component, View view) {
        // Each slot holds the view found for its mapped id, or null when that id is absent from
        // the tree. The casts below throw if a view has another class.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 26, null,
            EvmeVelFragmentHomeBindingImpl.viewIdMap);
        // Slot-to-field order: 2 (bg_title) goes to placeholderView, 24 to topPanel, 15 to
        // bottomPanel, 10 to categoryPanel, 5 to previewPanel, 23 to categoryList, 20 to
        // templateList, 22 to pagerView and 3 to printCategory.
        EvmeVelFragmentHomeBindingImpl binding = new EvmeVelFragmentHomeBindingImpl(component,
            view, (View) bindings[2], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[15],
            (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[5], (RecyclerView) bindings[23],
            (RecyclerView) bindings[20], (ViewPager2) bindings[22], (PrintCategoryView) bindings[3]);
        // -1 marks every flag bit dirty during construction. The next line requires the root to be
        // a ConstraintLayout and clears the layout tag the mapper matched.
        binding.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can return it for that view.
        binding.setRootTag(view);
        // Replaces -1 with 1 and queues the first rebind.
        binding.invalidateAll();
        return binding;
    }
}
