/*
 * Chainable writing side of the stream interfaces: a Sink that is also a NIO WritableByteChannel,
 * with each write method returning a BufferedSink and getBuffer exposing its Buffer2.
 */
package io.forward;

import java.io.OutputStream;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer2 getBuffer();

    OutputStream outputStream();

    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    BufferedSink write(byte[] source);

    /**
     * The array comes last: offset and byteCount pick the range of source to write.
     */
    BufferedSink write(int offset, int byteCount, byte[] source);

    long writeAll(Source source);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8Range(int beginIndex, int endIndex, String string);

    BufferedSink writeByte(int b);

    BufferedSink writeShort(int s);

    BufferedSink writeInt(int i);

    BufferedSink writeDecimalLong(long v);

    BufferedSink writeHexadecimalUnsignedLong(long v);

    BufferedSink writeByteString(StoragePermissionListener byteString);
}
