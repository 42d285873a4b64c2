/*
 * Receives the shut time for PrinterHelper$12, passes it to the info callback's onShutTime, then
 * counts the shared latch down once. onFail does nothing and leaves the count as it was.
 */
package com.evrivia.sdk_new.device;

import com.evrivia.sdk_new.callback.ResultCallback;

import java.util.concurrent.CountDownLatch;

class PrinterHelper$12$5 implements ResultCallback<Integer> {

    final PrinterHelper$12 owner;
    final CountDownLatch countDownLatch;

    public PrinterHelper$12$5(PrinterHelper$12 owner, CountDownLatch countDownLatch) {
        this.owner = owner;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void onSuccess(Integer value) {
        owner.callback.onShutTime(value);
        countDownLatch.countDown();
    }

    @Override
    public void onFail() {}
}
