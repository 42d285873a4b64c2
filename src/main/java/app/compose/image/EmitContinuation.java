/*
 * Continuation that resumes a suspended emit on the collector: invokeSuspend stores the resumed
 * value in result, sets the top bit of state, then calls flow.emit again passing itself.
 */
package app.compose.image;

import app.flow.SizeConstraintCollector;
import callbacks.ActivityEventCallback;
import coroutines.TicketStatus;

public final class EmitContinuation extends TicketStatus{
   public Object result;
   public int state;
   public final SizeConstraintCollector flow;

   public EmitContinuation(SizeConstraintCollector flow, ActivityEventCallback completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      state |= Integer.MIN_VALUE;
      return this.flow.emit((Object)null, this);
   }
}
