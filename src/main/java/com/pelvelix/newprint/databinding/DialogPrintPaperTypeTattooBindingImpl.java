/*
 * Concrete binding for R.layout.dialog_print_paper_type_tattoo. create maps the root and thirteen
 * views by id into a fourteen-slot array and checks every type. It passes ten of those views to
 * the DialogPrintPaperTypeTattooBinding constructor, then marks the binding dirty and requests a
 * rebind. mDirtyFlags is read and written under the binding's lock. A rebind only resets it, since
 * the binding declares no variables or observed fields.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public class DialogPrintPaperTypeTattooBindingImpl extends DialogPrintPaperTypeTattooBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // View id to bindings-array slot, 1 to 13. Ids R.id.tv_title and R.id.iv_close also key other
        // dialog tables, and R.id.tv_sure also keys the lucky-star table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
        sViewsWithIds.put(R.id.iv_paper_type_1, 4);
        sViewsWithIds.put(R.id.iv_paper_type_2, 5);
        sViewsWithIds.put(R.id.tv_tips_1, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.clayout_size_tattoo, 8);
        sViewsWithIds.put(R.id.rv_tattoo_size, 9);
        sViewsWithIds.put(R.id.clayout_size_folder, 10);
        sViewsWithIds.put(R.id.rv_folder_size, 11);
        sViewsWithIds.put(R.id.barrier_content, 12);
        sViewsWithIds.put(R.id.tv_sure, 13);
    }

    /**
     * Forwards the ten views unchanged and in the same order to the superclass constructor.
     */
    public DialogPrintPaperTypeTattooBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout containerPaper, ConstraintLayout containerType, ImageView imageViewBack,
            ImageView imageViewClose, ImageView imageViewIcon, RecyclerView recyclerViewPaper,
            RecyclerView recyclerViewType, TextView buttonOk, TextView textViewContent,
            TextView textViewTitle) {
        super(bindingComponent, root, containerPaper, containerType, imageViewBack, imageViewClose,
                imageViewIcon, recyclerViewPaper, recyclerViewType, buttonOk, textViewContent, textViewTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit makes hasPendingBindings true until the requested rebind calls
                // executeBindings. requestRebind runs after the lock is released.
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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_print_paper_type_tattoo root
     * whose tag the mapper has checked.
     */
    public static DialogPrintPaperTypeTattooBindingImpl create(DataBindingComponent component, View view) {
        // Size 14 is the highest slot, 13, plus one. Slot 0 holds the root, which is cast to
        // ConstraintLayout below.
        Object[] os = ViewDataBinding.mapBindings(component, view, 14, null,
            DialogPrintPaperTypeTattooBindingImpl.sViewsWithIds);
        // The Barrier at slot 12, R.id.tv_tips_1 at slot 6 and R.id.tv_title at slot 1 are
        // type-checked but not passed to the constructor. A mismatch throws ClassCastException.
        Barrier barrier = (Barrier) os[12];
        ConstraintLayout layout = (ConstraintLayout) os[10];
        ConstraintLayout layout1 = (ConstraintLayout) os[8];
        ImageView view1 = (ImageView) os[2];
        ImageView view2 = (ImageView) os[4];
        ImageView view3 = (ImageView) os[5];
        RecyclerView view4 = (RecyclerView) os[11];
        RecyclerView view5 = (RecyclerView) os[9];
        TextView view6 = (TextView) os[3];
        TextView view7 = (TextView) os[13];
        TextView view8 = (TextView) os[7];
        TextView view9 = (TextView) os[6];
        TextView view10 = (TextView) os[1];
        // By position, containerPaper gets R.id.clayout_size_folder, containerType gets
        // R.id.clayout_size_tattoo, imageViewBack gets R.id.iv_close, imageViewClose gets
        // R.id.iv_paper_type_1 and imageViewIcon gets R.id.iv_paper_type_2. recyclerViewPaper gets
        // R.id.rv_folder_size, recyclerViewType gets R.id.rv_tattoo_size, buttonOk gets
        // R.id.tv_sub_title, textViewContent gets R.id.tv_sure and textViewTitle gets
        // R.id.tv_tips.
        DialogPrintPaperTypeTattooBindingImpl impl = new DialogPrintPaperTypeTattooBindingImpl(component,
            view, layout, layout1, view1, view2, view3, view4, view5, view6, view7, view8);
        // All bits are set, and invalidateAll replaces them with 0x1 immediately.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Records this binding on the root so that a later bind on that view returns it.
        impl.setRootTag(view);
        // Schedules the rebind that brings the flags back to 0.
        impl.invalidateAll();
        return impl;
    }
}
