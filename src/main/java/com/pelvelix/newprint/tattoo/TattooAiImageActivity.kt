/*
 * Runs the screen where an AI image request is built from text or a sketch drawn on a board, plus
 * a style and a proportion picked from two horizontal lists. initView creates the binding, the
 * drawing board setup, both adapters and the speech recognizer. initData then reads fromSource and
 * inputMode, applies the mode and asks ApiHelper for styles and proportions, with callbacks that
 * hold this activity. initListener hands every tappable view to an AiImageClickListener carrying a
 * numeric code. The public update methods change brush, eraser, size, tab and input-mode state on
 * the shared binding, and voice input runs from a permission request through the recorder to an
 * upload of the recorded file.
 */
package com.pelvelix.newprint.tattoo

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Handler
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio3.AudioRecorder
import app.callbacks.LambdaDispatcher
import app.ixvalia.DailyFreeViewBinder
import app.ixvalia.IxvaLiaHelper
import app.prefs.AppUtil
import app.tattoo.ai.AiImageAdapterListener
import app.tattoo.ai.AiImageCallback2
import app.tattoo.ai.AiImageClickListener
import app.tattoo.ai.AiImageUploadTask
import app.tattoo.ai.ProportionResultCallback
import app.tattoo.ai.StyleResultCallback
import app.wifi.callbacks.VoiceRecognitionListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivityAiImageBinding
import com.pelvelix.newprint.tattoo.adapter.TattooAiImageProportionAdapter
import com.pelvelix.newprint.tattoo.adapter.TattooAiImageStyleAdapter
import com.dorvivia.api.ApiHelper
import lannorex.dialog.EditorDialog
import java.io.File

/**
 * Several fields are lateinit and set in different hooks: viewBinding, both adapters and
 * speechRecognizer in initView, and recorderManager in initData. Any method that reads one before
 * its hook has run throws UninitializedPropertyAccessException, so initView has to come first.
 */
class TattooAiImageActivity : InitActivity() {
    /**
     * Built when the activity is constructed, with this activity and 0. onDestroy removes it from
     * handler so a post that is still pending does not run after the screen is gone.
     */
    val timeoutTask = AiImageUploadTask(this, 0)
    var speechHelper: EditorDialog? = null
    lateinit var recorderManager: AudioRecorder
    lateinit var styleAdapter: TattooAiImageStyleAdapter
    lateinit var proportionAdapter: TattooAiImageProportionAdapter
    lateinit var viewBinding: TattooActivityAiImageBinding
    var fromSource: Int? = 0
    lateinit var speechRecognizer: SpeechRecognizer
    var inputMode: Int? = 0
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so posted tasks run on the UI thread.
     */
    val handler = Handler()
    /**
     * Two gradient stops shared by every gradient label in initView and updateInputMode, running
     * left to right from the first colour to the second.
     */
    val gradientColors = intArrayOf(
        Color.parseColor("#0670E8"),
        Color.parseColor("#6831FF")
    )
    /**
     * Picks the path in stopVoiceRecording: true uploads the recorder's file for transcription,
     * false stops the platform recognizer.
     */
    var serverAsrEnabled = false
    /**
     * Read from preferences under use_server_asr with default 0; no shown method reads it back.
     */
    var asrPreference = 0
    /**
     * True while a voice capture runs. toggleRecording branches on it and stopVoiceRecording
     * clears it; no shown method sets it to true.
     */
    var isRecording = false
    var selectedStyle = ""
    var selectedProportion = ""

