/*
 * Holds one shared pool of five threads for background work, created when the class is first
 * loaded.
 */
package app.callback5;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ThreadPools {
    public static final ExecutorService executor = Executors.newFixedThreadPool(5);
}
