/*
 * Four recognition modes; $ENTRIES holds the Kotlin entries list built from values().
 */
package app.speech;



public enum RecognizerMode {
    deviceDefault,
    dictation,
    search,
    confirmation;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    RecognizerMode() {
    }
}
