/*
 * Collects a service ticket in a sheet that slides in and out: a free-text field, contact e-mail,
 * printer name, firmware, serial number and up to three picked images. initData prefills fields
 * from the login and the connected printer, then snapshots them into the saved fields. confirmExit
 * compares the form with that snapshot to choose between closing at once and asking through a
 * confirm dialog. Picked media live in mediaList, and refreshMediaList pushes a copy to the grid
 * adapter. The exiting flag lets the slide-out start only once.
 */
package com.pelvelix.newprint.ticket

import android.graphics.Color
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.device.callbacks.DispatchFunction
import app.permission.PrinterManager
import app.prefs.AppUtil
import app.print.task.FieldTextWatcher
import app.print.task.MediaPickerController
import app.print.task.TicketSubmitAction
import app.print.task.TicketSubmitAnimTask
import app.print.task.TicketSubmitClickListener
import app.print.task.TicketSubmitFunction
import app.print.task.TicketSubmitResultListener
import app.print.task.TicketSubmitWindowCallback
import app.ticket.view.MediaItem
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityServiceTicketSubmitBinding
import com.pelvelix.newprint.ticket.adapter.TicketMediaAdapter

public class ServiceTicketSubmitActivity : InitActivity() {

    public lateinit var binding: ActivityServiceTicketSubmitBinding

    // The form's callbacks read the binding as viewBind; named apart from
    // BaseActivity.getViewBind() on the JVM.
    @get:JvmName("ticketSubmitBinding")
    val viewBind: ActivityServiceTicketSubmitBinding get() = binding

    @JvmField public var mediaPickDialog: com.pelvelix.newprint.ticket.dialog.TicketMediaPickDialog? = null

    @JvmField public var mediaPicker: app.print.task.MediaPickerController? = null

    public var dialog: app.preview.ConfirmDialog? = null

    public val mediaAdapter: TicketMediaAdapter = TicketMediaAdapter()

    @JvmField public val mediaList: java.util.ArrayList<MediaItem> = java.util.ArrayList<MediaItem>()

    public var selectedIndex: Int = -1

    public var submitting: Boolean = false

    public var pickPending: Boolean = false

    /**
     * Set by hideSheet; hideSheet and confirmExit both return early once it is true, so repeated
     * back presses cannot restart the exit.
     */
    public var exiting: Boolean = false

    /** Set once the sheet's entry animation has started, so a late post does not run it again. */
    public var enterAnimStarted: Boolean = false

    public var savedEmail: String = ""

    public var savedBluetooth: String = ""

    public var savedFirmware: String = ""

