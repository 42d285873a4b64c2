/*
 * Finds the views of the adjustments screen by layout id and hands sixteen of them to the base
 * class, binding no data. sViewsWithIds gives each id a slot in a 21-entry array that mapBindings
 * fills, with slot 0 holding the root ConstraintLayout. Because no variables are declared,
 * executeBindings only clears mDirtyFlags, and setVariable accepts every id without storing
 * anything.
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

import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

public class TattooActivityAdjustmentsBindingImpl extends TattooActivityAdjustmentsBinding  {

    /**
     * Slots 1 to 20. Several slots reach base fields under different names: for example, slot 11
     * (cl_adjust) becomes panel and slot 9 (sb_progress) becomes seekBarSecond.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_done, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.iv_content, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.tv_original, 8);
        sViewsWithIds.put(R.id.sb_progress, 9);
        sViewsWithIds.put(R.id.rv_filter, 10);
        sViewsWithIds.put(R.id.cl_adjust, 11);
        sViewsWithIds.put(R.id.iv_saturation, 12);
        sViewsWithIds.put(R.id.sb_saturation, 13);
        sViewsWithIds.put(R.id.iv_contrast, 14);
        sViewsWithIds.put(R.id.sb_contrast, 15);
        sViewsWithIds.put(R.id.view_bottom, 16);
        sViewsWithIds.put(R.id.tv_replace, 17);
        sViewsWithIds.put(R.id.tv_filter, 18);
        sViewsWithIds.put(R.id.tv_adjust, 19);
        sViewsWithIds.put(R.id.tv_eraser, 20);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public TattooActivityAdjustmentsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 21 slots cover the root at slot 0 plus the 20 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private TattooActivityAdjustmentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor. For example, iconLeft, iconCenter
        // and iconRight come from slots 2, 7 and 6, so swapping two slots of the same type here
        // rewires the fields without any error.
        super(bindingComponent, root
            , (View) bindings[1]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[10]
            , (AutoSeekBar) bindings[15]
            , (AutoSeekBar) bindings[9]
            , (AutoSeekBar) bindings[13]
            , (DrawableTextView) bindings[19]
            , (TextView) bindings[4]
            , (DrawableTextView) bindings[20]
            , (DrawableTextView) bindings[18]
            , (DrawableTextView) bindings[8]
            , (DrawableTextView) bindings[17]
            , (View) bindings[16]
            );
        // the remaining mapped views have no field and are only type-checked
        ImageView firstIcon = (ImageView) bindings[14];
        ImageView secondIcon = (ImageView) bindings[12];
        ConstraintLayout secondPanel = (ConstraintLayout) bindings[5];
        StyleTextView styledLabel = (StyleTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding pending; one bit is enough because no view
                // depends on a variable.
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
        // Reports success for any id while ignoring the value, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts as all ones, so hasPendingBindings is true until the first executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
