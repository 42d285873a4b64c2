/*
 * Loads the printer machine list for the category stored under "printer_category_value" and picks
 * one machine as the selection, then hands both to the caller. The list, the selection and
 * categoryId are held in this singleton and shared by every caller. So a later call may clear or
 * refill the same list object an earlier callback received. The selection comes from the saved
 * machine if the list holds it, else the first entry, and is replaced by a list entry matching the
 * model that a connected printer reports.
 */
package com.pelvelix.newprint.device

import android.content.Context
import com.pelvelix.newprint.base.AppState
import app.permission.PrinterManager
import com.evrivia.sdk_new.device.PrinterHelper
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.DeviceMachine
import com.dorvivia.common.util.SPUtil
import com.evrivia.sdk_new.callback.ResultCallback

object DeviceMachineCommon {

    private var selectMachine: DeviceMachine? = null
    private var machineList: MutableList<DeviceMachine> = mutableListOf()
    var categoryId: Int = 0

    @JvmStatic
    fun getData(mContext: Context, callback: (List<DeviceMachine>, DeviceMachine?) -> Unit) {
        // The steps are nested so the selection is made only after the list is ready. The callback
        // runs once both steps finish, including after a failed fetch.
        loadMachineList(mContext) {
            getConnectedPrinterMachine(mContext) {
                callback.invoke(machineList, selectMachine)
            }
        }
    }

    /**
     * 加载机型列表
     */
    private fun loadMachineList(mContext: Context, callback: () -> Unit) {
        val category = SPUtil.getInt(mContext, "printer_category_value", 1)
        // The list is reused only if it has entries and the category is unchanged, so an empty
        // list (for example after a failed fetch) always triggers a new request.
        if (machineList.isNotEmpty() && categoryId == category) {
            callback.invoke()
            return
        }
        machineList.clear()
        categoryId = category
        ApiHelper.getInstance().getPrinterMachine(
            mContext, categoryId,
            object : OnResultCallback<List<DeviceMachine>> {
                override fun onResult(code: Int, data: List<DeviceMachine>) {
                    machineList.clear()
                    machineList.addAll(data)
                    callback.invoke()
                }

                // The list stays empty here because it was cleared before the request. With an
                // empty list, no cached machine can match and getOrNull(0) gives null, so the
                // caller gets an empty list and a null selection.
                override fun onError(code: Int, msg: String) {
                    callback.invoke()
                }
            })
    }

    private fun getConnectedPrinterMachine(
        mContext: Context, afterGetModelCallback: () -> Unit
    ) {
        // 先使用缓存型号
        val cacheMachine = AppState.getSelectedMachine(mContext)
        // A cached machine counts only if the current list contains an equal entry. Otherwise the
        // first entry is taken, which is null for an empty list, and saved only if the list has entries.
        if (cacheMachine != null && machineList.contains(cacheMachine)) {
            selectMachine = cacheMachine
        } else {
            //使用机型列表一个
            selectMachine = machineList.getOrNull(0)
            if (machineList.isNotEmpty()) AppState.setMachine(mContext, selectMachine)
        }
        // Without a connected printer, the cached or first-entry choice made above is final.
        if (!PrinterManager.isConnected()) {
            afterGetModelCallback.invoke()
            return
        }
        // The reported model replaces the earlier choice only when PrintCommon.isThisMachine
        // accepts some entry. The first accepted entry is saved and selected. If none is accepted,
        // the earlier choice stays.
        PrinterHelper.getInstance().printerModelLuck(object : ResultCallback<String?> {
            override fun onSuccess(model: String?) {
                //获取机型成功，看机型列表中是否有该机型
                if (machineList.isNotEmpty()) {
                    for (machine in machineList) {
                        if (PrintCommon.isThisMachine(machine, model)) {
                            AppState.setMachine(mContext, machine)
                            selectMachine = machine
                            break
                        }
                    }
                }
                afterGetModelCallback.invoke()
            }

            override fun onFail() {
                //获取不到机型型号，使用默认机型
                afterGetModelCallback.invoke()
            }
        })
    }
}
