/*
 * Suspend lambda over a SharingCommand. invoke builds a fresh instance through create, holding the
 * command, and runs invokeSuspend at once; that call returns a boxed Boolean and never suspends.
 */
package app.flow;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util2.AppUtils;
import continuation.Continuation;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;

/** Yields true for every sharing command other than START. */
public final class StartPredicate extends SuspendLambda implements Function2 {
    public Object command;

    @Override
    public final Continuation create(Object command, Continuation continuation) {
        // The arity 2 matches Function2: the command plus the continuation.
        StartPredicate startPredicate = new StartPredicate(2, continuation);
        startPredicate.command = command;
        return startPredicate;
    }

    @Override
    public final Object invoke(Object command, Object continuation) {
        // Casts both arguments, then runs the body once with Unit as the resumed result.
        return ((StartPredicate) create((SharingCommand) command, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SharingCommand sharingCommand = (SharingCommand) this.command;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwOnFailure(result);
        return Boolean.valueOf(sharingCommand != SharingCommand.START);
    }

    public StartPredicate(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
