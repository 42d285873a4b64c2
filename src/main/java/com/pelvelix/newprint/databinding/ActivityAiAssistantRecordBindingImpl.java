/*
 * Concrete binding for activity_ai_assistant_record. A six-entry id table drives one walk of the
 * inflated tree into a 7-slot array, and five slots are then cast into the parent's fields. With
 * no variables or expressions, invalidateAll, executeBindings and hasPendingBindings only set,
 * clear and test a dirty-flag word under the instance lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.ConstraintTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAiAssistantRecordBindingImpl extends ActivityAiAssistantRecordBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public ActivityAiAssistantRecordBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Length 7 covers the root at slot 0 plus the ids in slots 1 to 6. For example,
        // recycler_view lands in slot 6 and becomes tagList.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityAiAssistantRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot picks the field: separatorView from bg_title (1), tagImageView from iv_back
        // (2), tagTabLayout from tab_layout (4), tagRefreshLayout from refresh_layout (5). A
        // changed number or a wrong view type breaks here with ClassCastException.
        super(bindingComponent, root
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (ConstraintTabLayout) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag was cleared just before, so this stores the binding on the root view for
        // later lookup from that view.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No expressions exist, so a pass only resets the flags to 0.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, so one bit suffices. The rebind request is
                // made outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Same lock as the writers, so the latest flag value is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variableId and value as set, storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, consistent with the 0 observed fields given to the base class.
        return false;
    }

    /**
     * All bits are set at first, but the constructor's invalidateAll leaves the value at 1 before
     * the object is returned.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
