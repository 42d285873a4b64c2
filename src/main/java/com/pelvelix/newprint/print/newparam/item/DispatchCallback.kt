/*
 * Adapts one object to many listener and callback interfaces from the app, CameraX, Play services
 * tasks, ML Kit, Flutter and a list adapter library. Each call goes to a handler chosen by the
 * interface and, where several target types share one interface, by the integer tag. Each method
 * casts the stored target to the type its branch expects, so the creator must pair a target of the
 * right class with the right tag. A mismatch fails with ClassCastException only when that callback
 * fires. Most methods pass the target and arguments to a static helper, while the share menu,
 * history rename and gallery click do their work inline through the target activity.
 */
package com.pelvelix.newprint.print.newparam.item

import android.Manifest
import com.pelvelix.newprint.R

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.text.TextUtils
import android.util.Size
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.bumptech.glide.FileHelpers
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.device.bean.WheelItemSelectListener
import com.pelvelix.newprint.dialog.InputResultListener
import com.pelvelix.newprint.dialog.OnCancelCallback
import com.pelvelix.newprint.flutter.FlutterLabelPrintPlugin
import com.pelvelix.newprint.history.PrintHistoryActivity
import com.pelvelix.newprint.print.newparam.dialog.SpeedSelectDialog
import com.pelvelix.newprint.print.param.A4RollPaperSizeParamView
import com.pelvelix.newprint.room.entity.PrintHistoryItem
import com.pelvelix.newprint.room.entity.TattooAiSaveData
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.tattoo.TattooAiResultActivity
import com.pelvelix.newprint.tattoo.TattooGalleryActivity
import com.pelvelix.newprint.tattoo.TattooGalleryPrintActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions
import com.evrivia.sdk_new.callback.ReadDataCallback
import com.evrivia.sdk_new.device.custom.CustomCommandUtil
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice
import dev.steenbakker.mobile_scanner.MobileScanner
import dev.steenbakker.mobile_scanner.MobileScannerHandler
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import app.device.callbacks.MultiTaskRunnable
import app.ixvalia.IxvaLiaHelper
import app.ixvalia.RechargeCountCallback
import app.login.CallbackAdapter
import app.tattoo.ai.TattooEditCallback
import canvas.ValueChangeListener
import printer.bluetooth.BytesSource
import newprint.home.dialog.OnMenuSelectListener
import pdfshare.ShippingPdfCallback

/**
 * Forwards each callback to the target chosen by [tag].
 */
class DispatchCallback(target: Any, tag: Int) : ValueChangeListener, SpeedSelectDialog.Callback, WheelItemSelectListener, SynchronizationGuard.CriticalSection<Any?>, ReadDataCallback, BytesSource, ImageAnalysis.Analyzer, OnSuccessListener<Any>, OnCompleteListener<Any>, ZoomSuggestionOptions.ZoomCallback, MethodChannel.MethodCallHandler, OnMenuSelectListener, InputResultListener, RechargeCountCallback, OnCancelCallback, OnItemChildClickListener {

    /**
     * The object every callback acts on; its runtime class must match the cast in whichever branch
     * the tag selects.
     */
    @JvmField
    val target: Any = target
    /**
     * Chooses the branch in methods that serve more than one target type; methods with a single
     * branch ignore it.
     */
    @JvmField
    val tag: Int = tag

    override fun onValueChanged(value: Float) {
        // Tags 0, 1 and 2 pick their views, and every other tag falls to TopOffsetParamView, so
        // tag 5, for example, casts the target to TopOffsetParamView.
        when (tag) {
            0 -> LeftOffsetParamView.onOffsetChanged((target as LeftOffsetParamView), value)
            1 -> PaperFeedParamView.onPaperFeedChanged(target as PaperFeedParamView, value)
            2 -> PrintCountParamView.onCountSliderChange((target as PrintCountParamView), value)
            else -> TopOffsetParamView.onOffsetChanged(target as TopOffsetParamView, value)
        }
    }

