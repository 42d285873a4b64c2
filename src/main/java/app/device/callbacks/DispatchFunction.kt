package app.device.callbacks

import D5.I0_2
import D5.v0_2
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import app.compose.StateContent
import app.material.MaterialCategory
import app.material.MaterialSubCategory
import app.ticket.TicketImage
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.device.PrinterModelActivity
import com.pelvelix.newprint.device.fragment.PrinterModelFragment
import com.pelvelix.newprint.device.bean.ShutTimeDialog
import com.pelvelix.newprint.docprint.DocumentListActivity
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import com.pelvelix.newprint.print.view.PrintReviseView
import com.pelvelix.newprint.room.entity.LocalPrintDocument
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity
import com.pelvelix.newprint.userguide.UserGuideActivity
import com.dorvivia.api.bean.DeviceMachine
import kotlin.coroutines.CoroutineContext

class DispatchFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val success = p1 as Boolean
                val info = p2 as ShutTimeInfo?
                val activity = target as DeviceDetailActivity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (!success) {
                        activity.showToast(activity.getString(2131821786))
                    } else {
                        if (info != null) {
                            var shutTime = info.shutTime
                            if (shutTime != -1) {
                                if (activity.shutTimeDialog == null) {
                                    activity.shutTimeDialog = ShutTimeDialog(activity.mContext)
                                }
                                if (shutTime == 300) {
                                    shutTime = 300
                                }
                                val dialog = activity.shutTimeDialog
                                if (dialog != null) {
                                    dialog.changed = dialog.shutTime != shutTime
                                    dialog.shutTime = shutTime
                                }
                                dialog?.show()
                                return Unit
                            }
                        }
                        activity.showToast(activity.getString(2131822050))
                    }
                }
                Unit
            }
            1 -> PrinterModelActivity.screenContent(target as PrinterModelActivity, p1 as Composer, p2 as Int)
            2 -> {
                val path = p1 as String
                val flag = p2 as Boolean
                if (!flag) {
                    val activity = target as ServiceTicketDetailActivity
                    val images = activity.images
                    if (images.none { it.path == path }) {
                        images.add(TicketImage(9, path, false))
                        activity.refreshImages()
                    }
                }
                Unit
            }
            3 -> {
                val path = p1 as String
                val flag = p2 as Boolean
                val activity = target as ServiceTicketSubmitActivity
                val images = activity.images
                if (images.none { it.path == path }) {
                    images.add(TicketImage(9, path, flag))
                    activity.refreshImages()
                }
                Unit
            }
            4 -> {
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as H5.w_2).b[key]
                if (key === v0_2.Key) {
                    val collectJob = collectElement as v0_2?
                    var job = element as v0_2?
                    var emissionParent: v0_2? = null
                    // Walk up the parents until a job that is not a scope is reached.
                    while (job != null) {
                        if (job === collectJob || job !is I5.v) {
                            emissionParent = job
                            break
                        }
                        val handle = I0_2.b.get(job) as D5.r?
                        job = handle?.parent
                    }
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
            5 -> StateContent.render(target as MutableState<*>, p1 as Composer, p2 as Int)
            6 -> PrinterModelFragment.screenContent(target as PrinterModelFragment, p1 as Composer, p2 as Int)
            7 -> {
                val document = p1 as LocalPrintDocument
                p2 as Int
                val filePath: String = document.filePath
                val fileName: String = document.fileName
                val context: Context = target as DocumentListActivity
                val intent = Intent(context, DocumentPreviewActivity::class.java)
                intent.putExtra("path", filePath)
                intent.putExtra("name", fileName)
                context.startActivity(intent)
                Unit
            }
            8 -> {
                val list = p1 as List<*>
                val machine = p2 as DeviceMachine?
                val activity = target as UserGuideActivity
                activity.guideList = list
                activity.machine = machine
                if (machine != null) {
                    activity.binding.tvMachineName.setText(machine.name)
                }
                activity.showGuide(activity.machine)
                Unit
            }
            9 -> SnapshotStateObserver.a(target as SnapshotStateObserver, p1 as Set<*>, p2 as Snapshot)
            10 -> AndroidParagraph.a(target as TextInclusionStrategy, p1 as RectF, p2 as RectF)
            11 -> SavedStateHandleSaverKt.b(target as Saver<*, *>, p1 as SaverScope, p2 as MutableState<*>)
            12 -> PrintReviseView.onGuideLoaded(target as PrintReviseView, p1 as List<*>, p2 as DeviceMachine?)
            13 -> {
                val categoryId = p1 as String
                val subCategoryId = p2 as String
                val fragment = target as LabelMaterialHomeFragment
                fragment.categoryId = categoryId
                fragment.subCategoryId = subCategoryId
                val viewBind = fragment.viewBind
                val categories = fragment.categories
                var title = fragment.getString(2131821935)
                if (categoryId != "all") {
                    val category: MaterialCategory? = categories.firstOrNull { it.id == categoryId }
                    if (category != null) {
                        title = category.name
                        if (subCategoryId != "all") {
                            val subCategory: MaterialSubCategory? =
                                category.children.firstOrNull { it.id == subCategoryId }
                            val subName = subCategory?.name
                            if (subName != null) {
                                title = subName
                            }
                        }
                    }
                }
                viewBind.tvTitle.setText(title)
                fragment.loadMaterials(true)
                Unit
            }
            14 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                val index = sequence.indexOfAny(target as CharArray, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            else -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                @Suppress("UNCHECKED_CAST")
                val strings = target as List<String>
                var found: Pair<Int, String>? = null
                if (strings.size == 1) {
                    val string = strings.single()
                    val index = sequence.indexOf(string, startIndex, false)
                    if (index >= 0) {
                        found = Pair(index, string)
                    }
                } else {
                    val indices = startIndex.coerceAtLeast(0)..sequence.length
                    if (sequence is String) {
                        for (index in indices) {
                            val match = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (match != null) {
                                found = Pair(index, match)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val match = strings.firstOrNull { it.regionMatches(0, sequence, index, it.length, false) }
                            if (match != null) {
                                found = Pair(index, match)
                                break
                            }
                        }
                    }
                }
                if (found != null) Pair(found.first, found.second.length) else null
            }
        }
    }
}
