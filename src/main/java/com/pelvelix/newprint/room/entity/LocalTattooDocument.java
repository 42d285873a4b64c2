/*
 * Room entity for the local_document_tattoo table: a plain bean whose private fields Room reads
 * and writes through the getters and setters below.
 */
package com.pelvelix.newprint.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "local_document_tattoo")
public class LocalTattooDocument {

    @ColumnInfo(name = "file_name")
    private String fileName;
    /**
     * An id of 0 counts as unset, so SQLite assigns the next row id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Fields without ColumnInfo, such as modifyTime, size, timestamp and type, are stored under
     * their field names, so renaming one changes the schema. modifyTime is text, while timestamp
     * is a long.
     */
    private String modifyTime;
    @ColumnInfo(name = "pdf_path")
    private String pdfPath;
    /**
     * pdf_path0 is a separate column next to pdf_path, and the two are set and read independently.
     */
    @ColumnInfo(name = "pdf_path0")
    private String pdfPath0;
    private long size;
    private long timestamp;
    private String type;

    public String getFileName() {
        return fileName;
    }

    public int getId() {
        return id;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getPdfPath0() {
        return pdfPath0;
    }

    public long getSize() {
        return size;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setPdfPath0(String pdfPath0) {
        this.pdfPath0 = pdfPath0;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }
}
