package voice;

/**
 * Press-to-record callbacks. VoiceTouchListener calls onRecordStart and onRecordStop.
 */
public interface VoiceStateCallback {
  void onRecordCancel();

  void onRecordStart();

  void onRecordStop();
}
