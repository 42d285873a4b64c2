/*
 * Packs several unrelated no-argument actions into one Function0, so a single class can serve as
 * the lambda for different screens. The kind value selects the branch, and target is cast to
 * whatever that branch needs. Action branches return Unit, while the others return a value such as
 * a filtered model list, a new thumbnail encoder or a screen's view binding. A target of the wrong
 * type fails with ClassCastException at the cast, and an unhandled kind throws
 * IllegalArgumentException.
 */
package app.generated

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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

/** Runs one of several no-argument actions on [target], chosen by [kind]. */
public class SwitchAction(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(): Any? = when (kind) {
    0 -> {
    val activity = target as ConnectGuideActivity
    // The flag is set before leaving for the system app-details screen, so it is already true by
    // the time the activity returns to the foreground.
    activity.waitingForPermission = true
    // The package URI built from the activity's own package name makes settings open this app's
    // details page.
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    intent.data = Uri.fromParts("package", activity.packageName, null)
    activity.startActivity(intent)
    Unit
  }
    1 -> {
    PrinterManager.getInstance()
    val supportCoverOpenDetection = PrinterHelper.getInstance().isSupportCoverOpenDetection()
    val activity = target as DeviceDetailActivity
    // Cover-open detection is requested only when the printer helper reports support, but the
    // refresh indicator is finished either way.
    if (supportCoverOpenDetection) {
      activity.viewModel.requestCoverOpenDetection()
    }
    activity.vb.refreshLayout.finishRefresh()
    Unit
  }
    2 -> {
    // The cached model list and the selected machine, which may be null, are handed in that order
    // to the two-argument callback held as target.
    val modelCategories = PrinterModelCache.printerModels
    val selectedMachine = PrinterModelCache.selectedMachine
    (target as Function2<java.util.ArrayList<*>, DeviceMachine?, Any?>).invoke(modelCategories, selectedMachine)
    Unit
  }
    // Resets a text state to the empty string.
    3 -> {
    (target as MutableState<String>).value = ""
    Unit
  }
    4 -> {
    val context = target as Context
    // A context that is not an Activity is left alone, so for it this kind does nothing.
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
    // Kinds 6, 8, 12 and 14 to 16 return the target's view binding cast to its concrete binding
    // class.
    6 -> (target as MistakeLabelDialog).getViewBind() as DialogChooseMistakeLabelBinding
    // Each call builds a new encoder for the given edit screen.
    7 -> EvmeVelThumbnailEncoder(target as EvmeVelEditActivity)
    8 -> (target as EvmeVelRecordsActivity).getViewBind() as ActivityEvmeVelRecordsBinding
    9 -> {
    (target as DocumentListActivity).updateSelectionBar()
    Unit
  }
    12 -> (target as UserGuideActivity).getViewBind() as ActivityUserGuideBinding
    14 -> (target as IxvaLiaConsumeDialog).getViewBind() as DialogIxvaLiaConsumeBinding
    15 -> (target as IxvaLiaInsufficientDialog).getViewBind() as DialogIxvaLiaInsufficientBinding
    16 -> (target as RechargeResultDialog).getViewBind() as DialogRechargeResultBinding
    // Kinds 10, 11, 13 and 17 on were lambdas of libraries (kotlinx.serialization, activity,
    // camera) that the shrinker had merged into this class; those libraries run their own, and
    // nothing in the app builds a SwitchAction with such a kind.
    else -> throw IllegalArgumentException("SwitchAction kind $kind")
  }
}
