/*
 * No-argument callback for the C50 customized tattoo fragment. Action 0 configures the shared
 * picker and opens it with a kind-0 TattooPickCallback, which sends every picked image to the edit
 * page. Any other action opens the AI photo generator for logged-in users and the login screen
 * otherwise.
 */
package app.home.callbacks

import app.analytics.TrackEvent
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.home.paper.C50CustomizedTattooFragment
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity

class TattooClickAction(
    private val fragment: C50CustomizedTattooFragment,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                fragment.pictureSelectionModel.configure(9, false, false)
                fragment.pictureSelectionModel.pick(TattooPickCallback(fragment, 0))
            }
            else -> {
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_image_generator, null)
                    // The click event is recorded only for logged-in users, just before the
                    // generator starts.
                    TattooAiPhotoGeneratorActivity.start(fragment.mContext, 1)
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
        }
    }
}
