/*
 * Handles taps on the edit screen's buttons, with the action type given at construction choosing
 * one behaviour per instance. Page buttons add, append, switch or delete panels in the activity's
 * panelLayout, and switching pages also dismisses open dialogs. Save and records require login and
 * otherwise open only the login screen. Printing snapshots each panel's stickers and scale, posts
 * them as a sticky EventBus event, then starts one of two print screens depending on a printer
 * config check.
 */
package app.evmevel

import android.content.Intent
import android.view.View
import app.event.MessageEvent
import app.panel.PanelPageCallback
import app.permission.PrinterConfigHelper
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.dialog.TextInputDialog
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditSizeActivity
import com.pelvelix.newprint.evmevel.EvmeVelPrintActivity
import com.pelvelix.newprint.evmevel.EvmeVelRecordsActivity
import com.pelvelix.newprint.evmevel.bean.EditSizeBean
import com.pelvelix.newprint.evmevel.bean.EvmeVelPrintData
import org.greenrobot.eventbus.EventBus
import lannorex.dialog.EditorDialog

class EvmeVelEditClickListener(
    private val activity: EvmeVelEditActivity,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                // The new panel goes right after the current page, so with page index 2 showing it
                // is inserted at position 3.
                activity.panelLayout.addPanel(true, activity.panelLayout.viewPager.currentItem + 1, PanelPageCallback(activity.panelLayout, 29))
            }
            1 -> {
                activity.panelLayout.appendPanel(null)
            }
            2 -> {
                activity.panelLayout.switchPage(false)
                activity.dismissDialogsExcept(null)
            }
            3 -> {
                activity.finish()
            }
            4 -> {
                activity.panelLayout.switchPage(true)
                activity.dismissDialogsExcept(null)
            }
            5 -> {
                // The size screen gets the file name, paperSize[1] as width and paperSize[0] as
                // height.
                val editSizeBean = EditSizeBean().apply {
                    name = activity.fileName
                    width = activity.paperSize[1]
                    height = activity.paperSize[0]
                }
                val intent = Intent(activity, EvmeVelEditSizeActivity::class.java).apply {
                    putExtra("size_data", editSizeBean)
                }
                // The edited size comes back through EvmeVelEditListener with request type 25.
                activity.startActivityForResult(intent, EvmeVelEditListener(activity, 25))
            }
            6 -> {
                // When not logged in, only the login screen opens and nothing else happens on this
                // tap.
                if (!AppState.isLogin) {
                    LJLoginActivity.start(activity)
                    return
                }
                // With editor data present, a cached EditorDialog is shown, created once with a
                // type 11 EvmeVelEditListener as host. Without editor data, showSaveDialog runs
                // instead.
                if (activity.editorData != null) {
                    if (activity.watermarkDialog == null) {
                        activity.watermarkDialog = EditorDialog(activity, 6).apply {
                            host = EvmeVelEditListener(activity, 11)
                        }
                    }
                    activity.watermarkDialog?.show()
                } else {
                    activity.showSaveDialog()
                }
            }
            7 -> {
                if (!AppState.isLogin) {
                    LJLoginActivity.start(activity)
                    return
                }
                val intent = Intent(activity, EvmeVelRecordsActivity::class.java).apply {
                    putExtra("tabIndex", 0)
                    putExtra("hideTabs", false)
                }
                activity.startActivity(intent)
            }
            8 -> {
                val panelViews = activity.panelLayout.getPanelViews()
                // With no panels the tap does nothing.
                if (!panelViews.isEmpty()) {
                    val printData = EvmeVelPrintData()
                    val items = panelViews.map { panel ->
                        EvmeVelPrintData.Item().apply {
                            setStickers(panel.getMatrixStickers())
                            setScale(panel.getStickerScale())
                            // The background URL is always cleared, so only stickers and scale are
                            // carried to printing.
                            setBackgroundUrl(null)
                        }
                    }
                    printData.setPanels(ArrayList(items))
                    // A sticky post keeps the event for subscribers that register later, so the
                    // print screen started next can still receive it.
                    EventBus.getDefault().postSticky(MessageEvent(printData))

                    // Both routes get the paper size and the JSON from buildPrintJson.
                    // CommonPrintActivity takes paperSize[0] then paperSize[1] after fixed
                    // arguments, and EvmeVelPrintActivity gets them as the width and height
                    // extras.
                    if (app.generated.Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                        CommonPrintActivity.start(
                            activity.mActivity,
                            PrintType.TINY_LABEL,
                            null,
                            1,
                            "normal_label",
                            false,
                            activity.paperSize[0],
                            activity.paperSize[1],
                            2,
                            0,
                            null,
                            null,
                            1,
                            0,
                            0,
                            activity.buildPrintJson()
                        )
                    } else {
                        val context = activity.mActivity
                        val paperSize = activity.paperSize
                        val printJson = activity.buildPrintJson()
                        val printIntent = Intent(context, EvmeVelPrintActivity::class.java).apply {
                            putExtra("width", paperSize[0])
                            putExtra("height", paperSize[1])
                            putExtra("historySourceDataJson", printJson)
                        }
                        context.startActivity(printIntent)
                    }
                }
            }
            9 -> {
                // This does the same as type 1.
                activity.panelLayout.appendPanel(null)
            }
            else -> {
                // A single remaining page cannot be deleted
                if (activity.panelLayout.getPageSize() == 1) {
                    activity.showToast(R.string.label_keep_one_page)
                    return
                }
                // The confirm dialog is cached in exitDialog, and its type 7 callback removes the
                // current page once input is confirmed.
                if (activity.exitDialog == null) {
                    activity.exitDialog = TextInputDialog(activity.mContext).apply {
                        setMessage(activity.getString(R.string.label_delete_page_confirm))
                        inputListener = EvmeVelEditCallback(activity, 7)
                    }
                }
                activity.exitDialog?.show()
            }
        }
    }
}
