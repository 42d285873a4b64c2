/*
 * Maps a triple of data, resource and transcode classes to a LoadPath. The key is a MultiClassKey
 * held in an ArrayMap, and each write locks on the map itself.
 */
package app.registry;

import androidx.collection.ArrayMap;

import app.transform.GifTransformer;
import app.util.keys.MultiClassKey;

import load.core.DecodePath;
import load.core.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class FactoryRegistry {

    /**
     * An all-Object path with one DecodePath that has an empty decoder list. register stores it in
     * place of a null factory, so the map never holds a null value.
     */
    public static final LoadPath EMPTY_FACTORY =
            new LoadPath(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new GifTransformer(0),
                                    null)),
                    null);
    /**
     * ArrayMap has no locking of its own, so register synchronizes on this map before it writes.
     */
    public final ArrayMap factories = new ArrayMap();

    public final AtomicReference lastRef = new AtomicReference<>();

    /**
     * put replaces any entry whose key equals the new MultiClassKey, so registering the same three
     * classes again overwrites the earlier path.
     */
    public final void register(Class dataClass, Class resourceClass, Class transcodeClass, LoadPath factory) {
        synchronized (factories) {
            factories.put(new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    factory == null ? EMPTY_FACTORY : factory);
        }
    }
}
