/*
 * Lists three severity levels, WARNING, ERROR and HIDDEN, and keeps them as an EnumEntries list.
 */
package app.kotlin.result;


import kotlin.enums.EnumEntries;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries entries;

    static {
        Severity[] values = Severity.values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }
}
