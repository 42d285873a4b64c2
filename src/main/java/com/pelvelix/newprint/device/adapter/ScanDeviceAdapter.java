/*
 * Binds LocalDevice items into item_scan_device_list rows with the formatted name, and hides the
 * select view for selected items. The "more" and "select" views both get ActionClickListener code
 * 7 with the item, so tapping either runs the same action.
 */
package com.pelvelix.newprint.device.adapter;

import app.device.ActionClickListener;

import app.device.callbacks.DeviceNameFormatter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.LocalDevice;

public class ScanDeviceAdapter extends BaseQuickAdapter<LocalDevice, BaseViewHolder> {
    public static final int DEFAULT_TYPE = 0;

    public ScanDeviceAdapter() {
        super(R.layout.item_scan_device_list);
    }

    @Override
    public void convert(BaseViewHolder holder, LocalDevice item) {
        holder.setText(R.id.name, DeviceNameFormatter.format(item.name));
        holder.setGone(R.id.select, item.selected);
        View more = holder.getView(R.id.more);
        more.setOnClickListener(new ActionClickListener(this, item,7));
        View select = holder.getView(R.id.select);
        // New listeners on every bind keep a recycled row tied to the item now shown in it.
        select.setOnClickListener(new ActionClickListener(this, item,7));
    }

}
