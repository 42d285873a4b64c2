/*
 * Callback that receives the old and new lists of EvmeVelCache entries whenever that cache
 * changes.
 */
package com.pelvelix.newprint.evmevel.view.listener;

import com.pelvelix.newprint.evmevel.view.cache.EvmeVelCache;

import java.util.LinkedList;

public interface EvmeVelCacheChangeListener {
    void onCacheChange(LinkedList<EvmeVelCache> old, LinkedList<EvmeVelCache> news);
}
