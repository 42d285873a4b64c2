/*
 * Reading side that matches BufferedSink: a Source that is also a NIO ReadableByteChannel, reading
 * fixed-size numbers, strings, byte strings and whole streams; several methods declare
 * EOFException for input that ends too soon.
 */
package io.forward;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer2 buffer();

    Buffer2 getBuffer();

    boolean exhausted();

    byte readByte();

    short readShort() throws EOFException;

    int readInt();

    long readLong() throws EOFException;

    long readDecimalLong() throws EOFException;

    void skip(long byteCount) throws EOFException;

    StoragePermissionListener readByteString(long byteCount);

    /**
     * Matches against a SegmentedByteString, the list of StoragePermissionListener byte strings
     * declared in this package.
     */
    int select(SegmentedByteString options);

    boolean request(long byteCount);

    void readFully(Buffer2 sink, long byteCount) throws EOFException;

    byte[] readByteArray();

    void readFully(byte[] sink) throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount) throws EOFException;

    String readUtf8Line() throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    PeekSource peek();

    /**
     * Byte strings here are StoragePermissionListener values, the same type that
     * BufferedSink.writeByteString takes.
     */
    boolean rangeEquals(long offset, StoragePermissionListener bytes);

    long indexOfByteString(StoragePermissionListener bytes);

    long readAll(Sink sink);

    StoragePermissionListener readByteStringAll();

    void skipBytes(long byteCount);

    long skipTo(StoragePermissionListener bytes);

    InputStream inputStream();
}
