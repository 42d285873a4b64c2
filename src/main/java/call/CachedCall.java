package call;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.errors.ErrorInfo;
import app.net.callback.DownloadCallback;
import app.net.request.HttpRequest;
import app.runner.TaskRunner;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import v4.HttpResult;

/**
 * A request with its cache mode (type: 0 default, 1 cache then request, 2 no cache, 3 cache if
 * none, 4 cache on failure). app.dispatch2.DispatchTask runs it on the main thread: onStart, then
 * execute makes the OkHttp call and complete sends it; the callback hears the result on the main
 * thread, then onFinish.
 */
public final class CachedCall implements TaskRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final HttpRequest request;
    public final int type;
    public DownloadCallback callback;
    private Call rawCall;

    public CachedCall(HttpRequest request, int type) {
        this.request = request;
        this.type = type;
    }

    /** Runs the task on the main thread, where the callbacks expect to be. */
    public static void submit(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    @NonNull
    @Override
    public Listener getListener() {
        return new Listener() {
            @Override
            public void onStart(Object request) {
                callback.onStart((HttpRequest) request);
            }

            @Override
            public void onError(@NonNull ErrorInfo error) {
                callback.onError(HttpResult.error(false, rawCall, null, error.getCause()));
                callback.onFinish();
            }
        };
    }

    @Override
    public Object getRequest() {
        return request;
    }

    @Override
    public Object getSource() {
        return rawCall;
    }

    @Override
    public void execute() {
        rawCall = request.getRawCall();
    }

    @Override
    public void complete() {
        rawCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliver(HttpResult.error(false, call, null, e));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                int code = response.code();
                if (code == 404 || code >= 500) {
                    deliver(HttpResult.error(false, call, response, new IOException("HTTP " + code)));
                    return;
                }
                try {
                    Object body = callback.convertResponse(response);
                    deliver(HttpResult.success(false, body, call, response));
                } catch (Throwable t) {
                    deliver(HttpResult.error(false, call, response, t));
                }
            }
        });
    }

    private void deliver(HttpResult result) {
        MAIN.post(() -> {
            if (result.isSuccessful()) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
