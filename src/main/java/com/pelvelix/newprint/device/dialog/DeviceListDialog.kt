package com.pelvelix.newprint.device.dialog

import android.content.Context
import android.view.Gravity
import app.popup.BaseDialog
import com.pelvelix.newprint.R

/** The sheet of printers found nearby; DeviceDiscoveryReceiver follows the discovery for it. */
class DeviceListDialog(context: Context) : BaseDialog(context) {

    override fun initData() {
        setGravity(Gravity.BOTTOM)
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_device_list
    }
}
