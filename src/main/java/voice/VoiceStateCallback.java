package voice;

/**
 * Press-to-record callbacks. VoiceTouchListener calls onRecordStart and onRecordCancel.
 */
public interface VoiceStateCallback {
  void onRecordCancel();

  void onRecordStart();

  void onRecordStop();
}
