/*
 * Binds the activity_create_portrait_anime layout. The constructor pulls ten slots from
 * mapBindings, gives the parent two images and the divider, checks the types of the other views
 * and registers itself on the root. With no variables, the dirty flag is the only state:
 * invalidateAll sets it, and executeBindings clears it without touching any view.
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

import com.dorvivia.common.view.BackPageImageView;

public class ActivityCreateNorvaNexBindingImpl extends ActivityCreateNorvaNexBinding{

    /**
     * Slots run from 1 to 9 with the root at 0, which is why 10 is passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_original, 4);
        sViewsWithIds.put(R.id.iv_result, 5);
        sViewsWithIds.put(R.id.iv_top_bg_bottom, 6);
        sViewsWithIds.put(R.id.iv_photo, 7);
        sViewsWithIds.put(R.id.iv_camera, 8);
        sViewsWithIds.put(R.id.tv_alert, 9);
    }

    public long mDirtyFlags = -1L;

    public ActivityCreateNorvaNexBindingImpl(View root, DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private ActivityCreateNorvaNexBindingImpl(View root, DataBindingComponent component, Object[] bindings) {
        // firstImage takes slot 8 (iv_camera), secondImage takes slot 7 (iv_photo), and divider
        // takes slot 1 (v_top).
        super(component, root, (ImageView) bindings[8],
                (ImageView) bindings[7],
                (View) bindings[1]);
        // views with ids but no field are still type-checked
        BackPageImageView backPage = (BackPageImageView) bindings[2];
        ImageView clawImage = (ImageView) bindings[4];
        ImageView leftImage = (ImageView) bindings[5];
        ImageView rightImage = (ImageView) bindings[6];
        TextView hintText = (TextView) bindings[9];
        TextView titleText = (TextView) bindings[3];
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
            // Returns true from construction until the first executeBindings, because the
            // constructor's invalidateAll leaves bit 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
