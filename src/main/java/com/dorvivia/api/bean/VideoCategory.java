/*
 * Parcelable video entry with seven fields. writeToParcel and the Parcel constructor must handle
 * them in the same order: id, instruct, cover, video, type, youtubeId, createTime. CREATOR lets
 * Android rebuild single instances and arrays from a Parcel.
 */
package com.dorvivia.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCategory implements Parcelable{

    private String cover;
    private String createTime;
    private int id;
    private String instruct;
    private String type;
    private String video;
    private String youtubeId;

    /**
     * This is the only constructor, and it reads from a Parcel. A Parcel has no keys, so the reads
     * must match writeToParcel exactly: swapping two readString calls silently swaps those fields,
     * and moving readInt shifts every later value.
     */
    public VideoCategory(Parcel in) {
        id = in.readInt();
        instruct = in.readString();
        cover = in.readString();
        video = in.readString();
        type = in.readString();
        youtubeId = in.readString();
        createTime = in.readString();
    }

    /**
     * Android looks up this field by reflection when unparceling, so it must stay public static
     * final and keep the name CREATOR.
     */
    public static final Creator<VideoCategory> CREATOR = new Creator<VideoCategory>() {
        @Override
        public VideoCategory createFromParcel(Parcel in) {
            return new VideoCategory(in);
        }

        @Override
        public VideoCategory[] newArray(int size) {
            return new VideoCategory[size];
        }
    };

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getInstruct() {
        return instruct;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstruct(String instruct) {
        this.instruct = instruct;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id first as an int, then the six strings. Any new field must be added at the same
        // position here and in the Parcel constructor.
        dest.writeInt(id);
        dest.writeString(instruct);
        dest.writeString(cover);
        dest.writeString(video);
        dest.writeString(type);
        dest.writeString(youtubeId);
        dest.writeString(createTime);
    }

}
