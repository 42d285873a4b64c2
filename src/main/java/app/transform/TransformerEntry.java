/*
 * Immutable triple that links a data class and a resource class to the ResourceTransformer stored
 * alongside them.
 */
package app.transform;

public final class TransformerEntry {

    public final Class dataClass;

    public final Class resourceClass;
    public final ResourceTransformer transformer;

    public TransformerEntry(Class dataClass, Class resourceClass, ResourceTransformer transformer) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transformer = transformer;
    }
}
