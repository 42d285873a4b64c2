/*
 * Pairs the resource class given to the constructor, which is stored in the field type, with a
 * ResourceEncoderProvider.
 */
package app.registry;

import image.core.ResourceEncoderProvider;

public final class EncoderEntry {

    public final Class type;

    public final ResourceEncoderProvider encoder;

    public EncoderEntry(Class resourceClass, ResourceEncoderProvider encoder) {
        this.type = resourceClass;
        this.encoder = encoder;
    }
}
