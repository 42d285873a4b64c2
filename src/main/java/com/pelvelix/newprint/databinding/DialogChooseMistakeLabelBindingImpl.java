/*
 * Concrete binding for dialog_choose_mistake_label, which carries no variables and no bound
 * expressions. create runs the library's mapper over the inflated tree with a sixteen-slot table
 * and picks nine entries for the base class fields. It then clears the root's layout tag, stores
 * the binding on the root and marks it for one rebind. The lifecycle methods share mDirtyFlags
 * under the object's lock: invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * resets it without touching any view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DialogChooseMistakeLabelBindingImpl extends DialogChooseMistakeLabelBinding {

    // view ids of the layout mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root, so the ids start at 1; the highest index, 15, is why
        // create asks for 16 slots.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_select_mistake_notebook, 3);
        sViewsWithIds.put(R.id.rv_mistake_notebook, 4);
        sViewsWithIds.put(R.id.tv_create, 5);
        sViewsWithIds.put(R.id.tv_select_grade, 6);
        sViewsWithIds.put(R.id.rv_grade, 7);
        sViewsWithIds.put(R.id.tv_proficiency_level, 8);
        sViewsWithIds.put(R.id.rv_proficiency_level, 9);
        sViewsWithIds.put(R.id.tv_error_source, 10);
        sViewsWithIds.put(R.id.rv_error_source, 11);
        sViewsWithIds.put(R.id.tv_remark, 12);
        sViewsWithIds.put(R.id.edit, 13);
        sViewsWithIds.put(R.id.view_bottom, 14);
        sViewsWithIds.put(R.id.tv_confirm, 15);
    }

    public DialogChooseMistakeLabelBindingImpl(DataBindingComponent bindingComponent, View root,
            EditText inputEditText, ImageView closeIcon, RecyclerView firstList, RecyclerView secondList,
            RecyclerView thirdList, RecyclerView fourthList, StyleTextView titleText, TextView hintText,
            View divider) {
        super(bindingComponent, root, inputEditText, closeIcon, firstList, secondList, thirdList, fourthList,
                titleText, hintText, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // This schedules executeBindings through the base class instead of running it at once, so
        // several invalidations before the next frame lead to a single pass.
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
            // Clearing the flags is the whole binding pass, because the layout has no expressions
            // to evaluate.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_choose_mistake_label root
     * whose tag the mapper has checked.
     */
    public static DialogChooseMistakeLabelBindingImpl create(DataBindingComponent component, View view) {
        // Slots are filled by matching each view id against the table; for example, the EditText
        // comes from slot 13 because the table maps R.id.edit to 13.
        Object[] os = ViewDataBinding.mapBindings(component, view, 16, null,
            DialogChooseMistakeLabelBindingImpl.sViewsWithIds);
        EditText text = (EditText) os[13];
        ImageView view1 = (ImageView) os[2];
        // The lists do not follow layout order: firstList takes rv_error_source (11), secondList
        // takes rv_grade (7), thirdList takes rv_mistake_notebook (4) and fourthList takes
        // rv_proficiency_level (9).
        RecyclerView view2 = (RecyclerView) os[11];
        RecyclerView view3 = (RecyclerView) os[7];
        RecyclerView view4 = (RecyclerView) os[4];
        RecyclerView view5 = (RecyclerView) os[9];
        StyleTextView view6 = (StyleTextView) os[15];
        TextView view7 = (TextView) os[5];
        StyleTextView view8 = (StyleTextView) os[10];
        StyleTextView view9 = (StyleTextView) os[8];
        StyleTextView view10 = (StyleTextView) os[12];
        StyleTextView view11 = (StyleTextView) os[6];
        StyleTextView view12 = (StyleTextView) os[3];
        TextView view13 = (TextView) os[1];
        View view14 = (View) os[14];
        // Argument order decides the fields: text goes to inputEditText and view1 (iv_close) to
        // closeIcon. view2 to view5 go to the four lists, view6 (tv_confirm) to titleText, view7
        // (tv_create) to hintText and view14 (view_bottom) to divider.
        DialogChooseMistakeLabelBindingImpl impl = new DialogChooseMistakeLabelBindingImpl(component, view,
            text, view1, view2, view3, view4, view5, view6, view7, view14);
        // Any nonzero value reads as pending; invalidateAll, a few lines on, resets it to the
        // single bit 0x1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
