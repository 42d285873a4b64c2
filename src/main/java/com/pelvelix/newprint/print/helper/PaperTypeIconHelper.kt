/*
 * Decides whether the current printer counts as a half-inch device and picks roll paper drawables
 * from that. isHalfInchDevice tries three sources in order: the class of the current device
 * object, the printer class mapped from the stored device name, and finally a stored printer
 * category equal to 3. The icon methods and isHalfInchRoll call it afresh on every use, so their
 * results follow device changes without caching.
 */
package com.pelvelix.newprint.print.helper

import app.permission.PrinterManager
import app.prefs.AppUtil
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.App
import com.evrivia.sdk_new.device.PrinterEnum
import com.evrivia.sdk_new.device.aiyin.D11s
import com.evrivia.sdk_new.device.aiyin.D12
import com.evrivia.sdk_new.device.newdevice.MPC15
import com.evrivia.sdk_new.device.newdevice.MPC16
import com.evrivia.sdk_new.device.normal.A12
import com.evrivia.sdk_new.device.normal.D15P3Pro
import com.evrivia.sdk_new.device.normal.L12
import com.evrivia.sdk_new.device.normal.L13
import com.evrivia.sdk_new.device.normal.MPD12
import com.evrivia.sdk_new.device.normal.MPL10
import com.evrivia.sdk_new.device.normal.MPL11
import com.evrivia.sdk_new.device.normal.MPL12
import com.evrivia.sdk_new.device.normal.MPL15
import com.evrivia.sdk_new.device.normal.P15
import com.evrivia.sdk_new.device.normal.Y12

object PaperTypeIconHelper {

    @JvmStatic
    fun isHalfInchDevice(): Boolean {
        val d = PrinterManager.getCurrentDevice()
        // First check: the live device instance is one of the listed classes.
        if (d is P15 || d is L13 || d is MPL11 || d is L12 ||
            d is MPL10 || d is MPL12 || d is MPD12 || d is A12 ||
            d is A12 || d is MPL15 || d is D11s || d is D12 ||
            d is Y12 || d is MPC16 || d is MPC15
        ) return true
        val deviceName = AppUtil.getPrefString(
            PrinterManager.getInstance().appContext, null,
            "device_name", null
        )
        // Second check: the saved name is matched by prefix, which covers a disconnected printer
        // whose name is still stored.
        val device = PrinterEnum.getByStartWithName(deviceName)
        // isAssignableFrom also accepts subclasses of D15P3Pro.
        if (device != null && D15P3Pro::class.java.isAssignableFrom(device.printerClass)) {
            return true
        }
        // Defaults to 1 when unset, so a missing category never counts as half-inch here.
        return AppUtil.getPrefInt(App.context, 1, "printer_category_value") == 3
    }

    @JvmStatic
    fun rollIcon(): Int =
        if (isHalfInchDevice()) R.drawable.common_ic_paper_halfinch_50
        else R.drawable.common_ic_paper_roll_50

    @JvmStatic
    fun rollIconSmall(): Int =
        if (isHalfInchDevice()) R.drawable.common_ic_paper_halfinch_24
        else R.drawable.common_ic_paper_roll_24

    /**
     * True only for the literal type "roll" on a half-inch device.
     */
    @JvmStatic
    fun isHalfInchRoll(paperType: String?): Boolean =
        paperType == "roll" && isHalfInchDevice()
}
