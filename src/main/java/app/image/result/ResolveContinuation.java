/*
 * Suspension state for ResultResolver.resolve, saving the resolver, chain, label and resumed
 * value.
 */
package app.image.result;

import coroutines.BaseContinuation;

public final class ResolveContinuation extends BaseContinuation {
    public ResultResolver resolver;
    public ResolveChain chain;
    public Object result;
    public int label;
    public final ResultResolver owner;

    public ResolveContinuation(ResultResolver resolver, BaseContinuation completion) {
        super(completion);
        this.owner = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // resolve is resumed on the owner with a null first argument and this continuation.
        return this.owner.resolve(null, this);
    }
}
