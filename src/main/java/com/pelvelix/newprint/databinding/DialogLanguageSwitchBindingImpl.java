/*
 * Concrete binding for dialog_language_switch. create maps the inflated tree into nine slots and
 * passes six views to the superclass: iv_arrow and iv_close as the image views, tv_cancel,
 * tv_confirm and tv_language as the text views, and view_language as divider. It then marks the
 * binding dirty. No variables are bound, so mDirtyFlags, kept under the instance lock, only
 * records a pending rebind between invalidateAll and executeBindings.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorvivia.common.view.StyleTextView;
import androidx.databinding.ViewDataBinding;

public class DialogLanguageSwitchBindingImpl extends DialogLanguageSwitchBinding {

    // Maps layout view ids to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the eight ids take slots 1 to 8. For example, tv_confirm is read
        // as os[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_select, 3);
        sViewsWithIds.put(R.id.view_language, 4);
        sViewsWithIds.put(R.id.tv_language, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
        sViewsWithIds.put(R.id.tv_cancel, 7);
        sViewsWithIds.put(R.id.tv_confirm, 8);
    }

    public DialogLanguageSwitchBindingImpl(DataBindingComponent bindingComponent, View root, ImageView firstImageView, ImageView secondImageView,
            TextView firstTextView, TextView secondTextView, TextView thirdTextView, View divider) {
        super(bindingComponent, root, firstImageView, secondImageView, firstTextView, secondTextView, thirdTextView, divider);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Written under the lock so that hasPendingBindings on other threads sees the
                // value; the rebind is requested after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero value counts, including the -1 from create.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Only the flag is reset; no view is written.
            mDirtyFlags = 0;
        }
    }

    // Non-zero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_language_switch root
     * whose tag the mapper has checked.
     */
    public static DialogLanguageSwitchBindingImpl create(DataBindingComponent component, View view) {
        // Nine slots: the root plus eight mapped ids.
        Object[] os = ViewDataBinding.mapBindings(component, view, 9, null,
            DialogLanguageSwitchBindingImpl.sViewsWithIds);
        // Slot 6, iv_arrow, becomes firstImageView, and slot 2, iv_close, becomes secondImageView.
        ImageView view1 = (ImageView) os[6];
        ImageView view2 = (ImageView) os[2];
        // tv_cancel in slot 7 and tv_confirm in slot 8 become firstTextView and secondTextView.
        TextView view3 = (TextView) os[7];
        TextView view4 = (TextView) os[8];
        // Slot 5, tv_language, becomes thirdTextView.
        TextView view5 = (TextView) os[5];
        // tv_select and the title are cast only to check their types and are not passed to the
        // constructor.
        TextView view6 = (TextView) os[3];
        StyleTextView view7 = (StyleTextView) os[1];
        // view_language in slot 4 needs no narrower type, since divider is a plain View.
        View view8 = (View) os[4];
        DialogLanguageSwitchBindingImpl impl = new DialogLanguageSwitchBindingImpl(component, view, view1,
            view2, view3, view4, view5, view8);
        // invalidateAll below replaces this with 1 before create returns.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
