/*
 * Bridges a permission request and an image-generation request to VoiceToPatternResultActivity. A
 * successful result stops the wave animation, swaps the result layout for the bottom bar, shows
 * the image and stores its URL in placeholderText. A later permission grant reads that URL to save
 * the image to the phone without printing. Both result paths clear activity.pending.
 */
package app.wifi.callbacks

import android.view.View
import app.list.PermissionAction
import com.pelvelix.newprint.R
import com.pelvelix.newprint.wifi.VoiceToPatternResultActivity
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.AI50ImageResultBean

internal class VoiceToPatternCallback(private val activity: VoiceToPatternResultActivity) : PermissionAction, OnResultCallback<Any?> {


    /**
     * 拒绝
     */
    override fun onDenied(list: List<String>) {
        activity.showToast(R.string.permission_granted_tip)
    }

    /**
     * 授权
     */
    override fun onGranted(list: List<String>) {
        // Returns quietly when no result URL has been stored yet, so a grant that comes before any
        // image arrives does nothing.
        val tmp = activity.placeholderText ?: return
        activity.downloadAndOpen(tmp, print = false, saveToPhone = true)
    }

    /**
     * On failure the screen is closed, but only while mActivity still exists and is neither
     * finishing nor destroyed.
     */
    override fun onError(code: Int, msg: String) {
        activity.showToast(msg)
        activity.pending = false
        if (activity.mActivity == null || activity.mActivity.isFinishing
            || activity.mActivity.isDestroyed) return
        activity.finish()
    }

    override fun onResult(code: Int, result: Any?) {
        val bean = result as AI50ImageResultBean?
        if (activity.mActivity == null || activity.mActivity.isFinishing
            || activity.mActivity.isDestroyed) return
        with(activity.binding) {
            waveAnimation.cancelAnimation()
            resultLayout.visibility = View.GONE
            bottomLayout.visibility = View.VISIBLE
            app.generated.Sizes.loadInto(micImage, bean?.imageUrl)
            // The URL is kept so onGranted can share this image later.
            activity.placeholderText = bean?.imageUrl
            contentGroup.visibility = View.VISIBLE
            tipText.visibility = View.INVISIBLE
        }
        activity.pending = false
    }
}
