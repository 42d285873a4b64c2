/*
 * Concrete binding for R.layout.dialog_printer_connect_success. create maps the root and eight
 * views found by id into a nine-slot array and checks each type. It passes seven of the views to
 * the base constructor, where they become public fields, then sets the dirty flag and schedules a
 * rebind. executeBindings only clears mDirtyFlags, since no variables or observed fields exist.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.home.view.BatteryView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DialogPrinterConnectSuccessBindingImpl extends DialogPrinterConnectSuccessBinding  {

    /**
     * Id to slot, 1 to 8; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.printer_name, 2);
        sViewsWithIds.put(R.id.printer_image, 3);
        sViewsWithIds.put(R.id.battery_icon, 4);
        sViewsWithIds.put(R.id.battery_value, 5);
        sViewsWithIds.put(R.id.battery_percentage, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
        sViewsWithIds.put(R.id.manual_connect_text, 8);
    }

    public DialogPrinterConnectSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView detailText, BatteryView batteryView, ImageView statusIcon,
            AppCompatTextView actionButtonText, TextView footerText, ImageView closeIcon,
            TextView titleText) {
        super(bindingComponent, root, detailText, batteryView, statusIcon, actionButtonText, footerText,
                closeIcon, titleText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit keeps hasPendingBindings true until the scheduled rebind runs. The
                // request is made outside the lock.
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
        // Any variable id is reported as set and nothing is stored.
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
    // dirty flag
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/dialog_printer_connect_success root
     * whose tag the mapper has checked.
     */
    public static DialogPrinterConnectSuccessBindingImpl create(DataBindingComponent component, View view) {
        // Nine slots: the root at 0 plus eight ids at 1 to 8.
        Object[] os = ViewDataBinding.mapBindings(component, view, 9, null,
            DialogPrinterConnectSuccessBindingImpl.sViewsWithIds);
        // The R.id.battery_icon view at slot 4 is only type-checked. Slot 5 must be a BatteryView
        // and slot 7 an AppCompatTextView, otherwise ClassCastException is thrown.
        ImageView view1 = (ImageView) os[4];
        TextView view2 = (TextView) os[8];
        BatteryView view3 = (BatteryView) os[5];
        ImageView view4 = (ImageView) os[1];
        AppCompatTextView view5 = (AppCompatTextView) os[7];
        TextView view6 = (TextView) os[2];
        ImageView view7 = (ImageView) os[3];
        TextView view8 = (TextView) os[6];
        // By position, detailText gets R.id.manual_connect_text, batteryView gets
        // R.id.battery_value and statusIcon gets R.id.close_button. actionButtonText gets
        // R.id.confirm_button, footerText gets R.id.printer_name, closeIcon gets
        // R.id.printer_image and titleText gets R.id.battery_percentage.
        DialogPrinterConnectSuccessBindingImpl impl = new DialogPrinterConnectSuccessBindingImpl(component,
            view, view2, view3, view4, view5, view6, view7, view8);
        // All bits are set, and invalidateAll overwrites them with 0x1.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) os[0]).setTag(null);
        // Records this binding on the root so that a later bind on that view returns it.
        impl.setRootTag(view);
        impl.invalidateAll();
        return impl;
    }
}
