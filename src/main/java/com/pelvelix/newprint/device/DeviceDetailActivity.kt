/*
 * Shows the connected printer's name, address, cover image and settings, hides each settings row
 * the printer cannot use, and runs the firmware update. Row state comes from DeviceDetailViewModel
 * through four LiveData observers registered in initData. fetchFirmware asks the server through
 * ApiHelper with a FirmwareCallback. A download result that arrives on onChanged, through the
 * callback registered on ChangeCallbackHolder, starts PrinterManager.updatePrinter, and
 * onUpgradeStart, onProgress, onSuccess and onError then drive the single progressDialog. A
 * printer disconnect closes the screen, and initView must run before initData and initListener
 * because both use vb.
 */
package com.pelvelix.newprint.device

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityDeviceDetailBinding
import com.pelvelix.newprint.device.bean.FirmWareDialog
import com.pelvelix.newprint.device.bean.IndexWheelDialog
import com.pelvelix.newprint.device.bean.NumberWheelDialog
import com.pelvelix.newprint.device.view.ProgressWithTextView
import com.pelvelix.newprint.dialog.MultiModeDialog
import com.pelvelix.newprint.dialog.PrinterStateDialog
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.DeviceMachine
import com.evrivia.sdk_new.device.PrinterHelper
import app.device.callbacks.DeviceDetailCallback
import app.device.callbacks.DeviceDetailClickListener
import app.device.callbacks.DeviceDetailUpdater
import app.device.callbacks.DeviceNameFormatter
import detail.FirmwareCallback
import app.device.callbacks.FunctionObserver
import app.download.ChangeCallback
import app.download.ChangeCallbackHolder
import app.download.ChangeEvent
import lannorex.dialog.EditorDialog
import app.callback5.FileUtils2
import app.permission.ConnectionListener
import app.permission.PrinterConfigHelper
import app.permission.PrinterManager
import app.permission.ProgressListener
import app.codec.PrintUtils
import java.io.File
import java.text.MessageFormat

class DeviceDetailActivity : InitActivity(), ConnectionListener, ChangeCallback, ProgressListener {

  @JvmField var shareHelper: EditorDialog? = null
  @JvmField var slot2 = 0
  @JvmField var slot1 = 0
  @JvmField var deviceSn: String? = null
  @JvmField var model: String? = null
  @JvmField var version: String? = null
  @JvmField var firmwarePath: String? = null
  @JvmField var firmwareName: String? = null
  @JvmField var updating = false
  @JvmField var firmwareInfo: FirmWareDialog? = null
  @JvmField var deviceInfo: NumberWheelDialog? = null
  @JvmField var machineInfo: IndexWheelDialog? = null
  @JvmField var firmwareDialog: PrinterStateDialog? = null
  @JvmField var progressDialog: MultiModeDialog? = null
  /**
   * Scoped to this activity by viewModels(), so it survives configuration changes along with it.
   */
  val viewModel: DeviceDetailViewModel by viewModels()

  lateinit var vb: ActivityDeviceDetailBinding

  fun getVersionText( version: Int ): String {
    // Zero selects the never-shut-down text; other values go into the minutes pattern, so 30 gives
    // that string with 30, and MessageFormat groups large numbers by locale, as 1,000 in English.
    return if (version == 0) {
      getString(R.string.auto_shutdown_never)
    } else {
      MessageFormat.format(getString(R.string.auto_shutdown_minutes), version)
    }
  }

  fun loadCoverImage() {
    val machine: DeviceMachine? = AppState.getCurrentDevice()
    // With no current device or media, null goes to load instead of throwing; the placeholder
    // covers the image while it loads.
    Glide.with(this).load(machine?.media?.cover).placeholder(R.drawable.icon_printer_placeholder).fitCenter().into(vb.closeIcon)
  }

  fun fetchFirmware( reactToResult: Boolean ) {
    // All three of deviceSn, model and version must be non-empty to ask the server. If any is
    // missing, a requested check falls back to refreshStatus(true, null), and an unrequested one
    // does nothing.
    if (!TextUtils.isEmpty(deviceSn) && !TextUtils.isEmpty(model) && !TextUtils.isEmpty(version)) {
      if (reactToResult) {
        // The loading dialog is shown only for a requested check; the same flag is passed on to
        // FirmwareCallback.
        showLoadingDialog()
      }
      ApiHelper.getInstance().getFirmware(mContext, PrinterManager.getInstance().connectInfo.name, deviceSn, model, version, FirmwareCallback(this, reactToResult))
    } else if (reactToResult) {
      viewModel.refreshStatus(true, null)
    }
  }

  override fun onChanged( model: ChangeEvent, reactToResult: Boolean ) {
    // The flag works as a success signal here: true starts the upgrade when the file at
    // firmwarePath exists, and false shows the download-failed toast. A null path or a missing
    // file leaves only the dismissed dialog.
    dismissLoadingDialog()
    if (reactToResult) {
      val path = firmwarePath
      if (path != null && FileUtils2.fileExistsPath(path)) {
        // This activity goes as the listener argument of the upgrade.
        PrinterManager.updatePrinter(File(path), this)
      }
    } else showToast(getString(R.string.firmware_download_failed))
  }

  override fun getBindingLayoutId(): Int {
    return R.layout.activity_device_detail
  }

