/*
 * Holds a data class, a resource class and a ResourceDecoder, which is kept in the field named
 * transcoder, as three final fields set once at construction.
 */
package app.registry;

import image.core.ResourceDecoder;

public final class ClassKey {

    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder transcoder;

    public ClassKey(Class dataClass, Class resourceClass, ResourceDecoder transcoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcoder = transcoder;
    }
}
