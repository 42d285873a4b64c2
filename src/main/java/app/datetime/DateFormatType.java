/*
 * Seven date patterns, each paired with an integer code equal to its position, 0 to 6. getType and
 * getFormat read the pair back, and entries wraps values() as a Kotlin EnumEntries list.
 */
package app.datetime;


public enum DateFormatType {
    TYPE0(0, "yyyy-MM-dd HH:mm:ss"), TYPE1(1, "yyyy-MM-dd"),
    TYPE2(2, "MM/dd"), TYPE3(3, "yyyy/MM/dd/HH/mm"),
    TYPE4(4, "MM/dd/HH/mm"), TYPE5(5, "yyyy/MM/dd"),
    TYPE6(6, "dd/MM/yyyy");

    private final int type;
    private final String format;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static final DateFormatCompanion Companion = new DateFormatCompanion();

    private DateFormatType(int type, String format) {
        this.type = type;
        this.format = format;
    }

    public final String getFormat() {
        return this.format;
    }

    public final int getType() {
        return this.type;
    }
}
