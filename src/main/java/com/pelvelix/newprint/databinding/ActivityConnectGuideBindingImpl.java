/*
 * Fills the connect-guide binding: the slots from mapBindings go to the two text fields, the
 * remaining views are type-checked and dropped, and the root is tagged with this binding. There
 * are no expressions, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty bit.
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

public class ActivityConnectGuideBindingImpl extends ActivityConnectGuideBinding{

    /**
     * Ids map to slots 1 to 5, with slot 0 the root, which gives the array length of 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.tv_connect, 4);
        sViewsWithIds.put(R.id.tv_skip, 5);
    }

    public long mDirtyFlags = -1L;

    public ActivityConnectGuideBindingImpl(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private ActivityConnectGuideBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        // primaryText takes slot 4 (tv_connect) and secondaryText takes slot 5 (tv_skip).
        super(component, root, (TextView) bindings[4],
                (TextView) bindings[5]);
        // views with ids but no field are still type-checked
        ImageView guideImage = (ImageView) bindings[1];
        TextView hintText = (TextView) bindings[3];
        TextView titleText = (TextView) bindings[2];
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
