/*
 * Concrete binding for activity_ai_assistant_record_detail. A 13-entry id table lets one walk of
 * the inflated tree fill a 14-slot array, and eleven slots are cast into the parent's fields in
 * constructor order. No variables or expressions exist, so the rebind cycle only sets, clears and
 * tests a dirty-flag word, always inside synchronized(this).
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

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

public class ActivityAiAssistantRecordDetailBindingImpl extends ActivityAiAssistantRecordDetailBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_print, 4);
        sViewsWithIds.put(R.id.cl, 5);
        sViewsWithIds.put(R.id.tv_question, 6);
        sViewsWithIds.put(R.id.iv_content, 7);
        sViewsWithIds.put(R.id.tv_head, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
        sViewsWithIds.put(R.id.view_bottom, 10);
        sViewsWithIds.put(R.id.tv_export, 11);
        sViewsWithIds.put(R.id.tv_add, 12);
        sViewsWithIds.put(R.id.tv_reduce, 13);
    }

    public ActivityAiAssistantRecordDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slot 0 holds the root, and slots 1 to 13 hold the mapped ids. For example, tv_export
        // lands in slot 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityAiAssistantRecordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled by slot, not by name: contentText from tv_question (6), statusText
        // from tv_content (9), timeText from tv_head (8), copyButton from tv_add (12),
        // deleteButton from tv_export (11), printButton from tv_reduce (13), moreImage from
        // iv_print (4).
        super(bindingComponent, root
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (DrawableTextView) bindings[12]
            , (TextView) bindings[9]
            , (DrawableTextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (DrawableTextView) bindings[13]
            , (StyleTextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // With the root's tag cleared just above, this records the binding on the root view so it
        // can be found from there later.
        setRootTag(root);
        // Leaves mDirtyFlags at 1 so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // A pass has nothing to bind, so it only resets the flags to 0.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since pending means non-zero. requestRebind runs after the
                // lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Locked like the writers, so a flag just set elsewhere is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports every variable as set while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never trigger a rebind.
        return false;
    }

    /**
     * The all-bits value lasts only until the constructor's invalidateAll sets it to 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
