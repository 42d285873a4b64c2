/*
 * Holds one process-wide value that any thread may replace. Its starting value is
 * DefaultCallbacks.PLACEHOLDER.
 */
package app.flutter.print;

import app.callbacks.DefaultCallbacks;

/**
 * Print 模块共享状态。
 */
@SuppressWarnings("FieldMayBeFinal")
public final class SharedState {
    public static final SharedState INSTANCE = new SharedState();

    /** 默认值为 {@link DefaultCallbacks#PLACEHOLDER}。 */
    public static volatile Object pendingValue = DefaultCallbacks.PLACEHOLDER;

}
