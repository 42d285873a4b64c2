/*
 * Holds the resume state of SourceLoader.fetchSource: label and the value it was resumed with.
 */
package app.image.fetch;

import coroutines.BaseContinuation;

import java.io.IOException;

public final class FetchContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SourceLoader loader;

    public FetchContinuation(SourceLoader imageLoader, BaseContinuation completion) {
        super(completion);
        this.loader = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // The top bit of label is set before fetchSource is re-entered with a null first argument
        // and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetchSource(null, this);
    }
}
