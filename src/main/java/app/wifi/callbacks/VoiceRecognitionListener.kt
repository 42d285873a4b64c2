/*
 * Adapts Android's RecognitionListener to four kinds of owner, chosen by mode. Each branch casts
 * target to the type it expects, so a target that does not match its mode throws
 * ClassCastException on the first callback that reads it. Recognized text is appended to the
 * owner's text, never replacing it. While the owner is still recording or listening, a delayed
 * runnable is posted: timeoutRunnable, scrollTask, timeoutTask or a RestartTask. In the two
 * activity-with-recording modes, some errors switch the owner to server recognition by raising a
 * counter saved under "use_server_asr". The next successful result lowers that counter by one
 * again.
 */
package app.wifi.callbacks

import android.os.Bundle
import android.os.Handler
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.util.Log
import ai.assistant.AiAssistantRunnable
import app.prefs.AppUtil
import com.pelvelix.newprint.R
import com.pelvelix.newprint.exampaper.AiAssistantActivity
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.wifi.VoiceToPatternActivity
import speech.RestartTask
import speech.VoiceRecognizer

// mode：0 语音转图案，1 AI助手，2 VoiceRecognizer，其他 纹身AI生图
class VoiceRecognitionListener(val target: Any, val mode: Int) : RecognitionListener {

