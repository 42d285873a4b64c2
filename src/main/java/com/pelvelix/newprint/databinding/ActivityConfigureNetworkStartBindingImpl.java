/*
 * Connects the sixteen slots of the network-configuration start layout to the parent's fields and
 * does nothing else at bind time. mapBindings fills the array by id, and the constructor passes
 * ten views up, casts the rest to check their types, clears the root tag and registers the binding
 * on the root. invalidateAll then schedules one pass, whose executeBindings only resets the dirty
 * flag.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.common.view.StyleTextView;

public class ActivityConfigureNetworkStartBindingImpl extends ActivityConfigureNetworkStartBinding{

    /**
     * Each id gets a fixed slot; slot 0 is the root, and the highest slot, 15, sets the array size
     * of 16 used below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
        sViewsWithIds.put(R.id.lottieView, 3);
        sViewsWithIds.put(R.id.iv_tip1, 4);
        sViewsWithIds.put(R.id.progress_bar1, 5);
        sViewsWithIds.put(R.id.tv_tip1, 6);
        sViewsWithIds.put(R.id.iv_tip2, 7);
        sViewsWithIds.put(R.id.progress_bar2, 8);
        sViewsWithIds.put(R.id.tv_tip2, 9);
        sViewsWithIds.put(R.id.iv_tip3, 10);
        sViewsWithIds.put(R.id.progress_bar3, 11);
        sViewsWithIds.put(R.id.tv_tip3, 12);
        sViewsWithIds.put(R.id.iv_tip4, 13);
        sViewsWithIds.put(R.id.progress_bar4, 14);
        sViewsWithIds.put(R.id.tv_tip4, 15);
    }

    public long mDirtyFlags = -1L;

    public ActivityConfigureNetworkStartBindingImpl(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 16, null, sViewsWithIds));
    }

    private ActivityConfigureNetworkStartBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        // Slot order differs from field order: the three icons come from slots 4, 7 and 10, the
        // four progress bars from slots 5, 8, 11 and 14, and the labels from slots 9, 12 and 15.
        super(component, root, (ImageView) bindings[4],
                (ImageView) bindings[7],
                (ImageView) bindings[10],
                (ProgressBar) bindings[5],
                (ProgressBar) bindings[8],
                (ProgressBar) bindings[11],
                (ProgressBar) bindings[14],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (TextView) bindings[15]);
        // views with ids but no field are still type-checked
        ImageView fourthIcon = (ImageView) bindings[13];
        // If the view in this slot is not a LottieAnimationView, the constructor throws
        // ClassCastException.
        LottieAnimationView animationView = (LottieAnimationView) bindings[3];
        TextView headerText = (TextView) bindings[2];
        TextView stepText = (TextView) bindings[6];
        StyleTextView titleText = (StyleTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // Reads the flag under the same lock that executeBindings uses to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
