package codec;

/** Turns a label's text into the bars of a one-dimensional code in the given CodeFormat. */
public interface BarCodeEncoder {
    String formatContent(int codeFormat, String text);

    boolean[] encodeBits(int codeFormat, String content);
}
