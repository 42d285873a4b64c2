/*
 * Builds the paper type dialog binding from an inflated view tree and tracks whether a binding
 * pass is pending with a single dirty-flag word. create maps the tagged views into an 18-slot
 * array using sViewsWithIds and hands them to the constructor. It then clears the root's tag,
 * stores the binding on the root and calls invalidateAll. invalidateAll sets the flags to 1 and
 * requests a rebind, and executeBindings clears them to 0, after which hasPendingBindings returns
 * false. No variables or observed fields are bound, so each pass only clears the flags.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.pelvelix.newprint.R;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/dialog_print_paper_type, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class DialogPrintPaperTypeBindingImpl extends DialogPrintPaperTypeBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * ids start at 1, and each slot must be unique and below the count of 18 that create passes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.iv_type_one, 4);
        sViewsWithIds.put(R.id.iv_type_two, 5);
        sViewsWithIds.put(R.id.tv_size_title, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.layout_type_two, 8);
        sViewsWithIds.put(R.id.tv_size_216, 9);
        sViewsWithIds.put(R.id.tv_size_56, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
        sViewsWithIds.put(R.id.tv_size_107, 12);
        sViewsWithIds.put(R.id.tv_size_148, 13);
        sViewsWithIds.put(R.id.tv_size_210, 14);
        sViewsWithIds.put(R.id.layout_type_one, 15);
        sViewsWithIds.put(R.id.rv_paper_size, 16);
        sViewsWithIds.put(R.id.tv_size_77, 17);
    }

    // The mapper maps the views (create) and hands them over here.
    public DialogPrintPaperTypeBindingImpl(DataBindingComponent bindingComponent, View root, ConstraintLayout layoutTypeOne, ConstraintLayout layoutTypeTwo, ImageView ivClose, ImageView ivTypeOne, ImageView ivTypeTwo, RecyclerView rvPaperSize, TextView tvConfirm, TextView tvSize107, TextView tvSize148, TextView tvSize210, TextView tvSize216, TextView tvSize56, TextView tvSubTitle, TextView tvSize77, TextView tvTips) {
        super(bindingComponent, root, layoutTypeOne, layoutTypeTwo, ivClose, ivTypeOne, ivTypeTwo, rvPaperSize, tvConfirm, tvSize107, tvSize148, tvSize210, tvSize216, tvSize56, tvSubTitle, tvSize77, tvTips);
    }

    /**
     * Whatever the flags held before, this leaves only bit 0 set, so the pass started by
     * requestRebind has work recorded. The lock orders this write against hasPendingBindings and
     * executeBindings.
     */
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
            return mDirtyFlags != 0;
        }
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No fields are observed, so no change notification ever marks this binding dirty.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the same lock that invalidateAll uses, so hasPendingBindings reads
     * false after a pass until the next invalidateAll.
     */
    @Override
    protected final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // All bits set until invalidateAll, so a binding is never taken for bound before its first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding for an inflated layout/dialog_print_paper_type root
     * whose tag the mapper has checked.
     */
    public static DialogPrintPaperTypeBindingImpl create(DataBindingComponent component, View view) {
        // 18 slots, the most of any case here, give indices 0 to 17. os[17] is the highest index
        // read.
        Object[] os = ViewDataBinding.mapBindings(component, view, 18, null,
            DialogPrintPaperTypeBindingImpl.sViewsWithIds);
        // Each view is read from the slot its id received in sViewsWithIds; for example,
        // R.id.layout_type_one maps to 15, so os[15] becomes layoutTypeOne. Moving a slot in the
        // table requires the same index change here.
        ConstraintLayout layout = (ConstraintLayout) os[15];
        ConstraintLayout layout1 = (ConstraintLayout) os[8];
        ImageView view1 = (ImageView) os[2];
        ImageView view2 = (ImageView) os[4];
        ImageView view3 = (ImageView) os[5];
        RecyclerView view4 = (RecyclerView) os[16];
        TextView view5 = (TextView) os[11];
        TextView view6 = (TextView) os[12];
        TextView view7 = (TextView) os[13];
        TextView view8 = (TextView) os[14];
        TextView view9 = (TextView) os[9];
        TextView view10 = (TextView) os[10];
        TextView view11 = (TextView) os[3];
        TextView view12 = (TextView) os[17];
        TextView view13 = (TextView) os[7];
        TextView view14 = (TextView) os[6];
        TextView view15 = (TextView) os[1];
        // The local names follow read order, not field order. For example, view9 (slot 9,
        // tv_size_216) becomes tvSize216 and view12 (slot 17, tv_size_77) becomes tvSize77,
        // matching the base constructor's parameters.
        DialogPrintPaperTypeBindingImpl impl = new DialogPrintPaperTypeBindingImpl(component, view, layout,
            layout1, view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11,
            view12, view13);
        // Sets every flag bit, the same value the field starts with, before the root is tagged.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it. The cast
        // just above fails unless the layout's root is a ConstraintLayout.
        impl.setRootTag(view);
        // Runs last, after the views and the root tag are in place, so the rebind it requests
        // works on a complete binding. It leaves the flags at 1 until executeBindings clears them.
        impl.invalidateAll();
        return impl;
    }
}
