/*
 * Wraps a ThreadPoolExecutor as a plain ExecutorService: every lifecycle, submit, invoke and
 * execute call goes straight to the delegate with the same arguments. No queueing, state or policy
 * is added here, so shutdown state, queued tasks and thread counts all live in the delegate, and
 * toString reports the delegate's text.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Delegates to a given {@link ThreadPoolExecutor}. */
public final class DelegatingExecutorService implements ExecutorService {

  /**
   * Ten seconds converted to milliseconds, which is 10000.
   */
  public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);
  /**
   * Public, so callers may also reach the pool directly; any change made that way, such as
   * shutdown, shows through every method here.
   */
  public final ThreadPoolExecutor delegate;
  /**
   * Static, so one value is shared by all instances; volatile makes each write visible to other
   * threads.
   */
  public static volatile int poolCount;

  public DelegatingExecutorService(ThreadPoolExecutor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void shutdown() {
    delegate.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    // Returns the tasks that were still queued and never started.
    return delegate.shutdownNow();
  }

  @Override
  public boolean isShutdown() {
    return delegate.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return delegate.isTerminated();
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit)
      throws InterruptedException {
    // Blocks until the pool terminates, the timeout elapses or the thread is interrupted; returns
    // false on timeout.
    return delegate.awaitTermination(timeout, unit);
  }

  @Override
  public Future<?> submit(Runnable CallExecutor) {
    // The returned Future yields null once the runnable completes.
    return delegate.submit(CallExecutor);
  }

  @Override
  public <T> Future<T> submit(Runnable task, T result) {
    // The returned Future yields the given result once the task completes.
    return delegate.submit(task, result);
  }

  @Override
  public <T> Future<T> submit(Callable<T> FetchCall) {
    return delegate.submit(FetchCall);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {
    // Blocks until every task has finished, normally or by exception.
    return delegate.invokeAll(tasks);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks,
      long timeout, TimeUnit unit)
      throws InterruptedException {
    return delegate.invokeAll(tasks, timeout, unit);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    // Returns the result of one task that completed without throwing; the remaining tasks are
    // cancelled.
    return delegate.invokeAny(tasks);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks,
      long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.invokeAny(tasks, timeout, unit);
  }

  @Override
  public void execute(Runnable CallExecutor) {
    // No Future is returned, so an exception thrown by the runnable reaches the worker thread's
    // uncaught exception handling.
    delegate.execute(CallExecutor);
  }

  @Override
  public String toString() {
    return delegate.toString();
  }
}
