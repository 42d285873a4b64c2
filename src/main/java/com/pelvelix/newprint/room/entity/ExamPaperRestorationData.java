package com.pelvelix.newprint.room.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One restored exam paper: its name, the restored image, the image as changed by the user, the
 * original photo and when it was made. Passed between screens as a Serializable extra.
 */
@Entity(tableName = "lidl_portrait_exam_paper_restoration_data")
public class ExamPaperRestorationData implements Serializable {
    private static final long serialVersionUID = 1L;

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String image;
    private String changeImage;
    private String originalPath;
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

    public String getChangeImage() {
        return changeImage;
    }

    public void setChangeImage(String changeImage) {
        this.changeImage = changeImage;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
