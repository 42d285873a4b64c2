/*
 * Lets a caller wait on one CountDownLatch for several SDK queries, with one instance per field
 * sharing the latch. Each call to onSuccess or onFail counts down exactly once, so a latch created
 * with one count per query opens after that many answers.
 */
package printer.bluetooth;

import com.evrivia.sdk_new.callback.ResultCallback;

import java.util.concurrent.CountDownLatch;

/**
 * One-shot {@link ResultCallback} that stores the trimmed result on the
 * supplied {@link PrinterInfo} (kind 0: sn, 1: version, other: model) and
 * counts down the latch. {@code onFail()} only counts down.
 */
public final class CountDownResultCallback implements ResultCallback {

    public final int kind;
    public final PrinterInfo owner;
    public final CountDownLatch latch;

    public CountDownResultCallback(PrinterInfo owner, CountDownLatch latch, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.latch = latch;
    }

    @Override
    public final void onFail() {
        switch (kind) {
            // On failure every kind only counts down and leaves its field unchanged.
            case 0: latch.countDown(); break;
            case 1: latch.countDown(); break;
            default: latch.countDown(); break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                String raw = (String) result;
                String trimmed = raw != null ? raw.trim() : null;
                // Stored trimmed; a null result stays null.
                owner.sn = trimmed;
                // Only the sn is logged, and in its untrimmed form.
                BtLogger.log("get sn : " + raw);
                // Counting down after the write means a thread released by await sees the stored
                // field.
                latch.countDown();
                break;
            }
            case 1: {
                String raw = (String) result;
                String trimmed = raw != null ? raw.trim() : null;
                owner.version = trimmed;
                latch.countDown();
                break;
            }
            default: {
                String raw = (String) result;
                String trimmed = raw != null ? raw.trim() : null;
                owner.model = trimmed;
                latch.countDown();
                break;
            }
        }
    }
}
