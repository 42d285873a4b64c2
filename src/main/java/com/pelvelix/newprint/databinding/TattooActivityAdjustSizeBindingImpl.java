/*
 * Maps the views of a paper and canvas size screen into fields of its base binding class without
 * binding any data. The static sViewsWithIds table gives each layout id a slot in a 26-entry
 * array. The constructor hands fourteen of those slots to the base class and only casts the
 * others. Because no variables are declared, executeBindings just clears the dirty flags, and
 * setVariable reports success for any id.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.StyleTextView;

public class TattooActivityAdjustSizeBindingImpl extends TattooActivityAdjustSizeBinding  {

    /**
     * The key is a view's resource id and the value is its slot in the bindings array. Slot 0 is
     * not listed here; it holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.cl_paper_size, 4);
        sViewsWithIds.put(R.id.tv_paper_size, 5);
        sViewsWithIds.put(R.id.tv_paper_with, 6);
        sViewsWithIds.put(R.id.tv_paper_height, 7);
        sViewsWithIds.put(R.id.et_paper_width, 8);
        sViewsWithIds.put(R.id.tv_paper_with_unit, 9);
        sViewsWithIds.put(R.id.iv_paper_ratio, 10);
        sViewsWithIds.put(R.id.et_paper_height, 11);
        sViewsWithIds.put(R.id.tv_paper_height_unit, 12);
        sViewsWithIds.put(R.id.rv_paper, 13);
        sViewsWithIds.put(R.id.cl_canvas_size, 14);
        sViewsWithIds.put(R.id.tv_canvas_size, 15);
        sViewsWithIds.put(R.id.tv_canvas_with, 16);
        sViewsWithIds.put(R.id.tv_canvas_height, 17);
        sViewsWithIds.put(R.id.et_canvas_width, 18);
        sViewsWithIds.put(R.id.tv_canvas_with_unit, 19);
        sViewsWithIds.put(R.id.iv_canvas_ratio, 20);
        sViewsWithIds.put(R.id.et_canvas_height, 21);
        sViewsWithIds.put(R.id.tv_canvas_height_unit, 22);
        sViewsWithIds.put(R.id.rv_canvas, 23);
        sViewsWithIds.put(R.id.view_bottom, 24);
        sViewsWithIds.put(R.id.tv_confirm, 25);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to push to views, so a pass only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public TattooActivityAdjustSizeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The 26 slots cover the root at slot 0 plus the 25 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private TattooActivityAdjustSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the base constructor's parameters, not the table order.
        // For example, the first EditText argument is slot 21 and the first RecyclerView is slot
        // 23.
        super(bindingComponent, root
            , (View) bindings[1]
            , (EditText) bindings[21]
            , (EditText) bindings[18]
            , (EditText) bindings[11]
            , (EditText) bindings[8]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[23]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[22]
            , (TextView) bindings[19]
            , (TextView) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (View) bindings[24]
            );
        // the remaining mapped views have no field and are only type-checked
        ConstraintLayout firstPanel = (ConstraintLayout) bindings[14];
        ConstraintLayout secondPanel = (ConstraintLayout) bindings[4];
        ImageView firstIcon = (ImageView) bindings[20];
        ImageView secondIcon = (ImageView) bindings[10];
        TextView firstLabel = (TextView) bindings[17];
        StyleTextView firstStyledLabel = (StyleTextView) bindings[15];
        TextView secondLabel = (TextView) bindings[16];
        TextView thirdLabel = (TextView) bindings[7];
        StyleTextView secondStyledLabel = (StyleTextView) bindings[5];
        TextView fourthLabel = (TextView) bindings[6];
        StyleTextView thirdStyledLabel = (StyleTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding before invalidateAll schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no expression depends on a variable; any nonzero value
                // makes hasPendingBindings true.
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
        // Returns true for every id and stores nothing, since this binding declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts as all ones, so the binding counts as pending before its first executeBindings, even
     * before invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
