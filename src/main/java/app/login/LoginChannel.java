package app.login;

import app.codec.PrintUtils;
import collection.list.NodeList;

public enum LoginChannel {
    PHONE,
    EMAIL,
    GOOGLE;

    public static final LoginChannelCompanion Companion = new LoginChannelCompanion();
    private static final NodeList entries = PrintUtils.enumEntries(values());
}
