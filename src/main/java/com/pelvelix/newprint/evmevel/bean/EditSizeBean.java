/*
 * Carries a label's width, height and name through a Parcel. writeToParcel writes two ints and
 * then a string, and the Parcel constructor must read them back in that same order. CREATOR is the
 * hook Android uses to rebuild the bean from an Intent or Bundle.
 */
package com.pelvelix.newprint.evmevel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A half-inch label's size in mm and its file name, passed between the size screens and the
 * editor.
 */
public class EditSizeBean implements Parcelable {
    private int width;
    private int height;
    private String name;

    /**
     * Leaves width and height at 0 and name at null until the setters run.
     */
    public EditSizeBean() {
    }

    public EditSizeBean(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    /**
     * Reading in a different order from writeToParcel would swap width and height or misread the
     * name.
     */
    protected EditSizeBean(Parcel in) {
        width = in.readInt();
        height = in.readInt();
        name = in.readString();
    }

    public static final Creator<EditSizeBean> CREATOR = new Creator<EditSizeBean>() {
        @Override
        public EditSizeBean createFromParcel(Parcel in) {
            return new EditSizeBean(in);
        }

        @Override
        public EditSizeBean[] newArray(int size) {
            return new EditSizeBean[size];
        }
    };

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(name);
    }
}
