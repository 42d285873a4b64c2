package app.device.callbacks

import D5.x0_2
import android.content.Intent
import androidx.camera.camera2.adapter.CoroutineAdaptersKt
import androidx.camera.camera2.impl.TorchControl
import androidx.camera.camera2.impl.UseCaseManager
import androidx.camera.camera2.impl.UseCaseSurfaceManager
import androidx.camera.camera2.pipe.CameraGraph
import androidx.camera.camera2.pipe.compat.ActiveCamera
import androidx.camera.camera2.pipe.compat.PruningCamera2DeviceManager
import androidx.camera.camera2.pipe.compat.RequestCloseById
import androidx.camera.camera2.pipe.core.ProcessingQueue
import androidx.camera.camera2.pipe.core.PruningProcessingQueue
import androidx.camera.camera2.pipe.internal.GraphSessionLock
import androidx.camera.core.CameraX
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.lifecycle.LifecycleCameraProvider
import androidx.camera.lifecycle.LifecycleCameraProviderImpl
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventHandlerKt
import androidx.navigationevent.compose.NavigationEventState
import androidx.navigationevent.compose.RememberNavigationEventDispatcherOwnerKt
import utils.AppEventBus
import app.document.ui.DispatchTask
import app.common.JsonUtils
import app.permission.PrinterManager
import app.prefs.AppUtil
import app.ticket.model.ServiceTicket
import com.pelvelix.newprint.room.entity.NorvaNexEditorData
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.device.PrinterModelActivity
import com.pelvelix.newprint.device.fragment.PrinterModelFragment
import com.pelvelix.newprint.mistakes.activity.MistakePhotoEditActivity
import com.pelvelix.newprint.norvanex.NorvaNexListActivity
import com.pelvelix.newprint.setting.SettingActivity
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity
import com.pelvelix.newprint.ticket.ServiceTicketListActivity
import com.pelvelix.newprint.wifi.ConfigureNetworkActivity
import com.dorvivia.api.bean.DeviceMachine
import com.evrivia.sdk_new.device.PrinterHelper

