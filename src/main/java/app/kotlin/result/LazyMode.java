/*
 * Lists three lazy modes and keeps their constants as an EnumEntries list.
 */
package app.kotlin.result;


import kotlin.enums.EnumEntries;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntries entries;

    static {
        LazyMode[] values = LazyMode.values();
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }
}
