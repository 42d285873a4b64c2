/*
 * A material picture record that moves between Android components as a Parcelable. writeToParcel
 * writes id and then media, and the Parcel constructor reads them back in that same order; Media
 * does the same with cover and then min_cover. Fields have getters only, so their values come from
 * deserialized data or a Parcel.
 */
package com.dorvivia.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A material picture (public/v1/material_list): cover is the full picture, min_cover its
 * thumbnail. Parcelable, as the detail screen gets the list through its intent.
 */
public class Material implements Parcelable {
    private int id;
    private Media media;

    public Material() {
    }

    protected Material(Parcel in) {
        // The read order must match writeToParcel exactly, an int then a parcelable. Swapping
        // either side misreads every later field.
        id = in.readInt();
        // Media's class loader lets readParcelable find Media.CREATOR. A null media written by
        // writeParcelable comes back as null.
        media = in.readParcelable(Media.class.getClassLoader());
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when it rebuilds
     * objects from a Parcel.
     */
    public static final Creator<Material> CREATOR = new Creator<Material>() {
        @Override
        public Material createFromParcel(Parcel in) {
            return new Material(in);
        }

        @Override
        public Material[] newArray(int size) {
            return new Material[size];
        }
    };

    public int getId() {
        return id;
    }

    public Media getMedia() {
        return media;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // writeParcelable records the class name and then calls Media.writeToParcel; a null media
        // is allowed and written as null.
        dest.writeParcelable(media, flags);
    }

    public static class Media implements Parcelable {
        private String cover;
        private String min_cover;

        public Media() {
        }

        protected Media(Parcel in) {
            // Same order as Media.writeToParcel: cover first, then min_cover.
            cover = in.readString();
            min_cover = in.readString();
        }

        public static final Creator<Media> CREATOR = new Creator<Media>() {
            @Override
            public Media createFromParcel(Parcel in) {
                return new Media(in);
            }

            @Override
            public Media[] newArray(int size) {
                return new Media[size];
            }
        };

        public String getCover() {
            return cover;
        }

        public String getMin_cover() {
            return min_cover;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(cover);
            dest.writeString(min_cover);
        }
    }
}
