/*
 * Metadata subtype with no fields of its own.
 */
package app.cache;

import coil.decode.ImageSource;

public final class ResourceHolder extends ImageSource.Metadata {
}
