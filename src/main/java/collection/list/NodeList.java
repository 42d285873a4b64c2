package collection.list;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/* List type that also carries the marker interface. */
public interface NodeList extends List, KMappedMarker {
}
