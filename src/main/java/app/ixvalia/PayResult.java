/*
 * Outcomes of sending a payment request, from success to send failure.
 */
package app.ixvalia;

public enum PayResult {
    OK,
    NOT_INSTALLED,
    INVALID_PARAMS,
    SEND_FAILED;

    private static final kotlin.enums.EnumEntries<PayResult> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
