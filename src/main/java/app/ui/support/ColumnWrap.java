/*
 * Column wrap choices; PaintAlignSwitchMap gives only WRAP and WRAP_ALL case numbers.
 */
package app.ui.support;

public enum ColumnWrap {
    FILL, WRAP, WRAP_ALL;

    private ColumnWrap() {
    }
}
