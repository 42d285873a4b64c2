/*
 * Presents either an InputStream or a ByteBuffer as one InputStream; the constructor used sets
 * type, and every override switches on it. Stream mode forwards each call to the wrapped stream
 * and drops available() to 0 once a read returns -1. Buffer mode reads, skips, marks and resets by
 * moving the buffer's position. The markPosition field means something different in each mode, so
 * it must always be read together with type.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferedInputWrapper extends InputStream {

   // 0 wraps an InputStream, 1 wraps a ByteBuffer
   public final int type;
   /**
    * Holds the InputStream or the ByteBuffer; every method casts it according to type, so the two
    * fields must stay in step.
    */
   public final Object delegate;
   // stream mode: bytes reported as available (0 after end of stream); buffer mode: mark position
   public int markPosition;

   public BufferedInputWrapper(InputStream source) {
      this.type = 0;
      this.delegate = source;
      // Stream mode starts by reporting 1 << 30 (1073741824) bytes as available and keeps that
      // count until a read sees end of stream.
      this.markPosition = 1 << 30;
   }

   public BufferedInputWrapper(ByteBuffer buffer) {
      this.type = 1;
      // -1 means no mark has been set yet, so reset() before mark() throws instead of moving the
      // position.
      this.markPosition = -1;
      this.delegate = buffer;
   }

   /**
    * Saves the buffer's current position as the mark; readLimit plays no part because the whole
    * buffer stays reachable.
    */
   private final synchronized void updateMark(int readLimit) {
      this.markPosition = ((ByteBuffer) this.delegate).position();
   }

   /**
    * The mark is kept after rewinding, so reset can return to the same spot more than once.
    */
   private final synchronized void rewindToMark() throws IOException {
      int mark = this.markPosition;
      if (mark == -1) {
         throw new IOException("Cannot reset to unset mark position");
      }
      ((Buffer) (ByteBuffer) this.delegate).position(mark);
   }

   @Override
   public final int available() {
      // Stream mode answers from markPosition rather than asking the delegate; buffer mode gives
      // the bytes between position and limit.
      switch (this.type) {
         case 0:
            return this.markPosition;
         default:
            return ((ByteBuffer) this.delegate).remaining();
      }
   }

   @Override
   public void close() throws IOException {
      switch (this.type) {
         case 0:
            ((InputStream) this.delegate).close();
            return;
         default:
            super.close();
            return;
      }
   }

   @Override
   public void mark(int readLimit) {
      switch (this.type) {
         case 1:
            this.updateMark(readLimit);
            return;
         default:
            // InputStream.mark does nothing, so marking in stream mode has no effect.
            super.mark(readLimit);
            return;
      }
   }

   @Override
   public boolean markSupported() {
      switch (this.type) {
         case 1:
            return true;
         default:
            return super.markSupported();
      }
   }

   @Override
   public final int read() throws IOException {
      switch (this.type) {
         case 0: {
            int read = ((InputStream) this.delegate).read();
            if (read == -1) {
               this.markPosition = 0;
            }
            return read;
         }
         default: {
            ByteBuffer buffer = (ByteBuffer) this.delegate;
            // Masking with 0xff turns the signed byte into 0..255, e.g. byte -1 becomes 255, so a
            // data byte can never be confused with the -1 end-of-stream value.
            return !buffer.hasRemaining() ? -1 : buffer.get() & 0xff;
         }
      }
   }

   @Override
   public int read(byte[] bytes) throws IOException {
      switch (this.type) {
         case 0: {
            int read = ((InputStream) this.delegate).read(bytes);
            if (read == -1) {
               this.markPosition = 0;
            }
            return read;
         }
         default:
            // InputStream.read(byte[]) calls read(bytes, 0, bytes.length), which runs the buffer
            // branch of the three-argument overload.
            return super.read(bytes);
      }
   }

   @Override
   public final int read(byte[] bytes, int offset, int len) throws IOException {
      switch (this.type) {
         case 0: {
            int read = ((InputStream) this.delegate).read(bytes, offset, len);
            if (read == -1) {
               this.markPosition = 0;
            }
            return read;
         }
         default: {
            ByteBuffer buffer = (ByteBuffer) this.delegate;
            int count;
            if (!buffer.hasRemaining()) {
               count = -1;
            } else {
               // Copies no more than what remains, e.g. len 100 with 30 bytes left returns 30.
               // With bytes left, len 0 returns 0; an empty buffer returns -1.
               count = Math.min(len, buffer.remaining());
               buffer.get(bytes, offset, count);
            }
            return count;
         }
      }
   }

   @Override
   public void reset() throws IOException {
      switch (this.type) {
         case 1:
            this.rewindToMark();
            return;
         default:
            // InputStream.reset throws an IOException, so reset in stream mode always fails.
            super.reset();
            return;
      }
   }

   @Override
   public final long skip(long n) throws IOException {
      switch (this.type) {
         case 0:
            return ((InputStream) this.delegate).skip(n);
         default: {
            ByteBuffer buffer = (ByteBuffer) this.delegate;
            long skipped;
            if (!buffer.hasRemaining()) {
               // Buffer mode reports 0 when the buffer is already exhausted.
               skipped = 0L;
            } else {
               // Stops at the limit, e.g. n 50 with 20 bytes left moves the position by 20 and
               // returns 20. The int cast holds because the result is at most remaining().
               skipped = Math.min(n, buffer.remaining());
               ((Buffer) buffer).position((int) (buffer.position() + skipped));
            }
            return skipped;
         }
      }
   }
}
