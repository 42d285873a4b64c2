package app.cache3;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvivia.common.camera.AspectRatio;

/**
 * Parcelable creator shared by kind; kind 2 rebuilds an AspectRatio from the width and height
 * that AspectRatio.writeToParcel writes, in that order.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        int width = source.readInt();
        int height = source.readInt();
        return AspectRatio.of(width, height);
    }

    @Override
    public Object[] newArray(int size) {
        return new AspectRatio[size];
    }
}
