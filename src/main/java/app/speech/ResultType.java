package app.speech;

import app.codec.PrintUtils;

import collection.list.NodeList;

/**
 * Declaration order fixes ordinal() and the order of values() and $ENTRIES.
 */
public enum ResultType {
    partial,
    intermediate,
    finalResult;

    private static final NodeList $ENTRIES = PrintUtils.enumEntries(values());

    ResultType() {
    }
}
