/*
 * Maps each LazyMode ordinal to a switch case number: SYNCHRONIZED to 1, PUBLICATION to 2, NONE to
 * 3; any other slot stays 0.
 */
package app.kotlin.result;

public abstract class LazyModeMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LazyMode.values().length];
        // A constant missing at run time throws NoSuchFieldError; catching it leaves that slot 0
        // instead of failing class setup.
        try {
            mapping[LazyMode.SYNCHRONIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LazyMode.PUBLICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[LazyMode.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
