package app.mistake

import android.content.Intent
import app.kotlin.ResultCallback
import app.result.ActivityResultListener

/**
 * Hands the "path" extra of an image screen's result to [callback] ([mode] 1: the tattoo
 * adjustments screen). A cancelled screen reports nothing.
 */
class PaperRestorationLauncher(val callback: ResultCallback, val mode: Int) : ActivityResultListener {

    override fun onResultOK(data: Intent?) {
        callback(data?.getStringExtra("path"))
    }

    override fun onResultCanceled(data: Intent?) {
    }
}
