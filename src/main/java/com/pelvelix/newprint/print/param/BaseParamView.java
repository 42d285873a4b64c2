/*
 * Base for parameter rows: each constructor inflates the subclass layout into this
 * ConstraintLayout, and callers then run doInit, which binds views through initView before loading
 * data through initData. Subclasses report user changes to the single ParamItemCallback stored by
 * setParamCallback.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseParamView<T> extends ConstraintLayout {
    /**
     * Null until setParamCallback is called; subclasses check for null before using it.
     */
    private ParamItemCallback<T> paramCallback = null;

    public BaseParamView(@NonNull Context context) {
        super(context);
        inflateView();
    }

    private void inflateView() {
        // Runs inside the super constructor, before subclass fields are assigned, so getLayoutId
        // must return a value that needs no subclass state.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
    }

    public void doInit() {
        initView();
        initData();
    }

    public abstract T getCurrentValue();

    public abstract int getLayoutId();

    public ParamItemCallback<T> getParamCallback() {
        return this.paramCallback;
    }

    public abstract void initData();

    public abstract void initView();

    public void onDestroyParam() {
    }

    /**
     * Ignores the value by default; a subclass that needs it must override this.
     */
    public void setCurrentValue(T t) {
    }

    public void setParamCallback(ParamItemCallback<T> paramCallback) {
        this.paramCallback = paramCallback;
    }

    public BaseParamView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        inflateView();
    }

    public BaseParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        inflateView();
    }

    public BaseParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        inflateView();
    }
}
