/*
 * Adapts a Retrofit call whose body is BaseRespose<T> into the two-method OnResultCallback.
 * Failures, error bodies and non-200 codes become onError, and successful payloads become
 * onResult. A 401 error also fires the shared tokenInvalidCallback before the caller's onError, so
 * one registered listener can react to expired tokens across requests.
 */
package com.dorvivia.api;

import android.text.TextUtils;

import com.dorvivia.api.bean.BaseRespose;
import com.google.gson.Gson;

import retrofit2.Call;

public class ApiUtil<T> {
    /**
     * Static and shared by every instance; while null, 401s reach only the per-call callback.
     */
    public static OnTokenInvalidCallback tokenInvalidCallback;

    private void onCode401() {
        if (tokenInvalidCallback != null) {
            tokenInvalidCallback.onTokenInvalid();
        }
    }

    private void onErrorCode(int i) {
        if (i != 401) {
            return;
        }
        onCode401();
    }

    public static void setTokenInvalidCallback(OnTokenInvalidCallback onTokenInvalidCallback) {
        tokenInvalidCallback = onTokenInvalidCallback;
    }

    public void post(final Call call, final OnResultCallback<T> onResultCallback) {
        new RetrofitHelper<>().enqueue(call, new ApiCallback<BaseRespose<T>>() {
            public void onFailure(String str) {
                if (onResultCallback != null) {
                    if (str == null) {
                        str = "";
                    }
                    // Integer.MAX_VALUE marks failures that carry no server code.
                    onResultCallback.onError(Integer.MAX_VALUE, str);
                }
            }

            public void onResponseError(String apiErrorResponse) {
                String message = "";
                int code = Integer.MAX_VALUE;
                try {
                    // The error body is parsed as a BaseRespose; if parsing throws, code stays
                    // Integer.MAX_VALUE and message stays empty. Example:
                    // {"code":401,"message":"expired"} fires onTokenInvalid, then onError(401,
                    // "expired").
                    BaseRespose baseRespose = new Gson().fromJson(apiErrorResponse, BaseRespose.class);
                    if (baseRespose != null) {
                        code = baseRespose.getCode();
                        apiErrorResponse = baseRespose.getMessage();
                    } else {
                        apiErrorResponse = "";
                    }

                    if (!TextUtils.isEmpty(apiErrorResponse)) {
                        message = apiErrorResponse;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onErrorCode(code);
                if (onResultCallback != null) {
                    onResultCallback.onError(code, message);
                }
            }

            public void onSuccess(BaseRespose<T> baseRespose) {
                // A body whose code is not 200 counts as an error even on HTTP success; the 401
                // check and the reported code both come from getStatus rather than code.
                if (baseRespose == null || baseRespose.code != 200) {
                    if (onResultCallback != null) {
                        int status = baseRespose == null ? Integer.MAX_VALUE : baseRespose.getStatus();
                        String msg = baseRespose == null ? "" : baseRespose.getMessage();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "";
                        }
                        onErrorCode(status);
                        onResultCallback.onError(status, msg);
                    }
                } else if (onResultCallback != null) {
                    T data = baseRespose.getData();
                    // The payload falls back to getResult when getData is null, so either field
                    // can carry it.
                    if (data == null) {
                        data = baseRespose.getResult();
                    }
                    onResultCallback.onResult(baseRespose.getStatus(), data);
                }
            }
        });
    }
}
