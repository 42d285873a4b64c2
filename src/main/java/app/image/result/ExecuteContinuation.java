/*
 * Stores what ResultResolver.execute keeps across a suspension: config set, request, data,
 * options, listener, step, label and the resumed value.
 */
package app.image.result;

import coroutines.BaseContinuation;
import image.request.ImageOptions;
import image.request.ImageRequest;
import pipeline.ConfigSet;
import pipeline.PipelineListener;

public final class ExecuteContinuation extends BaseContinuation {
    public ResultResolver resolver;
    public ConfigSet configSet;
    public ImageRequest request;
    public Object data;
    public ImageOptions options;
    public PipelineListener listener;
    public int step;
    public Object result;
    public int label;
    public final ResultResolver owner;

    public ExecuteContinuation(ResultResolver resolver, BaseContinuation completion) {
        super(completion);
        this.owner = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // execute is re-entered on the owner with null for each value argument and this
        // continuation, after the top bit of label is set.
        return this.owner.execute(null, null, null, null, null, this);
    }
}
