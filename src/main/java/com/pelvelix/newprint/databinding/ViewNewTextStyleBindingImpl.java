package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

/**
 * There are no variables here. The flag alone records whether a rebind is pending.
 */
public class ViewNewTextStyleBindingImpl extends ViewNewTextStyleBinding {

    // view id -> binding index
    public static final SparseIntArray textStyleViewIdMap = new SparseIntArray();
    /**
     * 0 means idle and 1 means a rebind is pending. It is accessed only inside synchronized(this).
     */
    public long textStyleDirtyFlags;

    static {
        // Keys must stay unique. A repeated put would overwrite the earlier index and leave one
        // view unmapped.
        textStyleViewIdMap.put(2131296424, 1);
        textStyleViewIdMap.put(2131297815, 2);
        textStyleViewIdMap.put(2131298354, 3);
        textStyleViewIdMap.put(2131298243, 4);
        textStyleViewIdMap.put(2131297794, 5);
        textStyleViewIdMap.put(2131297792, 6);
        textStyleViewIdMap.put(2131297793, 7);
        textStyleViewIdMap.put(2131298298, 8);
        textStyleViewIdMap.put(2131298297, 9);
        textStyleViewIdMap.put(2131297570, 10);
        textStyleViewIdMap.put(2131296593, 11);
        textStyleViewIdMap.put(2131297390, 12);
        textStyleViewIdMap.put(2131296595, 13);
        textStyleViewIdMap.put(2131297392, 14);
        textStyleViewIdMap.put(2131296606, 15);
        textStyleViewIdMap.put(2131296728, 16);
        textStyleViewIdMap.put(2131296616, 17);
        textStyleViewIdMap.put(2131298294, 18);
        textStyleViewIdMap.put(2131298293, 19);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for every id and stores nothing, so setting a variable has no effect on the
        // views.
        return true;
    }

    public ViewNewTextStyleBindingImpl(DataBindingComponent dataBindingComponent, View root, View view2, DrawableTextView viewSeparator, AddSubNumberView viewSeparator2, AddSubNumberView viewSeparator3, AutoSeekBar viewSeparator4, DrawableTextView btnTextView, DrawableTextView btnTextView1, DrawableTextView btnTextView2, DrawableTextView btnTextView3, DrawableTextView btnTextView4, DrawableTextView btnTextView5, DrawableTextView btnTextView6, DrawableTextView btnTextView7) {
        super(dataBindingComponent, root, view2, viewSeparator, viewSeparator2, viewSeparator3, viewSeparator4, btnTextView, btnTextView1, btnTextView2, btnTextView3, btnTextView4, btnTextView5, btnTextView6, btnTextView7);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.textStyleDirtyFlags = 1;
        }
        // Requested after the lock is released. The flag is already 1 when the rebind runs.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.textStyleDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the entire rebind, since there are no expressions to evaluate.
            this.textStyleDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, no field change ever asks for a rebind.
        return false;
    }
}
