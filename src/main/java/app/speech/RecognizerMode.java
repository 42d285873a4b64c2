package app.speech;

import app.codec.PrintUtils;

import collection.list.NodeList;

/**
 * Declaration order fixes ordinal() and the order of values() and $ENTRIES.
 */
public enum RecognizerMode {
    deviceDefault,
    dictation,
    search,
    confirmation;

    private static final NodeList $ENTRIES = PrintUtils.enumEntries(values());

    RecognizerMode() {
    }
}
