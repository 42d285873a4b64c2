package app.cache;

import com.bumptech.glide.e_2;

/**
 * Adds no members of its own; everything comes from the superclass.
 */
public final class ResourceHolder extends e_2 {
}
