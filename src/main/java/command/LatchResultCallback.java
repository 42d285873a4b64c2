/*
 * Writes a command's string result into a shared two-slot array and counts down a latch, so a
 * waiting thread can collect up to two results. resultIndex 0 fills slot 0 and any other value
 * fills slot 1.
 */
package command;

import com.evrivia.sdk_new.callback.ResultCallback;

import java.util.concurrent.CountDownLatch;

public final class LatchResultCallback implements ResultCallback {
    public final CountDownLatch latch;
    public final String[] resultHolder;
    public final int resultIndex;

    public LatchResultCallback(String[] resultHolder, CountDownLatch latch, int resultIndex) {
        this.resultIndex = resultIndex;
        this.resultHolder = resultHolder;
        this.latch = latch;
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public final void onSuccess(Object result) {
        switch (resultIndex) {
            case 0: {
                String str = (String) result;
                this.resultHolder[0] = str;
                this.latch.countDown();
                return;
            }
            default: {
                String str = (String) result;
                this.resultHolder[1] = str;
                this.latch.countDown();
                return;
            }
        }
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public final void onFail() {
        switch (resultIndex) {
            case 0:
                // Failure still counts down so a thread waiting on the latch is released; that
                // slot keeps whatever it held before.
                this.latch.countDown();
                return;
            default:
                this.latch.countDown();
                return;
        }
    }
}
