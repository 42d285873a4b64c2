/*
 * Chains transformations: transform gives each one the previous one's output and returns the last
 * result. equals, hashCode and updateDigest all use the same list, so two instances with the same
 * transformations in the same order are equal and produce the same digest.
 */
package image.core;

import android.content.Context;

import load.core.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation implements Transformation {
    public final List transformations;

    public MultiTransformation(Transformation... transformationArr) {
        // An empty chain is rejected, so transform always calls at least one transformation.
        if (transformationArr.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        transformations = Arrays.asList(transformationArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MultiTransformation)) {
            return false;
        }
        return transformations.equals(((MultiTransformation) obj).transformations);
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        Iterator iterator = this.transformations.iterator();
        Resource current = resource;
        while (iterator.hasNext()) {
            Resource transformed = ((Transformation) iterator.next()).transform(context, current, width, height);
            // Recycle intermediate results that are neither the input nor the new output
            if (current != null && !current.equals(resource) && !current.equals(transformed)) {
                current.recycle();
            }
            // For example, with A then B on input r: A returns r1 and B returns r2, so r1 is
            // recycled because it is neither r nor r2; r itself is never recycled here.
            current = transformed;
        }
        return current;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Feeds the digest in list order, so A then B gives a different digest from B then A.
        Iterator iterator = this.transformations.iterator();
        while (iterator.hasNext()) {
            ((Transformation) iterator.next()).updateDigest(messageDigest);
        }
    }
}
