/*
 * Producer whose invoke computes one of three values for an ElementOwner, chosen by kind: 0 gives
 * the child serializers, 1 builds a descriptor from the descriptors of the type-parameter
 * serializers, and any other kind builds descriptors from the owner's lazily held descriptor
 * array.
 */
package serial.internal;

import app.kinds.PathSegment;
import app.kotlin.Producer;
import app.kotlin.result.LazyValue;
import app.serial.TypeSerializer;

import java.util.ArrayList;

public final class LazyDescriptorSupplier implements Producer {
    public final int kind;
    public final ElementOwner owner;

    public LazyDescriptorSupplier(ElementOwner elementOwner, int i) {
        this.kind = i;
        this.owner = elementOwner;
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                CollectionSerializer collectionSerializer = this.owner.collectionSerializer;
                TypeSerializer[] childSerializers;
                // Falls back to the shared empty array when there is no collection serializer or
                // it returns null, so this branch never returns null.
                return (collectionSerializer == null || (childSerializers = collectionSerializer.childSerializers()) == null) ? SerializerUtils.EMPTY_SERIALIZER_ARRAY : childSerializers;
            case 1:
                CollectionSerializer collectionSerializer2 = this.owner.collectionSerializer;
                if (collectionSerializer2 != null) {
                    TypeSerializer[] typeParametersSerializers = collectionSerializer2.typeParametersSerializers();
                    if (typeParametersSerializers != null) {
                        // One descriptor per type-parameter serializer, in the same order.
                        arrayList = new ArrayList(typeParametersSerializers.length);
                        for (TypeSerializer typeSerializer : typeParametersSerializers) {
                            arrayList.add(typeSerializer.getDescriptor());
                        }
                        return DescriptorFactory.fromList(arrayList);
                    }
                }
                // Without type-parameter serializers, fromList receives null rather than an empty
                // list.
                arrayList = null;
                return DescriptorFactory.fromList(arrayList);
            default:
                Object obj = this.owner.descriptors;
                // descriptors is read as a LazyValue whose value must be a PathSegment array.
                return DescriptorFactory.fromElements(this.owner, (PathSegment[]) ((LazyValue) obj).getValue());
        }
    }
}
