/*
 * Holds child subscriptions and ends them all in one unsubscribe call. Only the flag change and
 * the list swap happen under the lock. The children's unsubscribe calls run after the lock is
 * released, so a slow child does not block other threads waiting on this object.
 */
package app.rx;

import app.media.Subscription;
import rx.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

/**
 * 持有多个 Subscription，通过一次 unsubscribe() 取消全部子订阅。
 *
 * 内部状态通过 synchronized(this) 保护。
 */
public final class CompositeSubscription implements Subscription {

  /** 所有已添加的子订阅。 */
  public LinkedList subscriptions;

  /** 是否已取消订阅（volatile 无需加锁读取） */
  public volatile boolean unsubscribed;

  @Override
  public boolean isUnsubscribed() {
    return this.unsubscribed;
  }

  /**
   * 取消所有子订阅并清空容器。
   *
   * 收集各子订阅抛出的异常，最后统一抛出。
   */
  @Override
  public void unsubscribe() {
    // 快速路径，无需加锁
    if (!unsubscribed) {
      Collection subscriptions;
      ArrayList errors = null;

      synchronized (this) {
        // 双重检查，防止并发 unsubscribe
        if (this.unsubscribed) { return; }
        this.unsubscribed = true;
        // The list is taken and cleared while the lock is held, so only the caller that sets the
        // flag sees it. isUnsubscribed already reports true before any child has run.
        subscriptions = this.subscriptions;
        this.subscriptions = null;
      }

      if (subscriptions != null) {
        for (Subscription s1 : (Collection<Subscription>) subscriptions) {
          try {
            // A failing child does not stop the loop; every child is tried and each error is kept.
            s1.unsubscribe();
          } catch (Throwable t) {
            if (errors == null) {
              errors = new ArrayList();
            }
            errors.add(t);
          }
        }

        if (errors != null) {
          if (errors.isEmpty()) return;
          // A single error is rethrown as itself if it is unchecked, or wrapped in
          // RuntimeException if it is checked. Two or more errors become a CompositeException; for
          // example, three failing children give one CompositeException holding three causes.
          if (errors.size() == 1) {
            Throwable t = (Throwable) errors.get(0);
            if (t instanceof RuntimeException) {
              throw (RuntimeException) t;
            }
            if (t instanceof Error) {
              throw (Error) t;
            }
            throw new RuntimeException(t);
          }
          throw new CompositeException(errors);
        }
      }
    }
  }
}
