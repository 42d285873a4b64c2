/*
 * Carries a completed flag and a long resetAt; these primitives read false and 0 until their
 * setters run.
 */
package com.dorvivia.api.bean;

public class DailyPrintResult {

    private boolean completed;
    private long resetAt;


    public long getResetAt() {
        return resetAt;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setResetAt(long resetAt) {
        this.resetAt = resetAt;
    }
}
