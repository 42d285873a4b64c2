/*
 * Maps an entry index to a screen launch for the roll fragment, using LannoRexActions' branch
 * layout but passing 3 where that class passes 2. Type 0 opens the editor list, types 1 to 3 open
 * AI screens only for logged-in users, and other types open the graffiti editor.
 */
package app.home.callbacks

import app.analytics.TrackEvent
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.editor.EditortListActivity
import com.pelvelix.newprint.home.paper.C50TattooRollFragment
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.lannorex.GraffitiEditActivity

class TattooRollActions(private val fragment: C50TattooRollFragment, private val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_edit_scrip, null)
                // No paper-type lookup happens here, so the height argument is always 0.
                EditortListActivity.start(
                    fragment.mContext,
                    3,
                    0
                )
            }
            
            1 -> {
                // Without login the tap is not recorded and the login screen opens instead of the
                // AI screen.
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_water_transfer_printing_ai_photo_to_line, null)
                    TattooAiPhotoGeneratorActivity.Companion.start(
                        fragment.mContext,
                        1,
                        3
                    )
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
            
            2 -> {
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_water_transfer_printing_ai_text_to_image, null)
                    TattooAiImageActivity.Companion.launch(
                        fragment.mContext,
                        0,
                        3
                    )
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
            
            3 -> {
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_water_transfer_printing_ai_sketch_to_image, null)
                    // Passing 1 rather than 0 is all that separates this sketch branch from the
                    // text branch above.
                    TattooAiImageActivity.Companion.launch(
                        fragment.mContext,
                        1,
                        3
                    )
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
            
            else -> {
                val graffitiEditActivity = GraffitiEditActivity.Companion
                // Reached by any type outside 0 to 3, with no event recorded and no login check.
                graffitiEditActivity.start(fragment.mContext, 3)
            }
        }
        
        return Unit
    }
}
