package utils

import androidx.lifecycle.MutableLiveData

/**
 * App-wide event: the printer category (1-8) just chosen or detected. HomeActivity observes it to
 * rebuild its tabs.
 */
object AppEventBus {
    val liveData = MutableLiveData<Int>()
}
