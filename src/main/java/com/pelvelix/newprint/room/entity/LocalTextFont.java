/*
 * Plain Serializable record of one font: an id, a name, an image string, a source url, the local
 * file path and a timestamp. LocalTextFontDao inserts, updates, deletes and reads these records,
 * listing them oldest timestamp first.
 */
package com.pelvelix.newprint.room.entity;

import java.io.Serializable;

/** A row of the app database (see schema.DatabaseSchemaDelegate for its table). */
public class LocalTextFont implements Serializable {
    /**
     * The value getTextFontById looks up and that count(id) counts.
     */
    private int id;
    private String name;
    private String image;
    private String url;
    private String filePath;
    /**
     * The sort key for getTextFontList, in ascending order.
     */
    private long timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
