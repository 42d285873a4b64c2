package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.print.view.PrintCategoryView;

/**
 * This binding has no variables. All of its state is one dirty flag, and executing bindings only
 * clears it.
 */
public class EvmeVelFragmentHomeBindingImpl extends EvmeVelFragmentHomeBinding {

    // view id -> binding index
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * 1 means a full rebind is pending and 0 means none. It is read and written only while holding
     * this object's lock.
     */
    public long dirtyFlags;

    static {
        // Keys must stay unique. A repeated put on a SparseIntArray replaces the earlier index and
        // leaves a view unmapped.
        viewIdMap.put(2131297652, 1);
        viewIdMap.put(2131296421, 2);
        viewIdMap.put(2131298458, 3);
        viewIdMap.put(2131297168, 4);
        viewIdMap.put(2131297266, 5);
        viewIdMap.put(2131298095, 6);
        viewIdMap.put(2131297890, 7);
        viewIdMap.put(2131296991, 8);
        viewIdMap.put(2131297768, 9);
        viewIdMap.put(2131297261, 10);
        viewIdMap.put(2131298094, 11);
        viewIdMap.put(2131297889, 12);
        viewIdMap.put(2131296990, 13);
        viewIdMap.put(2131297766, 14);
        viewIdMap.put(2131296604, 15);
        viewIdMap.put(2131297911, 16);
        viewIdMap.put(2131297910, 17);
        viewIdMap.put(2131296957, 18);
        viewIdMap.put(2131297767, 19);
        viewIdMap.put(2131297546, 20);
        viewIdMap.put(2131297505, 21);
        viewIdMap.put(2131298453, 22);
        viewIdMap.put(2131297540, 23);
        viewIdMap.put(2131296577, 24);
        viewIdMap.put(2131297870, 25);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    public EvmeVelFragmentHomeBindingImpl(DataBindingComponent dataBindingComponent, View root, View guideline1, ConstraintLayout holderRect, ConstraintLayout dummyBottom, ConstraintLayout lineBottom, ConstraintLayout clMiddle, RecyclerView lineTop, RecyclerView rvMiddle, ViewPager2 viewPager2, PrintCategoryView printCategoryView) {
        super(dataBindingComponent, root, guideline1, holderRect, dummyBottom, lineBottom, clMiddle, lineTop, rvMiddle, viewPager2, printCategoryView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock, but requestRebind runs after the lock is released.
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

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so clearing the flag is the whole rebind. After this,
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }
}
