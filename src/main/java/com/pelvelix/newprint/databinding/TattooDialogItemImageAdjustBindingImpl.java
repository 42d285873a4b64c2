/*
 * Concrete binding for the image adjust dialog item, whose only bound value is the text shown in
 * textView. A call to setText, or to setVariable with id 10, stores the string, sets bit 0x1 and
 * requests a rebind. invalidateAll sets 0x2 instead. executeBindings copies and clears the flag
 * under the lock, then writes mText into textView when either bit is set. create maps a 4-slot
 * array, clears the tags on the root and textView, and schedules the first pass.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TattooDialogItemImageAdjustBindingImpl extends TattooDialogItemImageAdjustBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 come from ids, slot 0 is the root, and slot 1 is textView, found through
        // its binding tag instead of an id, which gives 4 slots in all.
        sViewsWithIds.put(R.id.sb_adjust, 2);
        sViewsWithIds.put(R.id.number_change, 3);
    }

    public TattooDialogItemImageAdjustBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing inside the lock means a setText that arrives during the pass
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads mText after the flag has been cleared, so a later setText makes another pass that
        // writes the newer value.
        java.lang.String text = mText;
        // The mask 0x3 covers both a text change (0x1) and a full rebind (0x2). For example, after
        // setText("A") the flag is 0x1 and 0x1 & 0x3 is nonzero, so "A" is applied; a null text is
        // passed to the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(textView, text);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 so the next pass rewrites the text even if setText was never called.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 10 is the binding variable id handled by setText
        if (10 == variableId) {
            // The value is cast to String, so a non-String object for id 10 throws
            // ClassCastException. Any other id leaves the binding unchanged and returns false.
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setText(java.lang.String Text) {
        // Stores the value before setting the flag, so the scheduled pass reads the new text.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 10 changed, then requests a rebind so the new
        // text reaches the view.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag; 0x1: text changed, 0x2: full rebind
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/tattoo_dialog_item_image_adjust root
     * whose tag the mapper has checked.
     */
    public static TattooDialogItemImageAdjustBindingImpl create(DataBindingComponent component, View view) {
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null,
            TattooDialogItemImageAdjustBindingImpl.sViewsWithIds);
        // textView takes slot 1, the tagged view that has no id entry.
        TattooDialogItemImageAdjustBindingImpl binding = new TattooDialogItemImageAdjustBindingImpl(component,
            view, (TextView) bindings[1]);
        // -1 holds every bit during setup; invalidateAll below replaces it with 0x2, so the first
        // pass writes mText, which is null if setText has not been called.
        binding.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding marker that mapBindings used to locate textView.
        binding.textView.setTag(null);
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }
}
