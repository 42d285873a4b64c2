package com.dorvivia.banber.util;

import androidx.lifecycle.LifecycleObserver;

/**
 * Lifecycle observer for the banner.
 */
public interface BannerLifecycleObserver extends LifecycleObserver {
}
