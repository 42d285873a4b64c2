/*
 * Concrete binding for the paper-type change guide dialog layout. create maps a FrameLayout root
 * and seven id-tagged views, forwards four of them to the base constructor, clears the root's tag
 * and triggers the first rebind. The bookkeeping methods share mDirtyFlags under the instance
 * lock. executeBindings only clears the flags, because no expressions are evaluated.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.view.ChangePaperTypeGuideMaskView;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

public class DialogChangePaperTypeGuideBindingImpl extends DialogChangePaperTypeGuideBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Seven ids take slots 1 to 7 and the root takes slot 0, so create asks mapBindings for 8
        // entries.
        sViewsWithIds.put(R.id.view_temp, 1);
        sViewsWithIds.put(R.id.linear_layout, 2);
        sViewsWithIds.put(R.id.img_prompt, 3);
        sViewsWithIds.put(R.id.img_arrow, 4);
        sViewsWithIds.put(R.id.drawableTextView, 5);
        sViewsWithIds.put(R.id.next_text_view, 6);
        sViewsWithIds.put(R.id.linear_layout_second, 7);
    }

    public DialogChangePaperTypeGuideBindingImpl(DataBindingComponent bindingComponent, View root,
            LinearLayout linearLayout, LinearLayout linearLayoutSecond, TextView textView,
            ChangePaperTypeGuideMaskView maskView) {
        // Forwards the views in the same order as the base constructor's parameters.
        super(bindingComponent, root, linearLayout, linearLayoutSecond, textView, maskView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit marks all pending work, and hasPendingBindings checks only for non-zero.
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
        // Returns true for any variable id and stores nothing, because this binding declares no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered, there is never a field change that needs a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here.
            mDirtyFlags = 0;
        }
    }

    /**
     * Is -1L straight after create, 0x1L after invalidateAll and 0 after executeBindings.
     * hasPendingBindings is true for both non-zero values.
     */
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_change_paper_type_guide root
     * whose tag the mapper has checked.
     */
    public static DialogChangePaperTypeGuideBindingImpl create(DataBindingComponent component, View view) {
        // 8 = 1 root + 7 mapped ids.
        Object[] os = ViewDataBinding.mapBindings(component, view, 8, null,
            DialogChangePaperTypeGuideBindingImpl.sViewsWithIds);
        // Each cast must match the view type actually at that slot's id in the layout, or create
        // throws ClassCastException.
        LinearLayout layout = (LinearLayout) os[3];
        LinearLayout layout1 = (LinearLayout) os[4];
        LinearLayout layout2 = (LinearLayout) os[2];
        TextView view1 = (TextView) os[6];
        TextView view2 = (TextView) os[7];
        TextView view3 = (TextView) os[5];
        ChangePaperTypeGuideMaskView view4 = (ChangePaperTypeGuideMaskView) os[1];
        // Only layout (slot 3), layout2 (slot 2), view2 (slot 7) and view4 (slot 1) reach the base
        // fields. The other locals are read but not kept.
        DialogChangePaperTypeGuideBindingImpl impl = new DialogChangePaperTypeGuideBindingImpl(component,
            view, layout, layout2, view2, view4);
        // All bits are set first. The root is cast to FrameLayout and its tag is cleared, and
        // setRootTag registers this binding on the root for later lookups.
        impl.mDirtyFlags = -1L;
        ((FrameLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        // Leaves the flags at 0x1L and requests the first rebind.
        impl.invalidateAll();
        return impl;
    }
}
