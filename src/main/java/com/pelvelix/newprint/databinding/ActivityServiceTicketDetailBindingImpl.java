package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the service ticket detail screen. It has no variables, so it carries one dirty bit
 * and binds nothing when it executes.
 */
public class ActivityServiceTicketDetailBindingImpl extends ActivityServiceTicketDetailBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // view ids of the layout mapped to their binding indexes
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its binding index, from 1 to 39. The same id can sit at a different
        // index in another screen's map, so these entries are only valid for this layout.
        sViewsWithIds.put(2131296421, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131296565, 4);
        sViewsWithIds.put(2131297180, 5);
        sViewsWithIds.put(2131297181, 6);
        sViewsWithIds.put(2131296704, 7);
        sViewsWithIds.put(2131296703, 8);
        sViewsWithIds.put(2131296702, 9);
        sViewsWithIds.put(2131298259, 10);
        sViewsWithIds.put(2131298258, 11);
        sViewsWithIds.put(2131298257, 12);
        sViewsWithIds.put(2131297581, 13);
        sViewsWithIds.put(2131297799, 14);
        sViewsWithIds.put(2131297249, 15);
        sViewsWithIds.put(2131298302, 16);
        sViewsWithIds.put(2131297210, 17);
        sViewsWithIds.put(2131297914, 18);
        sViewsWithIds.put(2131297193, 19);
        sViewsWithIds.put(2131297814, 20);
        sViewsWithIds.put(2131297213, 21);
        sViewsWithIds.put(2131297934, 22);
        sViewsWithIds.put(2131297244, 23);
        sViewsWithIds.put(2131298245, 24);
        sViewsWithIds.put(2131297209, 25);
        sViewsWithIds.put(2131297892, 26);
        sViewsWithIds.put(2131297211, 27);
        sViewsWithIds.put(2131297530, 28);
        sViewsWithIds.put(2131296936, 29);
        sViewsWithIds.put(2131297550, 30);
        sViewsWithIds.put(2131298181, 31);
        sViewsWithIds.put(2131298183, 32);
        sViewsWithIds.put(2131297195, 33);
        sViewsWithIds.put(2131297544, 34);
        sViewsWithIds.put(2131297199, 35);
        sViewsWithIds.put(2131297221, 36);
        sViewsWithIds.put(2131296915, 37);
        sViewsWithIds.put(2131296768, 38);
        sViewsWithIds.put(2131298224, 39);
    }

    public long mDirtyFlags;

    /**
     * Views come in the exact order the base constructor expects. Many share a type, so swapping
     * two still compiles but wires the wrong view.
     */
    public ActivityServiceTicketDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            View backgroundView, View view1, View view2, View view3, EditText editText, ImageView imageView1,
            ImageView imageView2, ImageView imageView3, View view4, View view5, LinearLayout layout1,
            LinearLayout layout2, LinearLayout layout3, LinearLayout layout4, LinearLayout layout5,
            LinearLayout layout6, LinearLayout layout7, LinearLayout layout8, LinearLayout layout9,
            RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3,
            NestedScrollView scrollView, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView textView9, TextView textView10, TextView textView11, TextView textView12,
            TextView textView13) {
        super(bindingComponent, root, backgroundView, view1, view2, view3, editText, imageView1, imageView2,
                imageView3, view4, view5, layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8,
                layout9, recyclerView1, recyclerView2, recyclerView3, scrollView, textView1, textView2, textView3,
                textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11,
                textView12, textView13);
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write ordered with the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass instead of binding immediately.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // No variables are declared for this layout, so the id and value are not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the answer is always false.
        return false;
    }

    @Override
    public final void executeBindings() {
        // The only work is resetting the flag. This pass never touches the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
