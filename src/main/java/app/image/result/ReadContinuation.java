/*
 * Suspension state for ResolveChain.read, saving the chain, resolver, label and resumed value.
 */
package app.image.result;

import coroutines.BaseContinuation;

public final class ReadContinuation extends BaseContinuation {
    public ResolveChain chain;
    public ResultResolver resolver;
    public Object result;
    public int label;
    public final ResolveChain owner;

    public ReadContinuation(ResolveChain request, BaseContinuation completion) {
        super(completion);
        this.owner = request;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // read is resumed on the owning chain with a null first argument and this continuation.
        return this.owner.read(null, this);
    }
}
