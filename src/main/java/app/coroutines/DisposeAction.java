/*
 * A single DisposableHandle type that carries two unrelated cleanup jobs, chosen by kind. target
 * and payload are stored as plain Objects and are cast only when dispose() runs.
 */
package app.coroutines;

import D5.a1_2;

import androidx.datastore.core.MulticastFileObserver;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

/**
 * 多用途句柄。
 *   kind=0: dispose() → handler.removeCallbacks(task)
 *   其它:   dispose() → 取消对 path 的文件监听
 */
public final class DisposeAction implements DisposableHandle {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DisposeAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void dispose() {
        // The casts are not checked until this point. For kind 0, target must be an
        // ActivityEventCallback and payload an a1_2. For other kinds, target must be a String and
        // payload a Function1, or dispose() throws ClassCastException.
        switch (kind) {
            case 0:
                ((ActivityEventCallback) target).handler.removeCallbacks((a1_2) payload);
                break;
            default:
                MulticastFileObserver.Companion.a((String) target, (Function1) payload);
                break;
        }
    }
}
