/*
 * Turns fetched data into a resource by trying a fixed list of DecodePath objects in order until
 * one returns a result. Each path's failure is gathered in a list borrowed from the pool. When
 * none succeeds, the failures are thrown together in a MediaTaskHolder whose message names the
 * data, resource and transcode classes.
 */
package load.core;

import app.callback3.DecodeCallback;
import image.core.Options;
import pools.Pool;

import com.bumptech.glide.load.data.g_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadPath {
    public final List decoders;
    public final String failureMessage;
    public final Pool pool;

    public LoadPath(Class data, Class resourceType, Class transcodeType, List decoders, Pool resourcePool) {
        this.pool = resourcePool;

        // An empty list is refused, since load would have nothing to try and could only fail.
        if (decoders.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        } else {
            this.decoders = decoders;
            // Example: InputStream, Bitmap and Drawable give 'Failed
            // LoadPath{InputStream->Bitmap->Drawable}'.
            this.failureMessage = "Failed LoadPath{" + data.getSimpleName() + "->" + resourceType.getSimpleName() + "->" + transcodeType.getSimpleName() + "}";
        }
    }

    public Resource load(int width, int height, DecodeCallback callback, Options options, g_2 fetcher) throws MediaTaskHolder {
        // Collects the failures of every decode path that was tried
        List list = (List) pool.acquire();

        try {
            int size = decoders.size();
            Resource resource = null;

            for (int i = 0; i < size; ++i) {
                DecodePath decodePath = (DecodePath) decoders.get(i);

                try {
                    resource = decodePath.decode(width, height, callback, options, fetcher);
                } catch (MediaTaskHolder e) {
                    list.add(e);
                }

                // The first non-null resource wins; a path that returns null without throwing adds
                // nothing to the failure list.
                if (resource != null) {
                    break;
                }
            }

            Resource result;
            if (resource != null) {
                result = resource;
            } else {
                // The failures are copied because the pooled list goes back to the pool in finally
                // and may be reused.
                throw new MediaTaskHolder(failureMessage, new ArrayList(list));
            }

            return result;
        } finally {
            pool.release(list);
        }
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(decoders.toArray()) + "}";
    }
}
