/*
 * Lists three login channels, PHONE, EMAIL and GOOGLE, with a static companion instance and an
 * entries list built from values().
 */
package app.login;


public enum LoginChannel {
    PHONE,
    EMAIL,
    GOOGLE;

    public static final LoginChannelCompanion Companion = new LoginChannelCompanion();
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
