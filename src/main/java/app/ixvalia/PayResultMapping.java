/*
 * Maps each PayResult ordinal to a switch case number, OK to 1 through SEND_FAILED to 4. Each
 * assignment is guarded on its own, so a constant missing at runtime leaves its slot at 0 while
 * the rest still fill.
 */
package app.ixvalia;

public abstract class PayResultMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PayResult.values().length];
        try {
            mapping[PayResult.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PayResult.NOT_INSTALLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PayResult.INVALID_PARAMS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PayResult.SEND_FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
