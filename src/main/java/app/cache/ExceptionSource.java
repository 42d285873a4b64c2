/*
 * Forwards reads to a wrapped source and remembers the last exception a read threw, then rethrows
 * it unchanged. Callers still see the failure and can inspect lastException later.
 */
package app.cache;

import io.forward.Buffer2;
import io.forward.ForwardingSource;
import io.forward.Source;

public final class ExceptionSource extends ForwardingSource {

   /**
    * Overwritten by each failing read and never cleared here, so it may describe an earlier
    * failure.
    */
   public Exception lastException;

   public ExceptionSource(Source delegate) {
      super(delegate);
   }

   @Override
   public final long read(Buffer2 sink, long byteCount) {
      try {
         try {
            return super.read(sink, byteCount);
         } catch (Exception error) {
            this.lastException = error;
            throw error;
         }
      } catch (Throwable thrown) {
         // sneakyThrow rethrows the original throwable, checked or not, without wrapping it; its
         // return type only lets this line be written as a throw.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
