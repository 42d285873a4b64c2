/*
 * Routes a view click to one of many fixed behaviours chosen by an integer action code, using a
 * stored target whose type each branch assumes. The code and the target are fixed at construction.
 * onClick casts the target to the class that code expects, so a mismatched pair fails with
 * ClassCastException only when the view is clicked. Most codes finish an activity or dismiss a
 * dialog or popup. A few start screens, ask for Bluetooth or camera permission, or report picker
 * and toggle values to a listener.
 */
package app.device

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import app.analytics.TrackEvent
import app.device.callbacks.ModeSwitchAction
import app.device.callbacks.DeviceComponent
import app.device.callbacks.DeviceListPermissionCallback
import app.devicedialog.PromptDialog
import app.editor.style.SpacingPanelView
import app.mistakes.filter.MistakeGradePopup
import app.mistakes.filter.MistakeSortPopup
import app.preview.CountdownDialog
import app.tattoo.ai.ActionTask
import app.util.ClickGuard
import ai.assistant.CameraPermissionCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.camera.CaptureScanActivity
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.device.PrinterModelActivity
import com.pelvelix.newprint.device.adapter.DeviceAdapter
import com.pelvelix.newprint.device.adapter.ScanDeviceAdapter
import com.pelvelix.newprint.device.bean.LocalDevice
import com.pelvelix.newprint.device.dialog.DeviceListDialog
import com.pelvelix.newprint.document.AddDocuments
import com.pelvelix.newprint.exampaper.AiAssistantRecordActivity
import com.pelvelix.newprint.exampaper.PaperRestorationListActivity
import com.pelvelix.newprint.language.LanguageActivity
import com.pelvelix.newprint.material.MaterialDetailActivity
import com.pelvelix.newprint.material.adapter.MaterialDetailAdapter
import com.pelvelix.newprint.operation.GuideOperationPlayActivity
import com.pelvelix.newprint.norvanex.CreateNorvaNexActivity
import com.pelvelix.newprint.norvanex.NorvaNexListActivity
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.recharge.IxvaLiaActivity
import com.pelvelix.newprint.recharge.IxvaLiaDetailActivity
import com.pelvelix.newprint.text.fragment.VerticalTextFragment
import com.pelvelix.newprint.ticket.adapter.TicketMediaAdapter
import com.pelvelix.newprint.evmevel.EvmeVelRecordsActivity
import com.pelvelix.newprint.web.WebViewActivity
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity
import com.pelvelix.newprint.wifi.ConfigureNetworkResultActivity
import dialog.ImageModeSwitchDialog
import dialogs.reward.IxvaLiaInsufficientDialog
import dialogs.reward.RechargeResultDialog
import newprint.home.dialog.NumberPickerDialog

/**
 * Codes 0 to 28 each have their own branch. Any other code takes the else branch, so its target
 * must be a Dialog.
 */
