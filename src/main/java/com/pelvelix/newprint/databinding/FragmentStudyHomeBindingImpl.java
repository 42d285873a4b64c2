package com.pelvelix.newprint.databinding;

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
        // Each put pairs a view id with its slot. Slot 0 is the root, so these 10 entries fill
        // slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297652, 1);
        sViewsWithIds.put(2131296421, 2);
        sViewsWithIds.put(2131298458, 3);
        sViewsWithIds.put(2131297103, 4);
        sViewsWithIds.put(2131296927, 5);
        sViewsWithIds.put(2131298046, 6);
        sViewsWithIds.put(2131298338, 7);
        sViewsWithIds.put(2131297035, 8);
        sViewsWithIds.put(2131297036, 9);
        sViewsWithIds.put(2131297536, 10);
    }

    public FragmentStudyHomeBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 11 is the array size: the root in slot 0 plus 10 mapped views. It must grow with the
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentStudyHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction throws a
        // ClassCastException.
        super(bindingComponent, root
            , (View) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[10]
            , (PrintCategoryView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above so this binding can be stored there for later bind
        // lookups.
        setRootTag(root);
        // Sets the dirty flag after construction so an initial binding pass is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and the lock keeps this write ordered with the clear in
                // executeBindings.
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
