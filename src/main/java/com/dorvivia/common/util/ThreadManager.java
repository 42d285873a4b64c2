package com.dorvivia.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Shared thread pools: the short pool runs brief background jobs (polls, lookups). */
public final class ThreadManager {

    private static final ExecutorService SHORT_POOL = Executors.newFixedThreadPool(3);

    private ThreadManager() {
    }

    public static ExecutorService getShortPool() {
        return SHORT_POOL;
    }
}