    /**
     * Only the VoiceRecognizer mode reacts to this and the other lifecycle callbacks, and it only
     * logs; every other mode ignores them.
     */
    override fun onBeginningOfSpeech() {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
                (target as VoiceRecognizer).logMessage("onBeginningOfSpeech")
            }
            3 -> {
            }
        }
    }

    /**
     * No mode uses the raw audio buffer.
     */
    override fun onBufferReceived(buffer: ByteArray?) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
            }
        }
    }

    override fun onEndOfSpeech() {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
                (target as VoiceRecognizer).logMessage("onEndOfSpeech")
            }
            3 -> {
            }
        }
    }

    /**
     * Any mode other than 0, 1 or 2 falls to the else branch, which casts target to
     * TattooAiImageActivity.
     */
    override fun onError(error: Int) {
        when (mode) {
            0 -> {
                val act = target as VoiceToPatternActivity
                // In mode 0 these four codes count as the normal end of an utterance. While
                // recording, timeoutRunnable is posted again after 500 ms; once recording has
                // stopped, non-empty text goes to navigateToResult. The return skips the logging
                // switch and the toast, so the NO_MATCH, SPEECH_TIMEOUT, CLIENT and BUSY cases
                // below are never reached in mode 0.
                if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT
                    || error == SpeechRecognizer.ERROR_CLIENT || error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY
                ) {
                    if (act.recording) {
                        act.handler.postDelayed(act.timeoutRunnable, 500)
                    } else if (!TextUtils.isEmpty(act.binding.etVoiceContent.text.toString())) {
                        act.navigateToResult(act.binding.etVoiceContent.text.toString())
                    }
                    return
                }
                when (error) {
                    SpeechRecognizer.ERROR_AUDIO -> {
                        Log.d("TAG", "麦克风不可用")
                    }
                    SpeechRecognizer.ERROR_CLIENT -> {
                        Log.d("TAG", "客户端错误")
                    }
                    SpeechRecognizer.ERROR_SERVER -> {
                        Log.d("TAG", "服务器错误")
                        // Server and network failures stop recording, enable server recognition
                        // and raise asrMode by one before saving it. For example, asrMode 1
                        // becomes 2, and a later successful onResults brings it back to 1.
                        act.stopRecording()
                        act.useServerAsr = true
                        act.asrMode++
                        AppUtil.putPrefInt(act.mContext, act.asrMode, "use_server_asr")
                    }
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> {
                        Log.d("TAG", "网络超时")
                    }
                    SpeechRecognizer.ERROR_NETWORK -> {
                        Log.d("TAG", "网络异常")
                        act.stopRecording()
                        act.useServerAsr = true
                        act.asrMode++
                        AppUtil.putPrefInt(act.mContext, act.asrMode, "use_server_asr")
                    }
                    SpeechRecognizer.ERROR_NO_MATCH -> {
                        Log.d("TAG", "未识别到语音")
                    }
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                        Log.d("TAG", "说话超时")
                    }
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                        Log.d("TAG", "系统语音识别不可用，下次改用服务端识别")
                        act.stopRecording()
                        act.useServerAsr = true
                        // Here asrMode is set straight to 4 instead of being incremented.
                        act.asrMode = 4
                        AppUtil.putPrefInt(act.mContext, act.asrMode, "use_server_asr")
                    }
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                        Log.d("TAG", "识别服务繁忙")
                    }
                    // The codes 12 and 13 are matched as plain numbers and handled like the server
                    // and network failures.
                    12 -> {
                        Log.d("TAG", "语言不支持")
                        act.stopRecording()
                        act.useServerAsr = true
                        act.asrMode++
                        AppUtil.putPrefInt(act.mContext, act.asrMode, "use_server_asr")
                    }
                    13 -> {
                        Log.d("TAG", "语言不支持")
                        act.stopRecording()
                        act.useServerAsr = true
                        act.asrMode++
                        AppUtil.putPrefInt(act.mContext, act.asrMode, "use_server_asr")
                    }
                    else -> {
                        Log.d("TAG", "未知错误: $error")
                    }
                }
                // Every mode-0 error that did not return early shows this toast, including the
                // log-only cases such as ERROR_AUDIO.
                act.showToast(R.string.tip_speech_error)
            }
            1 -> {
                val act = target as AiAssistantActivity
                // Mode 1 only schedules scrollTask after 300 ms. Timeout and no-match do so only
                // while isListening; busy does so regardless. Every other error is ignored
                // silently.
                val scrollTaskCallback: AiAssistantRunnable = act.scrollTask
                val handler: Handler = act.handler
                when (error) {
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT,
                    SpeechRecognizer.ERROR_NO_MATCH -> {
                        if (act.isListening) {
                            handler.postDelayed(scrollTaskCallback, 300)
                        }
                    }
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                        handler.postDelayed(scrollTaskCallback, 300)
                    }
                }
            }
            2 -> {
                // The text is used only for logging.
                val errorMessage = when (error) {
                    SpeechRecognizer.ERROR_AUDIO -> "音频错误"
                    SpeechRecognizer.ERROR_CLIENT -> "客户端错误"
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "语音超时"
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "网络超时"
                    SpeechRecognizer.ERROR_NETWORK -> "网络错误"
                    SpeechRecognizer.ERROR_NO_MATCH -> "无匹配结果"
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "识别器忙"
                    SpeechRecognizer.ERROR_SERVER -> "服务器错误"
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "权限不足"
                    else -> "未知错误: $error"
                }
                val recognizer = target as VoiceRecognizer
                recognizer.logMessage("error: $errorMessage")
                // ERROR_CLIENT also stops and cancels the recognizer before any restart is
                // scheduled.
                if (error == SpeechRecognizer.ERROR_CLIENT) {
                    recognizer.stopListening()
                    recognizer.cancel()
                }
                // In continuous mode, all pending handler messages are cleared first, so only one
                // RestartTask is queued 500 ms later. It gets 0 here, while onResults passes 1.
                if (recognizer.continuous) {
                    recognizer.handler.removeCallbacksAndMessages(null)
                    recognizer.handler.postDelayed(RestartTask(this, 0), 500)
                }
            }
            else -> {
                val act = target as TattooAiImageActivity
                // There is no early return here, so these errors still log and show the toast.
                // timeoutTask is posted only while still recording.
                if (error == SpeechRecognizer.ERROR_NO_MATCH || error == SpeechRecognizer.ERROR_SPEECH_TIMEOUT
                    || error == SpeechRecognizer.ERROR_RECOGNIZER_BUSY
                ) {
                    if (act.isRecording) {
                        act.handler.postDelayed(act.timeoutTask, 500)
                    }
                }
                when (error) {
                    SpeechRecognizer.ERROR_AUDIO -> {
                        Log.d("TAG", "麦克风不可用")
                    }
                    SpeechRecognizer.ERROR_CLIENT -> {
                        Log.d("TAG", "客户端错误")
                    }
                    SpeechRecognizer.ERROR_SERVER -> {
                        Log.d("TAG", "服务器错误")
                        // speechHelper is dismissed before recording stops. asrPreference then
                        // follows the same raise-and-save rule as asrMode in mode 0.
                        act.speechHelper?.dismiss()
                        act.stopVoiceRecording()
                        act.serverAsrEnabled = true
                        act.asrPreference++
                        AppUtil.putPrefInt(act.mContext, act.asrPreference, "use_server_asr")
                    }
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> {
                        Log.d("TAG", "网络超时")
                    }
                    SpeechRecognizer.ERROR_NETWORK -> {
                        Log.d("TAG", "网络异常")
                        act.speechHelper?.dismiss()
                        act.stopVoiceRecording()
                        act.serverAsrEnabled = true
                        act.asrPreference++
                        AppUtil.putPrefInt(act.mContext, act.asrPreference, "use_server_asr")
                    }
                    SpeechRecognizer.ERROR_NO_MATCH -> {
                        Log.d("TAG", "未识别到语音")
                    }
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                        Log.d("TAG", "说话超时")
                    }
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                        Log.d("TAG", "识别服务繁忙")
                    }
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                        // In this mode a missing permission only logs; it does not switch to
                        // server recognition.
                        Log.d("TAG", "请授予录音权限")
                    }
                    12, 13 -> {
                        Log.d("TAG", "语言不支持")
                        // Both codes share the handling used for server and network failures.
                        act.speechHelper?.dismiss()
                        act.stopVoiceRecording()
                        act.serverAsrEnabled = true
                        act.asrPreference++
                        AppUtil.putPrefInt(act.mContext, act.asrPreference, "use_server_asr")
                    }
                    else -> {
                        Log.d("TAG", "未知错误: $error")
                    }
                }
                // Shown for every error in this mode, since nothing returns before it.
                act.showToast(R.string.tip_speech_error)
            }
        }
    }

    /**
     * Only mode 2 uses events, and only to log the type and the bundle.
     */
    override fun onEvent(eventType: Int, params: Bundle?) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
                (target as VoiceRecognizer).logMessage("Event: $eventType ,params: $params")
            }
            3 -> {
            }
        }
    }

    override fun onPartialResults(partialResults: Bundle?) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
                // partialResults is force-unwrapped, so a null bundle throws NullPointerException.
                // Only the first candidate is logged; partial text is never added to currentText.
                val results = partialResults!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (!results.isNullOrEmpty()) {
                    (target as VoiceRecognizer).logMessage("Partial Result: ${results[0]}")
                }
            }
            3 -> {
            }
        }
    }

    override fun onReadyForSpeech(params: Bundle?) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
                (target as VoiceRecognizer).logMessage("onReadyForSpeech: $params")
            }
            3 -> {
            }
        }
    }

    override fun onResults(results: Bundle?) {
        when (mode) {
            0 -> {
                // 获取识别结果，并在TextView中显示
                val result = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                // A null bundle or an empty list gives "". The field then stays unchanged, but the
                // recording or navigation step below still runs.
                val text = result?.firstOrNull() ?: ""
                val act = target as VoiceToPatternActivity
                // No separator is added: existing text "red" plus result "rose" becomes "redrose".
                act.binding.etVoiceContent.setText(act.binding.etVoiceContent.text.toString() + text)
                // While recording, listening continues through timeoutRunnable after 500 ms.
                // Otherwise the full accumulated text goes to navigateToResult.
                if (act.recording) {
                    act.handler.postDelayed(act.timeoutRunnable, 500)
                } else {
                    act.navigateToResult(act.binding.etVoiceContent.text.toString())
                }
                // 开启使用服务器asr 恢复成使用系统识别
                if (act.useServerAsr) {
                    act.useServerAsr = false
                    // asrMode never drops below 0: 2 becomes 1 and is saved, while 0 is saved as
                    // 0.
                    if (act.asrMode > 0) act.asrMode--
                    AppUtil.putPrefInt(act.mContext, act.asrMode, "use_server_asr")
                }
            }
            1 -> {
                val act = target as AiAssistantActivity
                // Unlike modes 0 and 3, results is force-unwrapped, so a null bundle throws
                // NullPointerException.
                val result = results!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (!result.isNullOrEmpty()) {
                    // The text reaches the screen only when both voiceHelper and its textView
                    // exist; otherwise it is dropped.
                    act.voiceHelper?.let {
                        val text = result[0]
                        it.textView?.let { view ->
                            view.text = view.text.toString() + text
                        }
                    }
                }
                // scrollTask is scheduled whether or not any text was recognized, as long as
                // isListening is still true.
                if (act.isListening) {
                    act.handler.postDelayed(act.scrollTask, 300)
                }
            }
            2 -> {
                val result = results!!.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                val recognizer = target as VoiceRecognizer
                if (!result.isNullOrEmpty()) {
                    val text = result[0]
                    // currentText keeps growing across results. Continuous mode reports the
                    // running total through onPartialResult; single-shot mode reports it through
                    // onResult.
                    recognizer.currentText += text
                    recognizer.logMessage("Result: $text ,currentText: ${recognizer.currentText}")
                    recognizer.callback?.let {
                        if (recognizer.continuous) {
                            it.onPartialResult(recognizer.currentText)
                        } else {
                            it.onResult(recognizer.currentText)
                        }
                    }
                }
                // The restart is scheduled even when the result list was empty. Pending messages
                // are cleared first so restarts do not pile up.
                if (recognizer.continuous) {
                    recognizer.handler.removeCallbacksAndMessages(null)
                    recognizer.handler.postDelayed(RestartTask(this, 1), 500)
                }
            }
            else -> {
                val act = target as TattooAiImageActivity
                // Unlike mode 0, timeoutTask is posted before the text is appended. When recording
                // has ended, nothing is navigated.
                if (act.isRecording) {
                    act.handler.postDelayed(act.timeoutTask, 500)
                }
                val result = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                val text = result?.firstOrNull() ?: ""
                // inputMode 0 sends the text to inputSecond; null or any other value sends it to
                // inputFirst.
                if (act.inputMode != null && act.inputMode == 0) {
                    act.viewBinding.inputSecond.setText(act.viewBinding.inputSecond.text.toString() + text)
                } else {
                    act.viewBinding.inputFirst.setText(act.viewBinding.inputFirst.text.toString() + text)
                }
                // 开启使用服务器asr 恢复成使用系统识别
                if (act.serverAsrEnabled) {
                    act.serverAsrEnabled = false
                    // The same clamp as mode 0: asrPreference is lowered by one but never below 0,
                    // then saved.
                    if (act.asrPreference > 0) act.asrPreference--
                    AppUtil.putPrefInt(act.mContext, act.asrPreference, "use_server_asr")
                }
            }
        }
    }

    override fun onRmsChanged(rmsdB: Float) {
        when (mode) {
            0 -> {
            }
            1 -> {
            }
            2 -> {
                // Each level change is logged and passed unchanged to the callback when one is
                // set.
                val recognizer = target as VoiceRecognizer
                recognizer.logMessage("rms changed: $rmsdB")
                recognizer.callback?.onRmsChanged(rmsdB)
            }
            3 -> {
            }
        }
    }

}
