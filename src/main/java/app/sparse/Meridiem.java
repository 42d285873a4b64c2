/*
 * Enumerates DEFAULT, AM and PM, whose ordinals are 0, 1 and 2.
 */
package app.sparse;

public enum Meridiem {
    DEFAULT,
    AM,
    PM
}
