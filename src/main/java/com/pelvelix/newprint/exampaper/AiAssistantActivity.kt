/*
 * Runs an AI question-and-answer chat screen. Users send typed text or a picture, and see Markdown
 * and LaTeX answers in a RecyclerView inside a ScrollView. initView builds the adapter and
 * renderer, initData creates the speech recognizer and dispatches any launch request, and
 * initListener wires the view listeners. Text questions send a short history of recent text
 * messages with streamCallback, and picture questions upload the file first. The chatAdapter list
 * is the shared state: applyFeedback reads and updates its last item, and sendTextQuestion reads
 * its last five items.
 */
package com.pelvelix.newprint.exampaper

import ai.assistant.AiAssistantCallback
import ai.assistant.AiAssistantClickListener
import ai.assistant.AiAssistantEditorActionListener
import ai.assistant.AiAssistantRunnable
import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.TrackEvent
import app.common.KeyboardLayoutListener
import app.core.DollarMathParser
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import app.device.callbacks.PrinterResultCallback
import dialog.ImageLoader
import dialog.VoiceHolder
import app.material.list.ScrollChangeListener
import app.prefs.AppUtil
import app.print.task.FieldTextWatcher
import app.statusbar.StatusBarUtils
import app.wifi.callbacks.VoiceRecognitionListener
import app.wifi.callbacks.VoiceToPatternTouchListener
import chat.message.ChatMessageItem
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityAiAssistantBinding
import com.pelvelix.newprint.exampaper.adapter.AiChatMessageAdapter
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.AiHistoryMessage
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executors

class AiAssistantActivity : InitActivity() {

    lateinit var binding: ActivityAiAssistantBinding
    lateinit var chatAdapter: AiChatMessageAdapter

    /**
     * Set to true when a text or picture question is sent. It is not cleared anywhere in this
     * class.
     */
    var isRequesting = false
    /**
     * 0 selects the first try tab and shows group. Any other value selects the second tab and
     * shows tryText3 (see updateModeTabs).
     */
    var inputMode = 0

    var dialogHelper: ImageLoader? = null
    var voiceHelper: VoiceHolder? = null
    @JvmField
    var speechRecognizer: SpeechRecognizer? = null
    @JvmField
    var isListening = false
    val handler = Handler()
    val scrollTask = AiAssistantRunnable(this, 1)
    var draftText = ""
    var lastText = ""
    var isRecording = false
    /**
     * Read by initData: 1 sends initialContent as a picture path, 2 sends it as text, and any
     * other value sends nothing.
     */
    var launchType: Int? = 0
    var initialContent: String? = null

    override fun getBindingLayoutId(): Int = R.layout.activity_ai_assistant
    override fun shouldApplyStatusBarInsets(): Boolean = false
    override fun setStatusBar() = setStatusBarColor(Color.TRANSPARENT, true)

    override fun initView() {
        binding = getViewBind() as ActivityAiAssistantBinding
        // Adds the status bar height as top padding, because shouldApplyStatusBarInsets returns
        // false and the status bar is transparent.
        binding.topLayout.setPadding(
            binding.topLayout.paddingLeft,
            StatusBarUtils.getStatusBarHeight(this),
            binding.topLayout.paddingRight,
            binding.topLayout.paddingBottom
        )

        chatAdapter = AiChatMessageAdapter().apply {
            // Markdown renderer for the chat text, with inline formula support
            val inlinePlugin = MarkwonInlineParserPlugin.create()
            // Registers the dollar-delimited math parser so inline formulas become nodes that
            // JLatexMathPlugin can render once inlinesEnabled is set.
            inlinePlugin.factoryBuilder().addInlineProcessor(DollarMathParser())
            val rendererBuilder = Markwon.builder(mContext)
            rendererBuilder.usePlugin(CorePlugin.create())
            rendererBuilder.usePlugin(TablePlugin.create(mContext))
            rendererBuilder.usePlugin(inlinePlugin)
            val textSize = mContext.resources.getDimensionPixelSize(R.dimen.dp_250).toFloat()
            val latexBuilder = JLatexMathPlugin.builder(textSize)
            latexBuilder.inlinesEnabled(true)
            // LaTeX rendering runs on this pool rather than on the main thread.
            latexBuilder.executorService(Executors.newCachedThreadPool())
            rendererBuilder.usePlugin(JLatexMathPlugin.create(latexBuilder.build()))
            textRenderer = rendererBuilder.build()
            imageLoader = AiAssistantCallback(this@AiAssistantActivity, 6)
        }

        val layoutManager = LinearLayoutManager(mContext)
        binding.messageList.layoutManager = layoutManager
        // The footer is inflated against the list without attaching, so its layout params resolve
        // before the adapter adds it.
        val footer = LayoutInflater.from(mContext).inflate(R.layout.item_ai_chat_footer, binding.messageList, false)
        chatAdapter.addFooterView(footer)
        binding.messageList.adapter = chatAdapter
        // Makes the keyboard show a send action, which the editor action listener set in
        // initListener receives.
        binding.keywordInputEdit.imeOptions = EditorInfo.IME_ACTION_SEND
    }

