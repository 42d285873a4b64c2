/*
 * Takes the source's bytes on each run and passes them, with the stored filter, callback and
 * timeout, to the shared PrinterChannel's writeAndWait.
 */
package app.tasks;

import com.evrivia.sdk_new.callback.IReceiveDataClaud;
import com.evrivia.sdk_new.callback.ReadDataCallback;

import printer.bluetooth.BytesSource;
import tasks.TaskQueue;

/** Converts a bitmap to raster bytes on the printer thread, then writes them. */
public final class TaskRunnable implements Runnable {
    public final TaskQueue queue;
    public final BytesSource source;
    public final IReceiveDataClaud filter;
    public final ReadDataCallback callback;
    public final int timeoutSeconds;

    public TaskRunnable(TaskQueue queue, BytesSource source, IReceiveDataClaud filter, ReadDataCallback callback, int timeoutSeconds) {
        this.queue = queue;
        this.source = source;
        this.filter = filter;
        this.callback = callback;
        this.timeoutSeconds = timeoutSeconds;
    }

    @Override
    public void run() {
        byte[] bytes = source.getBytes();
        // A null result ends the task before any write, so the callback is never called, not even
        // with null.
        if (bytes == null) {
            return;
        }
        // An empty array with a callback goes out as an empty framed command, not as nothing.
        PrinterChannel.getInstance().writeAndWait(filter, bytes, callback, timeoutSeconds);
    }
}
