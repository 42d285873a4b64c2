/*
 * Reports the OpenCV loader result: a failure shows a toast on the activity, and a success runs
 * the optional callback if one was given.
 */
package com.pelvelix.newprint.print

import org.opencv.algorithm.LoaderCallback

class OpenCvLoaderCallback(
    private val successCallback: (() -> Unit)?,
    private val activity: CommonPrintActivity
) : LoaderCallback {
    override fun onError(errorCode: Int) {
        activity.showToast("opencv init fail")
    }

    override fun onSuccess() {
        successCallback?.invoke()
    }
}
