/*
 * Runs one home-screen action, chosen by mode, when invoked as a no-argument function. Modes 1 to
 * 3 open AI image screens only for a logged-in user and send anyone else to login. Mode 0 opens
 * the editor list with no login check, and any other mode opens the graffiti editor.
 */
package app.dispatch3

import app.analytics.TrackEvent
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.editor.EditortListActivity
import com.pelvelix.newprint.home.fragment.C50XPocketHomeFragment
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.lannorex.GraffitiEditActivity

class C50XPocketHomeTask(val fragment: C50XPocketHomeFragment, val mode: Int) : () -> Unit {

    override fun invoke() {
        when (mode) {
            3 -> {
                // The event is recorded only after the login check passes, so taps by logged-out
                // users are never tracked in modes 1 to 3.
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_water_transfer_printing_ai_sketch_to_image, null)
                    TattooAiImageActivity.launch(fragment.mContext, 1, 2)
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
            2 -> {
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_water_transfer_printing_ai_text_to_image, null)
                    TattooAiImageActivity.launch(fragment.mContext, 0, 2)
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
            1 -> {
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_water_transfer_printing_ai_photo_to_line, null)
                    TattooAiPhotoGeneratorActivity.start(fragment.mContext, 1, 2)
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
            // Mode 0 always records its event, and the fallback branch records none.
            0 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_edit_scrip, null)
                EditortListActivity.start(fragment.mContext, 2, 0)
            }
            else -> GraffitiEditActivity.start(fragment.mContext, 2)
        }
    }
}
