/*
 * Holds one process-wide pool of five threads, created when the class loads and handed out by
 * getExec().
 */
package com.dorvivia.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局共享的固定 5 线程线程池
 */
public class ExecutorServiceManage {

    private static ExecutorService exec= Executors.newFixedThreadPool(5);
    public ExecutorServiceManage() {
    }

    public static ExecutorService getExec() {
        return exec;
    }
}
