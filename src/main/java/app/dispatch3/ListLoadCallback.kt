/*
 * Turns a paged list response into screen state for one of two hosts, selected by kind: kind 0
 * fills a label-template fragment and any other kind fills the inbox list activity. The caller
 * builds one instance per request, with the page number that was asked for and whether the result
 * replaces or extends the list, and puts the host in target. Both onResult and onError return
 * early when the host is gone, then clear the host's loading flag and dialog before touching its
 * adapter or list. A page counts as full at 20 items, and only a full page advances the host's
 * page counter to page + 1.
 */
package app.dispatch3

import app.inbox.InboxTypeParser
import app.inbox.InboxMessageUi
import app.inbox.InboxUiMapper
import com.pelvelix.newprint.R
import com.pelvelix.newprint.home.fragment.LabelMaterialHomeFragment
import com.pelvelix.newprint.inbox.InboxListActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.InboxMessageBean
import com.dorvivia.api.bean.LabelTemplateBean
import label.material.LabelMaterialItem
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * page is the page that was requested, replace says whether results overwrite the list, and target
 * must be a LabelMaterialHomeFragment when kind is 0 and an InboxListActivity otherwise, or the
 * casts below throw.
 */
class ListLoadCallback(
    @JvmField var page: Int = 0,
    @JvmField var replace: Boolean = false,
    @JvmField val kind: Int = 1,
    @JvmField var target: Any? = null
) : OnResultCallback<Any?> {

    override fun onResult(type: Int, result: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val templates = result as List<LabelTemplateBean>? ?: emptyList()
                val fragment = target as LabelMaterialHomeFragment
                if (!with(LabelMaterialHomeFragment) { fragment.isFragmentAlive() }) return
                fragment.loading = false
                fragment.dismissLoadingDialog()
                // Fewer than 20 templates means the last page: 20 sets hasMore to true, 19 sets it
                // to false.
                fragment.hasMore = templates.size >= 20
                val materialItems = templates.map { template ->
                    LabelMaterialItem(
                        id = template.id ?: "",
                        title = template.name ?: "",
                        size = "${template.width}*${template.height}mm",
                        width = template.width,
                        height = template.height,
                        previewUrl = template.preview_url ?: "",
                        templateId = template.template_id,
                        previewHeight = 0
                    )
                }
                fragment.adapter.apply {
                    if (replace) setList(materialItems) else addData(materialItems)
                }
                // After a full page 2, pageNum becomes 3; a short page leaves pageNum unchanged.
                if (fragment.hasMore) fragment.pageNum = page + 1
                return
            }
        }
        // The notice host answers a page bean; its list can sit in rows, result or data.
        val noticePage = result as com.dorvivia.api.bean.InboxNoticePageBean?
        val inboxBeans: List<InboxMessageBean?>? = noticePage?.rows ?: noticePage?.result ?: noticePage?.data
        val activity = target as InboxListActivity
        // The callback can arrive after the activity has closed, so nothing is touched then.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.isRequesting = false
        activity.loadFailed = false
        activity.dismissLoadingDialog()
        val beans = inboxBeans ?: emptyList()
        val mapped: List<InboxMessageUi> = beans.mapNotNull { bean ->
            if (bean == null) return@mapNotNull null
            val extraJson = bean.extraJson
            // Missing, blank or malformed extra JSON all fall back to an empty object, so every
            // lookup below just misses instead of throwing.
            val extra = if (extraJson != null && !extraJson.isBlank()) {
                try {
                    JSONObject(extraJson)
                } catch (e: Exception) {
                    JSONObject()
                }
            } else {
                JSONObject()
            }
            // A numeric bizId is cut to a whole number, so 42.0 becomes "42"; a string is trimmed;
            // any other type gives "".
            val bizNum = when (val b = bean.bizId) {
                is Number -> b.toLong().toString()
                is String -> b.trim()
                else -> ""
            }
            // The first non-blank source wins: the bean's bizId, then extra's ticketId, ticket_id
            // and bizId, in that order.
            val bizId = bizNum.ifBlank { null }
                ?: InboxUiMapper.optStringOrNumber(extra, "ticketId").ifBlank { null }
                ?: InboxUiMapper.optStringOrNumber(extra, "ticket_id").ifBlank { null }
                ?: InboxUiMapper.optStringOrNumber(extra, "bizId")
            val jumpUrl = InboxUiMapper.optStringOrNumber(extra, "url").ifBlank { null }
                ?: InboxUiMapper.optStringOrNumber(extra, "jumpUrl")
            InboxMessageUi(
                id = bean.id ?: 0L,
                type = InboxTypeParser.parseType(bean.type),
                title = bean.title.orEmpty(),
                content = bean.content.orEmpty(),
                time = InboxUiMapper.parseDate(bean.createTime)?.let { date ->
                    val now = Calendar.getInstance()
                    val msgTime = Calendar.getInstance().apply { time = date }
                    // The year is shown only for messages from another year than the current one;
                    // a date that can't be parsed shows the raw createTime string.
                    val pattern = if (now[Calendar.YEAR] == msgTime[Calendar.YEAR]) "MM.dd HH:mm" else "yyyy.MM.dd HH:mm"
                    SimpleDateFormat(pattern, Locale.US).format(date)
                } ?: bean.createTime.orEmpty(),
                unread = 0 == (bean.isRead ?: 0),
                actionText = "",
                actionType = "",
                actionUrl = jumpUrl ?: "",
                bizId = bizId ?: "",
                bizType = bean.bizType.orEmpty(),
                isRead = bean.isRead
            ).let {
                // An actionable message gets the localized action label, any other a blank one.
                val normalized = if (InboxUiMapper.isActionable(it)) activity.getString(R.string.inbox_store_status_cash) else ""
                it.copy(actionText = normalized)
            }
        }
        activity.appendMessages(mapped, replace)
        // type carries the total count when it is positive: with 20 new items, type 45 and 40
        // messages held, the list is not complete and page advances; with 40 held and type 40 it
        // is complete.
        val complete = mapped.isEmpty() || mapped.size < 20 || (type > 0 && activity.messages.size >= type)
        activity.hasMore = !complete
        activity.binding.refreshLayout.finishLoadMore()
        if (complete) {
            activity.binding.refreshLayout.setEnableLoadMore(false)
        } else {
            activity.page = page + 1
        }
    }

    override fun onError(code: Int, desc: String?) {
        when (kind) {
            0 -> {
                val fragment = target as LabelMaterialHomeFragment
                if (!with(LabelMaterialHomeFragment) { fragment.isFragmentAlive() }) return
                fragment.loading = false
                fragment.dismissLoadingDialog()
                // Only a failed refresh clears the list; a failed load-more keeps the items
                // already shown.
                if (replace) {
                    fragment.adapter.setList(emptyList())
                }
                fragment.hasMore = false
                return
            }
        }
        val activity = target as InboxListActivity
        if (activity.isFinishing || activity.isDestroyed) return
        activity.isRequesting = false
        activity.dismissLoadingDialog()
        activity.binding.refreshLayout.finishLoadMore()
        // On a failed refresh, load-more is turned off and the list is emptied; a failed later
        // page keeps what is shown.
        if (replace) {
            activity.hasMore = false
            activity.binding.refreshLayout.setEnableLoadMore(false)
            activity.appendMessages(emptyList(), true)
        }
        // A null or blank error text falls back to the common error string.
        val message = desc?.takeIf { !it.isBlank() } ?: activity.getString(R.string.common_error)
        activity.showToast(message)
    }
}
