/*
 * Callback through which a parameter view reports its new value.
 */
package com.pelvelix.newprint.print.param;

public interface ParamItemCallback<T> {

    /**
     * 参数变化时
     */
    void onParamChange(T value);
}
