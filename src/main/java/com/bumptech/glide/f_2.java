package com.bumptech.glide;

import app.kotlin.result.J_2;

import java.io.IOException;

import app.util2.e0_2;

/**
 * Coroutine body run against a cache. Under the cache's lock, and only while l_2 is true and m is
 * false, it calls L() and sets n if that throws IOException. It then calls N() once i reaches
 * 2000, and if that throws IOException it sets o and replaces j with V5.b_2.b over a new V5.h.
 * create and invoke build a fresh instance for each start.
 */
public final class f_2 extends i5.i_2 implements kotlin.jvm.functions.Function2 {
    public final g_2 a_3;

    public f_2(g_2 cache, g5.e_2 completion) {
        super(2, completion);
        this.a_3 = cache;
    }

    @Override
    public final g5.e_2 create(Object value, g5.e_2 completion) {
        return new f_2(this.a_3, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((f_2) create(scope, (g5.e_2) completion)).invokeSuspend(J_2.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        h5.a suspended = h5.a.COROUTINE_SUSPENDED;
        e0_2.o(result);
        g_2 cache = this.a_3;
        // Holding the cache's lock keeps the checks and updates of l_2, m, i, n, o and j together
        // with other code that locks the same cache.
        synchronized (cache) {
            if (cache.l_2 && !cache.m) {
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    cache.L();
                } catch (IOException ignored) {
                    cache.n = true;
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    // Example: with i at 1999 nothing more happens, and at 2000 N() runs.
                    if (cache.i >= 2000) {
                        cache.N();
                    }
                } catch (IOException ignored) {
                    cache.o = true;
                    cache.j = V5.b_2.b(new V5.h());
                }
            }
        }
        // The only return, so the body finishes in one pass and never suspends.
        return J_2.INSTANCE;
    }
}
