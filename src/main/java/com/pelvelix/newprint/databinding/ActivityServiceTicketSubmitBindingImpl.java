package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Form binding without variables. State is one dirty bit, set by invalidateAll and cleared by
 * executeBindings.
 */
public class ActivityServiceTicketSubmitBindingImpl extends ActivityServiceTicketSubmitBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids of the layout mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Indexes run from 1 to 13. Id 2131298324 maps to 3 here but to 4 in the print screen, so
        // maps cannot be shared between layouts.
        sViewsWithIds.put(2131298429, 1);
        sViewsWithIds.put(2131296561, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131296935, 4);
        sViewsWithIds.put(2131297581, 5);
        sViewsWithIds.put(2131296755, 6);
        sViewsWithIds.put(2131296747, 7);
        sViewsWithIds.put(2131296756, 8);
        sViewsWithIds.put(2131296771, 9);
        sViewsWithIds.put(2131296754, 10);
        sViewsWithIds.put(2131297839, 11);
        sViewsWithIds.put(2131297539, 12);
        sViewsWithIds.put(2131298265, 13);
    }

    public long mDirtyFlags;

    public ActivityServiceTicketSubmitBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, EditText editText1, EditText editText2, EditText editText3,
            EditText editText4, EditText editText5, ImageView imageView, RecyclerView recyclerView,
            TextView textView1, TextView textView2, View divider) {
        super(bindingComponent, root, rootLayout, editText1, editText2, editText3, editText4, editText5, imageView,
                recyclerView, textView1, textView2, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Changed under the lock so a concurrent hasPendingBindings sees either the old or
                // the new value.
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
            // Every variable id is accepted without being stored, since none are declared.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notice never schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole pass. No view is written.
            mDirtyFlags = 0;
        }
    }
}
