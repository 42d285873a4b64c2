/*
 * Holds a shared singleton, a NetworkMonitor built from three null arguments, and a mutable static
 * lastResult slot.
 */
package coroutines;

import app.core.helpers.NetworkMonitor;

public final class EmptyResultHolder {
    public static final EmptyResultHolder INSTANCE = new EmptyResultHolder();
    public static final NetworkMonitor EMPTY = new NetworkMonitor((Object) null, (Object) null, (Object) null);
    public static NetworkMonitor lastResult;
}