    /**
     * Ignores the tag and passes the Int? on unchanged, null included.
     */
    override fun onResult(integer: Int?) {
        SpeedParamView.onSpeedSelected(target as SpeedParamView, integer)
    }

    override fun onItemSelect(i: Int) {
        A4RollPaperSizeParamView.onPaperSizeSelected(target as A4RollPaperSizeParamView, i)
    }

    override fun execute(): Any? {
        // Runs inside the synchronization guard. Tags 7 and 8 return the store call's result, and
        // every other tag throws.
        return when (tag) {
            7 -> (target as EventStore).cleanUp()
            8 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            // The uploader's and initializer's guarded steps use their private stores; the library
            // runs them itself and offers no public call for them.
            9 -> throw UnsupportedOperationException("private to the uploader: ${target as Uploader}")
            else -> throw UnsupportedOperationException("private to the initializer: ${target as WorkInitializer}")
        }
    }

    /**
     * Builds the bytes by passing the Bitmap target to BaseNormalDevice.invokeBitmapByteArray each
     * time it is called.
     */
    override fun getBytes(): ByteArray {
        return BaseNormalDevice.invokeBitmapByteArray(target as Bitmap)
    }

    /**
     * The target is itself a ReadDataCallback, but the bytes are routed through CustomCommandUtil
     * rather than handed to it directly.
     */
    override fun onReadData(bs: ByteArray) {
        CustomCommandUtil.dispatchReadData(target as ReadDataCallback, bs)
    }

    /**
     * Every CameraX frame is handed, together with the MobileScanner target, to the static helper.
     */
    override fun analyze(proxy: ImageProxy) {
        MobileScanner.b(target as MobileScanner, proxy)
    }

    override fun onSuccess(o1: Any) {
        // Tag 14 expects a CallbackAdapter target; any other tag passes the target uncast.
        when (tag) {
            14 -> MobileScanner.c(target as CallbackAdapter, o1)
            else -> MobileScanner.k(target, o1)
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        FlutterLabelPrintPlugin.handleMethodCall(target as FlutterLabelPrintPlugin, call, result)
    }

    /**
     * Tag 24 writes the count into the generator screen, and any other tag expects a
     * TattooEditCallback and opens the beans dialog on its activity with that count.
     */
    override fun onCountChanged(i: Int) {
        when (tag) {
            24 -> {
                val activity = target as TattooAiPhotoGeneratorActivity
                // The lookup is skipped once the activity is finishing or destroyed, so a late
                // callback leaves a closing screen alone.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The balance shows in tv_lucky_star_value; the binding names that view otherwise.
                    activity.viewBinding.root.findViewById<android.widget.TextView>(R.id.tv_lucky_star_value)?.setText(i.toString())
                }
            }
            else -> IxvaLiaHelper.showBeansDialog((target as TattooEditCallback).activity, i)
        }
    }

    // The analyzer keeps CameraX's defaults for these three.
    override fun getTargetCoordinateSystem(): Int {
        return super<ImageAnalysis.Analyzer>.getTargetCoordinateSystem()
    }

    override fun updateTransform(matrix: Matrix?) {
        super<ImageAnalysis.Analyzer>.updateTransform(matrix)
    }

    override fun getDefaultTargetResolution(): Size? {
        return super<ImageAnalysis.Analyzer>.getDefaultTargetResolution()
    }

    /**
     * Tag 15 expects a BarcodeScanner target and tag 22 a VoidResult; any other tag casts to
     * Result.
     */
    override fun onComplete(task: Task<Any>) {
        when (tag) {
            15 -> MobileScanner.h(target as BarcodeScanner, task)
            22 -> FlutterFirebaseCorePlugin.b(target as GeneratedAndroidFirebaseCore.VoidResult, task)
            else -> FlutterFirebaseCorePlugin.i(target as GeneratedAndroidFirebaseCore.Result<*>, task)
        }
    }

    /**
     * Returns the helper's Boolean unchanged.
     */
    override fun setZoom(f: Float): Boolean {
        return MobileScannerHandler.f(target as MobileScannerHandler, f)
    }

