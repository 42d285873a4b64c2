/*
 * Media writer built around tracks: addTrack takes a MediaFormat and returns an int, and the
 * sample read and write calls take an int track index plus a buffer and its BufferInfo. start,
 * stop, release and the started and finished checks cover its lifecycle.
 */
package media.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.system.ErrnoException;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface Muxer {
    int addTrack(MediaFormat mediaFormat);

    boolean isFinished();

    boolean isStarted();

    byte[] readSampleData(int trackIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo);

    void release();

    void start();

    void stop();

    void writeSampleData(int trackIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo) throws ErrnoException, IOException;
}