// Shared callback: mode selects which action runs against the captured target
class MultiActionFunction(val context: Any, val mode: Int) : Function1<Any?, Any?> {
    /**
     * p1 is cast to the type each mode expects, and a wrong type throws ClassCastException. Modes
     * 5 and 8 return a String and mode 28 returns null. Modes 10 to 27 return the helper's result,
     * and the rest return Unit. In the fallback a null p1 prints as "null" through the Any?
     * toString extension. "(this Collection)" stops a collection that holds itself from printing
     * recursively.
     */
    override operator fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                // A null machine means nothing was picked, so the activity stays open.
                val machine = p1 as DeviceMachine?
                if (machine != null) {
                    val activity = context as PrinterModelActivity
                    // Disabled before finishing so the back-press callback no longer handles back
                    // once the result is set.
                    activity.backpressCallback.isEnabled = false
                    val intent = Intent().apply {
                        putExtra("machine", machine)
                    }
                    // -1 is Activity.RESULT_OK, and the caller reads the chosen model from the
                    // "machine" extra.
                    activity.setResult(-1, intent)
                    activity.finish()
                }
                Unit
            }
            1 -> {
                val ticket = p1 as ServiceTicket
                val activity = context as ServiceTicketListActivity
                activity.startActivity(Intent(activity, ServiceTicketDetailActivity::class.java)
                    .putExtra("extra_ticket_id", ticket.rowId)
                    .putExtra("extra_show_submit_success", false))
                Unit
            }
            2 -> {
                val resultPath = p1 as String
                val intent = Intent().apply {
                    putExtra("image", resultPath)
                }
                val activity = context as MistakePhotoEditActivity
                // RESULT_OK carries the edited image path in the "image" extra.
                activity.setResult(-1, intent)
                activity.finish()
                Unit
            }
            3 -> {
                val machine = p1 as DeviceMachine?
                if (machine != null) {
                    val presenter = (context as PrinterModelFragment).presenter
                    // With no presenter the selection is dropped and the fragment stays open.
                    presenter?.let { modelPresenter ->
                        val activity = modelPresenter.activity
                        PrinterManager.getInstance()
                        // The device is reset first, then the category and model JSON are stored.
                        // Only after that does AppEventBus post, so observers read the new
                        // preferences.
                        PrinterHelper.getInstance().resetPrinterDevice()
                        val printerCategorys = machine.printerCategorys
                        AppUtil.putPrefInt(activity.mActivity, printerCategorys, "printer_category_value")
                        AppUtil.putPrefString(App.context, null, "select_printer_model", JsonUtils.toJson(machine))
                        AppEventBus.liveData.postValue(printerCategorys)
                        // Only callers arriving from the connect guide get RESULT_OK; the rest see
                        // the default result.
                        if (activity.intent.getBooleanExtra("from_connect_guide", false)) {
                            activity.setResult(-1)
                            activity.finish()
                        } else activity.finish()
                    }
                }
                Unit
            }
            4 -> {
                val builder = p1 as P5.a
                // The descriptor gets "type" first, then "value". The value's serial name is
                // "kotlinx.serialization.Polymorphic<" + serializer.d.c() + ">".
                P5.a.a(builder, "type", R5.b0_2.a)
                val serializer = context as N5.d_2
                P5.a.a(
                    builder, "value",
                    com.bumptech.glide.e_2.f(
                        "kotlinx.serialization.Polymorphic<" + (serializer.d as kotlin.jvm.internal.k).c() + ">",
                        P5.p_2.INSTANCE, arrayOf<P5.n>(), D5.B_2(4)
                    )
                )
                builder.b = serializer.b
                Unit
            }
            5 -> {
                val index = p1 as Int
                val descriptor = context as P5.o
                // Builds "name: text" for one element. An index outside e throws.
                descriptor.e[index] + ": " + descriptor.f[index].f()
            }
            6 -> {
                val list = p1 as List<*>
                val activity = context as NorvaNexListActivity
                // The list goes in through an unchecked cast. If the adapter is null, nothing is
                // shown.
                activity.adapter?.setNewInstance(list as MutableList<NorvaNexEditorData>?)
                Unit
            }
            7 -> {
                val builder = p1 as P5.a
                builder.b = (context as N5.d_2).b
                Unit
            }
            8 -> {
                val index = p1 as Int
                val descriptor = context as R5.N_2
                descriptor.e[index] + ": " + descriptor.e(index).f()
            }
            9 -> {
                val scanResults = p1 as List<*>
                val activity = context as ConfigureNetworkActivity
                // Passed through runOnUiThread so the views are updated on the main thread,
                // whatever thread delivered the scan.
                activity.runOnUiThread(DispatchTask(12, activity, scanResults))
                Unit
            }
            // Modes 10 to 27 call library helpers, with context as the first argument and p1 as
            // the second.
            10 -> CoroutineAdaptersKt.g(context as CallbackToFutureAdapter.Completer<*>, p1 as Throwable)
            11 -> TorchControl.a(context as TorchControl, p1 as Throwable)
            12 -> UseCaseManager.a(context as CameraGraph, p1 as CameraGraph.Config)
            13 -> UseCaseManager.c(context as UseCaseManager, p1 as CameraGraph.Config)
            14 -> UseCaseSurfaceManager.a(context as List<*>, p1 as Throwable)
            15 -> PruningCamera2DeviceManager.c(context as D5.u, p1 as Throwable)
            16 -> PruningCamera2DeviceManager.a(context as RequestCloseById, p1 as Throwable)
            17 -> PruningCamera2DeviceManager.d(context as PruningCamera2DeviceManager, p1 as ActiveCamera)
            18 -> ProcessingQueue.a(context as ProcessingQueue, p1)
            19 -> PruningProcessingQueue.a(context as PruningProcessingQueue, p1)
            20 -> GraphSessionLock.a(context as x0_2, p1 as Throwable)
            21 -> MappingRedirectableLiveData.c(context as MappingRedirectableLiveData, p1)
            22 -> LifecycleCameraProvider.Companion.a(context as LifecycleCameraProviderImpl, p1 as Void?)
            23 -> LifecycleCameraProviderImpl.c(context as CameraX, p1 as Void?)
            24 -> SnapshotStateObserver.c(context as SnapshotStateObserver, p1)
            25 -> PlatformFontVariationSettings_androidKt.a(context as Density, p1 as FontVariation.Setting)
            26 -> NavigationEventHandlerKt.b(context as NavigationEventState, p1 as NavigationEventTransitionState)
            27 -> RememberNavigationEventDispatcherOwnerKt.a(context as NavigationEventDispatcher, p1 as DisposableEffectScope)
            28 -> {
                // Same store-and-notify order as mode 3, but p1 must be non-null here.
                val machine = p1 as DeviceMachine
                val activity = context as SettingActivity
                PrinterManager.getInstance()
                PrinterHelper.getInstance().resetPrinterDevice()
                val printerCategorys = machine.printerCategorys
                AppUtil.putPrefInt(activity.mActivity, printerCategorys, "printer_category_value")
                AppUtil.putPrefString(App.context, null, "select_printer_model", JsonUtils.toJson(machine))
                val selected = AppState.getSelectedMachine()
                if (selected != null) {
                    // The label changes only when AppState holds a selected machine; otherwise it
                    // keeps its old text.
                    activity.deviceNameTextView.text = selected.name
                }
                AppEventBus.liveData.postValue(printerCategorys)
                activity.finish()
                null
            }
            else -> if (p1 === (context as kotlin.collections.AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
    }
}
