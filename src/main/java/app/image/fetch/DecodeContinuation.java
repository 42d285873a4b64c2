/*
 * Holds the state of SourceLoader.decode between resumptions: label, the value it was resumed
 * with, and the owner, state and editor kept across a suspension.
 */
package app.image.fetch;

import app.cache2.EditorHolder;

import coroutines.BaseContinuation;

public final class DecodeContinuation extends BaseContinuation {
    public SourceLoader owner;
    public Object state;
    public int label;
    public Object result;
    public EditorHolder editor;
    public final SourceLoader loader;

    public DecodeContinuation(SourceLoader imageLoader, BaseContinuation completion) {
        super(completion);
        this.loader = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before decode is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.loader.decode(this);
    }
}