    public var savedSn: String = ""

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    public val pickSingleLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), TicketSubmitWindowCallback(this, 0)::onActivityResult)

    /**
     * The multiple picker caps a selection at three items, the same count refreshMediaList uses
     * when deciding whether to add its extra item.
     */
    public val pickMultipleLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(3), TicketSubmitWindowCallback(this, 2)::onActivityResult)

    override fun initData() {
        val loginType = AppState.getLoginType(this)
        val storedAccount = AppState.getLoginAccount(this).orEmpty()
        val email = AppState.getEmail()
        // e-mail logins prefer the stored e-mail; otherwise only an account that looks like an e-mail is used
        val loginEmail = if (loginType == app.account.LoginType.EMAIL) {
            if (email!!.isNotBlank() && email.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))) {
                email
            } else if (storedAccount.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))) {
                storedAccount
            } else {
                ""
            }
        } else if (loginType == null && storedAccount.matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))) {
            storedAccount
        } else {
            ""
        }
        if (loginEmail.isNotEmpty()) {
            this.binding.editText3.setText(loginEmail)
        }
        // Printer fields are prefilled only while a printer is connected; blank values leave the
        // matching field untouched.
        if (PrinterManager.isConnected()) {
            val name = PrinterManager.getInstance().connectInfo.name
            if (name != null && !name.isBlank()) {
                this.binding.editText1.setText(name)
            }
            val connectInfo = PrinterManager.getInstance().connectInfo
            // fall back to the last saved serial number
            val sn = connectInfo?.alias?.takeIf { !it.isBlank() } ?: AppUtil.getPrefString(this, null, "device_sn", "")
            if (sn != null && !sn.isBlank()) {
                this.binding.editText5.setText(sn)
            }
            val firmware = connectInfo?.extraInfo
            if (firmware != null && !firmware.isBlank()) {
                this.binding.editText4.setText(firmware)
            }
            // The printer's full info is requested here, and the answer goes to
            // TicketSubmitResultListener rather than back to this method.
            PrinterManager.getInstance().queryAllInfo(TicketSubmitResultListener(this))
        }
        // The snapshot is taken after prefilling, so values filled in here do not count as user
        // edits when confirmExit checks for changes.
        this.savedEmail = editText(this.binding.editText3)
        this.savedBluetooth = editText(this.binding.editText1)
        this.savedFirmware = editText(this.binding.editText4)
        this.savedSn = editText(this.binding.editText5)
    }

    override fun initListener() {

        this.binding.divider.setOnClickListener(TicketSubmitClickListener(this, 1))
        this.binding.imageView.setOnClickListener(TicketSubmitClickListener(this, 2))
        this.binding.editText2.addTextChangedListener(FieldTextWatcher(this, 0))
        this.mediaAdapter.mediaListener = TicketSubmitAction(this, 2)
        this.mediaAdapter.previewListener = TicketSubmitFunction(this, 1)
        this.binding.textView2.setOnClickListener(TicketSubmitClickListener(this, 0))
    }

    override fun initView() {
        val viewBind = getViewBind<ActivityServiceTicketSubmitBinding>()
        binding =  viewBind as ActivityServiceTicketSubmitBinding
        val pickAction = TicketSubmitAction(this, 0)
        val sink = DispatchFunction(this, 3)
        // The picker is built around both launchers registered at construction, so it can use
        // either the single or the multiple contract.
        this.mediaPicker = MediaPickerController(this, pickSingleLauncher, pickMultipleLauncher, true, { a, b -> sink(a, b) }, { pickAction.invoke() as Int })
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, TicketSubmitWindowCallback(this, 1))
        androidx.core.view.ViewCompat.requestApplyInsets(this.binding.root)
        // The sheet starts hidden, and its entry animation is posted to the view's queue instead
        // of running here.
        this.binding.rootLayout.visibility = View.INVISIBLE
        this.binding.rootLayout.post(TicketSubmitAnimTask(this, 0))
        binding.textView1.setText(getString(R.string.service_ticket_description_counter, 0))
        binding.recyclerView.setLayoutManager(GridLayoutManager(mContext, 3))
        binding.recyclerView.setAdapter(mediaAdapter)
        // Run once here so the grid shows its extra item before anything has been picked.
        refreshMediaList()
    }

    /**
     * Inset handling is left to the listener set on the root view in initView.
     */
    override fun shouldApplySystemBarInsets(): Boolean {
        return false
    }

    override fun shouldApplyStatusBarInsets(): Boolean {
        return false
    }

    public override fun setStatusBar() {
        // Content is drawn behind transparent status and navigation bars; from Android Q the
        // system contrast scrims are also turned off.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            app.image.fetch.ApiCompat.disableStatusBarContrast(window)
            window.isNavigationBarContrastEnforced = false
        }
        val statusBarController = androidx.core.view.WindowInsetsControllerCompat(window, window.decorView)
        // Light bar appearance gives dark bar icons over the screen's background.
        val lightBars = true
        statusBarController.setAppearanceLightNavigationBars(lightBars)
        statusBarController.setAppearanceLightStatusBars(lightBars)
    }

    public override fun onBackPressedCompat(): Boolean {
        // Back goes through confirmExit, so unsaved input is never dropped without the dialog.
        this.confirmExit()
        return true
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_service_ticket_submit
    }

    override fun onDestroy() {
        // Open dialogs are dismissed before destruction so their windows are not left attached to
        // a finished activity.
        this.mediaPickDialog?.dismiss()
        this.dialog?.dismiss()
        super.onDestroy()
    }

    public fun hideSheet() {
        if (this.exiting) {
            return
        }
        this.exiting = true
        val binding = this.binding
        val sheet = binding.rootLayout
        // Any running animation, such as the entry slide, is cancelled first. The sheet then
        // slides down by its own height over 280 ms, with a floor of 1 px: a sheet of height 0
        // still moves by 1.
        sheet.animate().cancel()
        var h = binding.rootLayout.height.toFloat().toFloat()
        val f = 1.0f
        if (h < f) h = 1.0f
        binding.rootLayout.animate().translationY(h).setDuration(280L).setInterpolator(DecelerateInterpolator()).withEndAction(TicketSubmitAnimTask(this, 1)).start()
    }

    public fun refreshMediaList() {
        // The adapter gets a copy, so mediaList itself never holds the extra item. With two picked
        // items the grid shows three entries; with three it shows only those three.
        val copy = this.mediaList.toMutableList()
        // while fewer than three are picked, one extra item follows the media
        if (copy.size < 3) {
            copy.add(MediaItem(0, null, false))
        }
        this.mediaAdapter.setList(copy)
    }

    public fun confirmExit() {
        if (this.exiting) return
        // Trimmed text is compared, so a description of only spaces counts as empty, and prefilled
        // fields that are left unchanged still allow an immediate close.
        if (this.mediaList.isEmpty() && editText(this.binding.editText2).length <= 0 && editText(this.binding.editText3) == this.savedEmail && editText(this.binding.editText1) == this.savedBluetooth && editText(this.binding.editText4) == this.savedFirmware && editText(this.binding.editText5) == this.savedSn) {
            this.hideSheet()
            return
        }
        // The dialog is created once and reused, and it is not shown again while it is already
        // visible.
        if (this.dialog == null || !(this.dialog as app.preview.ConfirmDialog).isShowing()) {
            if (this.dialog == null) {
                val dialog = app.preview.ConfirmDialog(this)
                this.dialog = dialog
                dialog.callback = TicketSubmitAction(this, 1)
            }
            this.dialog?.show()
        }
    }

    public companion object {

        @JvmStatic
        public fun textOf(editText: EditText): String = editText(editText)

        @JvmStatic
        public fun editText(editText: EditText): String {
            // Surrounding whitespace is trimmed, and missing text yields an empty string.
            return editText.getText()?.toString()?.trim() ?: ""
        }
    }
}
