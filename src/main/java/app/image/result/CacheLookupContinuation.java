/*
 * Keeps the state of ResultResolver.lookupCache while it is suspended: the fetch result, config
 * set, request, data, options and listener it saved, plus step, label and the resumed value.
 */
package app.image.result;

import app.image.fetch.SourceFetchResult;

import coroutines.BaseContinuation;
import image.request.ImageOptions;
import image.request.ImageRequest;
import pipeline.ConfigSet;
import pipeline.PipelineListener;

public final class CacheLookupContinuation extends BaseContinuation {
    public ResultResolver resolver;
    public SourceFetchResult fetchResult;
    public ConfigSet configSet;
    public ImageRequest request;
    public Object data;
    public ImageOptions options;
    public PipelineListener listener;
    public int step;
    public Object result;
    public int label;
    public final ResultResolver owner;

    public CacheLookupContinuation(ResultResolver resolver, BaseContinuation completion) {
        super(completion);
        this.owner = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume lookupCache is called statically with the owning resolver, null for every
        // other argument and this continuation, right after the top bit of label is set.
        return ResultResolver.lookupCache(this.owner, null, null, null, null, null, null, this);
    }
}