class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val action: Int
) : View.OnClickListener {
    /**
     * Uses the adapter as the target and drops localDevice, so the click behaves exactly as with
     * the primary constructor.
     */
    constructor(
        adapter: BaseQuickAdapter<*, *>,
        @Suppress("UNUSED_PARAMETER")
        localDevice: LocalDevice?,
        action: Int
    ) : this(adapter, action)

    /**
     * The clicked view is never read; only action and target decide what happens.
     */
    override fun onClick(view: View) {
        when (action) {
            // Codes 0, 1, 13, 16, 17, 22 and 24 only finish their activity. Codes 4 and 20 go
            // through the activity's own onBackPressed.
            0 -> (target as CaptureScanActivity).finish()
            1 -> (target as LanguageActivity).finish()
            2 -> target.let {
                // The Bluetooth-off panel's button.
                it as ModeSwitchAction
                // The host's activity both makes the Bluetooth request and is handed to the
                // callback.
                val activity = it.host.activity
                activity.requestBluetoothEnable(
                    DeviceListPermissionCallback(activity, 2)
                )
            }
            3 -> target.let {
                it as DeviceComponent
                // Code 3 only hands a fresh scan search to the activity of the component's host.
                it.host.activity.handleScanSearchAgain()
            }
            4 -> (target as PrinterModelActivity).onBackPressed()
            5 -> {
                val fragment = target as VerticalTextFragment
                fragment.editView.requestFocus()
                val context = fragment.hostContext
                val editView = fragment.editView
                // requestFocus only takes effect once the view is focusable, so it is repeated
                // after the flags are set; ActionTask 27 then runs 100 ms later.
                if (context != null && editView != null) {
                    editView.setFocusable(true)
                    editView.setFocusableInTouchMode(true)
                    editView.requestFocus()
                    editView.postDelayed(ActionTask(27, context, editView), 100L)
                }
            }
            6 -> {
                val handler = (target as DeviceAdapter).selectListener
                // The detail screen opens only when a handler exists and ClickGuard.canClick()
                // allows the click; the handler's payload is the panel of the list's page.
                if (handler != null && ClickGuard.canClick()) {
                    // If the payload is not a DeviceComponent, the cast throws only after the
                    // guard has already allowed the click.
                    val activity = (handler.payload as DeviceComponent).host.activity
                    // The intent carries no extras, so this click passes no device to
                    // DeviceDetailActivity.
                    activity.startActivity(Intent(activity, DeviceDetailActivity::class.java))
                }
            }
            // Only the target's type is checked; the click does nothing else.
            7 -> target as ScanDeviceAdapter
            8 -> {
                // Code 8 closes the MaterialDetailActivity reached through the adapter listener's
                // target. With no listener, the click does nothing.
                val handler = (target as MaterialDetailAdapter).listener
                if (handler != null) {
                    (handler.target as MaterialDetailActivity).finish()
                }
            }
            // A null mediaListener makes the click do nothing.
            9 -> (target as TicketMediaAdapter).mediaListener?.invoke()
            // Codes 10, 11, 12, 14, 15, 27 and 28 only dismiss their dialog or popup.
            10 -> (target as PromptDialog).dismiss()
            11 -> (target as DeviceListDialog).dismiss()
            12 -> (target as CountdownDialog).dismiss()
            13 -> (target as EvmeVelRecordsActivity).finish()
            14 -> (target as MistakeGradePopup).dismiss()
            15 -> (target as MistakeSortPopup).dismiss()
            16 -> (target as AddDocuments).finish()
            17 -> (target as GuideOperationPlayActivity).finish()
            18 -> {
                val activity = target as NorvaNexListActivity
                // We check if the user is logged in here.
                if (AppState.isLogin) {
                    // The event is tracked only on the logged-in path, before the create screen
                    // opens. A logged-out user goes to login with no event recorded.
                    activity.onRecordClick(TrackEvent.clk_home_ai_portrait_anime_submit, null)
                    activity.startActivity(Intent(activity, CreateNorvaNexActivity::class.java))
                } else {
                    LJLoginActivity.start(activity)
                }
            }
            19 -> target.let {
                it as NumberPickerDialog
                // The callback is read once into result, so the null check and the call use the
                // same value.
                val result = it.callback
                // The picked pair goes out only when a callback exists and the wheels have stopped
                // scrolling; the dialog is dismissed either way.
                if (result != null && !it.isScrolling) {
                    result.onResult(it.firstPicker.value, it.secondPicker.value)
                }
                it.dismiss()
            }
            20 -> (target as WebViewActivity).onBackPressed()
            21 -> target.let {
                it as SpacingPanelView
                // The toggled value is shown on the underline toggle, then reported as 1 when on
                // and 0 when not.
                it.underlineOn = !it.underlineOn
                it.underlineToggle.setCheck(it.underlineOn)
                // With a null listener, only the flag and the toggle change.
                it.listener?.setSelectedFont(when (it.underlineOn) {
                    true -> 1
                    else -> 0
                })
            }
            22 -> (target as IxvaLiaDetailActivity).finish()
            23 -> target.let {
                it as ConfigureNetworkResultActivity
                // A resultCode of null or anything but 1, say 0, restarts ConfigureNetworkActivity
                // and closes this screen. With 1, the timer is cancelled and the screen closes
                // only while isActive is true. Clearing the flag makes any later click with code 1
                // do nothing.
                val resultCode = it.resultCode
                if (resultCode == null || resultCode != 1) {
                    it.startActivity(ConfigureNetworkActivity::class.java)
                    it.finish()
                } else if (it.isActive) {
                    it.countdownTimer?.cancel()
                    it.isActive = false
                    it.finish()
                }
            }
            24 -> (target as AiAssistantRecordActivity).finish()
            25 -> target.let {
                it as PaperRestorationListActivity
                val permissions = arrayOf(Manifest.permission.CAMERA)
                // The tip appears only when CAMERA is not yet granted, but requestPermission runs
                // in both cases with a CameraPermissionCallback bound to this activity.
                if (!it.hasPermissions(*permissions)) {
                    it.showPermissionUsageTip(R.string.permission_tip_camera_storage)
                }
                it.requestPermission(CameraPermissionCallback(it), *permissions)
            }
            26 -> (target as IxvaLiaInsufficientDialog).let {
                // The dialog closes first, then IxvaLiaActivity starts from the dialog's
                // context.
                it.dismiss()
                val context = it.context
                context.startActivity(Intent(context, IxvaLiaActivity::class.java))
            }
            27 -> (target as RechargeResultDialog).dismiss()
            28 -> (target as ImageModeSwitchDialog).dismiss()
            // The remaining kind dismisses a notice dialog; no such class is left in the app, so
            // it is reached through the plain Dialog it extends.
            else -> (target as android.app.Dialog).dismiss()
        }
    }
}
