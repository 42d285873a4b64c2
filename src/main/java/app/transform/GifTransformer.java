/*
 * Transforms resources according to type. 0 returns the input unchanged, as used by the shared
 * identity instance. Any other type reads the GIF drawable's data buffer and returns its bytes
 * wrapped in a BytesResource.
 */
package app.transform;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import image.core.Options;

import load.bytes.BytesResource;
import load.core.Resource;
import load.util.BufferUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class GifTransformer implements ResourceTransformer {
    /**
     * Shared pass-through instance that uses type 0.
     */
    public static final GifTransformer identity = new GifTransformer(0);

    /**
     * 0 selects pass-through; any other value selects the GIF-to-bytes conversion.
     */
    public final int type;

    public GifTransformer(int type) {
        this.type = type;
    }

    @Override
    public final Resource transform(Resource raw, Options options) {
        switch (type) {
            case 0:
                return raw;
            default:
                GifDrawable rawData = (GifDrawable) raw.get();
                // Taking a read-only view means reading from it never moves the original buffer's
                // position.
                ByteBuffer buffer = rawData.a.a.a.d.asReadOnlyBuffer();
                AtomicReference bufferRef = BufferUtils.bufferRef;
                com.android.billingclient.api.b_2 safeArray;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    byte[] array = buffer.array();
                    int arrayOffset = buffer.arrayOffset();
                    int limit = buffer.limit();
                    safeArray = new com.android.billingclient.api.b_2();
                    safeArray.c = array;
                    safeArray.a = arrayOffset;
                    safeArray.b = limit;
                } else {
                    safeArray = null;
                }
                byte[] bytes;
                // Use the backing array directly only when it covers the whole buffer
                if (safeArray != null && safeArray.a == 0 && safeArray.b == ((byte[]) safeArray.c).length) {
                    bytes = buffer.array();
                } else {
                    // A second view is read from position 0 up to its limit, so a limit of 1024
                    // gives a 1024-byte array whatever the first view's position was.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                Resource byteArrayResource = new BytesResource(bytes);
                return byteArrayResource;
        }
    }
}
