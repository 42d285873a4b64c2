/*
 * Collects a spoken or typed description, plus a chosen style and proportion, and opens the result
 * screen with them. Speech comes either from the platform SpeechRecognizer or from a WAV recording
 * sent to the server for transcription, chosen once in initData from a stored preference. initView
 * must run before initListener, because the recognizer and adapters created there receive their
 * listeners in initListener. Clicks, touches and recognition events go to callback objects that
 * each hold this activity and an integer code.
 */
package com.pelvelix.newprint.wifi

import app.analytics.TrackEvent
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio3.AudioRecorder
import app.wifi.callbacks.ProportionListResultCallback
import app.wifi.callbacks.StyleListResultCallback
import app.wifi.callbacks.VoiceRecognitionListener
import app.wifi.callbacks.VoiceToPatternClickListener
import app.wifi.callbacks.VoiceToPatternItemClickListener
import app.wifi.callbacks.VoiceToPatternTouchListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityVoiceToPatternBinding
import com.pelvelix.newprint.tattoo.adapter.TattooAiImageProportionAdapter
import com.pelvelix.newprint.tattoo.adapter.TattooAiImageStyleAdapter
import com.dorvivia.api.ApiHelper
import app.dispatch.RunnableDispatcher
import app.prefs.AppUtil
import app.util.CallbackDispatcher
import java.io.File
import java.util.Locale

class VoiceToPatternActivity : InitActivity() {
    lateinit var binding: ActivityVoiceToPatternBinding

    lateinit var styleAdapter: TattooAiImageStyleAdapter
    lateinit var proportionAdapter: TattooAiImageProportionAdapter

    /**
     * Raw value of the "use_server_asr" preference; initData derives useServerAsr from it.
     */
    var asrMode = 0
    var useServerAsr = false

    // ====== 语音识别相关 ======
    lateinit var speechRecognizer: SpeechRecognizer

