/*
 * Concrete binding for dialog_choose_paper_type with no variables, so rebinding does nothing
 * beyond clearing the dirty flag. create maps the tree into a five-slot array and passes the close
 * icon, list and confirm view to the base class. It then clears the root's layout tag, records the
 * binding on the root and requests the first rebind through invalidateAll. mDirtyFlags links
 * invalidateAll, hasPendingBindings and executeBindings, which all touch it inside synchronized
 * blocks.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class DialogChoosePaperTypeBindingImpl extends DialogChoosePaperTypeBinding {

    // view ids of the layout mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids take indexes 1 to 4 because index 0 holds the root; create's array size of 5
        // follows from that.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    public DialogChoosePaperTypeBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backIcon,
            RecyclerView paperTypeList, DrawableTextThemeView confirmButton) {
        super(bindingComponent, root, backIcon, paperTypeList, confirmButton);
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
        // This lock pairs with the one in executeBindings, so a flag set by invalidateAll on
        // another thread is visible here.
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

    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_choose_paper_type root
     * whose tag the mapper has checked.
     */
    public static DialogChoosePaperTypeBindingImpl create(DataBindingComponent component, View view) {
        // By the table, backIcon comes from slot 1 (iv_close), paperTypeList from slot 3 (rv_list)
        // and confirmButton from slot 4 (tv_confirm).
        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null,
            DialogChoosePaperTypeBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) os[1];
        RecyclerView view2 = (RecyclerView) os[3];
        DrawableTextThemeView view3 = (DrawableTextThemeView) os[4];
        TextView view4 = (TextView) os[2];
        DialogChoosePaperTypeBindingImpl impl = new DialogChoosePaperTypeBindingImpl(component, view, view1,
            view2, view3);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
