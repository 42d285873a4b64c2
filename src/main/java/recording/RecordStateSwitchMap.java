/*
 * Builds two static lookup tables for switch statements. The first maps recorder.RecordState
 * ordinals PAUSE, RECORD and STOP to 1, 2 and 3. The second maps recorder.AudioFormat ordinals
 * AacLc through AmrWb, then Opus, to 1 to 6.
 */
package recording;

public abstract class RecordStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[recorder.RecordState.values().length];
        try {
            iArr[recorder.RecordState.PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.RecordState.RECORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.RecordState.STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
        // Unlike AudioFormatSwitchMap, this table has no entries for Flac, Pcm16bits or Wav, so
        // their slots stay 0, as do the slots of any constant missing at run time.
        int[] formats = new int[recorder.AudioFormat.values().length];
        try {
            formats[recorder.AudioFormat.AacLc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formats[recorder.AudioFormat.AacEld.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            formats[recorder.AudioFormat.AacHe.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            formats[recorder.AudioFormat.AmrNb.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            formats[recorder.AudioFormat.AmrWb.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            formats[recorder.AudioFormat.Opus.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = formats;
    }
}
