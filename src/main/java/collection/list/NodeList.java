package collection.list;

import java.util.List;

import marker.ByteSequenceMarker;

/* List type that also carries the marker interface. */
public interface NodeList extends List, ByteSequenceMarker {
}
