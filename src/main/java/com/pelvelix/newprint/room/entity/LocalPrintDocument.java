package com.pelvelix.newprint.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A document copied into the app's folder for printing (docprint list). Columns follow the
 * local_print_document table the schema delegate creates.
 */
@Entity(tableName = "local_print_document")
public class LocalPrintDocument {

    /**
     * autoGenerate: inserting with id 0 lets SQLite assign a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private long timestamp;
    private String type;
    private long size;
    @ColumnInfo(name = "file_name")
    private String fileName;
    @ColumnInfo(name = "file_path")
    private String filePath;

    public int getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getType() {
        return type;
    }

    public long getSize() {
        return size;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
