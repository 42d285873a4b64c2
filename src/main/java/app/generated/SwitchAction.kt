package app.generated

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallerLauncher
import androidx.camera.camera2.adapter.PhysicalCameraInfoAdapter
import androidx.camera.camera2.adapter.ZslControlImpl
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.compat.quirk.CameraQuirks
import androidx.camera.camera2.compat.workaround.CapturePipelineTorchCorrection
import androidx.camera.camera2.compat.workaround.UseTorchAsFlashImpl
import androidx.camera.camera2.config.UseCaseGraphContext
import androidx.camera.camera2.impl.CapturePipelineImpl
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache
import androidx.camera.camera2.pipe.config.ThreadConfigModule
import androidx.camera.video.internal.workaround.DefaultEncoderProfilesProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.device.callbacks.MultiActionFunction
import app.device.callbacks.PrinterModelCache
import dialogs.reward.IxvaLiaConsumeDialog
import dialogs.reward.IxvaLiaInsufficientDialog
import dialogs.reward.RechargeResultDialog
import app.mistakes.MistakeLabelDialog
import app.permission.PrinterManager
import app.printer.model.ModelCategory
import app.printer.model.ModelData
import app.evmevel.EvmeVelThumbnailEncoder
import com.pelvelix.newprint.ConnectGuideActivity
import com.pelvelix.newprint.databinding.ActivityEvmeVelRecordsBinding
import com.pelvelix.newprint.databinding.ActivityUserGuideBinding
import com.pelvelix.newprint.databinding.DialogChooseMistakeLabelBinding
import com.pelvelix.newprint.databinding.DialogIxvaLiaConsumeBinding
import com.pelvelix.newprint.databinding.DialogIxvaLiaInsufficientBinding
import com.pelvelix.newprint.databinding.DialogRechargeResultBinding
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.docprint.DocumentListActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelRecordsActivity
import com.pelvelix.newprint.userguide.UserGuideActivity
import com.dorvivia.api.bean.DeviceMachine
import com.evrivia.sdk_new.device.PrinterHelper
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import N5.d_2
import P5.n
import P5.o
import R5.L_2

/** Runs one of several no-argument actions on [target], chosen by [kind]. */
public class SwitchAction(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
  /**
   * The target is cast to the type that matches kind, so a mismatched pair throws
   * ClassCastException. Any kind not listed below, including negative values, falls to the else
   * branch.
   */
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(): Any? = when (kind) {
    0 -> {
    val activity = target as ConnectGuideActivity
    // The flag is set before startActivity, so it is already true when the settings screen takes
    // over.
    activity.waitingForPermission = true
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    // A "package" URI carrying this app's own package name opens the system details screen for
    // this app.
    intent.data = Uri.fromParts("package", activity.packageName, null)
    activity.startActivity(intent)
    Unit
  }
    1 -> {
    // The return value is discarded. Only the call is made.
    PrinterManager.getInstance()
    val supportCoverOpenDetection = PrinterHelper.getInstance().isSupportCoverOpenDetection()
    val activity = target as DeviceDetailActivity
    if (supportCoverOpenDetection) {
      activity.viewModel.requestCoverOpenDetection()
    }
    // This runs whether or not cover detection is supported, so the refresh indicator stops in
    // both cases.
    activity.binding.refreshLayout.finishRefresh()
    Unit
  }
    2 -> {
    val modelCategories = PrinterModelCache.printerModels
    val selectedMachine = PrinterModelCache.selectedMachine
    (target as Function2<java.util.ArrayList<*>, DeviceMachine?, Any?>).invoke(modelCategories, selectedMachine)
    Unit
  }
    3 -> {
    (target as MutableState<String>).value = ""
    Unit
  }
    4 -> {
    val context = target as Context
    // Only an Activity is finished. Any other Context makes this branch do nothing.
    if (context is Activity) {
      context.finish()
    }
    Unit
  }
    5 -> {
    val modelList = (target as State<List<ModelData>>).value
    // This keeps only the title rows (type 0) and preserves their order. An empty list yields an
    // empty list.
    modelList.filter { it.type == 0 }.map { ModelCategory(it.categoryType, it.name) }
  }
    // The result is cast to the expected binding type, so a dialog inflated with another binding
    // throws.
    6 -> (target as MistakeLabelDialog).getViewBind() as DialogChooseMistakeLabelBinding
    7 -> EvmeVelThumbnailEncoder(target as EvmeVelEditActivity)
    8 -> (target as EvmeVelRecordsActivity).getViewBind() as ActivityEvmeVelRecordsBinding
    9 -> {
    (target as DocumentListActivity).updateSelectionBar()
    Unit
  }
    10 -> {
    val serializer = target as d_2
    // This builds a descriptor named "kotlinx.serialization.Polymorphic" and then pairs it with
    // the serializer's base class.
    val descriptor = com.bumptech.glide.e_2.f("kotlinx.serialization.Polymorphic", P5.c_2.INSTANCE, arrayOf<n>(), MultiActionFunction(serializer, 4))
    val baseClass = serializer.d as KClass<*>
    P5.b_2(descriptor, baseClass)
  }
    11 -> {
    val descriptor = target as o
    L_2.c(descriptor, descriptor.j)
  }
    12 -> (target as UserGuideActivity).getViewBind() as ActivityUserGuideBinding
    13 -> com.bumptech.glide.e_2.f("kotlin.Unit", P5.t_2.INSTANCE, arrayOf<n>(), MultiActionFunction(target as d_2, 7))
    14 -> (target as IxvaLiaConsumeDialog).getViewBind() as DialogIxvaLiaConsumeBinding
    15 -> (target as IxvaLiaInsufficientDialog).getViewBind() as DialogIxvaLiaInsufficientBinding
    16 -> (target as RechargeResultDialog).getViewBind() as DialogRechargeResultBinding
    // Kinds 17 through 27 each forward to a static helper on the target's own class.
    17 -> ActivityResultCallerLauncher.a(target as ActivityResultCallerLauncher)
    18 -> PhysicalCameraInfoAdapter.a(target as PhysicalCameraInfoAdapter)
    19 -> ZslControlImpl.d(target as ZslControlImpl)
    20 -> CamcorderProfileResolutionQuirk.a(target as CamcorderProfileResolutionQuirk)
    21 -> CameraQuirks.a(target as CameraQuirks)
    22 -> CapturePipelineTorchCorrection.a(target as CapturePipelineTorchCorrection)
    23 -> UseTorchAsFlashImpl.a(target as UseTorchAsFlashImpl)
    24 -> UseCaseGraphContext.b(target as UseCaseGraphContext)
    25 -> CapturePipelineImpl.a(target as CapturePipelineImpl)
    26 -> Camera2DeviceCache.b(target as Camera2DeviceCache)
    27 -> ThreadConfigModule.b(target as ThreadConfigModule)
    // Kind 28 expects an Executor, not a ThreadConfigModule.
    28 -> ThreadConfigModule.g(target as Executor)
    else -> DefaultEncoderProfilesProvider.a(target as DefaultEncoderProfilesProvider)
  }
}
