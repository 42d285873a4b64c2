/*
 * Handles clicks on VoiceToPatternResultActivity, with the action fixed by the mode given at
 * construction. Modes 0 and 1 close the screen. Modes 2 to 4 download the image held in
 * placeholderText, each with its own pair of boolean flags for downloadAndOpen. Mode 5 returns to
 * VoiceToPatternActivity. Any other value submits a new text-to-image request. Permission results
 * and generation results come back through a new VoiceToPatternCallback bound to the same
 * activity.
 */
package app.wifi.callbacks

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.view.View
import app.analytics.TrackEvent
import com.pelvelix.newprint.R
import com.pelvelix.newprint.wifi.VoiceToPatternActivity
import com.pelvelix.newprint.wifi.VoiceToPatternResultActivity
import com.dorvivia.api.ApiHelper

class ResultClickListener(val activity: VoiceToPatternResultActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                // A null or empty placeholderText means there is no generated image, so mode 2
                // stops with the failure toast before any permission check.
                if (TextUtils.isEmpty(activity.placeholderText)) {
                    activity.showToast(R.string.tip_generate_failed)
                    return
                }
                // Storage permissions are listed only below API 33 (TIRAMISU). From API 33 the
                // array is emptied, so no storage permission is checked or requested.
                var permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = arrayOf()
                }
                if (activity.hasPermissions(*permissions)) {
                    activity.placeholderText?.let {
                        activity.downloadAndOpen(it, false, true)
                    }
                } else {
                    // When permission is missing, the usage tip is shown and the request is made.
                    // The download itself is not started on this path.
                    activity.showPermissionUsageTip(R.string.tip_permission_photo_usage)
                    activity.requestPermission(VoiceToPatternCallback(activity), *permissions)
                }
            }
            3 -> {
                // Mode 3 has no empty-text check: a null placeholderText does nothing, while an
                // empty string is still passed to downloadAndOpen.
                activity.placeholderText?.let {
                    activity.downloadAndOpen(it, true, false)
                }
            }
            4 -> {
                if (TextUtils.isEmpty(activity.placeholderText)) {
                    activity.showToast(R.string.tip_generate_failed)
                    return
                }
                activity.placeholderText?.let {
                    activity.downloadAndOpen(it, false, false)
                }
            }
            5 -> {
                activity.startActivity(VoiceToPatternActivity::class.java)
                activity.finish()
            }
            else -> {
                // pending is set to true before the request is sent. A tap while it is true shows
                // the failure toast and sends nothing more.
                if (activity.pending) {
                    activity.showToast(R.string.tip_generate_failed)
                } else {
                    activity.onRecordClick(TrackEvent.clk_ai50_voice_to_pattern_submit, null)
                    activity.pending = true
                    // The screen switches to its waiting state before the request goes out: the
                    // wave animation plays, resultLayout is shown, and the bottom and content
                    // views are hidden.
                    activity.binding.waveAnimation.playAnimation()
                    activity.binding.resultLayout.visibility = View.VISIBLE
                    activity.binding.bottomLayout.visibility = View.GONE
                    activity.binding.contentGroup.visibility = View.GONE
                    // The request takes deviceSn, text, style and proportion straight from the
                    // activity; the response goes to VoiceToPatternCallback.
                    ApiHelper.getInstance().getAITextToImage2(activity.mContext, activity.deviceSn, activity.text, activity.style, activity.proportion, VoiceToPatternCallback(activity))
                }
            }
        }
    }

}
