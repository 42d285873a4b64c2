/*
 * Concrete binding for the rotate parameter layout. create maps a root and four id-tagged views,
 * clears the root's tag, registers the binding on the root and triggers the first rebind. The
 * bookkeeping methods share mDirtyFlags under the instance lock, and executeBindings only resets
 * them because nothing is bound by expression.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.pelvelix.newprint.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public class CommonLayoutPrintParamRotateBindingImpl extends CommonLayoutPrintParamRotateBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 and slot 0 is the root, so mapBindings is asked for 5 entries.
        sViewsWithIds.put(R.id.drawableTextViewFirst, 1);
        sViewsWithIds.put(R.id.drawableCheckBoxFirst, 2);
        sViewsWithIds.put(R.id.drawableTextViewSecond, 3);
        sViewsWithIds.put(R.id.drawableCheckBoxSecond, 4);
    }

    /**
     * create passes 0 for the local field count, which matches onFieldChange never handling a
     * field.
     */
    public CommonLayoutPrintParamRotateBindingImpl(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and one bit is enough since there is a
                // single thing to refresh.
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
        // Accepts every variable id and keeps nothing, because no variable storage exists in this
        // class.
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
            // With no expressions to evaluate, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    /**
     * Holds -1L after create first sets it, 0x1L after invalidateAll, and 0 after executeBindings.
     */
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/common_layout_print_param_rotate root
     * whose tag the mapper has checked.
     */
    public static CommonLayoutPrintParamRotateBindingImpl create(DataBindingComponent component, View view) {
        // 5 = 1 root + 4 mapped ids. Each slot is filled from the id's entry in sViewsWithIds.
        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null,
            CommonLayoutPrintParamRotateBindingImpl.sViewsWithIds);
        // These locals are read from slots 1 to 4 but are not passed to the constructor, which
        // receives only the component, the root and 0.
        ImageView view1 = (ImageView) os[2];
        ImageView view2 = (ImageView) os[3];
        ImageView view3 = (ImageView) os[1];
        ImageView view4 = (ImageView) os[4];
        CommonLayoutPrintParamRotateBindingImpl impl = new CommonLayoutPrintParamRotateBindingImpl(component,
            view, 0);
        // Every bit is set before the root's tag is cleared. setRootTag then stores this binding
        // on the root, so a later bind on the same view can find it.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        impl.setRootTag(view);
        // Narrows the flags to 0x1L and requests the first rebind.
        impl.invalidateAll();
        return impl;
    }
}
