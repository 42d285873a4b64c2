/*
 * Shows one support ticket fetched by id: its fields, its reply thread, a three-step progress bar,
 * and an input bar for replies with attached media. initData reads the id from the intent and
 * requests the ticket through ApiHelper. The result is mapped by TicketMapper, stored in
 * ticketDetail, and drawn by showTicketDetail, which then runs updateReplies, updateProgressSteps
 * and updateInputState. Attachments collect in pendingMedia from the two photo-picker launchers
 * and the MediaPickerController callback, and refreshPendingMedia runs after each change so the
 * strip matches the list. Each dialog held in a field is dismissed in onDestroy.
 */
package com.pelvelix.newprint.ticket

import android.net.Uri
import com.pelvelix.newprint.dialog.LoadingDialog
import java.io.File
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityServiceTicketDetailBinding
import com.pelvelix.newprint.ticket.adapter.TicketFaultImageAdapter
import com.pelvelix.newprint.ticket.adapter.TicketPendingMediaAdapter
import com.pelvelix.newprint.ticket.adapter.TicketReplyAdapter
import com.pelvelix.newprint.ticket.dialog.TicketMediaPickDialog
import com.dorvivia.api.ApiHelper
import app.preview.CountdownDialog
import app.preview.ResultDialog
import app.preview.VideoPreviewDialog
import app.print.task.TicketDetailClickListener
import app.print.task.TicketDetailTask
import app.print.task.TicketMapper
import app.ticket.model.ServiceTicket
import app.ticket.model.TicketStatus
import app.print.task.MediaPickerController

/**
 * 客服工单详情页
 *
 * - 上半部分：工单详情信息（只读）
 * - 进度展示：已收到 → 处理中 → 已完成/已关闭
 * - 底部提交按钮根据工单状态启用/禁用
 * - 工单已关闭时：隐藏输入区，不可回复
 * - 等待回复提示条
 */
class ServiceTicketDetailActivity : InitActivity() {

    // Named apart from BaseActivity.getViewBind() on the JVM, so the detail callbacks can read it.
    @get:JvmName("ticketDetailBinding")
    lateinit var viewBind: ActivityServiceTicketDetailBinding
    /**
     * Each of these four dialog references is dismissed in onDestroy if it is set.
     */
    var mediaPickDialog: TicketMediaPickDialog? = null
    var bottomSheetDialog: ResultDialog? = null
    private var loadingDialog: LoadingDialog? = null
    var confirmDialog: CountdownDialog? = null
    /**
     * Stays null until the detail request returns a ticket that TicketMapper can map;
     * updateReplies treats null as an empty thread, and updateInputState returns early on null.
     */
    @JvmField var ticketDetail: ServiceTicket? = null
    var mediaPicker: MediaPickerController? = null
    /**
     * While true, a tap on tvSend is ignored.
     */
    var submitting = false
    @JvmField var loading = false
    private val replyAdapter = TicketReplyAdapter()
    private val faultImageAdapter = TicketFaultImageAdapter()
    private val pendingMediaAdapter = TicketPendingMediaAdapter()
    /**
     * The only list of attachments waiting to be sent; the launchers, the picker callback and the
     * adapter's remove listener all change it.
     */
    val pendingMedia = ArrayList<Uri>()