  override fun initData() {
    // Basic devices hide the time-template (sizeRow) and firmware (densityRow) rows; the AI50
    // model also hides the time template.
    if (PrinterManager.getInstance().isBasicDevice()) {
      vb.sizeRow.visibility = View.GONE
      vb.densityRow.visibility = View.GONE
    } else {
      vb.sizeRow.visibility = if (PrinterConfigHelper.getInstance().machineName != "AI50") View.VISIBLE else View.GONE
      vb.densityRow.visibility = View.VISIBLE
    }
    vb.nameRow.visibility = if (PrinterManager.getInstance().isShutdownSupported()) View.VISIBLE else View.GONE
    // Indexes are zero-based while the buttons show them one-based: index 0 displays "1" and index
    // 4 displays "5".
    slot1 = PrintUtils.getDefaultDensityIndex()
    vb.actionButton.text = (slot1 + 1).toString()
    // Slot 1 is the density and slot 2 the speed; without settable speed, slot2 is never read and
    // keeps its previous value, 0 at first.
    if (PrinterManager.supportsSetSpeed()) {
      slot2 = PrintUtils.getDefaultSpeedIndex()
      vb.thirdActionButton.text = (slot2 + 1).toString()
      vb.pageRow.visibility = View.VISIBLE
    } else {
      vb.pageRow.visibility = View.GONE
    }
    // The observers use this activity as lifecycle owner, so updates stop when it is destroyed.
    viewModel.statusLiveData.observe(this, FunctionObserver(DeviceDetailUpdater(this, 0), 0))
    viewModel.loadingLiveData.observe(this, FunctionObserver(DeviceDetailUpdater(this, 1), 0))
    viewModel.progressLiveData.observe(this, FunctionObserver(DeviceDetailUpdater(this, 2), 0))
    viewModel.errorLiveData.observe(this, FunctionObserver(DeviceDetailUpdater(this, 3), 0))
    // Cover-open detection is requested only when it is supported, together with showing its row.
    if (PrinterHelper.getInstance().isSupportCoverOpenDetection()) {
      vb.macRow.visibility = View.VISIBLE
      viewModel.requestCoverOpenDetection()
    } else {
      vb.macRow.visibility = View.GONE
    }
    // The initial status load runs last, after every observer is registered.
    viewModel.refreshStatus(true, null)
  }

  override fun initListener() {
    // The holder is a shared instance; this activity registers itself as the receiver of
    // onChanged, and onDestroy clears it again.
    ChangeCallbackHolder.getInstance(mContext).callback = this
    // The listener is tied to this lifecycle; onDisconnect below closes the screen.
    PrinterManager.getInstance().addConnectionListener(this, lifecycle)
    // Each row gets the listener kind that does its job (see DeviceDetailClickListener).
    vb.iconImage.setOnClickListener(DeviceDetailClickListener(this, 0))
    vb.titleText.setOnClickListener(DeviceDetailClickListener(this, 1))
    vb.subtitleText.setOnClickListener(DeviceDetailClickListener(this, 2))
    vb.modelRow.setOnClickListener(DeviceDetailClickListener(this, 3))
    vb.pageRow.setOnClickListener(DeviceDetailClickListener(this, 4))
    vb.nameRow.setOnClickListener(DeviceDetailClickListener(this, 5))
    vb.sizeRow.setOnClickListener(DeviceDetailClickListener(this, 6))
    vb.densityRow.setOnClickListener(DeviceDetailClickListener(this, 7))
    vb.checkIcon.setOnClickListener(DeviceDetailClickListener(this, 8))
    vb.refreshLayout.setOnRefreshListener(DeviceDetailCallback(this))
  }

  override fun initView() {
    vb = getViewBind() as ActivityDeviceDetailBinding
    vb.subtitleText.text = getString(R.string.check_printer_status)
    vb.valueText.text = DeviceNameFormatter.format(PrinterManager.getInstance().connectInfo.name)
    vb.labelText.text = PrinterManager.getInstance().connectInfo.address
    loadCoverImage()
  }

  override fun onDestroy() {
    // Cleared before super.onDestroy so the shared holder no longer refers to this activity, and
    // the progress dialog is dismissed so it does not outlive its window.
    ChangeCallbackHolder.getInstance(mContext).callback = null
    if (progressDialog != null) {
      progressDialog!!.dismiss()
    }
    super.onDestroy()
  }

  override fun onProgress( progress: Int ) {
    // Progress that arrives before onUpgradeStart, or after success or error, finds no dialog and
    // is dropped.
    if (progressDialog != null) {
      val view = progressDialog!!.thirdView as ProgressWithTextView
      view.setProgress(progress)
    }
  }

  /**
   * Nothing to do on connect; on this screen only a disconnect has an effect.
   */
  override fun onConnected( address: String?, deviceSn: String? ) {}

  override fun onDisconnect() {
    // A disconnect ends the screen, dismissing any loading dialog first.
    dismissLoadingDialog()
    finish()
  }

  override fun onError() {
    showToast(getString(R.string.firmware_upgrade_failed))
    if (progressDialog != null) {
      progressDialog!!.dismiss()
    }
    // Reset to null so the next onUpgradeStart builds a new dialog and late onProgress calls are
    // ignored.
    progressDialog = null
  }

  override fun onUpgradeStart() {
    // Any previous dialog is dismissed before it is replaced, so two never stack.
    if (progressDialog != null) progressDialog!!.dismiss()
    progressDialog = MultiModeDialog(this)
    progressDialog!!.setTexts(version, firmwareName)
    // Not cancelable, so the user cannot close the progress display while the upgrade runs.
    progressDialog!!.setCancelable(false)
    progressDialog!!.show()
  }

  override fun onSuccess() {
    // The upgrade's listener goes with each updatePrinter call, so none is left to clear.
    showToast(getString(R.string.firmware_upgrade_success))
    if (progressDialog != null) {
      progressDialog!!.dismiss()
    }
    // Same reset as in onError.
    progressDialog = null
  }
}
