/*
 * Maps each WalkDirection ordinal to a switch case number, 1 for TOP_DOWN and 2 for BOTTOM_UP.
 * Each assignment is guarded, so a constant missing at runtime leaves its slot at 0.
 */
package app.files.walk;

public abstract class WalkDirectionMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WalkDirection.values().length];
        try {
            mapping[WalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[WalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }

}
