/*
 * Builds pool threads: each runnable is wrapped in a BackgroundTask that also receives this
 * factory, and the result runs on a CleanupThread. Each thread is named from threadName and a
 * per-factory counter.
 */
package app.executor;

import app.task.BackgroundTask;

import io.forward.CleanupThread;

import load.core.LoaderSource;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Starts at 0 and rises by one per thread created by this factory instance.
     */
    public final AtomicInteger threadCounter = new AtomicInteger();
    public final LoaderSource owner;
    public final String threadName;
    public final UncaughtThrowableHandler uncaughtHandler;
    public final boolean daemon;

    public NamedThreadFactory(
            LoaderSource owner,
            String threadName,
            UncaughtThrowableHandler uncaughtHandler,
            boolean daemon
    ) {
        this.owner = owner;
        this.threadName = threadName;
        this.uncaughtHandler = uncaughtHandler;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        BackgroundTask task = new BackgroundTask(7, this, false, runnable);

        Thread newThread = new CleanupThread(task);
        // getAndIncrement is atomic, so concurrent calls never share a suffix; the first two
        // threads end in -thread-0 and -thread-1.
        newThread.setName("glide-" + threadName + "-thread-" + threadCounter.getAndIncrement());
        return newThread;
    }
}
