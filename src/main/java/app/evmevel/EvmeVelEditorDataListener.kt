/*
 * Links the list fragment's UI events to the template API and the two editors. Refresh and rename
 * both go through EvmeVelDataCallback, which fills the adapter after a list call or starts a new
 * list load after an edit. Delete is handled only through the confirmation dialog's listener.
 * Viewing picks an editor activity from the item's type and passes the item along as the
 * "editorData" extra.
 */
package app.evmevel

import android.content.Context
import android.content.Intent
import android.view.View
import app.callback5.CallbackDispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.AlarmDialog
import com.pelvelix.newprint.dialog.InputDialog
import com.pelvelix.newprint.dialog.TextInputListener
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity
import com.pelvelix.newprint.evmevel.EvmeVelEditorDataListFragment
import com.pelvelix.newprint.evmevel.bean.EditSizeBean
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.EvmeVelEditorData
import com.dorvivia.api.bean.EvmeVelEditorDataContent
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Serves the template list fragment: pull-to-refresh reloads templates, and item-child clicks
 * handle the row's Remove, Rename and View (open).
 */
class EvmeVelEditorDataListener(private val fragment: EvmeVelEditorDataListFragment) : OnRefreshListener, OnItemChildClickListener {

    /**
     * Loads templates for the fragment's current tabType. The list-mode callback fills the adapter
     * and stops the refresh animation.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        ApiHelper.getInstance().halfInchUserTemplateList(fragment.mActivity,
            fragment.tabType, EvmeVelDataCallback(fragment, EvmeVelDataCallback.MODE_LIST))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The adapter is assumed to hold only EvmeVelEditorData, so the cast is unchecked.
        val item = adapter.getItem(position) as EvmeVelEditorData
        val id = view.id
        if (id == R.id.tv_remove) {
            val dialog = AlarmDialog(fragment.mActivity)
            dialog.setData(fragment.getString(R.string.sure_to_delete_this_file))
            // Nothing is deleted at this point; the row is acted on only through this listener,
            // which is built from the fragment and the item.
            dialog.listener = CallbackDispatcher(
                22,
                fragment, item
            )
            dialog.show()
        } else if (id == R.id.tv_rename) {
            // The label is saved again whole under the typed name; the list then reloads.
            val dialog = InputDialog(fragment.mActivity)
            dialog.setTitle(fragment.getString(R.string.label_tv_rename))
            dialog.setInputText(item.name)
            // The loading dialog shown here is hidden by the mode 1 callback on both success and
            // error. The name is written into the item before the call, because the whole item is
            // what gets sent.
            dialog.inputListener = TextInputListener { name ->
                fragment.showLoadingDialog()
                item.name = name
                ApiHelper.getInstance().halfInchUserTemplateEdit(fragment.mContext, item, EvmeVelDataCallback(fragment, 1))
            }
            dialog.show()
        } else if (id == R.id.tv_view) {
            // Type 1 items open ContinuousLabelEditActivity with only the item. Every other type
            // opens EvmeVelEditActivity with a size read from the stored content.
            if (item.type != 1) {
                val context: Context = fragment.mContext
                val sizeBean = EditSizeBean()
                val content = item.content
                // The content is JSON for EvmeVelEditorDataContent, the same class that
                // EvmeVelExporter.serializeStickers writes out.
                val data = Gson().fromJson(content, EvmeVelEditorDataContent::class.java)
                // Fall back to a 30 x 14 label when the first scene has no size
                var size = data.list?.getOrNull(0)?.mm
                // Index 0 is the width and index 1 the height. For example, mm [40, 30] gives a 40
                // x 30 size bean, while a missing list, an empty list or a null mm gives 30 x 14.
                size = size ?: arrayListOf(30, 14)
                sizeBean.setWidth(size[0])
                sizeBean.setHeight(size[1])
                sizeBean.setName(item.name)
                val intent = Intent(context, EvmeVelEditActivity::class.java)
                // Both extras are read by key, and the item goes under "editorData" in either
                // branch.
                intent.putExtra("size_data", sizeBean)
                intent.putExtra("editorData", item)
                context.startActivity(intent)
            } else {
                val context = fragment.mContext
                val flip = Intent(context, ContinuousLabelEditActivity::class.java)
                flip.putExtra("editorData", item)
                context?.startActivity(flip)
            }
        }
    }
}