    /**
     * Acts only on a PrintHistoryItem with non-empty text. A null or other object, or a null or
     * empty string, is ignored.
     */
    override fun onResult3(o1: Any?, s: String?) {
        val activity = target as PrintHistoryActivity
        if (o1 is PrintHistoryItem && !TextUtils.isEmpty(s)) {
            // The work is queued on the activity's executor as MultiTaskRunnable case 29, carrying
            // the item and the text.
            activity.executor.execute(MultiTaskRunnable(activity, 29, o1, s))
        }
    }

    /**
     * Closes the result screen whenever cancel is chosen, whatever the tag.
     */
    override fun onCancel() {
        (target as TattooAiResultActivity).finish()
    }

    /**
     * The menu index picks the route. Indexes 0, 1, 3 and 4 launch a fixed external component by
     * explicit package and class name, and index 2 opens the system content picker. Any other
     * index does nothing.
     */
    override fun onSelect(i: Int) {
        val activity = target as ShippingPdfActivity
        if (i == 0) {
            // Index 0 does not check installation beforehand and relies on startActivity throwing
            // when the component is missing; the catch turns that into a toast.
            try {
                val intent = Intent()
                val name = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // The component belongs to another app, so it is started in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = name
                activity.startActivity(intent)
                return
            } catch (e: Exception) {
                e.printStackTrace()
                activity.showToast(R.string.app_not_installed)
                return
            }
        }
        if (i == 1) {
            val mContext: Context = activity.mContext
            // Index 1 checks installation first. NameNotFoundException leaves packageInfo null,
            // and then nothing is launched and no toast is shown.
            var packageInfo: PackageInfo?
            try {
                packageInfo = mContext.packageManager.getPackageInfo("com.tencent.mobileqq", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                packageInfo = null
            }
            if (packageInfo != null) {
                val intent = Intent()
                val name = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity")
                intent.action = Intent.ACTION_MAIN
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.component = name
                activity.startActivity(intent)
                return
            }
        } else if (i == 3) {
            val intent = Intent()
            val name = ComponentName("com.google.android.gm", "com.google.android.gm.ui.MailActivityGmail")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = name
            // The launch happens only when FileHelpers.canResolveActivity accepts the intent for this context. Otherwise
            // nothing is started.
            if (FileHelpers.canResolveActivity(activity.mContext, intent)) {
                activity.startActivity(intent)
                return
            }
        } else if (i == 4) {
            // Uses the same resolve check as index 3; when the component does not resolve, the
            // method returns without any feedback.
            val intent = Intent()
            val name = ComponentName("com.whatsapp", "com.whatsapp.Main")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = name
            if (FileHelpers.canResolveActivity(activity.mContext, intent)) {
                activity.startActivity(intent)
                return
            }
        } else if (i == 2) {
            // No storage permission is needed from Android 13 on
            val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf()
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // The picker launch and the later permission request both hand their results to a new
            // ShippingPdfCallback for this activity.
            if (activity.hasPermissions(*permissions)) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*"
                activity.startActivityForResult(intent, ShippingPdfCallback(activity))
                return
            }
            // Without the permissions, the usage tip is shown before the request is made.
            activity.showPermissionUsageTip(R.string.permission_tip_storage_pdf)
            activity.requestPermission(ShippingPdfCallback(activity), *permissions)
        }
    }

    override fun onItemChildClick(adp: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        // Only clicks on clayout_item act; other child views are ignored.
        if (v.id == R.id.clayout_item) {
            // The adapter must hold TattooAiSaveData, since the item at pos is cast without a
            // check.
            val data = adp.getItem(pos) as TattooAiSaveData
            val mContext: Context = (target as TattooGalleryActivity).mContext
            val intent = Intent(mContext, TattooGalleryPrintActivity::class.java)
            intent.putExtra("path", data.path)
            intent.putExtra("from", data.from)
            // Launched from the gallery activity's mContext, with the item's path and from passed
            // as extras.
            mContext.startActivity(intent)
        }
    }
}
