package printer

import com.pelvelix.newprint.base.AppState

/**
 * Makes sure the selected printer model is known before PaperConfig is asked. The model is kept
 * in the preferences as JSON and AppState reads it on every call, so there is nothing to cache.
 */
object PaperConfigLoader {
    @JvmStatic
    fun ensureLoaded() {
        AppState.getSelectedMachine()
    }
}
