/*
 * Plain Serializable record of one document file: an id, a numeric timestamp, a type string, a
 * size as a long, a modification time kept as text, a file name and two PDF paths. The accessors
 * store and return values unchanged.
 */
package com.pelvelix.newprint.room.entity;

import java.io.Serializable;

/** A row of the app database (see schema.DatabaseSchemaDelegate for its table). */
public class LocalDocument implements Serializable {
    private int id;
    private long timestamp;
    private String type;
    private long size;
    /**
     * The modification time is kept as a String beside the long timestamp; the two are set
     * independently and nothing here keeps them in step.
     */
    private String modifyTime;
    private String fileName;
    private String pdfPath;
    /**
     * A second path held apart from pdfPath, and neither setter touches the other.
     */
    private String pdfPath0;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getPdfPath0() {
        return pdfPath0;
    }

    public void setPdfPath0(String pdfPath0) {
        this.pdfPath0 = pdfPath0;
    }
}
