/*
 * Handles the tattoo home buttons by type: 0 opens the paper tutorial, 1 opens the picture picker,
 * and any other value starts AI generation when logged in, otherwise login. The picker result goes
 * to TattooHomeResultCallback type 0, which opens the editor with every picked image.
 */
package app.dispatch3

import android.view.View
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.home.fragment.NewTattooHomeFragment
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.tattoo.TattooPaperUsageTutorialActivity
import app.analytics.TrackEvent

class TattooHomeOnClickListener(
    @JvmField val fragment: NewTattooHomeFragment,
    @JvmField val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.navigateTo(TattooPaperUsageTutorialActivity::class.java)
            1 -> {
                val selector = fragment.pictureSelectionModel
                selector.configure(9, false, false)
                selector.pick(TattooHomeResultCallback(fragment, 0))
            }
            else -> {
                // The tracking event is recorded only for logged-in users, right before the
                // activity opens.
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_generate, null)
                    TattooAiImageActivity.launchDefault(fragment.mContext, 0)
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
        }
    }
}
