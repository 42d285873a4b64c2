/*
 * Maps each TimeUnitType ordinal to a case number from 1 to 7, in the order MICROSECONDS,
 * NANOSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS; any constant not listed keeps 0. Each
 * store catches NoSuchFieldError, so a constant missing at run time leaves its slot at 0 instead
 * of failing class initialization.
 */
package app.timeunit;

public abstract class TimeUnitOrdinalMapAscending {
    // Switch case index for each unit ordinal.
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every ordinal has a slot; for example, HOURS reads 6.
        int[] mapping = new int[TimeUnitType.values().length];
        try {
            mapping[TimeUnitType.MICROSECONDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeUnitType.NANOSECONDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeUnitType.MILLISECONDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeUnitType.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeUnitType.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeUnitType.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimeUnitType.DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
