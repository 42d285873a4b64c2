package com.dorvivia.api;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a Retrofit call and splits its outcome for ApiCallback: a body (onSuccess), an HTTP error
 * with its error body text (onResponseError), or no answer at all (onFailure). The outcome is
 * always handed over on the main thread, where the screens' callbacks touch their views.
 */
public class RetrofitHelper<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public <R> void enqueue(Call<R> call, final ApiCallback<R> callback) {
        call.enqueue(new Callback<R>() {
            @Override
            public void onResponse(Call<R> call, Response<R> response) {
                if (response.isSuccessful()) {
                    R body = response.body();
                    MAIN.post(() -> callback.onSuccess(body));
                    return;
                }
                String error = "";
                try {
                    if (response.errorBody() != null) {
                        error = response.errorBody().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String text = error;
                MAIN.post(() -> callback.onResponseError(text));
            }

            @Override
            public void onFailure(Call<R> call, Throwable t) {
                MAIN.post(() -> callback.onFailure(t.getMessage()));
            }
        });
    }
}
