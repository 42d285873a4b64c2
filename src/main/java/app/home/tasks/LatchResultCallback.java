/*
 * Stores one string result from an asynchronous call in a shared array, then counts down a shared
 * latch so that a waiting thread can continue. Index 0 writes slot 1 and every other index writes
 * slot 2. Slot 0 is never touched here.
 */
package app.home.tasks;

import com.evrivia.sdk_new.callback.ResultCallback;

import java.util.concurrent.CountDownLatch;

public final class LatchResultCallback implements ResultCallback {

    public final int index;
    public final Object[] results;
    public final CountDownLatch latch;

    public LatchResultCallback(Object[] results, CountDownLatch latch, int index) {
        this.index = index;
        this.results = results;
        this.latch = latch;
    }

    @Override
    public final void onFail() {
        switch (this.index) {
            case 0:
                this.latch.countDown();
                break;
            default:
                this.latch.countDown();
                break;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.index) {
            case 0:
                String str = (String) result;
                this.results[1] = str;
                this.latch.countDown();
                break;
            default:
                String str2 = (String) result;
                this.results[2] = str2;
                this.latch.countDown();
                break;
        }
    }
}
