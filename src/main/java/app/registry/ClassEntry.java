/*
 * Pairs a class with a ResourceEncoder in two final public fields, each set once by the
 * constructor and never changed.
 */
package app.registry;

import image.core.ResourceEncoder;

public final class ClassEntry {

    public final Class type;
    public final ResourceEncoder decoder;

    public ClassEntry(Class type, ResourceEncoder decoder) {
        this.type = type;
        this.decoder = decoder;
    }
}
