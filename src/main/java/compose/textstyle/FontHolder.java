/*
 * A FontStyle variant that only carries one d_2 font, fixed at construction.
 */
package compose.textstyle;

public final class FontHolder
extends FontStyle {
    public final androidx.compose.ui.text.font.d_2 font;

    public FontHolder(androidx.compose.ui.text.font.d_2 font) {
        this.font = font;
    }
}
