package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.tattoo.view.TattooGridView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;

public class TattooActivitySplitPrintingBindingImpl extends TattooActivitySplitPrintingBinding  {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This class's own map. The ids shared with other bindings do not collide, and indices 1
        // to 28 are each used once.
        sViewsWithIds.put(2131296421, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131298495, 4);
        sViewsWithIds.put(2131298438, 5);
        sViewsWithIds.put(2131297994, 6);
        sViewsWithIds.put(2131298445, 7);
        sViewsWithIds.put(2131298047, 8);
        sViewsWithIds.put(2131298454, 9);
        sViewsWithIds.put(2131298098, 10);
        sViewsWithIds.put(2131298425, 11);
        sViewsWithIds.put(2131297828, 12);
        sViewsWithIds.put(2131297691, 13);
        sViewsWithIds.put(2131298342, 14);
        sViewsWithIds.put(2131298420, 15);
        sViewsWithIds.put(2131297174, 16);
        sViewsWithIds.put(2131297984, 17);
        sViewsWithIds.put(2131296907, 18);
        sViewsWithIds.put(2131297985, 19);
        sViewsWithIds.put(2131297057, 20);
        sViewsWithIds.put(2131298365, 21);
        sViewsWithIds.put(2131296909, 22);
        sViewsWithIds.put(2131298366, 23);
        sViewsWithIds.put(2131297059, 24);
        sViewsWithIds.put(2131298240, 25);
        sViewsWithIds.put(2131297536, 26);
        sViewsWithIds.put(2131298423, 27);
        sViewsWithIds.put(2131297855, 28);
    }

    /**
     * Many parameters share a type: five ImageViews, seven Views, three TextViews, three
     * DrawableTextViews and two StyleTextViews. The order must match the superclass exactly,
     * because a swap within a type compiles and silently misassigns fields.
     */
    public TattooActivitySplitPrintingBindingImpl(DataBindingComponent bindingComponent, View root, View spacer,
            ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
            ImageView imageView5, View view, RecyclerView recyclerView, TattooGridView gridView,
            StyleTextView styleTextView1, TextView textView1, TextView textView2, DrawableTextView drawableTextView1,
            DrawableTextView drawableTextView2, DrawableTextView drawableTextView3, StyleTextView styleTextView2,
            TextView textView3, View view1, View view2, View view3, View view4, View view5, View view6, View view7) {
        // Arguments are forwarded in declared order, and gridView is the only TattooGridView.
        super(bindingComponent, root, spacer, imageView1, imageView2, imageView3, imageView4, imageView5, view,
                recyclerView, gridView, styleTextView1, textView1, textView2, drawableTextView1, drawableTextView2,
                drawableTextView3, styleTextView2, textView3, view1, view2, view3, view4, view5, view6, view7);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