    /**
     * Both states hide clTip and show clContent; the other views swap, with true giving the speech panel.
     */
    fun setPanelVisible(toSpeech: Boolean) {
        if (toSpeech) {
            binding.clTip.visibility = View.GONE
            binding.clContent.visibility = View.VISIBLE
            binding.ivKeyboard.visibility = View.GONE
            binding.ivVoiceMic.visibility = View.VISIBLE
            binding.ivVoiceContentClear.visibility = View.VISIBLE
            binding.ivVoiceContentSend.visibility = View.VISIBLE
            binding.tvVoiceContent.visibility = View.GONE
            binding.etVoiceContent.visibility = View.VISIBLE
            binding.viewBottom.visibility = View.GONE
        } else {
            binding.clTip.visibility = View.GONE
            binding.clContent.visibility = View.VISIBLE
            binding.ivKeyboard.visibility = View.VISIBLE
            binding.ivVoiceMic.visibility = View.GONE
            binding.ivVoiceContentClear.visibility = View.GONE
            binding.ivVoiceContentSend.visibility = View.GONE
            binding.tvVoiceContent.visibility = View.VISIBLE
            binding.etVoiceContent.visibility = View.GONE
            binding.viewBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Mode 0 shows the style list rvStyle and highlights tvStyle; every other value shows the proportion list
     * rvProportion and highlights tvProportion.
     */
    fun switchMode(mode: Int) {
        if (mode == 0) {
            // 显示风格列表
            binding.tvStyle.setTextColor(getColor(R.color.color_222222))
            binding.tvProportion.setTextColor(getColor(R.color.color_999999))
            binding.viewStyleLine.visibility = View.VISIBLE
            binding.viewProportionLine.visibility = View.GONE
            binding.rvStyle.visibility = View.VISIBLE
            binding.rvProportion.visibility = View.GONE
        } else {
            // 显示比例列表
            binding.tvStyle.setTextColor(getColor(R.color.color_999999))
            binding.tvProportion.setTextColor(getColor(R.color.color_222222))
            binding.viewStyleLine.visibility = View.GONE
            binding.viewProportionLine.visibility = View.VISIBLE
            binding.rvStyle.visibility = View.GONE
            binding.rvProportion.visibility = View.VISIBLE
        }
    }

    // ====== 录音 ======
    lateinit var recorderManager: AudioRecorder

    var recording = false

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity,
     * which is normally the main thread.
     */
    val handler = Handler()
    val timeoutRunnable = RunnableDispatcher(this, 26)

    /**
     * Both start empty, and navigateToResult passes on whatever they hold without checking them.
     */
    var style = ""
    var proportion = ""
    /**
     * Asks for free-form recognition in the device's default locale tag, for example "en-US";
     * results come back through the RecognitionListener attached in initListener.
     */
    fun startListening() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
            // Both silence windows are one second, so a one-second pause can count as the end of
            // the utterance.
            putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 1000L)
            putExtra(
                "android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS",
                1000L
            )
        }
        speechRecognizer.startListening(intent)
    }

    /**
     * The recording flag is cleared before either path runs. On-device mode only stops the
     * recognizer, and any final result still arrives through its listener. Server mode uploads the
     * file that the recorder returns, with callback code 1. If the recorder returns null, nothing
     * is uploaded and no loading dialog appears.
     */
    fun stopRecording() {
        recording = false
        if (!useServerAsr) {
            speechRecognizer.stopListening()
            return
        }

        recorderManager.stopRecording()?.let {
            showLoadingDialog()
            ApiHelper.getInstance().getAudioToText(
                mContext, File(it), "wav",
                CallbackDispatcher(
                    this@VoiceToPatternActivity,
                    1
                )
            )
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case shows a tip and stays on this
     * screen; whitespace such as " " passes. On success the event is tracked, the result screen
     * opens, and finish() keeps Back from returning here.
     */
    fun navigateToResult(str: String?) {
        if (TextUtils.isEmpty(str)) {
            showToast(R.string.voice_to_pattern_result_tip)
            return
        }

        onRecordClick(TrackEvent.clk_ai50_voice_to_pattern_submit, null)
        VoiceToPatternResultActivity.start(
            mContext,
            str,
            style,
            proportion
        )
        finish()
    }

    override fun initView() {
        binding = getViewBind<ActivityVoiceToPatternBinding>()

        // style
        styleAdapter = TattooAiImageStyleAdapter()
        // Each list gets its own listener code: 1 for styles and 0 for proportions.
        styleAdapter.setOnItemChildClickListener(
            VoiceToPatternItemClickListener(
                this,
                1
            )
        )

        // Both lists scroll horizontally and are not reversed.
        binding.rvStyle.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvStyle.adapter = styleAdapter

        // proportion
        proportionAdapter = TattooAiImageProportionAdapter()
        proportionAdapter.setOnItemChildClickListener(
            VoiceToPatternItemClickListener(
                this,
                0
            )
        )

        binding.rvProportion.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvProportion.adapter = proportionAdapter

        // It is created here so that initListener can attach its RecognitionListener, and it must
        // exist before startListening or stopRecording.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this) // 初始化语音识别器
    }

    override fun initData() {
        // The preference defaults to 0. Only values above 3 pick server recognition, so 4 selects
        // server and 0 to 3 stay on-device.
        asrMode = AppUtil.getPrefInt(mContext, 0, "use_server_asr")
        useServerAsr = asrMode > 3
        // The recorder is created here rather than in initView, and onDestroy reads it
        // unconditionally.
        recorderManager = AudioRecorder(mContext)

        // Load styles
        ApiHelper.getInstance().getAiImageStyle(mContext, 10, StyleListResultCallback(this))
        // Load proportions
        ApiHelper.getInstance().getAiImageProportion(mContext, ProportionListResultCallback(this))
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(VoiceToPatternClickListener(this, 0))
        binding.tvStyle.setOnClickListener(VoiceToPatternClickListener(this, 1))
        binding.tvProportion.setOnClickListener(VoiceToPatternClickListener(this, 2))
        binding.ivKeyboard.setOnClickListener(VoiceToPatternClickListener(this, 3))
        binding.ivVoiceMic.setOnClickListener(VoiceToPatternClickListener(this, 4))
        binding.ivVoiceContentClear.setOnClickListener(VoiceToPatternClickListener(this, 5))
        binding.ivVoiceContentSend.setOnClickListener(VoiceToPatternClickListener(this, 6))
        // ivVoice takes raw touch events instead of clicks.
        binding.ivVoice.setOnTouchListener(VoiceToPatternTouchListener(this, 0))
        speechRecognizer.setRecognitionListener(VoiceRecognitionListener(this, 0))
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_voice_to_pattern
    }

    override fun setStatusBar() {
        super.setStatusBar()
        setRootViewFitsSystemWindows(true, true)

        window.navigationBarColor = Color.WHITE
    }

    /**
     * An in-progress recording is stopped and its returned file ignored. After that the recognizer
     * is released and any pending timeoutRunnable is removed from the handler.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (recorderManager.recording) {
            recorderManager.stopRecording()
        }
        speechRecognizer.destroy()
        handler.removeCallbacks(timeoutRunnable) // Clean up the runnable
    }
}
