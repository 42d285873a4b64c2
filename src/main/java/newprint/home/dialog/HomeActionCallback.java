package newprint.home.dialog;

import app.model.MenuItemData;
import app.permission.PrinterManager;
import app.permission.ProgressListener;

import com.pelvelix.newprint.device.view.ProgressWithTextView;
import com.pelvelix.newprint.home.HomeActivity;

import menu.HomeMenuListener;

import http.CallbackTask;
import http.RequestCall;

import exceptions.CacheMissException;
import exceptions.NetworkErrorException;

import results.CallResult;

import requests.RequestConfig;

import utils.Preconditions;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Several owners share this class, and target's type depends on the method used. onUpgradeStart,
 * onProgress, onSuccess and onError need a HomeActivity. The OkHttp callbacks need a RequestCall,
 * and onMenuItemClick needs a HomeMenuDialog. Any other target fails with ClassCastException.
 */
public final class HomeActionCallback
implements HomeMenuListener,
ProgressListener,
Callback {
    public final Object target;

    public HomeActionCallback(Object object) {
        this.target = object;
    }

    @Override
    public void onError() {
        HomeActivity homeActivity = (HomeActivity)this.target;
        homeActivity.showToast(homeActivity.getString(2131821086));
        homeActivity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // timed-out requests are retried until the configured limit is reached
        if (e instanceof SocketTimeoutException && ((RequestCall)this.target).retryCount < ((RequestCall)this.target).config.maxRetryCount) {
            ((RequestCall)this.target).retryCount = ((RequestCall)this.target).retryCount + 1;
            ((RequestCall)this.target).call = ((RequestCall)this.target).config.buildCall();
            ((RequestCall)this.target).call.enqueue(this);
            // A fresh Call is built because an OkHttp Call runs only once. Reusing this callback
            // makes later timeouts count against the same retryCount.
            return;
        }
        // A cancelled call is dropped silently. Only a failure that was not cancelled reaches
        // fail.
        if (!call.isCanceled()) {
            // The response is null because the failure came before any HTTP reply.
            CallResult result = CallResult.fromResponse(call, null);
            ((RequestCall)this.target).fail(result);
            return;
        }
    }

    @Override
    public void onMenuItemClick(MenuItemData menuItemData) {
        int n = menuItemData.id;
        HomeMenuDialog homeMenuDialog = (HomeMenuDialog)this.target;
        // Menu ids map to action codes as 0→2, 1→4, 2→6, 3→5, 4→7, 5→3 and 6→0. Unknown ids do
        // nothing. Without a listener the dialog stays open.
        switch (n) {
            default: {
                return;
            }
            case 6: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(0);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 5: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(3);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 4: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(7);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 3: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(5);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(6);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 1: {
                OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
                if (onMenuSelectListener != null) {
                    onMenuSelectListener.onSelect(4);
                    homeMenuDialog.dismiss();
                    return;
                }
                return;
            }
            case 0: 
        }
        OnMenuSelectListener onMenuSelectListener = homeMenuDialog.listener;
        if (onMenuSelectListener != null) {
            onMenuSelectListener.onSelect(2);
            homeMenuDialog.dismiss();
            return;
        }
    }

    @Override
    public void onProgress(int n) {
        ((ProgressWithTextView)((HomeActivity)this.target).loadingDialog.progressView).setProgress(n);
    }

    @Override
    public void onResponse(Call call, Response response) {
        int n = response.code();
        RequestCall requestCall = (RequestCall)this.target;
        // 404 and every code from 500 up fail, and all other codes go on to conversion. So 403 is
        // converted but 503 fails.
        if (n != 404 && n < 500) {
            boolean handled;
            // Only cacheMode 0 treats 304 specially. It posts a kind 2 CallbackTask holding the
            // response and skips conversion.
            switch (requestCall.cacheMode) {
                case 0: {
                    if (response.code() != 304) {
                        handled = false;
                        break;
                    }
                    // the exception is only created, never thrown or passed on
                    new CacheMissException("the http response code is 304, but the cache with cacheKey = " + requestCall.config.cacheKey + " is null or expired!");
                    RequestCall.postToMain(new CallbackTask(requestCall, CallResult.fromResponse(call, response), 2));
                    handled = true;
                    break;
                }
                default: {
                    handled = false;
                    break;
                }
            }
            if (!handled) {
                try {
                    RequestConfig requestConfig = requestCall.config;
                    // A missing converter falls back to defaultConverter, so the check below fails
                    // only when both are null.
                    if (requestConfig.converter == null) {
                        requestConfig.converter = requestConfig.defaultConverter;
                    }
                    Preconditions.checkNotNull(requestConfig.converter, "converter == null, do you forget to call Request#converter(Converter<T>) ?");
                    Object body = requestConfig.converter.convertResponse(response);
                    // The cache is updated with the headers and converted body before the result
                    // is delivered.
                    RequestCall.updateCache(requestCall, response.headers(), body);
                    CallResult result = new CallResult();
                    result.body = body;
                    result.call = call;
                    result.response = response;
                    requestCall.deliver(result);
                    return;
                }
                catch (Throwable throwable) {
                    requestCall.fail(CallResult.fromResponse(call, response));
                    return;
                }
            }
            return;
        }
        new NetworkErrorException("network error! http response code is 404 or 5xx!");
        requestCall.fail(CallResult.fromResponse(call, response));
    }

    @Override
    public void onUpgradeStart() {
        ((HomeActivity)this.target).loadingDialog.show();
    }

    @Override
    public void onSuccess() {
        // The printer task is started before the success toast and before the loading dialog shown
        // by onUpgradeStart is dismissed.
        PrinterManager.getInstance().executeTask(null);
        HomeActivity homeActivity = (HomeActivity)this.target;
        homeActivity.showToast(homeActivity.getString(2131821087));
        homeActivity.loadingDialog.dismiss();
    }
}
