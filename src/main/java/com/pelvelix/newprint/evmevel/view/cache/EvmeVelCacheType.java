package com.pelvelix.newprint.evmevel.view.cache;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept only in source. The values go into EvmeVelCache's action int unchecked.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EvmeVelCacheType {
    int ADD = 1;
    int DELETE = 2;
    int OPERATE = 3;
    int CHANGE_SIZE = 4;
}
