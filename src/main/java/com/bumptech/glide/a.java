/*
 * Builder that produces a k. It requires directory a. When fraction c is above zero, it takes that
 * share of the directory's filesystem size from StatFs and passes it through e_2.l together with d
 * and e. If StatFs fails, it falls back to d, and a fraction of zero or less gives size 0.
 */
package com.bumptech.glide;

import android.os.StatFs;
import V5.L_2;
import V5.w_2;

public final class a {
    public L_2 a;
    public w_2 b;
    public double c;
    public long d;
    public long e;
    public K5.f_2 f;

    public final k a() {
        long size;
        L_2 directory = this.a;
        if (directory == null) {
            throw new IllegalStateException("directory == null");
        }
        double fraction = this.c;
        if (fraction > 0.0d) {
            try {
                StatFs statFs = new StatFs(directory.f().getAbsolutePath());
                // Example: c 0.02 with 1,000,000 blocks of 4096 bytes gives 81,920,000 bytes
                // before e_2.l is applied.
                size = com.bumptech.glide.e_2.l((long) (fraction * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.d, this.e);
            } catch (Exception ignored) {
                size = this.d;
            }
        } else {
            size = 0;
        }
        return new k(size, this.f, this.b, directory);
    }
}
