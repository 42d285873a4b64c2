package com.pelvelix.newprint.room.entity;

import java.io.Serializable;

/** A row of the app database (see schema.DatabaseSchemaDelegate for its table). */
public class LocalPdfDocument implements Serializable {
    private int id;
    private long timestamp;
    private long size;
    private String fileName;
    private String pdfPath;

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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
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
}
