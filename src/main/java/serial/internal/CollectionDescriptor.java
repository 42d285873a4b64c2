/*
 * Descriptor for collection types whose serial name depends on kind: 0 names a Kotlin array, any
 * other value an ArrayList.
 */
package serial.internal;

import app.kinds.PathSegment;

public final class CollectionDescriptor extends Descriptor {
    public final int kind;

    public CollectionDescriptor(PathSegment pathSegment, int i) {
        this.kind = i;
        super(pathSegment);
    }

    @Override
    public final String getSerialName() {
        switch (this.kind) {
            case 0:
                return "kotlin.Array";
            default:
                return "kotlin.collections.ArrayList";
        }
    }
}
