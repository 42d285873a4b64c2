/*
 * Receives the battery level for PrinterHelper$12 and passes it to the info callback as a string,
 * then counts the latch down once. onFail does nothing and leaves the count as it was.
 */
package com.evrivia.sdk_new.device;

import com.evrivia.sdk_new.callback.ResultCallback;

import java.util.concurrent.CountDownLatch;

class PrinterHelper$12$1 implements ResultCallback<Integer> {

    final PrinterHelper$12 owner;
    final CountDownLatch countDownLatch;

    public PrinterHelper$12$1(PrinterHelper$12 owner, CountDownLatch countDownLatch) {
        this.owner = owner;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void onSuccess(Integer value) {
        owner.callback.onBattery(String.valueOf(value));
        countDownLatch.countDown();
    }

    @Override
    public void onFail() {}
}
