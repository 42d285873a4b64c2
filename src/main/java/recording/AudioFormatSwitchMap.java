/*
 * Builds a static table from each recorder.AudioFormat ordinal to a fixed case number from 1 to 9,
 * in the order AacLc, AacEld, AacHe, AmrNb, AmrWb, Flac, Pcm16bits, Opus, Wav, for switches over
 * that enum.
 */
package recording;

public abstract class AudioFormatSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[recorder.AudioFormat.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // leaves its slot at 0 instead of failing class initialization.
        try {
            iArr[recorder.AudioFormat.AacLc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.AudioFormat.AacEld.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.AudioFormat.AacHe.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.AudioFormat.AmrNb.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.AudioFormat.AmrWb.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.AudioFormat.Flac.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.AudioFormat.Pcm16bits.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.AudioFormat.Opus.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[recorder.AudioFormat.Wav.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = iArr;
    }
}
