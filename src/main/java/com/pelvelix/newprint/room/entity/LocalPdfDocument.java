package com.pelvelix.newprint.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A shipping-label PDF imported into the app (ShippingPdfActivity). Columns follow the
 * local_pdf_document_file table the schema delegate creates.
 */
@Entity(tableName = "local_pdf_document_file")
public class LocalPdfDocument {

    /**
     * autoGenerate: inserting with id 0 lets SQLite assign a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private long timestamp;
    private long size;
    @ColumnInfo(name = "file_name")
    private String fileName;
    @ColumnInfo(name = "pdf_path")
    private String pdfPath;

    public int getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getSize() {
        return size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }
}
