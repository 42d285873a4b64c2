package app.ixvalia;

/**
 * The four payment outcomes; PayResultMapping gives them labels 1 to 4.
 */
public enum PayResult {
    OK,
    NOT_INSTALLED,
    INVALID_PARAMS,
    SEND_FAILED;

    private static final j5.a $ENTRIES = r2.b_2.q(values());
}
