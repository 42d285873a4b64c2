/*
 * Recognizer contract: set a result callback, start and stop listening, then destroy.
 */
package com.pelvelix.newprint.speech;

public interface ISpeechRecognizer {
  // 设置回调接口
  void setSpeechResultCallback(ISpeechRecognizerResult callback);

  // 销毁
  void destroy();

  // 开始识别语音
  void startSpeech();

  // 停止语音识别
  void stopSpeech();
}
