/*
 * Base for serializers of collections whose items all share one element serializer. serialize
 * writes the size, then each item by index taken from the collection's iterator, then ends the
 * structure; decoding reads each item and hands it to setElement at its index.
 */
package serial.internal;

import app.encoding.ElementDecoder;
import app.encoding.ElementEncoder;
import app.encoding.StreamEncoder;
import app.kinds.PathSegment;
import app.serial.Deserializer;
import app.serial.Serializer;
import app.serial.TypeSerializer;

import java.util.Iterator;

public abstract class ElementSerializer extends AbstractSerializer {
    public final TypeSerializer elementSerializer;

    public ElementSerializer(TypeSerializer typeSerializer) {
        this.elementSerializer = typeSerializer;
    }

    @Override
    public final void decodeElements(ElementDecoder decoder, Object obj, int i, int i2) {
        // A negative count means the size is unknown, which this bulk path rejects; e.g. start 3
        // and count 2 decode indexes 3 and 4.
        if (i2 >= 0) {
            for (int i3 = 0; i3 < i2; i3++) {
                decodeElement(decoder, i + i3, obj);
            }
            return;
        }
        throw new IllegalArgumentException("Size must be known in advance when using READ_ALL");
    }

    @Override
    public void decodeElement(ElementDecoder decoder, int i, Object obj) {
        // Decodes with no previous value, so each item is built fresh and then stored by the
        // subclass.
        setElement(i, obj, decoder.decodeSerializableElement(getDescriptor(), i, (Deserializer) this.elementSerializer, (Object) null));
    }

    @Override
    public void serialize(StreamEncoder encoder, Object obj) {
        int size = collectionSize(obj);
        PathSegment descriptor = getDescriptor();
        ElementEncoder beginCollection = encoder.beginCollection(descriptor, size);
        Iterator iterator = collectionIterator(obj);
        int i = 0;
        // Exactly size items are pulled from the iterator, so collectionSize must match what the
        // iterator yields.
        while (i < size) {
            beginCollection.encodeSerializableElement(getDescriptor(), i, (Serializer) this.elementSerializer, iterator.next());
            i++;
        }
        beginCollection.endStructure(descriptor);
    }

    public abstract void setElement(int i, Object obj, Object obj2);
}
