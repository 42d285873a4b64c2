/*
 * Base for random-access file handles: subclasses supply the raw I/O, while this class keeps a
 * lock-guarded closed flag and a count of the sources and sinks opened from it. State checks and
 * count changes happen under the lock, and the I/O itself runs after the lock is released.
 */
package io.forward;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public abstract class FileHandle implements Closeable {
    /**
     * Incremented by source and sink; close defers doClose while it is non-zero.
     */
    public int openCount;
    public final boolean readWrite;
    public final ReentrantLock lock = new ReentrantLock();
    public boolean closed;

    public abstract void doClose();

    public abstract void doFlush();

    public abstract long fileSize() throws IOException;

    public abstract int readAt(long position, byte[] array, int arrayOffset, int byteCount);

    public abstract void writeAt(long position, byte[] array, int arrayOffset, int byteCount);

    public FileHandle(boolean readWrite) {
        this.readWrite = readWrite;
    }

    public static FileHandleSink sink(FileHandle fileHandle) {
        // Sinks need a read-write handle; this check comes before locking and throws even when the
        // handle is closed.
        if (!fileHandle.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock reentrantLock = fileHandle.lock;
        reentrantLock.lock();
        try {
            if (fileHandle.closed) {
                throw new IllegalStateException("closed");
            }
            fileHandle.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleSink(fileHandle);
    }

    public final void flush() {
        if (!this.readWrite) {
            throw new IllegalStateException("file handle is read-only");
        }
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        doFlush();
    }

    @Override
    public final void close() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                return;
            }
            this.closed = true;
            // Example: with one source open, close only marks the handle closed and does not call
            // doClose; a second close then returns at once.
            if (this.openCount != 0) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        doClose();
    }

    public final long size() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            reentrantLock.unlock();
        }
        return fileSize();
    }

    public final FileHandleR source(long position) {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            // Opening fails on a closed handle before the count changes, so a failed call leaves
            // openCount as it was.
            this.openCount++;
        } finally {
            reentrantLock.unlock();
        }
        return new FileHandleR(this, position);
    }
}
