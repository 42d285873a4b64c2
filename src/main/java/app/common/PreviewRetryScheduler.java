/*
 * Holds the session runnable, a main-looper Handler, a counter starting at 0, a cap of 8, a 2000
 * ms delay and retryTask built around this object; the constructor schedules nothing.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.RunnableDispatcher;

public final class PreviewRetryScheduler {
    public final Runnable session;
    public final Handler                   handler;
    public final RunnableDispatcher retryTask;
    public       int                       retryCount   = 0;
    public final int                       maxRetries   = 8;
    public final long                      retryDelayMillis = 2000;

    public PreviewRetryScheduler(Runnable session) {
        handler = new Handler(Looper.getMainLooper());
        this.session = session;
        retryTask = new RunnableDispatcher(this, 19);
    }
}
