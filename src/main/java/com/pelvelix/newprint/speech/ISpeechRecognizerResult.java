package com.pelvelix.newprint.speech;

/** 语音识别回调接口 */
public interface ISpeechRecognizerResult {
  // 识别到的语音文本结果
  public void onResult(String text);

  // 识别到的结果时回调(用于显示实时识别的文本)
  public void onPartialResult(String text);

  // 准备开始语音识别
  public void onReadyForSpeech();

  /** 开始识别语音 */
  public void onBeginningOfSpeech();

  /** 语音识别结束 */
  void onEndOfSpeech();

  // 识别音量改变时回调(用于显示音量变化动画)
  public void onRmsChanged(float rmsdB);
}
