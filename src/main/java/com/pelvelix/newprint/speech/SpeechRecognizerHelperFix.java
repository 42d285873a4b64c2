/*
 * Runs the platform recognizer in a loop: after each final result or error it schedules a restart
 * 500 ms later while isStarted is true. Each utterance's top result is appended to currentText,
 * and the running text goes to onPartialResult. stopSpeech asks the recognizer to finish; 800 ms
 * later stopListeningRunnable delivers the accumulated text once through onResult, clears it and
 * resets the flags. isStarted and isPendingStop gate the restart tasks and new start or stop
 * calls, and two main-thread handlers keep the delayed stop apart from the delayed restart.
 */
package com.pelvelix.newprint.speech;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.pelvelix.newprint.base.App;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 语音识别帮助类
 * 支持持续识别：识别结束或出错后自动重新开始监听，直到调用 stopSpeech
 */
public class SpeechRecognizerHelperFix implements ISpeechRecognizer {
  /**
   * True from startSpeech until the delayed stop runs or destroy is called; onResults checks it to
   * choose between restarting and finishing.
   */
  private boolean isStarted = false;
  private SpeechRecognizer speechRecognizer;
  private RecognitionListener listener;
  private ISpeechRecognizerResult callback;
  /**
   * Joins every utterance's top result since startSpeech with no separator, so "hello" then
   * "world" gives "helloworld".
   */
  private String currentText = ""; // 存储当前结果
  /**
   * Carries stopListeningRunnable, either delayed by stopSpeech or posted at once after a client
   * error.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Kept apart from handler, so clearing a pending restart never cancels a pending stop delivery.
   */
  private Handler handlerContinue = new Handler(Looper.getMainLooper());
  /**
   * Set during the 800 ms delivery window; startSpeech and stopSpeech are ignored and restarts are
   * skipped until stopListeningRunnable clears it.
   */
  private boolean isPendingStop = false; // 标志变量，表示是否有未结束的延迟stop任务

  public SpeechRecognizerHelperFix() {
    listener = new SpeechRecognitionListener();
    initSpeechRecognizer();

    logd("SpeechRecognizerHelperFix initialized");
  }

  /**
   * Failures are caught and logged, leaving the field as it was.
   */
  private void initSpeechRecognizer() {
    try {
      speechRecognizer = SpeechRecognizer.createSpeechRecognizer(App.context);
      speechRecognizer.setRecognitionListener(listener);
      logd("init speech recognizer success");
    } catch (Exception e) {
      logd("init speech recognizer error: " + e.getMessage());
    }
  }

  @Override
  public void destroy() {
    // Both handlers are cleared, so a pending stop delivery is dropped without calling onResult.
    doDestroy();
    isStarted = false;
  }

  private void doDestroy() {
    if (speechRecognizer != null) {
      try {
        speechRecognizer.destroy();
        logd("speech recognizer destroyed");
      } catch (Exception e) {
        logd("destroy speech recognizer error: " + e.getMessage());
      }
    }
    if (handler != null) {
      handler.removeCallbacksAndMessages(null);
    }
    if (handlerContinue != null) {
      handlerContinue.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public void setSpeechResultCallback(ISpeechRecognizerResult callback) {
    this.callback = callback;
  }

  @Override
  public void startSpeech() {
    // A start inside the stop window is refused, so the delivery cannot be mixed with new text.
    if (isPendingStop) {
      logd("last stop not end!!");
      return;
    }

    isStarted = true;
    currentText = "";
    doStartListening();
  }

  @Override
  public void stopSpeech() {
    // Repeated calls schedule only one delivery, and a call before startSpeech does nothing.
    if (!isStarted || isPendingStop) {
      return;
    }

    // The recognizer is told to finish the current utterance now, and the delivery waits 800 ms so
    // that its final onResults can be appended to currentText before it is delivered.
    doStopListening();
    handler.postDelayed(stopListeningRunnable, 800);
    isPendingStop = true;
  }

  private Runnable stopListeningRunnable = new Runnable() {
    @Override
    public void run() {
      // Delivers an empty string when nothing was recognised.
      if (callback != null) {
        callback.onResult(currentText);
        logd("callback.onResult: " + currentText);
      }
      // 清空保存的内容
      currentText = "";
      doStopListening();
      // A late onResults after this point sees isStarted false and sends its text straight to
      // onResult.
      isStarted = false;
      isPendingStop = false;
    }
  };

  private void doStartListening() {
    logd("start listening...");
    // Uses the device's default locale for the recognition language.
    Locale locale = Locale.getDefault();

    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    // 指定语言
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, locale.toLanguageTag());
    // 可以返回临时结果
    intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
    // 提示文本
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "请开始说话");

    // 开始语音识别
    speechRecognizer.startListening(intent);
  }

  private void doStopListening() {
    logd("stop listening");
    if (speechRecognizer != null) {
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
      String errorMessage = getErrorText(error);
      logd("error: " + errorMessage);

      // 销毁重新申请
      if (error == SpeechRecognizer.ERROR_CLIENT) {
        // doDestroy has just removed any delayed stop from handler, so a pending delivery is
        // posted again at once.
        doDestroy();
        initSpeechRecognizer();
        if (isPendingStop) {
          handler.post(stopListeningRunnable);
        }
      }

      // Any error while started, the client case included, schedules a restart; the task checks
      // the flags again when it runs.
      if (isStarted) {
        // 延迟 500ms 再恢复
        handlerContinue.removeCallbacksAndMessages(null);
        handlerContinue.postDelayed(() -> {
          // 重新开始监听
          logd("error isStarted: " + isStarted);
          if (isStarted && !isPendingStop) {
            doStartListening();
          }
        }, 500);
      }
    }

    // 当语音识别的结果准备好时该方法会被回调，返回值是识别出来的语音文字信息
    @Override
    public void onResults(Bundle results) {
      ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
      if (matches != null && !matches.isEmpty()) {
        String result = matches.get(0);
        currentText += result; // 添加到当前结果中

        logd("Result: " + result + " ,currentText: " + currentText);
        // 返回识别结果
        if (callback != null) {
          // While listening, the running total is reported as partial text; once the stop delivery
          // has run, it goes to onResult.
          if (isStarted) {
            callback.onPartialResult(currentText);
          } else {
            callback.onResult(currentText); // 调用回调接口方法
          }
        }
      }

      // Restarts after 500 ms for continuous recognition. Removing earlier posts keeps at most one
      // restart pending, and isStarted and isPendingStop are checked again when it runs, so a stop
      // in between cancels it.
      if (isStarted) {
        // 延迟 500ms 再恢复
        handlerContinue.removeCallbacksAndMessages(null);
        handlerContinue.postDelayed(() -> {
          // 重新开始监听
          logd("onResults isStarted: " + isStarted);
          if (isStarted && !isPendingStop) {
            doStartListening();
          }
        }, 500);
      }
    }

    // 当识别服务器可以收集到部分识别结果时，该方法会被回调
    @Override
    public void onPartialResults(Bundle partialResults) {
      // Partial results are only logged; the caller sees live text only through the running total
      // from onResults.
      ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
      if (matches != null && !matches.isEmpty()) {
        String partialResult = matches.get(0);
        logd("Partial Result: " + partialResult);
      }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
      logd("Event: " + eventType + " ,params: " + params);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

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
