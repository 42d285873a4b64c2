/*
 * Read-only list view over an array of StoragePermissionListener segments, with an int array
 * directory stored beside it. Size and get come straight from segments.
 */
package io.forward;

import collections.BaseList;
import java.util.RandomAccess;

public final class SegmentedByteString extends BaseList implements RandomAccess {
    public static final FilterBinder Companion = new FilterBinder();
    public final StoragePermissionListener[] segments;
    public final int[] directory;

    public SegmentedByteString(StoragePermissionListener[] segments, int[] directory) {
        super(0);
        this.segments = segments;
        this.directory = directory;
    }

    @Override
    public final boolean contains(Object element) {
        // Elements of any other type are rejected up front, returning false here and -1 from
        // indexOf and lastIndexOf, before the base list search runs.
        return !(element instanceof StoragePermissionListener) ? false : super.contains((StoragePermissionListener) element);
    }

    @Override
    public final Object get(int index) {
        // An index outside 0 to segments.length - 1 throws ArrayIndexOutOfBoundsException.
        return this.segments[index];
    }

    @Override
    public final int getSize() {
        return this.segments.length;
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof StoragePermissionListener) ? -1 : super.indexOf((StoragePermissionListener) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof StoragePermissionListener) ? -1 : super.lastIndexOf((StoragePermissionListener) element);
    }
}