    // The ticket helpers read these under other names.
    val pendingMediaList: ArrayList<Uri> get() = pendingMedia
    fun showProgressMessage(message: String) = showMessage(message)
    fun refreshReplies() = updateReplies()
    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed; the Activity Result API requires that it happen before the activity is started.
     * A null uri means the pick was cancelled, and nothing is added.
     */
    private val pickSingleMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                pendingMedia.add(uri)
                refreshPendingMedia()
            }
        }
    /**
     * The system picker returns at most 3 items per pick; a cancelled pick gives an empty list, so
     * nothing is added, but the strip is still refreshed.
     */
    private val pickMultipleMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(3)) { uris ->
            pendingMedia.addAll(uris)
            refreshPendingMedia()
        }

    override fun getBindingLayoutId(): Int = R.layout.activity_service_ticket_detail

    override fun initData() {
        // A missing extra reads as 0, so a missing, zero or negative id closes the screen before
        // any request is made.
        val ticketId = intent.getLongExtra(EXTRA_TICKET_ID, 0L)
        if (ticketId <= 0L) {
            finish()
            return
        }
        // If the mapper returns null, ticketDetail stays null and the screen keeps the RECEIVED
        // progress set in initView.
        showLoadingDialog()
        ApiHelper.getInstance().getTicketDetail(this, ticketId) { bean ->
            dismissLoadingDialog()
            val ticket = TicketMapper.toTicketItem(bean)
            if (ticket != null) {
                ticketDetail = ticket
                showTicketDetail(ticket)
            }
        }
        // The extra is removed after it is read, so a later read of the same intent does not open
        // the success dialog again; posting to the root view queues the task behind the work
        // already pending on the main thread.
        val showSuccessDialog = intent.getBooleanExtra(EXTRA_SHOW_SUBMIT_SUCCESS, false)
        if (showSuccessDialog) {
            intent.removeExtra(EXTRA_SHOW_SUBMIT_SUCCESS)
            viewBind.root.post(TicketDetailTask(this, 0))
        }
    }

    companion object {
        /** Shows a fetched ticket on the screen (the reply and result callbacks call this). */
        @JvmStatic
        fun bindTicketDetail(activity: ServiceTicketDetailActivity, ticket: ServiceTicket) = activity.showTicketDetail(ticket)

        /**
         * Callers put the ticket id under this key as a Long; getLongExtra reads it with a default
         * of 0.
         */
        const val EXTRA_TICKET_ID = "extra_ticket_id"
        private const val EXTRA_SHOW_SUBMIT_SUCCESS = "extra_show_submit_success"
    }

    override fun initView() {
        // Every other method reads viewBind through lateinit, so none of them may run before this
        // assignment.
        viewBind = getViewBind() as ActivityServiceTicketDetailBinding
        mediaPicker = MediaPickerController(
            this,
            pickSingleMediaLauncher,
            pickMultipleMediaLauncher,
            false,
            // The picker hands over the path of each accepted file; pending media counts against
            // its limit.
            { path, _ ->
                pendingMedia.add(Uri.fromFile(File(path as String)))
                refreshPendingMedia()
            },
            { pendingMedia.size }
        )
        viewBind.run {
            rvReplies.layoutManager = LinearLayoutManager(mContext)
            rvReplies.adapter = replyAdapter
            rvFaultImages.layoutManager =
                LinearLayoutManager(
                    mContext,
                    RecyclerView.HORIZONTAL,
                    false
                )
            rvFaultImages.adapter = faultImageAdapter
            rvPendingMedia.layoutManager =
                LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            rvPendingMedia.adapter = pendingMediaAdapter
            // Pads the bottom bar by the keyboard's bottom inset so it stays above the keyboard;
            // with the keyboard hidden the inset is 0 and the padding resets. Returning CONSUMED
            // keeps child views from receiving these insets.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom.takeIf { it > 0 } ?: 0
                llBottomBar.setPadding(0, 0, 0, imeBottom)
                WindowInsetsCompat.CONSUMED
            }
            // Requests a first insets pass so the listener runs without waiting for the insets to
            // change.
            ViewCompat.requestApplyInsets(root)
        }
        // Both previews open ImagePreviewDialog. Removal deletes the entry at the reported index
        // from pendingMedia, so adapter positions must match the list order that
        // refreshPendingMedia copies in.
        pendingMediaAdapter.previewListener = { uri ->
            ImagePreviewDialog(mContext, uri).show()
        }
        // The adapter reports the position of the removed item.
        pendingMediaAdapter.removeListener = { position ->
            pendingMedia.removeAt(position as Int)
            refreshPendingMedia()
        }
        faultImageAdapter.imageListener = { url ->
            ImagePreviewDialog(mContext, url).show()
        }
        replyAdapter.imageListener = { url ->
            ImagePreviewDialog(mContext, url).show()
        }
        // Shows the first step as current until a ticket is loaded.
        updateProgressSteps(TicketStatus.RECEIVED)
    }

    override fun initListener() = viewBind.run {
        ivBack.setOnClickListener { finish() }
        ivAttach.setOnClickListener { mediaPicker?.launchPicker() }
        // The close-ticket sheet carries the status update as its confirm action.
        tvResolved.setOnClickListener(TicketDetailClickListener(this@ServiceTicketDetailActivity, 3))
        tvSend.setOnClickListener {
            // Taps do nothing once the ticket is closed or while a submission is running.
            if (ticketDetail?.status?.isClosed == true || submitting) return@setOnClickListener
            hideKeyboard()
            // The reply itself (upload, then the message) is sent by the detail click listener.
            TicketDetailClickListener(this@ServiceTicketDetailActivity, 2).onClick(it)
        }
    }

    /**
     * Each optional row is hidden when its value is blank, although its text is still set. The
     * application time is formatted only when it is present. The closed stamp shows only for
     * CLOSED, so a COMPLETED ticket keeps it hidden.
     */
    fun showTicketDetail(ticket: ServiceTicket) {
        val applicationTime = ticket.applicationTime
        setVisible(viewBind.tvApplicationTime, !applicationTime.isBlank())
        if (!applicationTime.isBlank()) {
            viewBind.tvApplicationTime.text = getString(R.string.ticket_application_time, applicationTime)
        }
        val ticketNo = ticket.ticketId
        setVisible(viewBind.llTicketId, !ticketNo.isBlank())
        viewBind.tvTicketId.text = ticketNo
        val email = ticket.userEmail
        setVisible(viewBind.llEmail, !email.isBlank())
        viewBind.tvEmail.text = email
        val bluetoothName = ticket.bluetoothName
        setVisible(viewBind.llBluetooth, !bluetoothName.isBlank())
        viewBind.tvBluetooth.text = bluetoothName
        val firmwareVersion = ticket.firmwareVersion
        setVisible(viewBind.llFirmware, !firmwareVersion.isBlank())
        viewBind.tvFirmware.text = firmwareVersion
        val sn = ticket.serialNumber
        setVisible(viewBind.llSn, !sn.isBlank())
        viewBind.tvSn.text = sn
        val description = ticket.description
        setVisible(viewBind.llDescription, !description.isBlank())
        viewBind.tvDescription.text = description
        val faultImages = ticket.faultImageUrls
        setVisible(viewBind.llFaultImages, !faultImages.isEmpty())
        faultImageAdapter.setList(faultImages)
        viewBind.ivClosedStamp.visibility = if (ticket.status != TicketStatus.CLOSED) View.GONE else View.VISIBLE
        updateReplies()
        updateProgressSteps(ticket.status)
        updateInputState()
    }

    private fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 设置单个进度节点：圆点、文字颜色/加粗以及前方连接线颜色 */
    private fun updateStep(
        currentTextColor: Int,
        normalTextColor: Int,
        activeColor: Int,
        inactiveColor: Int,
        dot: View,
        label: TextView,
        line: View?,
        reached: Boolean,
        current: Boolean
    ) {
        dot.setBackgroundResource(if (reached) R.drawable.shape_ticket_step_dot_active else R.drawable.shape_ticket_step_dot_inactive)
        label.setTextColor(if (current) currentTextColor else normalTextColor)
        label.paint.isFakeBoldText = current
        // The first step passes a null line because no connector comes before it.
        line?.setBackgroundColor(if (reached) activeColor else inactiveColor)
    }

    /**
     * The waiting banner stays visible unless some reply has fromUser false, and that includes an
     * empty thread. For example, replies [user, user] show the list and the banner, while [user,
     * admin] hide the banner. setList is skipped when the list is empty, so the hidden list keeps
     * its previous items.
     */
    fun updateReplies() {
        val replies = ticketDetail?.replies ?: emptyList()
        // 存在非用户发出的回复时隐藏等待回复提示
        val hasAdminReply = replies.any { !it.fromUser }
        viewBind.rvReplies.visibility = if (replies.isEmpty()) View.GONE else View.VISIBLE
        viewBind.tvReplyWaiting.visibility = if (hasAdminReply) View.GONE else View.VISIBLE
        if (!replies.isEmpty()) {
            replyAdapter.setList(replies)
        }
    }

    /**
     * For IN_PROGRESS, the Received and Progress dots are active, lineLeft is active, and the
     * Completed dot and lineRight are inactive; Progress is the bold current label. COMPLETED and
     * CLOSED draw the same bar, with Completed as the current step; only the stamp in
     * showTicketDetail tells them apart.
     */
    fun updateProgressSteps(status: TicketStatus) {
        val activeColor = ContextCompat.getColor(this, R.color.color_0670e8)
        val inactiveColor = ContextCompat.getColor(this, R.color.color_d9d9d9)
        val currentTextColor = ContextCompat.getColor(this, R.color.color_18191a)
        val normalTextColor = ContextCompat.getColor(this, R.color.color_8D9094)
        when (status) {
            TicketStatus.RECEIVED -> {
                updateStep(currentTextColor, normalTextColor, activeColor, inactiveColor,
                    viewBind.dotReceived, viewBind.tvStepReceived, null, true, true)
                updateStep(currentTextColor, normalTextColor, activeColor, inactiveColor,
                    viewBind.dotProgress, viewBind.tvStepProgress, viewBind.lineLeft, false, false)
                updateStep(currentTextColor, normalTextColor, activeColor, inactiveColor,
                    viewBind.dotCompleted, viewBind.tvStepCompleted, viewBind.lineRight, false, false)
                viewBind.lineLeft.setBackgroundColor(inactiveColor)
                viewBind.lineRight.setBackgroundColor(inactiveColor)
            }

            TicketStatus.IN_PROGRESS -> {
                updateStep(currentTextColor, normalTextColor, activeColor, inactiveColor,
                    viewBind.dotReceived, viewBind.tvStepReceived, null, true, false)
                updateStep(currentTextColor, normalTextColor, activeColor, inactiveColor,
                    viewBind.dotProgress, viewBind.tvStepProgress, viewBind.lineLeft, true, true)
                updateStep(currentTextColor, normalTextColor, activeColor, inactiveColor,
                    viewBind.dotCompleted, viewBind.tvStepCompleted, viewBind.lineRight, false, false)
                viewBind.lineLeft.setBackgroundColor(activeColor)
                viewBind.lineRight.setBackgroundColor(inactiveColor)
            }

            TicketStatus.COMPLETED, TicketStatus.CLOSED -> {
                updateStep(currentTextColor, normalTextColor, activeColor, inactiveColor,
                    viewBind.dotReceived, viewBind.tvStepReceived, null, true, false)
                updateStep(currentTextColor, normalTextColor, activeColor, inactiveColor,
                    viewBind.dotProgress, viewBind.tvStepProgress, viewBind.lineLeft, true, false)
                updateStep(currentTextColor, normalTextColor, activeColor, inactiveColor,
                    viewBind.dotCompleted, viewBind.tvStepCompleted, viewBind.lineRight, true, true)
                viewBind.lineLeft.setBackgroundColor(activeColor)
                viewBind.lineRight.setBackgroundColor(activeColor)
            }
        }
    }

    fun hideKeyboard() {
        // Returns quietly if the input method service is unavailable.
        val inputMethodManager = getSystemService(InputMethodManager::class.java) ?: return
        inputMethodManager.hideSoftInputFromWindow(viewBind.etReply.windowToken, 0)
    }

    fun refreshPendingMedia() {
        // toList hands the adapter a new list, so later changes to pendingMedia appear only after
        // the next refresh.
        viewBind.rvPendingMedia.visibility = if (pendingMedia.isEmpty()) View.GONE else View.VISIBLE
        pendingMediaAdapter.setList(pendingMedia.toList())
    }

    /**
     * Creates one LoadingDialog the first time it is needed and reuses it, updating only its
     * message; blank messages are ignored, and this method never dismisses the dialog.
     */
    fun showMessage(message: String) {
        if (!message.isBlank()) {
            if (loadingDialog == null) {
                val dialog = LoadingDialog(this)
                dialog.message = ""
                loadingDialog = dialog
            }
            loadingDialog?.setMessage(message)
            loadingDialog?.show()
        }
    }

    /**
     * When the ticket is closed, this hides the bottom bar, disables tvSend and greys it, drops
     * any pending attachments and hides the keyboard. Otherwise tvSend is enabled and gets the
     * active style.
     */
    fun updateInputState() {
        val ticket = ticketDetail ?: return
        val closed = ticket.status.isClosed
        viewBind.llBottomBar.visibility = if (closed) View.GONE else View.VISIBLE
        viewBind.tvSend.visibility = View.VISIBLE
        viewBind.tvSend.isEnabled = !closed
        if (closed) {
            viewBind.tvSend.setBackgroundResource(R.drawable.shape_ticket_resolved)
            viewBind.tvSend.setTextColor(ContextCompat.getColor(this, R.color.color_8D9094))
        } else {
            viewBind.tvSend.setBackgroundResource(R.drawable.shape_ticket_resolved_active)
            viewBind.tvSend.setTextColor(ContextCompat.getColor(this, R.color.color_FA2C19))
        }
        if (closed) {
            pendingMedia.clear()
            refreshPendingMedia()
            hideKeyboard()
        }
    }

    /**
     * The dialogs are dismissed before super.onDestroy so none is left attached to the finished
     * activity's window.
     */
    override fun onDestroy() {
        mediaPickDialog?.dismiss()
        bottomSheetDialog?.dismiss()
        loadingDialog?.dismiss()
        confirmDialog?.dismiss()
        super.onDestroy()
    }
}
