/*
 * Filesystem wrapper over a w_2 that creates the parent directories of a path before opening a
 * sink, so writing to a file in a new nested directory does not fail for lack of its parent. All
 * other operations go to x_2 unchanged.
 */
package com.bumptech.glide;

import V5.L_2;
import V5.U_2;
import V5.w_2;
import V5.x_2;

public final class e_2 extends x_2 {
    public e_2(w_2 delegate) {
        super(delegate);
    }

    @Override
    public final U_2 sink(L_2 path, boolean mustCreate) {
        try {
            L_2 parent = path.c();
            // A path without a parent skips directory creation.
            if (parent != null) {
                createDirectories(parent);
            }
            return super.sink(path, mustCreate);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
