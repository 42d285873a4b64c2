package app.home.callbacks

import app.analytics.TrackEvent
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.home.paper.C50TattooFragment
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity

/**
 * Label 0 opens the picker with a type-0 handler; any other label opens the AI photo generator on
 * line art (state 1) or the login screen.
 */
class TattooFragmentAction(private val fragment: C50TattooFragment, private val label: Int): Function0<Any> {
    
    override fun invoke(): Any {
        
        val fragment = fragment
        
        when (label) {
            
            0 -> {
                val selectionModel = fragment.pictureSelectionModel
                selectionModel.configure(9, false, false)
                selectionModel.pick(TattooFilePickHandler(fragment, 0))
            }
             
            else -> {

                // Signed-out users go to login instead, and no event is recorded.
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_tattoo_ai_image_generator, null)
                    TattooAiPhotoGeneratorActivity.Companion.start(fragment.mContext, 1)
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
 
            }
        }

        return Unit
    }
}
