/*
 * Routes two-argument callbacks to one of several screens, choosing the behaviour by kind and
 * casting target and both arguments to the types that kind expects. Most kinds update a screen's
 * state from a result: a printer status answer, a picked image path, a document tap, a guide page
 * list, device defaults or a scenario filter pick. Kind 14 and every unlisted kind instead search
 * a character sequence from a start index and return the match's position and length, or null.
 */
package app.device.callbacks

import android.content.Context
import android.content.Intent
import com.pelvelix.newprint.R
import label.material.LabelMaterialFilterOption
import label.material.LabelMaterialScenarioCategory
import app.ticket.view.MediaItem
import com.pelvelix.newprint.device.DeviceDetailActivity
import com.pelvelix.newprint.dialog.PrinterStateDialog
import com.pelvelix.newprint.docprint.DocumentListActivity
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import com.pelvelix.newprint.print.view.PrintReviseView
import com.pelvelix.newprint.room.entity.LocalPrintDocument
import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity
import com.pelvelix.newprint.userguide.UserGuideActivity
import com.dorvivia.api.bean.DeviceMachine

/**
 * target must be the object the chosen kind casts it to; kind is fixed at construction, so one
 * instance always runs the same branch.
 */
class DispatchFunction(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // Kinds 1, 5 and 6 were the compiled content lambdas of Compose screens, which now
            // set their content inline; 4, 9, 10 and 11 were library lambdas (flow collection,
            // snapshots, paragraphs, saved state) merged into this class.
            0 -> {
                val success = p1 as Boolean
                val info = p2 as PrinterStatusUi?
                val activity = target as DeviceDetailActivity
                // A status answer that arrives after the screen is finishing or destroyed is
                // dropped, so no toast or dialog is shown on a dead window.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (!success) {
                        activity.showToast(activity.getString(R.string.printer_status_query_failed))
                    } else {
                        if (info != null) {
                            // -1 is idle; any other status is explained in the state dialog.
                            val state = info.statusCode
                            if (state != -1) {
                                // The dialog is created once and reused; stateChanged records
                                // whether the code differs from the one last stored, e.g. a
                                // previous state 3 and new state 5 give true, a repeat of 5 gives
                                // false.
                                if (activity.firmwareDialog == null) {
                                    activity.firmwareDialog = PrinterStateDialog(activity.mContext)
                                }
                                val dialog = activity.firmwareDialog
                                if (dialog != null) {
                                    dialog.stateChanged = dialog.state != state
                                    dialog.state = state
                                }
                                dialog?.show()
                                return Unit
                            }
                        }
                        // Reached for a successful query with no status info or with status -1.
                        activity.showToast(activity.getString(R.string.printer_status_normal))
                    }
                }
                Unit
            }
            2 -> {
                val path = p1 as String
                val flag = p2 as Boolean
                // A true flag leaves the list unchanged; a path already present, compared by the
                // Uri's path, is not added twice.
                if (!flag) {
                    val activity = target as ServiceTicketDetailActivity
                    // The reply screen keeps its pending media as file Uris.
                    val images = activity.pendingMedia
                    if (images.none { it.path == path }) {
                        images.add(android.net.Uri.fromFile(java.io.File(path)))
                        activity.refreshPendingMedia()
                    }
                }
                Unit
            }
            3 -> {
                val path = p1 as String
                val flag = p2 as Boolean
                val activity = target as ServiceTicketSubmitActivity
                val images = activity.mediaList
                // Duplicates are skipped by path; the flag is stored with the new item.
                if (images.none { it.path == path }) {
                    images.add(MediaItem(9, path, flag))
                    activity.refreshMediaList()
                }
                Unit
            }
            7 -> {
                val document = p1 as LocalPrintDocument
                // The second argument is only checked to be an Int; the preview is opened from the
                // document's path and name alone.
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
                @Suppress("UNCHECKED_CAST")
                activity.pages = list as List<Any>
                activity.deviceMachine = machine
                // The indicator text changes only when a machine is given, but updateDeviceStatus
                // runs even when it is null.
                if (machine != null) {
                    activity.binding.pageIndicatorText.setText(machine.name)
                }
                activity.updateDeviceStatus(activity.deviceMachine)
                Unit
            }
            @Suppress("UNCHECKED_CAST")
            12 -> (target as PrintReviseView).dispatchDeviceDefaultInfo(p1 as List<DeviceMachine>, p2 as DeviceMachine?)
            13 -> {
                // The scenario picker reports its left-rail category and its sub option; the
                // material screen keeps them as tagId and categoryId (see its picker setup).
                val categoryId = p1 as String
                val subCategoryId = p2 as String
                val fragment = target as LabelMaterialHomeFragment
                fragment.tagId = categoryId
                fragment.categoryId = subCategoryId
                val viewBind = fragment.viewBind
                val categories = fragment.scenarioCategories
                // The title falls back step by step: "all" or an unknown category gives the all
                // label, a known category with sub option "all" or an unknown sub option gives the
                // category name, and only a matching sub option gives its own name.
                var title = fragment.getString(R.string.label_material_all)
                if (categoryId != "all") {
                    val category: LabelMaterialScenarioCategory? = categories.firstOrNull { it.id == categoryId }
                    if (category != null) {
                        title = category.name
                        if (subCategoryId != "all") {
                            val subCategory: LabelMaterialFilterOption? =
                                category.children.firstOrNull { it.id == subCategoryId }
                            val subName = subCategory?.name
                            if (subName != null) {
                                title = subName
                            }
                        }
                    }
                }
                viewBind.titleText.setText(title)
                // Both ids and the title are set before the templates reload.
                fragment.loadTemplates(true)
                Unit
            }
            14 -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                // Case-sensitive search for the first of the target characters at or after
                // startIndex; a hit always has length 1.
                val index = sequence.indexOfAny(target as CharArray, startIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }
            else -> {
                val sequence = p1 as CharSequence
                val startIndex = p2 as Int
                @Suppress("UNCHECKED_CAST")
                val strings = target as List<String>
                var found: Pair<Int, String>? = null
                // With one string the plain indexOf is used; otherwise every position from
                // startIndex (a negative one treated as 0) is tried in order and, at each, the
                // strings in list order, so the earliest position wins and ties go to the earlier
                // string. Example: strings ["ab", "a"] in "xab" from 0 give index 1 with "ab",
                // returned as (1, 2).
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
                // The match is returned as its start index and length; no match gives null.
                if (found != null) Pair(found.first, found.second.length) else null
            }
        }
    }
}
