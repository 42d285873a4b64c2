/*
 * Hands work to one lazily created process-wide instance: execute, executeDefault, execute3,
 * submit and the getExecutor and io views all run work on one cached thread pool. Serial and
 * main-thread work go through static executors that exist before any instance.
 */
package app.callback5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's task runner: execute/submit run work off the main thread, post runs it on the main
 * thread. serial() keeps jobs in order (print jobs), io() is for file and network work.
 */
public class TaskExecutor implements Executor {

    /**
     * Volatile makes the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile TaskExecutor instance;
    /**
     * One thread for the whole process, so serial tasks never overlap.
     */
    private static final ExecutorService SERIAL = Executors.newSingleThreadExecutor();
    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * The cached pool adds threads as needed and reuses idle ones, so concurrent tasks have no
     * upper bound.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                // The second check stops two threads that both saw null from each creating an
                // instance.
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public static TaskExecutor instance() {
        return getInstance();
    }

    public static Executor getExecutor() {
        return getInstance();
    }

    public static Executor io() {
        return getInstance();
    }

    public static Executor serial() {
        return SERIAL;
    }

    public static Executor getMainInstance() {
        return MAIN;
    }

    @Override
    public void execute(Runnable runnable) {
        pool.execute(runnable);
    }

    public void executeDefault(Runnable runnable) {
        pool.execute(runnable);
    }

    public void execute3(Runnable runnable) {
        pool.execute(runnable);
    }

    /**
     * An exception from the task is kept in the Future rather than thrown on the pool thread.
     */
    public Future<?> submit(Runnable runnable) {
        return pool.submit(runnable);
    }

    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
