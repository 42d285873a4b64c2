/*
 * Plain Serializable record that pairs an original string with a result string under an id and a
 * timestamp. The accessors store and return values unchanged.
 */
package com.pelvelix.newprint.room.entity;

import java.io.Serializable;

/** A row of the app database (see schema.DatabaseSchemaDelegate for its table). */
public class NorvaNexEditorData implements Serializable {
    private int id;
    private String original;
    /**
     * Set separately from original, and nothing here requires both to be present, so either may be
     * null.
     */
    private String result;
    private long timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
