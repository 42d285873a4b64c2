/*
 * Carries fourteen string fields describing one record and implements Parcelable, so the whole
 * record can travel in an Android Parcel. The Parcel constructor and writeToParcel must list the
 * fields in the same order, since a Parcel stores values by position, not by name. CREATOR is how
 * Android turns a Parcel back into an instance, and the getters and setters only copy values in
 * and out.
 */
package com.dorvivia.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MistakeDetail implements Parcelable {
    /**
     * This is the only declared constructor, so plain Java code cannot make an instance without a
     * Parcel. It reads fourteen strings in the order createTime, id, grade, masteryExtent and on
     * to errorSource; adding a field means inserting its read at the matching spot here and in
     * writeToParcel.
     */
    public MistakeDetail(Parcel in) {
        createTime = in.readString();
        id = in.readString();
        grade = in.readString();
        masteryExtent = in.readString();
        mistakeSource = in.readString();
        wrongTopicNotebookId = in.readString();
        collectMistakeTopicType = in.readString();
        artworkMaster = in.readString();
        previewImg = in.readString();
        remark = in.readString();
        title = in.readString();
        gradeName = in.readString();
        proficiencyLevel = in.readString();
        errorSource = in.readString();
    }

    /**
     * Static CREATOR required by Parcelable: createFromParcel delegates to the Parcel constructor,
     * and newArray gives an array of nulls of the requested size.
     */
    public static final Creator<MistakeDetail> CREATOR = new Creator<MistakeDetail>() {
        @Override
        public MistakeDetail createFromParcel(Parcel in) {
            return new MistakeDetail(in);
        }

        @Override
        public MistakeDetail[] newArray(int size) {
            return new MistakeDetail[size];
        }
    };

    public String getArtworkMaster() {
        return artworkMaster;
    }

    public String getCollectMistakeTopicType() {
        return collectMistakeTopicType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getErrorSource() {
        return errorSource;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getId() {
        return id;
    }

    public String getMasteryExtent() {
        return masteryExtent;
    }

    public String getMistakeSource() {
        return mistakeSource;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public String getProficiencyLevel() {
        return proficiencyLevel;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getWrongTopicNotebookId() {
        return wrongTopicNotebookId;
    }

    public void setArtworkMaster(String artworkMaster) {
        this.artworkMaster = artworkMaster;
    }

    public void setCollectMistakeTopicType(String collectMistakeTopicType) {
        this.collectMistakeTopicType = collectMistakeTopicType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setErrorSource(String errorSource) {
        this.errorSource = errorSource;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMasteryExtent(String masteryExtent) {
        this.masteryExtent = masteryExtent;
    }

    public void setMistakeSource(String mistakeSource) {
        this.mistakeSource = mistakeSource;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }

    public void setProficiencyLevel(String proficiencyLevel) {
        this.proficiencyLevel = proficiencyLevel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWrongTopicNotebookId(String wrongTopicNotebookId) {
        this.wrongTopicNotebookId = wrongTopicNotebookId;
    }

    /**
     * Fields are declared after the accessors; their order here does not affect parceling, which
     * follows only the constructor and writeToParcel.
     */
    private String createTime;
    private String id;
    private String grade;
    private String masteryExtent;
    private String mistakeSource;
    private String wrongTopicNotebookId;
    private String collectMistakeTopicType;
    private String artworkMaster;
    private String previewImg;
    private String remark;
    private String title;
    private String gradeName;
    private String proficiencyLevel;
    private String errorSource;

    /**
     * Writes the same fourteen strings in the constructor's read order. For example, if title and
     * remark were swapped here, a round trip would hand back the title in remark and the remark in
     * title.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(id);
        dest.writeString(grade);
        dest.writeString(masteryExtent);
        dest.writeString(mistakeSource);
        dest.writeString(wrongTopicNotebookId);
        dest.writeString(collectMistakeTopicType);
        dest.writeString(artworkMaster);
        dest.writeString(previewImg);
        dest.writeString(remark);
        dest.writeString(title);
        dest.writeString(gradeName);
        dest.writeString(proficiencyLevel);
        dest.writeString(errorSource);
    }

    /**
     * Zero means the parcel holds no file descriptors, which fits because every field is a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
