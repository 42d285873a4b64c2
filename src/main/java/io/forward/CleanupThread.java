/*
 * Thread with two roles picked by its constructor. The name constructor makes a watcher that waits
 * for QueuedTimeout nodes and fires them. The Runnable constructor runs its task after lowering
 * the thread's priority.
 */
package io.forward;

import android.os.Process;

import java.util.concurrent.locks.Lock;

public final class CleanupThread extends Thread {
    // 0: watches queued timeouts, otherwise runs the task at background priority
    public final int variant;

    public CleanupThread(Runnable runnable) {
        super(runnable);
        this.variant = 1;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // The timeout queue's lock is held only while waiting, and the expired node's
                // timedOut runs after unlock. An InterruptedException is swallowed and waiting
                // resumes.
                while (true) {
                    try {
                        while (true) {
                            QueuedTimeout.Companion.getClass();
                            Lock lock = QueuedTimeout.access$getLock$cp();
                            lock.lock();
                            QueuedTimeout node;
                            try {
                                node = TicketStatus.awaitTimeout();
                                // Getting the head back means nothing is left to watch, so head is
                                // cleared and the thread ends.
                                if (node == QueuedTimeout.access$getHead$cp()) {
                                    QueuedTimeout.access$setHead$cp(null);
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            if (node != null) {
                                node.timedOut();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
            default:
                Process.setThreadPriority(9);
                super.run();
                return;
        }
    }

    public CleanupThread(String name) {
        super(name);
        this.variant = 0;
    }
}
