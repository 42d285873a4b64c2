/*
 * Lists two login methods, LOGIN and GOOGLE, plus an entries list built from values().
 */
package app.login;


public enum LoginMethod {
    LOGIN,
    GOOGLE;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
