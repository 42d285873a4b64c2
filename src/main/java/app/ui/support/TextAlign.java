/*
 * Horizontal text alignments; PaintAlignSwitchMap gives CENTER no case number.
 */
package app.ui.support;

public enum TextAlign {
    LEFT, CENTER, RIGHT;

    private TextAlign() {
    }
}