    override fun initData() {
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
        speechRecognizer?.setRecognitionListener(VoiceRecognitionListener(this, 1))

        // A placeholder row of type -1 sits at index 0. The history loop in sendTextQuestion skips
        // it because only types 0 and 1 are collected.
        val emptyItem = ChatMessageItem().apply { itemType = -1 }
        chatAdapter.addData(emptyItem)

        when (launchType) {
            // The `!!` is safe here only because isEmpty has just ruled out null.
            1 -> if (!TextUtils.isEmpty(initialContent)) sendPictureQuestion(initialContent!!)
            2 -> if (!TextUtils.isEmpty(initialContent)) sendTextQuestion(initialContent!!)
        }
    }

    override fun initListener() {
        val rootView = window.decorView
        val keyboardListener = KeyboardLayoutListener(this@AiAssistantActivity, rootView, AiAssistantCallback(this, 5), 0)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

        binding.messageList.setOnTouchListener(VoiceToPatternTouchListener(this, 1))
        binding.keywordInputEdit.setOnEditorActionListener(AiAssistantEditorActionListener(this))
        binding.dividerView.setOnClickListener(AiAssistantClickListener(this, 3))
        binding.moreImage.setOnClickListener(AiAssistantClickListener(this, 1))
        binding.keywordInputEdit.addTextChangedListener(FieldTextWatcher(this, 3))
        binding.recordImage.setOnClickListener(AiAssistantClickListener(this, 2))
        binding.separatorView.setOnClickListener(AiAssistantClickListener(this, 0))
        binding.bottomView.setOnClickListener(AiAssistantClickListener(this, 4))
        binding.tryText1.setOnClickListener(AiAssistantClickListener(this, 5))
        binding.tryText2.setOnClickListener(AiAssistantClickListener(this, 6))
        binding.keywordImage.setOnClickListener(AiAssistantClickListener(this, 7))
        binding.scrollView.setOnScrollChangeListener(ScrollChangeListener(this, 1))
    }

    fun scrollToBottom() {
        // Sets the scroll offset past the list's own height so the view moves to its bottom edge.
        binding.scrollView.scrollY = binding.messageList.height + 600
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only stores the new launch values. Nothing here re-runs the dispatch in initData.
        launchType = intent.getIntExtra("type", 0)
        initialContent = intent.getStringExtra("content")
    }

    fun requestCameraPermission() {
        val permission = arrayOf(Manifest.permission.CAMERA)
        // The usage tip is shown only when the permission is missing, but the request below runs
        // either way.
        if (!hasPermissions(*permission)) {
            showPermissionUsageTip(R.string.permission_usage_camera_tip)
        }
        requestPermission(AiAssistantCallback(this, 2), *permission)
    }

    fun sendPictureQuestion(imagePath: String) {
        onRecordClick(TrackEvent.clk_ai_type, Bundle().apply { putString("type", "picture_qa") })
        // The image row is added locally first. The upload starts after a 300 ms delayed runnable
        // is posted, and its result goes to the callback.
        isRequesting = true
        val imageItem = ChatMessageItem().apply {
            itemType = 2
            this.imagePath = imagePath
        }
        chatAdapter.addData(imageItem)
        Handler().postDelayed(AiAssistantRunnable(this, 0), 300L)
        ApiHelper.getInstance().uploadFileOss(mContext, File(imagePath), AiAssistantCallback(this, 7))
    }

