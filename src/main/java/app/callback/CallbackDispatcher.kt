package app.callback

import android.content.Intent
import android.view.View
import app.generated.AppConfig
import app.bitmap.SavedPathCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.Category
import com.dorvivia.api.bean.CloudData
import com.dorvivia.api.bean.VideoCategory
import com.dorvivia.common.util.HTagHandler
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.camera.TakePhotosActivity
import com.pelvelix.newprint.dialog.TextInputListener
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import com.pelvelix.newprint.editor.LabelEditorActivity
import com.pelvelix.newprint.evmevel.bean.GridButtonData
import com.pelvelix.newprint.evmevel.view.GridButtonSelectListener
import com.pelvelix.newprint.evmevel.fragment.SelectEvmeVelIconFragment
import com.pelvelix.newprint.label.fragment.LabelTemplateFragment
import app.meldatix.StickerIconSelectDialog
import app.meldatix.TabPageChangeListener
import com.pelvelix.newprint.operation.GuideOperationPlayActivity
import com.pelvelix.newprint.title.TitleListActivity
import com.pelvelix.newprint.web.WebViewActivity
import listener.OnCacheChangeListener
import newprint.home.dialog.OnResultListener
import java.util.LinkedList

/**
 * One listener for the screens that pass (owner, kind). Kinds only held as a reference (8 language
 * list, 12 material list) are read back through [target] by their owners.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) : OnItemClickListener, TextInputListener, SavedPathCallback,
    OnCacheChangeListener, GridButtonSelectListener, OnResultListener, HTagHandler.OnTextClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // A template opens in the label editor; a template screen of its own closes behind it.
            0 -> {
                val fragment = target as LabelTemplateFragment
                fragment.startActivity(Intent(view.context, LabelEditorActivity::class.java)
                    .putExtra("data", adapter.getItem(position) as CloudData))
                if (fragment.finishPage) fragment.activity?.finish()
            }
            // A guide row plays its video.
            26 -> GuideOperationPlayActivity.start(view.context, adapter.getItem(position) as VideoCategory)
        }
    }

    override fun onTextInput(text: String?) {
        when (kind) {
            23 -> {
                // The long-clicked file takes the typed name and its row is redrawn.
                val activity = target as TitleListActivity
                val file = activity.selectedFile ?: return
                file.fileName = text
                activity.localFileAdapter.notifyItemChanged(activity.selectedPosition)
            }
        }
    }

    override fun onSaved(path: String) {
        when (kind) {
            5 -> (target as TakePhotosActivity).onPhotoTaken(path)
        }
    }

    override fun onCacheChanged(undo: LinkedList<StickerPanelCache>, redo: LinkedList<StickerPanelCache>) {}

    override fun onGridButtonSelected(data: GridButtonData<*>?) {
        when (kind) {
            // An icon page hands its pick to the listener its dialog gave it.
            18 -> (target as SelectEvmeVelIconFragment).pendingListener?.onGridButtonSelected(data)
            // The dialog remembers the pick, so other pages show it when selected.
            15 -> (target as StickerIconSelectDialog).selectedData = data
            16 -> (target as TabPageChangeListener).dialog.selectedData = data
        }
    }

    override fun onResult(first: Int, second: Int) {
        when (kind) {
            17 -> {
                // The picker gives a page range, counted from 1; those pages become the checked ones.
                val activity = target as DocumentPreviewActivity
                val flags = activity.checkedFlags
                for (i in flags.indices) flags[i] = i + 1 in first..second
                activity.updatePageIndicator()
            }
        }
    }

    override fun onClick(data: String) {
        when (kind) {
            // A link in the agreement text: "privacy" opens the privacy policy, any other the
            // user agreement; the article's page comes from the server.
            27, 28 -> {
                val activity = target as InitActivity
                val privacy = data == "privacy"
                val title = activity.getString(if (privacy) R.string.privacy_policy else R.string.user_service_agreement)
                val id = if (privacy) AppConfig.PRIVACY_ARTICLE_ID else AppConfig.USER_SERVICE_ARTICLE_ID
                ApiHelper.getInstance().getArticleList(activity.mContext, id.toInt(), "", 1, object : OnResultCallback<Any?> {
                    override fun onResult(code: Int, result: Any?) {
                        val url = (result as List<Category?>?)?.firstOrNull()?.webview ?: return
                        WebViewActivity.start(activity.mContext, url, title)
                    }

                    override fun onError(code: Int, msg: String) {}
                })
            }
        }
    }
}