    /**
     * Fits the root view to the system windows and paints the navigation bar white once the base
     * setup has run.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        setRootViewFitsSystemWindows(true, true)
        window.navigationBarColor = Color.WHITE
    }

    /**
     * Needs viewBinding from initView, and it is the only place recorderManager is assigned, so
     * onDestroy depends on this method having run.
     */
    override fun initData() {
        // 设置标题
        if (fromSource != 0 && fromSource != 3) {
            // Only sources other than 0 and 3 get this title. For example, source 2 sets the title
            // and also swaps the layouts below, while source 3 keeps the layout's default text.
            viewBinding.labelFifth.text = getString(R.string.tattoo_ai_image_title)
        }

        // 来源为 2 时切换布局
        if (fromSource == 2) {
            // Source 2 hides layoutThird, shows layoutFourth and gives imageThird the play icon;
            // every other source keeps the layout as inflated.
            viewBinding.layoutThird.visibility = View.GONE
            viewBinding.layoutFourth.visibility = View.VISIBLE
            viewBinding.imageThird.setImageResource(R.drawable.icon_ai_image_play)
        }

        // 直接用服务器 ASR
        asrPreference = AppUtil.getPrefInt(mContext, 0, "use_server_asr")
        // Set to true whatever asrPreference holds, so stopVoiceRecording takes the
        // recorder-upload branch unless the field is changed afterwards.
        serverAsrEnabled = true
        recorderManager = AudioRecorder(mContext)

        // Applies the mode stored from the intent, which is 0 unless onNewIntent stored another.
        // updateInputMode also fetches the feature cost and refreshes the title.
        inputMode?.let { updateInputMode(it) }

        // 加载数据
        ApiHelper.getInstance().getAiImageStyle(mContext, fromSource!!, StyleResultCallback(this))
        // Styles are requested per source, and fromSource!! throws if the field was set to null.
        // Proportions are requested without a source, and each result comes back through a
        // callback holding this activity.
        ApiHelper.getInstance().getAiImageProportion(mContext, ProportionResultCallback(this))
    }

    /**
     * Each listener differs only in its code, so the code decides the action. A new button needs
     * its own code and its own listener set here.
     */
    override fun initListener() {
        viewBinding.apply {
            // The binding's fields are named by their constructor's order, not by the views they
            // hold (textButtonEleventh is view_gallery, imageSecond iv_back, lineThird and
            // lineFirst the two input segments, labelSecond tv_sketch_to_image, labelFirst
            // tv_proportion, spacerFirst view_generate_now), so each action goes to its view's id.
            textButtonEleventh.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 7))