    fun updateModeTabs() {
        if (inputMode == 0) {
            binding.tryText1.setBackgroundResource(R.drawable.bg_ai_assistant_cmp)
            binding.tryText2.setBackgroundResource(R.drawable.bg_ai_assistant_dfc)
            binding.group.visibility = View.VISIBLE
            binding.tryText3.visibility = View.GONE
        } else {
            binding.tryText2.setBackgroundResource(R.drawable.bg_ai_assistant_cmp)
            binding.tryText1.setBackgroundResource(R.drawable.bg_ai_assistant_dfc)
            binding.group.visibility = View.GONE
            binding.tryText3.visibility = View.VISIBLE
        }
    }

    fun startSpeechInput() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
            // Both silence thresholds are 1000 ms, so recognition can end after about one second
            // of quiet.
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 1000L)
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 1000L)
        }
        speechRecognizer?.startListening(intent)
    }

    fun stopVoiceRecognition() {
        // The flag is cleared before stopListening so that state reads as stopped even if the
        // recognizer is null.
        isListening = false
        speechRecognizer?.stopListening()
    }

    override fun onDestroy() {
        // Destroyed and nulled before super, so any later `?.` call on the recognizer does
        // nothing.
        speechRecognizer?.destroy()
        speechRecognizer = null
        super.onDestroy()
    }

     fun sendTextQuestion(text: String) {
        onRecordClick(TrackEvent.clk_ai_type, Bundle().apply { putString("type", "qa") })
        AppUtil.hideKeyboard(mContext, binding.keywordInputEdit)
        // The question text is stored in id, which the history loop later reads back as the
        // message content.
        val messageItem = ChatMessageItem(0).apply {
            selected = false
            visible = true
            System.currentTimeMillis()
            itemType = 0
            id = text
        }
        chatAdapter.addData(messageItem)
        isRequesting = true
        val history = ArrayList<AiHistoryMessage>()
        // Scans at most the last five items, newest first, including the question just added. For
        // example, with 7 items it checks indices 6 down to 2. With 3 items, endIndex clamps to 0.
        val startIndex = chatAdapter.data.size - 1
        val endIndex = (chatAdapter.data.size - 5).coerceAtLeast(0)
        var i = startIndex
        // Walk back over the last five items and keep the text messages as history
        while (i >= endIndex) {
            val item = chatAdapter.data[i]
            if (item.itemType == 1 || item.itemType == 0) {
                when (item.itemType) {
                    // The role label is written into userImage on the item itself and then paired
                    // with id in the history entry. Items of other types, such as image rows, are
                    // left out.
                    1 -> item.userImage = "assistant"
                    0 -> item.userImage = "user"
                }
                history.add(AiHistoryMessage(item.id, item.userImage))
            }
            i--
        }
        // Reversing puts the history back in oldest-to-newest order.
        Collections.reverse(history)
        ApiHelper.getInstance().getAiStreamText(mContext, "1", history, streamCallback)
    }

    companion object {
        @JvmStatic
        fun applyFeedback(activity: AiAssistantActivity, isLeft: Boolean, messageItem: ChatMessageItem) {
            if (isLeft) {
                activity.chatAdapter.data[activity.chatAdapter.data.size - 1]
                    .isImageLeft = !activity.chatAdapter.data[activity.chatAdapter.data.size - 1].isImageLeft
                activity.chatAdapter.data[activity.chatAdapter.data.size - 1].isImageRight = false
                activity.chatAdapter.notifyItemChanged(activity.chatAdapter.data.size - 1, "4")
            } else {
                activity.chatAdapter.data[activity.chatAdapter.data.size - 1]
                    .isImageRight = !activity.chatAdapter.data[activity.chatAdapter.data.size - 1].isImageRight
                activity.chatAdapter.data[activity.chatAdapter.data.size - 1].isImageLeft = false
                activity.chatAdapter.notifyItemChanged(activity.chatAdapter.data.size - 1, "5")
            }
            if (if (isLeft) messageItem.isImageLeft else messageItem.isImageRight) {
                ApiHelper.getInstance().reportAiAssistantRecord(
                    activity.mContext,
                    if (isLeft) 0 else 1,
                    messageItem.imagePath,
                    messageItem.id,
                    PrinterResultCallback(activity, isLeft)
                )
            }
        }
    }

    /**
     * Declared after the companion object, but it is still an instance property created when the
     * activity is constructed, before any sendTextQuestion call uses it.
     */
    val streamCallback = AiAssistantCallback(this, 0)
}
