/*
 * Converts an integer index into the text shown for it.
 */
package app.imageview;

public interface TextFormatter {

    String format(int index);
}
