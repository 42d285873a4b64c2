package app.login;

import app.codec.PrintUtils;
import collection.list.NodeList;

public enum LoginMethod {
    LOGIN,
    GOOGLE;

    private static final NodeList entries = PrintUtils.enumEntries(values());
}
