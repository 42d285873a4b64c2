/*
 * Holds a width:height ratio. of() reduces the pair by its greatest common divisor and hands back
 * one shared instance per reduced pair. Equality and hashing use the two ints, ordering uses their
 * float quotient, and a parcel carries width then height.
 */
package com.dorvivia.common.camera;

import app.cache3.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

public class AspectRatio implements Comparable, Parcelable {

    /**
     * Euclid's algorithm finds the divisor. For of(1080, 1920), a and b step through 1920/1080,
     * 1080/840, 840/240, 240/120 and 120/0, so the divisor is 120 and the result is 9:16. of(0, 0)
     * leaves the divisor at 0, and the division throws ArithmeticException.
     */
    public static AspectRatio of(int widthAsRatioNumerator, int heightAsRatioDenominator) {
        int z;
        int a = widthAsRatioNumerator;
        int b = heightAsRatioDenominator;
        while (b != 0) {
            z = a % b;
            a = b;
            b = z;
        }
        int gcd = a;
        int newNum = widthAsRatioNumerator / gcd;
        int newDenom = heightAsRatioDenominator / gcd;
        SparseArrayCompat<SparseArrayCompat<AspectRatio>> ratios = cache;
        SparseArrayCompat<AspectRatio> arrayForNum = ratios.get(newNum);
        if (arrayForNum == null) {
            AspectRatio result = new AspectRatio(newNum, newDenom);
            arrayForNum = new SparseArrayCompat<>();
            arrayForNum.put(newDenom, result);
            ratios.put(newNum, arrayForNum);
            return result;
        }
        AspectRatio previous = arrayForNum.get(newDenom);
        if (previous == null) {
            previous = new AspectRatio(newNum, newDenom);
            arrayForNum.put(newDenom, previous);
        }

        return previous;
    }

    public final int width;
    public final int height;

    /**
     * Maps a reduced numerator to a map from denominator to instance, so repeated of() calls for
     * equal ratios return the same object.
     */
    public static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> cache = new SparseArrayCompat<>(16);


    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final float getRatio() {
        return (float) width / height;
    }

    @Override
    public final int compareTo(@NonNull Object o) {
        AspectRatio e = (AspectRatio) o;

        if (this.equals(e)) {
            return 0;
        }

        if (this.getRatio() - e.getRatio() > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (this == o) {
            return true;
        }
        if (o instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) o;
            return width == ratio.width && height == ratio.height;
        }
        return false;
    }


    @Override
    public final int hashCode() {
        // Swaps the two 16-bit halves of width, then XORs in height; 9:16 gives (9 << 16) ^ 16 =
        // 589840.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @NonNull
    @Override
    public final String toString() {
        return width + ":" + height;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A reader has to take the two ints back in this order, width first.
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<AspectRatio> CREATOR = new ParcelCreator(2);
}
