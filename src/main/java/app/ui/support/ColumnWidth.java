/*
 * Five column width choices; the constants carry no data or behavior.
 */
package app.ui.support;

public enum ColumnWidth {
    SAME_WIDTH,

    MAX_LENGTH,

    DEFAULT,

    SAME_WIDTH_WITH_NUM,

    MAX_LENGTH_WITH_NUM;

    private ColumnWidth() {
    }
}
