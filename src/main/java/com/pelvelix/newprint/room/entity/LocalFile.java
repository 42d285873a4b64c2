/*
 * Plain Serializable record of a stored file: an id, a path, a name, a timestamp, an int type and
 * a list of image strings.
 */
package com.pelvelix.newprint.room.entity;

import java.util.ArrayList;
import java.io.Serializable;

/** A row of the app database (see schema.DatabaseSchemaDelegate for its table). */
public class LocalFile implements Serializable {
    private int id;
    private String filePath;
    private String fileName;
    private long timestamp;
    private int type;
    /**
     * ArrayList is Serializable, so the whole object can be serialized, and the getter returns
     * this same list, so changes made to it change the record.
     */
    private ArrayList<String> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    /**
     * Stores the given list itself rather than a copy, and accepts null.
     */
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
}
