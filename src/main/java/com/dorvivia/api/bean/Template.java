/*
 * Moves a template and its pictures between Android components through Parcel. The constructor
 * that reads a Parcel and writeToParcel must handle fields in the same order: id, then media, top,
 * center, bottom. Media does the same for cover, then its four margins. Fields have getters only;
 * apart from a Parcel, nothing in this class sets them.
 */
package com.dorvivia.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A printable template from the server (sticky note, to-do list, decoration). media is its
 * picture; a to-do list also has a top, a repeated centre row and a bottom picture, each with
 * the margins (px) at which its text and logo sit.
 */
public class Template implements Parcelable {
    private int id;
    private Media media;
    private Media top;
    private Media center;
    private Media bottom;

    public Template() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so swapping two reads would put one picture
     * in another's slot. Media's class loader is passed so the nested parcelables can be found.
     */
    protected Template(Parcel in) {
        id = in.readInt();
        // readParcelable gives null for a picture that was written as null, for example a template
        // that has only media.
        media = in.readParcelable(Media.class.getClassLoader());
        top = in.readParcelable(Media.class.getClassLoader());
        center = in.readParcelable(Media.class.getClassLoader());
        bottom = in.readParcelable(Media.class.getClassLoader());
    }

    /**
     * Parcelable requires a public static final field with this name to rebuild the object.
     */
    public static final Creator<Template> CREATOR = new Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel in) {
            return new Template(in);
        }

        @Override
        public Template[] newArray(int size) {
            return new Template[size];
        }
    };

    public int getId() {
        return id;
    }

    public Media getMedia() {
        return media;
    }

    public Media getTop() {
        return top;
    }

    public Media getCenter() {
        return center;
    }

    public Media getBottom() {
        return bottom;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order.
        dest.writeInt(id);
        dest.writeParcelable(media, flags);
        dest.writeParcelable(top, flags);
        dest.writeParcelable(center, flags);
        dest.writeParcelable(bottom, flags);
    }

    /** One picture of a template and the margins around its content. */
    public static class Media implements Parcelable {
        private String cover;
        private int top;
        private int bottom;
        private int left;
        private int right;

        public Media() {
        }

        /**
         * Reads cover, then top, bottom, left, right, matching writeToParcel. The order is not
         * left-to-right, so follow it exactly.
         */
        protected Media(Parcel in) {
            cover = in.readString();
            top = in.readInt();
            bottom = in.readInt();
            left = in.readInt();
            right = in.readInt();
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

        public int getTop() {
            return top;
        }

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getRight() {
            return right;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is cover, top, bottom, left, right; a new field must go in the same place
            // in both methods.
            dest.writeString(cover);
            dest.writeInt(top);
            dest.writeInt(bottom);
            dest.writeInt(left);
            dest.writeInt(right);
        }
    }
}
