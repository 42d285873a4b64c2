/*
 * Pairs a resource URL with a summary and makes them Parcelable, so Android can pass them between
 * components.
 */
package com.dorvivia.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerData implements Parcelable {

    private String resource_url;
    private String summary;

    public BannerData() {
    }

    /**
     * Reads resource_url and then summary, the exact order writeToParcel writes them; swapping
     * either side would mix up the two fields.
     */
    public BannerData(Parcel in) {
        resource_url = in.readString();
        summary = in.readString();
    }

    /**
     * Android requires this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<BannerData> CREATOR = new Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel in) {
            return new BannerData(in);
        }

        @Override
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
    };

    public String getResource_url() {
        return resource_url;
    }

    public String getSummary() {
        return summary;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resource_url);
        dest.writeString(summary);
    }


    /**
     * Fills an existing instance in the same order as the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        resource_url = source.readString();
        summary = source.readString();
    }
}
