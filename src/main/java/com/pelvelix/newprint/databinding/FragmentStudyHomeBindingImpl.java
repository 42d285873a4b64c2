/*
 * Concrete binding for fragment_study_home. The public constructor collects views by id into an
 * 11-slot array through mapBindings and passes six of them to the base constructor. The layout has
 * no expressions, so the dirty flag only records a pending first rebind that executeBindings
 * clears.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.print.view.PrintCategoryView;

public class FragmentStudyHomeBindingImpl extends FragmentStudyHomeBinding  {

    // Maps view ids of the layout to their slots in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root. These 10 ids fill slots 1 to 10, giving the 11 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.bg_title, 2);
        sViewsWithIds.put(R.id.view_printer_category, 3);
        sViewsWithIds.put(R.id.iv_take_picture, 4);
        sViewsWithIds.put(R.id.iv_camera, 5);
        sViewsWithIds.put(R.id.tv_mistake_print, 6);
        sViewsWithIds.put(R.id.tv_tools, 7);
        sViewsWithIds.put(R.id.iv_photo_print, 8);
        sViewsWithIds.put(R.id.iv_photo_text_edit, 9);
        sViewsWithIds.put(R.id.rv_list, 10);
    }

    public FragmentStudyHomeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentStudyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slots above. For example, bg_title at 2 becomes statusBarSpacer,
        // iv_take_picture at 4 becomes menuImage, and rv_list at 10 becomes recyclerView. Slots 1,
        // 5, 6 and 7 are collected but not exposed.
        super(bindingComponent, root
            , (View) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[10]
            , (PrintCategoryView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root once the root's plain layout tag has been cleared.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules the first rebind.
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
    public final boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored, and any id yields true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
