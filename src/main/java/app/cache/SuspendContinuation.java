/*
 * Continuation for ConcurrencyLimiter.acquire that keeps the suspended call's saved state,
 * semaphore, label and result. When resumed, it stores the result and calls acquire again with
 * itself so the call carries on.
 */
package app.cache;

import coroutines.ContinuationBase;
import semaphore.SemaphorePool;

public final class SuspendContinuation extends ContinuationBase {
   public Object savedState;
   public SemaphorePool semaphore;
   public Object result;
   public int label;
   public final ConcurrencyLimiter body;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flag the continuation as resumed
      this.label |= Integer.MIN_VALUE;
      // acquire receives this same object, so whatever it stored in these fields before suspending
      // is available again.
      return this.body.acquire(this);
   }

   public SuspendContinuation(ConcurrencyLimiter body, ContinuationBase completion) {
      super(completion);
      this.body = body;
   }
}
