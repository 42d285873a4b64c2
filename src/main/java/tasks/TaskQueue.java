package tasks;

import app.tasks.PrinterChannel;

import com.evrivia.sdk_new.callback.IReceiveDataClaud;
import com.evrivia.sdk_new.callback.ReadDataCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one thread that talks to the printer: every write (and the wait for its reply) runs here in
 * the order it was queued, so a print's frames never interleave with a query's.
 */
public final class TaskQueue {

    private final PrinterChannel channel;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "printer-queue");
        t.setDaemon(true);
        return t;
    });

    public TaskQueue(PrinterChannel channel) {
        this.channel = channel;
    }

    public void add(Runnable task) {
        worker.execute(task);
    }

    public void submitCommand(Runnable task) {
        worker.execute(task);
    }

    public void post(Runnable task) {
        worker.execute(task);
    }

    /** Queues a raw write; with a callback, waits up to timeoutSeconds for the reply the filter takes. */
    public void send(IReceiveDataClaud filter, byte[] data, ReadDataCallback callback, int timeoutSeconds) {
        worker.execute(() -> channel.writeAndWait(filter, data, callback, timeoutSeconds));
    }

    /** Writes now, on the caller's thread (already a queue task); waits for a reply only if asked. */
    public void write(IReceiveDataClaud filter, byte[] data, boolean waitReply, int timeoutSeconds) {
        channel.writeAndWait(filter, data, waitReply ? bytes -> { } : null, timeoutSeconds);
    }
}
