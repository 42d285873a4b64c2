package codec;

/** Turns a label's text into the modules of a two-dimensional code in the given CodeFormat. */
public interface QRCodeEncoder {
    String formatContent(int codeFormat, String text);

    boolean[][] encodeMatrix(int codeFormat, String content);
}
