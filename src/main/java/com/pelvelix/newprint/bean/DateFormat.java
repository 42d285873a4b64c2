package com.pelvelix.newprint.bean;

import java.util.Objects;

/**
 * A date format offered by the date dialog: a display name and its SimpleDateFormat pattern.
 * Two formats are equal when their patterns are, so a list can be searched with a bare pattern.
 */
public class DateFormat implements Format {
    private final String name;
    private final String value;

    public DateFormat(String value) {
        this(null, value);
    }

    public DateFormat(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DateFormat && Objects.equals(((DateFormat) o).value, value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
