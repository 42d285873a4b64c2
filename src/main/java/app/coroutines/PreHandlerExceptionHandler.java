/*
 * A coroutine exception handler that acts only on SDK levels 26 and 27. There it finds Thread's
 * static getUncaughtExceptionPreHandler by reflection and hands the exception to the returned
 * handler on the current thread. The reflective lookup runs once and its outcome is cached in
 * preHandler. On other levels, or when no handler comes back, nothing is done.
 */
package app.coroutines;

import android.os.Build;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * 在 API 26-27 上，把异常交给 Thread.getUncaughtExceptionPreHandler() 返回的处理器。
 */
public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Holds the instance itself before the first lookup, then the found Method or null. A null
     * result is cached as well, so a failed lookup is never retried.
     */
    private volatile Object preHandler = this; // volatile 缓存，this 表示尚未查找

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context,
                                      Throwable exception) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (26 <= sdk && sdk < 28) {
                Thread.UncaughtExceptionHandler handler = null;

                Object cached = preHandler;
                java.lang.reflect.Method method;
                if (cached != this) {
                    method = (java.lang.reflect.Method) cached;
                } else {
                    // 首次查找反射方法
                    try {
                        method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                        int mods = method.getModifiers();
                        // A non-public or non-static method is treated as absent, because
                        // invoke(null) below needs a public static method to call.
                        if (!Modifier.isPublic(mods) || !Modifier.isStatic(mods)) {
                            method = null;
                        }
                    } catch (Throwable ignored) {
                        method = null;
                    }
                    preHandler = method;
                }

                Object result = method != null ? method.invoke(null) : null;
                if (result instanceof Thread.UncaughtExceptionHandler) {
                    handler = (Thread.UncaughtExceptionHandler) result;
                }

                if (handler != null) {
                    handler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable t) {
            // 原样抛出（包括受检异常）
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, including checked ones, leave without wrapping.
     * The RuntimeException return type exists only so callers can write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
