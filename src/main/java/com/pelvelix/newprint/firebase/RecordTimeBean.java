package com.pelvelix.newprint.firebase;

/**
 * Start and end of a timed step (a print, a connect) for the analytics events, in nanoseconds.
 */
public class RecordTimeBean {
    public long startTime;
    public long endTime;

    public void recordStart() {
        startTime = System.nanoTime();
    }

    public void recordEnd() {
        endTime = System.nanoTime();
    }

    public long getRecordDurationMs() {
        return (endTime - startTime) / 1000 / 1000;
    }
}
