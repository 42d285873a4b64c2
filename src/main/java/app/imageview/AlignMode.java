/*
 * Enumerates four alignment modes; each constant carries no data of its own.
 */
package app.imageview;

public enum AlignMode {
    ALL,
    Center,
    NOT_TOP,
    NOT_BOTTOM;
}
