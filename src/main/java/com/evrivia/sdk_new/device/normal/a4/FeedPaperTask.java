/*
 * Runnable that carries a feed distance and a direction flag and, when run, passes them to
 * MT81H.feedPaperWithDelay on whatever thread executes it.
 */
package com.evrivia.sdk_new.device.normal.a4;

/**
 * 带延时的送纸任务
 * 延时 500ms 后发送送纸指令
 */
public final class FeedPaperTask implements Runnable {
    public final boolean flag;
    public final int distance;

    public FeedPaperTask(boolean flag, int distance) {
        this.flag = flag;
        this.distance = distance;
    }

    @Override
    public final void run() {
        boolean z = flag;
        MT81H.feedPaperWithDelay(distance, z);
    }
}
