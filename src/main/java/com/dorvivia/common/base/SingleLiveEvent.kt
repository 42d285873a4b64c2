package com.dorvivia.common.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * LiveData for one-off events: each value set reaches the observers once, and a new observer
 * (e.g. after a rotation) does not get the last event again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    private val version = AtomicInteger(0)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // An event set before anyone observed still reaches the first observer that comes.
        var seen = if (pending.get()) version.get() - 1 else version.get()
        super.observe(owner) { value ->
            val current = version.get()
            if (current > seen) {
                seen = current
                pending.set(false)
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        version.incrementAndGet()
        super.setValue(value)
    }
}
