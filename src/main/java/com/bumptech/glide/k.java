package com.bumptech.glide;

import V5.L_2;
import V5.w_2;

/**
 * Holds the filesystem and builds a g_2 from the max size, dispatcher, filesystem and directory.
 * Companion is one shared i_2 instance.
 */
public final class k {
    public static final i_2 Companion = new i_2();
    public final w_2 a;
    public final g_2 b;

    public k(long maxSize, K5.f_2 dispatcher, w_2 fileSystem, L_2 directory) {
        this.a = fileSystem;
        this.b = new g_2(maxSize, dispatcher, fileSystem, directory);
    }
}