            // 切换输入方式
            lineThird.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 9))
            // Each input mode has two tap targets: lineThird and labelFourth for the text side,
            // and lineFirst and labelSecond for the sketch side. These are the same segment and
            // label that updateInputMode highlights together.
            labelFourth.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 10))
            lineFirst.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 11))
            labelSecond.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 12))

            // 画笔、橡皮擦
            textButtonSixth.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 13))
            // textButtonSixth is the brush toggle and textButtonSecond the eraser toggle, which
            // updatePaintMode keeps from being checked at the same time.
            textButtonSecond.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 14))

            textButtonFourth.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 15))
            textButtonSeventh.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 16))

            // 笔画大小
            iconFirst.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 18))
            // The six size icons carry codes 18, 19, 20, 0, 1 and 2. updateBrushSize marks them in
            // order, iconFirst to iconSixth, for flags 0 to 5.
            iconSecond.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 19))
            iconThird.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 20))
            iconFourth.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 0))
            iconFifth.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 1))
            iconSixth.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 2))

            // 标签切换
            labelThird.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 3))
            // labelThird and labelFirst switch the lower tab, whose lists and underline
            // updateTabState swaps.
            labelFirst.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 4))

            spacerFirst.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 5))

            imageFirst.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 6))
            imageFourth.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 8))
            imageSecond.setOnClickListener(AiImageClickListener(this@TattooAiImageActivity, 17))
        }
        // Recognition events go to a VoiceRecognitionListener holding this activity.
        // speechRecognizer is created in initView, so that method must already have run.
        speechRecognizer.setRecognitionListener(VoiceRecognitionListener(this, 3))
    }

    /**
     * Must run before initData and initListener, because it assigns viewBinding, both adapters and
     * speechRecognizer, which both of them use.
     */
    override fun initView() {
        viewBinding = getViewBind<TattooActivityAiImageBinding>()
        // 文字加上渐变色
        val gradient = LinearGradient(
            0F, 0F, viewBinding.textButtonThird.paint.measureText(viewBinding.textButtonThird.text.toString()), 0F,
            gradientColors, null, Shader.TileMode.CLAMP
        )
        // The gradient ends at the measured width of the current text, so it spans the label
        // exactly, and CLAMP holds the end colour beyond that. If the text changes later, the
        // gradient stays sized to the old text.
        viewBinding.textButtonThird.paint.shader = gradient
        viewBinding.textButtonThird.invalidate()

        // 初始化手绘板参数
        viewBinding.viewGraffiti.setGraffitiable(false)
        // Drawing stays off until a brush or eraser is chosen through updatePaintMode or
        // updateInputMode.
        viewBinding.viewGraffiti.setPaintColor(resources.getColor(R.color.color_333333))
        viewBinding.viewGraffiti.setPaintType(0)
        // The starting width of 30 equals size flag 2 (5 * 6), though no size icon is shown as
        // checked yet.
        viewBinding.viewGraffiti.setPaintWidth(30)
        // Board path changes report to AiImageAdapterListener with code 0; the two adapters below
        // use codes 2 and 3, and onResume uses code 4.
        viewBinding.viewGraffiti.setOnPathChangeListener(AiImageAdapterListener(this, 0))

        // 风格适配器
        styleAdapter = TattooAiImageStyleAdapter()
        styleAdapter.setOnItemChildClickListener(AiImageAdapterListener(this, 2))
        val gridStyleLM = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerListSecond.layoutManager = gridStyleLM
        // The style list lives in recyclerListSecond, which updateTabState shows for flag 0.
        viewBinding.recyclerListSecond.adapter = styleAdapter

        // 比例适配器
        proportionAdapter = TattooAiImageProportionAdapter()
        proportionAdapter.setOnItemChildClickListener(AiImageAdapterListener(this, 3))
        val gridProportionLM = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerListFirst.layoutManager = gridProportionLM
        // The proportion list lives in recyclerListFirst, which updateTabState shows for any other
        // flag.
        viewBinding.recyclerListFirst.adapter = proportionAdapter

        // 初始化语音识别
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
    }

    override fun getBindingLayoutId(): Int = R.layout.tattoo_activity_ai_image

    /**
     * Stores the extras that start writes, each defaulting to 0 when absent. Nothing here
     * reapplies them; they take effect when initData, refreshTitle or a mode change next reads
     * them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 获取输入方式和跳转来源
        inputMode = intent.getIntExtra("type", 0)
        fromSource = intent.getIntExtra("from", 0)
    }

    override fun onResume() {
        super.onResume()
        // Balance and free quota are re-fetched on every return to the screen, so the title
        // follows changes made while the screen was hidden.
        IxvaLiaHelper.refreshBalance(this, AiImageAdapterListener(this, 4))
        refreshTitle()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a capture still running when the screen closes. The returned path is dropped, so
        // nothing is uploaded.
        if (recorderManager.recording) {
            recorderManager.stopRecording()
        }

        // 释放语音识别资源
        speechRecognizer.destroy()

        // Removes any pending post of timeoutTask so it cannot touch a destroyed activity.
        handler.removeCallbacks(timeoutTask)
    }

    /**
     * Flag 0 toggles the brush and any other value toggles the eraser. Checking one unchecks the
     * other, an unchecked button turns grey, and a checked one turns purple and sets paint type 0
     * (brush) or 1 (eraser). Drawing is enabled exactly when the toggled button ends up checked.
     * For example, with the eraser on, flag 0 checks the brush, unchecks the eraser and leaves
     * drawing enabled in brush mode.
     */
    fun updatePaintMode(flag: Int) {
        if (flag == 0) {
            // 画笔
            viewBinding.textButtonSixth.setCheck(!viewBinding.textButtonSixth.checked)
            if (viewBinding.textButtonSixth.checked && viewBinding.textButtonSecond.checked) {
                viewBinding.textButtonSecond.setCheck(false)
            }
            // 橡皮
            if (!viewBinding.textButtonSecond.checked) {
                viewBinding.textButtonSecond.setTextColor(getColor(R.color.color_96A0AA))
            }
            // 画笔
            if (!viewBinding.textButtonSixth.checked) {
                viewBinding.textButtonSixth.setTextColor(getColor(R.color.color_96A0AA))
            } else {
                viewBinding.textButtonSixth.setTextColor(getColor(R.color.color_8B45FF))
                viewBinding.viewGraffiti.setPaintType(0)
            }
            viewBinding.viewGraffiti.setGraffitiable(viewBinding.textButtonSixth.checked)
        } else {
            // 橡皮
            viewBinding.textButtonSecond.setCheck(!viewBinding.textButtonSecond.checked)
            if (viewBinding.textButtonSixth.checked && viewBinding.textButtonSecond.checked) {
                viewBinding.textButtonSixth.setCheck(false)
            }
            // 画笔
            if (!viewBinding.textButtonSixth.checked) {
                viewBinding.textButtonSixth.setTextColor(getColor(R.color.color_96A0AA))
            }
            // 橡皮
            if (!viewBinding.textButtonSecond.checked) {
                viewBinding.textButtonSecond.setTextColor(getColor(R.color.color_96A0AA))
            } else {
                viewBinding.textButtonSecond.setTextColor(getColor(R.color.color_8B45FF))
                viewBinding.viewGraffiti.setPaintType(1)
            }
            viewBinding.viewGraffiti.setGraffitiable(viewBinding.textButtonSecond.checked)
        }
    }

    /**
     * Clears all six icons first, so only one ever shows as checked. Width is 10 * (flag + 1):
     * flag 0 gives 10 and flag 5 gives 60. Any flag outside 0 to 5 leaves every icon unchecked and
     * the width unchanged.
     */
    fun updateBrushSize(flag: Int) {
        viewBinding.iconFirst.setImageResource(R.drawable.icon_paint_bar)
        viewBinding.iconSecond.setImageResource(R.drawable.icon_paint_bar)
        viewBinding.iconThird.setImageResource(R.drawable.icon_paint_bar)
        viewBinding.iconFourth.setImageResource(R.drawable.icon_paint_bar)
        viewBinding.iconFifth.setImageResource(R.drawable.icon_paint_bar)
        viewBinding.iconSixth.setImageResource(R.drawable.icon_paint_bar)
        when (flag) {
            0 -> {
                viewBinding.iconFirst.setImageResource(R.drawable.icon_paint_bar_checked)
                viewBinding.viewGraffiti.setPaintWidth(5 * 2)
            }

            1 -> {
                viewBinding.iconSecond.setImageResource(R.drawable.icon_paint_bar_checked)
                viewBinding.viewGraffiti.setPaintWidth(5 * 4)
            }

            2 -> {
                viewBinding.iconThird.setImageResource(R.drawable.icon_paint_bar_checked)
                viewBinding.viewGraffiti.setPaintWidth(5 * 6)
            }

            3 -> {
                viewBinding.iconFourth.setImageResource(R.drawable.icon_paint_bar_checked)
                viewBinding.viewGraffiti.setPaintWidth(5 * 8)
            }

            4 -> {
                viewBinding.iconFifth.setImageResource(R.drawable.icon_paint_bar_checked)
                viewBinding.viewGraffiti.setPaintWidth(5 * 10)
            }

            5 -> {
                viewBinding.iconSixth.setImageResource(R.drawable.icon_paint_bar_checked)
                viewBinding.viewGraffiti.setPaintWidth(5 * 12)
            }
        }
    }

    /**
     * Flag 0 highlights labelThird and shows the style list with lineSecond. Any other value
     * highlights labelFirst and shows the proportion list with spacerThird.
     */
    fun updateTabState(flag: Int) {
        if (flag == 0) {
            viewBinding.labelThird.setTextColor(getColor(R.color.color_8B45FF))
            viewBinding.labelFirst.setTextColor(getColor(R.color.color_333333))
            viewBinding.lineSecond.setVisibility(View.VISIBLE)
            viewBinding.spacerThird.setVisibility(View.GONE)
            viewBinding.recyclerListSecond.setVisibility(View.VISIBLE)
            viewBinding.recyclerListFirst.setVisibility(View.GONE)
        } else {
            viewBinding.labelThird.setTextColor(getColor(R.color.color_333333))
            viewBinding.labelFirst.setTextColor(getColor(R.color.color_8B45FF))
            viewBinding.lineSecond.setVisibility(View.GONE)
            viewBinding.spacerThird.setVisibility(View.VISIBLE)
            viewBinding.recyclerListSecond.setVisibility(View.GONE)
            viewBinding.recyclerListFirst.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Flag 0 is the text mode and any other value the sketch mode. inputMode is stored first so
     * that the feature code used at the end reflects the new mode.
     */
    fun updateInputMode(flag: Int) {
        inputMode = flag
        if (flag == 0) {
            // 更新文字渐变色
            val gradient = LinearGradient(
                0F, 0F, viewBinding.labelFourth.paint.measureText(viewBinding.labelFourth.text.toString()), 0F,
                gradientColors, null, Shader.TileMode.CLAMP
            )
            // The active label gets a gradient shader and the other has its shader cleared.
            // Without clearing it, the shader would keep drawing over the colour set by
            // setTextColor.
            viewBinding.labelFourth.paint.setShader(gradient)
            viewBinding.labelFourth.invalidate()
            viewBinding.labelSecond.paint.setShader(null)
            viewBinding.labelSecond.setTextColor(getColor(R.color.color_333333))
            viewBinding.labelSecond.invalidate()

            // 更新输入状态
            viewBinding.markerSecond.visibility = View.VISIBLE
            viewBinding.markerFirst.visibility = View.INVISIBLE
            viewBinding.layoutFifth.visibility = View.VISIBLE
            viewBinding.layoutSecond.visibility = View.GONE
            viewBinding.layoutFirst.visibility = View.GONE

            // 更新切换按钮
            viewBinding.lineThird.setBackgroundResource(R.drawable.bg_ai_image_voice)
            viewBinding.lineFirst.background = null
            viewBinding.textButtonNinth.setTextColor("#605CE4".toColorInt())
            viewBinding.textButtonNinth.setDrawable(R.drawable.icon_ai_image_keyboard_highlight)
            viewBinding.textButtonEighth.setTextColor("#96A0AA".toColorInt())
            viewBinding.textButtonEighth.setDrawable(R.drawable.icon_ai_image_draw)
        } else {
            // 自动打开手绘功能
            if (!(viewBinding.textButtonSixth.checked || viewBinding.textButtonSecond.checked)) {
                // When neither tool is checked, toggling the brush checks it and enables drawing;
                // otherwise drawing is simply re-enabled with the tool already chosen.
                updatePaintMode(0)
            } else {
                viewBinding.viewGraffiti.setGraffitiable(true)
            }

            // 更新文字渐变色
            val gradient = LinearGradient(
                0F, 0F, viewBinding.labelSecond.paint.measureText(viewBinding.labelSecond.text.toString()), 0F,
                gradientColors, null, Shader.TileMode.CLAMP
            )
            viewBinding.labelSecond.paint.setShader(gradient)
            viewBinding.labelSecond.invalidate()
            viewBinding.labelFourth.paint.setShader(null)
            viewBinding.labelFourth.setTextColor(getColor(R.color.color_333333))
            viewBinding.labelFourth.invalidate()

            // 更新输入状态
            viewBinding.markerSecond.visibility = View.INVISIBLE
            viewBinding.markerFirst.visibility = View.VISIBLE
            viewBinding.layoutFifth.visibility = View.GONE
            viewBinding.layoutSecond.visibility = View.VISIBLE
            viewBinding.layoutFirst.visibility = View.VISIBLE

            // 更新切换按钮
            viewBinding.lineThird.background = null
            viewBinding.lineFirst.setBackgroundResource(R.drawable.bg_ai_image_voice)
            viewBinding.textButtonNinth.setTextColor("#96A0AA".toColorInt())
            viewBinding.textButtonNinth.setDrawable(R.drawable.icon_ai_image_keyboard_normal)
            viewBinding.textButtonEighth.setTextColor("#605CE4".toColorInt())
            viewBinding.textButtonEighth.setDrawable(R.drawable.icon_ai_image_draw1)
        }

        // Fetches the cost for the current mode's feature code; the result is passed to
        // LambdaDispatcher with code 4.
        IxvaLiaHelper.fetchFeatureCost(this, IxvaLiaHelper.featureCodeForType(inputMode)) { LambdaDispatcher(this, 4).invoke(it) }
        refreshTitle()
    }

    /**
     * Draws the free-quota views from cachedFreeInfo right away, then hands a DailyFreeViewBinder
     * for the same four views to refreshDailyFree, so both calls bind the same views.
     */
    fun refreshTitle() {
        val featureCode = IxvaLiaHelper.featureCodeForType(inputMode)
        IxvaLiaHelper.bindFreeQuota(
            this, featureCode,
            viewBinding.textFirst, viewBinding.markerThird, viewBinding.textButtonFirst, viewBinding.textSecond,
            IxvaLiaHelper.cachedFreeInfo
        )
        IxvaLiaHelper.refreshDailyFree(
            this,
            DailyFreeViewBinder(
                this, featureCode,
                viewBinding.textFirst, viewBinding.markerThird, viewBinding.textButtonFirst, viewBinding.textSecond
            )
        )
    }

    /**
     * 启动语音识别
     */
    fun startSpeechRecognition() {
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, java.util.Locale.getDefault())
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
            // One second of silence counts as the end of speech, for both the complete and the
            // possibly-complete limit; results arrive at the listener set in initListener.
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 1000L)
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 1000L)
        }

        speechRecognizer.startListening(speechIntent)
    }

    /**
     * 请求录音权限
     */
    fun requestRecordAudioPermission() {
        // The usage tip appears only while the permission is missing. The request is made in both
        // cases, and its outcome goes to AiImageCallback2 with code 0.
        val permission = Manifest.permission.RECORD_AUDIO
        // 未授予录音权限时先显示用途说明
        if (!hasPermissions(permission)) {
            showPermissionUsageTip(R.string.permission_reason_record_content)
        }
        requestPermission(AiImageCallback2(this, 0), permission)
    }

    /**
     * What a tap on either voice icon does (AiImageClickListener 6 and 8); the listening dialog's
     * dismiss calls it too, so closing the dialog ends a running recording.
     */
    fun toggleRecording() {
        // With no capture running, it asks for the microphone permission instead of starting a
        // recording directly.
        if (isRecording) stopVoiceRecording() else requestRecordAudioPermission()
    }

    /**
     * 停止语音录音并识别
     */
    fun stopVoiceRecording() {
        viewBinding.imageFirst.setImageResource(R.drawable.icon_ai_image_voice)
        viewBinding.imageFourth.setImageResource(R.drawable.icon_ai_image_voice)
        // Cleared before the capture stops, so the next toggle goes to the permission path even if
        // the upload fails.
        isRecording = false
        if (serverAsrEnabled) {
            val path = recorderManager.stopRecording()
            // A null path means no file was produced: no loading dialog is shown and nothing is
            // sent.
            if (path != null) {
                showLoadingDialog()
                val file = File(path)
                // The recording is sent as wav, and the transcription result goes to
                // AiImageCallback2 with code 1.
                ApiHelper.getInstance().getAudioToText(mContext, file, "wav", AiImageCallback2(this, 1))
            }
        } else {
            // Stopping the platform recognizer lets it finish with the audio it already has, and
            // its results reach VoiceRecognitionListener.
            speechRecognizer.stopListening()
        }
    }

    companion object {
        /**
         * Opens AI image generation: [type] 0 starts from text, 1 from a sketch; [from] names the
         * home that asked (2: the water printer), as onNewIntent reads them.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: android.content.Context, type: Int, from: Int = 0) {
            // Writes the two extras that onNewIntent reads back; @JvmOverloads also gives Java
            // callers start(context, type) with from 0.
            context.startActivity(Intent(context, TattooAiImageActivity::class.java)
                .putExtra("type", type)
                .putExtra("from", from))
        }

        /**
         * Forwards unchanged to start with an explicit source.
         */
        @JvmStatic
        fun launch(context: android.content.Context, type: Int, from: Int) = start(context, type, from)

        /**
         * Forwards to start with source 0, so initData neither sets the title nor swaps layouts.
         */
        @JvmStatic
        fun launchDefault(context: android.content.Context, type: Int) = start(context, type)
    }
}
