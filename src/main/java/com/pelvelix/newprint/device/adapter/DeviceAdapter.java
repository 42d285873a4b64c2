/*
 * Binds LocalDevice items into item_device_list rows. Each row shows the formatted name and hides
 * the select view when the item is selected. Each bind creates fresh listeners, so a recycled row
 * always acts on its current item: "more" goes to ActionClickListener code 6 and "select" to
 * ClickDispatcher code 3.
 */
package com.pelvelix.newprint.device.adapter;

import app.click.ClickDispatcher;

import app.device.ActionClickListener;

import app.device.callbacks.DeviceNameFormatter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.LocalDevice;

import app.callback5.CallbackDispatcher;

public class DeviceAdapter extends BaseQuickAdapter<LocalDevice, BaseViewHolder> {

    public CallbackDispatcher selectListener;

    public DeviceAdapter() {
        super(R.layout.item_device_list);
    }

    @Override
    public void convert(BaseViewHolder holder, LocalDevice item) {
        holder.setText(R.id.name, DeviceNameFormatter.format(item.name));
        holder.setGone(R.id.select, item.selected);
        View more = holder.getView(R.id.more);
        more.setOnClickListener(new ActionClickListener(this, item,6));
        View select = holder.getView(R.id.select);
        select.setOnClickListener(new ClickDispatcher(3, this, item));
    }
}
