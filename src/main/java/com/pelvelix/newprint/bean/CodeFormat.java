package com.pelvelix.newprint.bean;

import java.util.Objects;

/**
 * A barcode or 2D code format offered by the code dialogs. Two formats are equal when their ids
 * are, so a list can be searched with a bare id.
 */
public class CodeFormat implements Format {
    private final int id;
    private final String name;

    public CodeFormat(int id) {
        this(id, null);
    }

    public CodeFormat(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CodeFormat && ((CodeFormat) o).id == id;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
