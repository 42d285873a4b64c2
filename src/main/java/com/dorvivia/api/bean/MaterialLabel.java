/*
 * A category tree node that is both Parcelable and recursive. Children are written as a typed list
 * of MaterialLabel and rebuilt through the same CREATOR, so a whole tree passes in one Parcel. The
 * other members are plain getters and setters.
 */
package com.dorvivia.api.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** A material category with its sub-categories; parcelable, as the material pages get it as an argument. */
public class MaterialLabel implements Parcelable {
    private int id;
    private String name;
    private List<MaterialLabel> children;

    public MaterialLabel() {
    }

    protected MaterialLabel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // createTypedArrayList returns null when writeTypedList wrote a null list, so a leaf sent
        // without children reads back as null, not as an empty list.
        children = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<MaterialLabel> CREATOR = new Creator<MaterialLabel>() {
        @Override
        public MaterialLabel createFromParcel(Parcel in) {
            return new MaterialLabel(in);
        }

        @Override
        public MaterialLabel[] newArray(int size) {
            return new MaterialLabel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, name, children must match the Parcel constructor's reads; any mismatch
        // shifts every later value.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    public List<MaterialLabel> getChildren() {
        return children;
    }

    public void setChildren(List<MaterialLabel> children) {
        this.children = children;
    }
}
