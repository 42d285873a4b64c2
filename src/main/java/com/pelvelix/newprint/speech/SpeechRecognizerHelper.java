/*
 * Wraps the platform SpeechRecognizer for one recognition per start and relays its events to an
 * ISpeechRecognizerResult. The constructor creates the recognizer and attaches the inner listener.
 * startSpeech then builds a free-form intent in the app's chosen language, and stopSpeech asks the
 * current utterance to finish. The listener forwards readiness, speech start and end, volume, and
 * the top partial and final results, each only when a callback is set; errors are only logged.
 */
package com.pelvelix.newprint.speech;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.language.LanguageUtil;

import java.util.ArrayList;
import java.util.Locale;

/** 语音识别帮助文件 */
public class SpeechRecognizerHelper implements ISpeechRecognizer {
  private SpeechRecognizer speechRecognizer;
  /**
   * May stay null; every listener method checks it first, so events that arrive before
   * setSpeechResultCallback are only logged.
   */
  private ISpeechRecognizerResult callback;
  /**
   * The listener reads callback on each event, so a callback set after construction still receives
   * later events.
   */
  private RecognitionListener listener = new SpeechRecognitionListener();

  public SpeechRecognizerHelper() {
    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(App.context);
    speechRecognizer.setRecognitionListener(listener);
  }

  @Override
  public void destroy() {
    if (speechRecognizer != null) {
      speechRecognizer.destroy();
    }
  }

  @Override
  public void setSpeechResultCallback(ISpeechRecognizerResult callback) {
    this.callback = callback;
  }

  @Override
  public void startSpeech() {
    // The language comes from the app's own language setting, turned into a Locale by
    // LanguageUtil; its language tag becomes EXTRA_LANGUAGE.
    Locale locale = LanguageUtil.getLocalByLanguage(LanguageUtil.getLanguage(App.context));

    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    // 指定语言
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag());
    // 可以返回临时结果
    intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
    // 提示文本
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "请开始说话");

    // Results arrive later and asynchronously through the listener, not from this call.
    speechRecognizer.startListening(intent);
  }

  @Override
  public void stopSpeech() {
    if (speechRecognizer != null) {
      // Ends audio capture; a final onResults may still follow through the listener.
      speechRecognizer.stopListening();
    }
  }

  private void logd(String message) {
    Log.d("SpeechRecognizer", message);
  }

  private class SpeechRecognitionListener implements RecognitionListener {
    // 当已经准备好开始说话时执行该方法
    @Override
    public void onReadyForSpeech(Bundle params) {
      logd("onReadyForSpeech: " + params);
      if (callback != null) {
        callback.onReadyForSpeech();
      }
    }

    // 当识别开始（已检测到用户开始说话）时执行该方法
    @Override
    public void onBeginningOfSpeech() {
      logd("onBeginningOfSpeech");
      if (callback != null) {
        callback.onBeginningOfSpeech();
      }
    }

    // 语音识别音量的大小值发生变化时，回调此方法
    @Override
    public void onRmsChanged(float rmsdB) {
      logd("rms changed: " + rmsdB);
      if (callback != null) {
        callback.onRmsChanged(rmsdB);
      }
    }

    // 当识别已停止（用户停止说话）且仍在处理语音时执行
    @Override
    public void onEndOfSpeech() {
      logd("onEndOfSpeech");
      if (callback != null) {
        callback.onEndOfSpeech();
      }
    }

    @Override
    public void onError(int error) {
      // The readable message goes only to the log; ISpeechRecognizerResult has no error method, so
      // the caller is not notified.
      String errorMessage = getErrorText(error);
      logd("error: " + errorMessage);
    }

    // 当语音识别的结果准备好时该方法会被回调，返回值是识别出来的语音文字信息
    @Override
    public void onResults(Bundle results) {
      // Only the first candidate is forwarded: with matches ["hello", "hallo"], onResult receives
      // "hello". A null or empty list produces no callback.
      ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
      if (matches != null && !matches.isEmpty()) {
        String result = matches.get(0);
        logd("Result: " + result);
        // 返回识别结果
        if (callback != null) {
          callback.onResult(result); // 调用回调接口方法
        }
      }
    }

    // 当识别服务器可以收集到部分识别结果时，该方法会被回调
    @Override
    public void onPartialResults(Bundle partialResults) {
      // Partial results arrive because startSpeech set EXTRA_PARTIAL_RESULTS; the first candidate
      // goes to onPartialResult.
      ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
      if (matches != null && !matches.isEmpty()) {
        String partialResult = matches.get(0);
        logd("Partial Result: " + partialResult);
        if (callback != null) {
          callback.onPartialResult(partialResult);
        }
      }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
      logd("Event: " + eventType + " ,params: " + params);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    /**
     * Any code not listed, such as 42, yields the unknown-error text with the number appended.
     */
    private String getErrorText(int error) {
      String message;
      switch (error) {
        case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
          message = "网络超时";
          break;
        case SpeechRecognizer.ERROR_NETWORK:
          message = "网络错误";
          break;
        case SpeechRecognizer.ERROR_AUDIO:
          message = "音频错误";
          break;
        case SpeechRecognizer.ERROR_SERVER:
          message = "服务器错误";
          break;
        case SpeechRecognizer.ERROR_CLIENT:
          message = "客户端错误";
          break;
        case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
          message = "语音超时";
          break;
        case SpeechRecognizer.ERROR_NO_MATCH:
          message = "无匹配结果";
          break;
        case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
          message = "识别器忙";
          break;
        case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
          message = "权限不足";
          break;
        default:
          message = "未知错误: " + error;
          break;
      }
      return message;
    }
  }
}
