/*
 * SharingStarted whose instances are all equal. toString builds a
 * "SharingStarted.WhileSubscribed(...)" label from a joined two-segment list.
 */
package app.flow;

import app.callbacks.CollectionUtil;
import buffers.SegmentBuffer;

public final class WhileSubscribed implements SharingStarted {

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WhileSubscribed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The expression is constant, so every instance has one hash code, which agrees with
        // equals treating all instances as equal.
        return (int) 0L * 31 + (int) 9223372034707292160L;
    }

    @Override
    public final String toString() {
        SegmentBuffer segments = com.bumptech.glide.FileHelpers.finishList(new SegmentBuffer(2));
        return app.generated.StringJoins.appendTwo(new StringBuilder("SharingStarted.WhileSubscribed("),
                CollectionUtil.joinToString(segments, null, null, null, 0, null, 63), ')');
    }
}
