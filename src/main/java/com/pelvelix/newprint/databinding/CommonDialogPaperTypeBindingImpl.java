/*
 * Creates and drives the concrete binding for the paper type dialog layout. create maps the tree
 * into six slots, casts them and passes four views to the constructor. The remaining methods track
 * only whether a rebind is pending, and executeBindings changes no view.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.themeview.DrawableTextThemeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public class CommonDialogPaperTypeBindingImpl extends CommonDialogPaperTypeBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5, plus the root in slot 0, give the six slots requested in create.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.v_divider, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    public CommonDialogPaperTypeBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView closeImage, RecyclerView paperTypeList, DrawableTextThemeView confirmButton,
            View dividerView) {
        super(bindingComponent, root, closeImage, paperTypeList, confirmButton, dividerView);
    }

    /**
     * Nonzero while a rebind is pending.
     */
    public long mDirtyFlags;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored.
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

    /**
     * Builds the binding for an inflated layout/common_dialog_paper_type root
     * whose tag the mapper has checked.
     */
    public static CommonDialogPaperTypeBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = CommonDialogPaperTypeBindingImpl.sViewsWithIds;
        // A listed id that is absent from the dialog layout leaves its slot null, and that null
        // then reaches the matching field.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
            CommonDialogPaperTypeBindingImpl.sViewsWithIds);
        ImageView imageView2 = (ImageView) bindings[2];
        RecyclerView recyclerView4 = (RecyclerView) bindings[4];
        DrawableTextThemeView themeTextView5 = (DrawableTextThemeView) bindings[5];
        // R.id.tv_title must be a TextView or a subclass for this cast to succeed.
        TextView textView1 = (TextView) bindings[1];
        View view3 = (View) bindings[3];
        // closeImage gets slot 2, paperTypeList slot 4, confirmButton slot 5 and dividerView slot
        // 3.
        CommonDialogPaperTypeBindingImpl impl = new CommonDialogPaperTypeBindingImpl(component, view, imageView2,
            recyclerView4, themeTextView5, view3);
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's layout tag was just cleared, which needs a ConstraintLayout root. The binding
        // is then stored as the root's tag.
        impl.setRootTag(view);
        // Sets the flag to 1 and requests the first rebind.
        impl.invalidateAll();
        return impl;
    }
}
