/*
 * Concrete binding for dialog_device_list whose own binding pass only clears the dirty flag. It
 * then flushes the bindings of whichever ViewStubs have been inflated. create wraps three ViewStub
 * views in ViewStubProxy objects, registers this binding as their container, tags the root and
 * requests the first rebind. Stubs that are still uninflated have no binding and are skipped, so
 * executeBindings works whichever stubs have been inflated so far.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.ViewStub;

public class DialogDeviceListBindingImpl extends DialogDeviceListBinding {

    // view ids of the layout mapped to their binding indexes
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 holds the root; the three stubs get 1 to 3 and the close icon gets 4, so create
        // asks for five slots.
        sViewsWithIds.put(R.id.stub_loading, 1);
        sViewsWithIds.put(R.id.stub_empty_result, 2);
        sViewsWithIds.put(R.id.stub_has_result, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }

    public DialogDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, ImageView backgroundImage,
            ViewStubProxy firstStub, ViewStubProxy secondStub, ViewStubProxy thirdStub) {
        super(bindingComponent, root, backgroundImage, firstStub, secondStub, thirdStub);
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the proxy's stub is inflated, and it also stays null when
        // the inflated layout has no binding; both cases are skipped.
        if (firstStub.getBinding() != null) {
            executeBindingsOn(firstStub.getBinding());
        }
        if (secondStub.getBinding() != null) {
            executeBindingsOn(secondStub.getBinding());
        }
        if (thirdStub.getBinding() != null) {
            executeBindingsOn(thirdStub.getBinding());
        }
    }

    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_device_list root
     * whose tag the mapper has checked.
     */
    public static DialogDeviceListBindingImpl create(DataBindingComponent component, View view) {
        Object[] os = ViewDataBinding.mapBindings(component, view, 5, null, DialogDeviceListBindingImpl.sViewsWithIds);
        ImageView view1 = (ImageView) os[4];
        // By the id table, firstStub wraps slot 2 (stub_empty_result), secondStub wraps slot 3
        // (stub_has_result) and thirdStub wraps slot 1 (stub_loading). backgroundImage is slot 4
        // (iv_close).
        ViewStub stub = (ViewStub) os[2];
        ViewStubProxy proxy = new ViewStubProxy(stub);
        ViewStub stub1 = (ViewStub) os[3];
        ViewStubProxy proxy1 = new ViewStubProxy(stub1);
        ViewStub stub2 = (ViewStub) os[1];
        ViewStubProxy proxy2 = new ViewStubProxy(stub2);
        DialogDeviceListBindingImpl impl = new DialogDeviceListBindingImpl(component, view, view1, proxy,
            proxy1, proxy2);
        // Nonzero means the binding reads as pending; invalidateAll below sets it to 0x1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Each proxy uses this containing binding's component when it binds the stub's layout on
        // inflation.
        impl.firstStub.setContainingBinding(impl);
        impl.secondStub.setContainingBinding(impl);
        impl.thirdStub.setContainingBinding(impl);
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
