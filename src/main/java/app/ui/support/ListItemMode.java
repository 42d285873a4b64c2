/*
 * Three list item modes; the constants carry no fields or methods.
 */
package app.ui.support;

public enum ListItemMode {
    NORMAL,

    CANT_SCROLL,

    HIDE_ITEM;

    private ListItemMode() {
    }
}
