/*
 * Maps a tapped entry index to a screen launch for one fragment. Type 0 opens the editor list,
 * types 1 to 3 open an AI screen when logged in, and any other type opens the graffiti editor.
 * Every launch passes 2 as its last argument, where TattooRollActions passes 3 in the same
 * branches. invoke returns Unit to satisfy Function0<Any>.
 */
package app.home.callbacks

import app.analytics.TrackEvent
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.editor.EditortListActivity
import com.pelvelix.newprint.home.paper.C50LannoRexFragment
import com.pelvelix.newprint.print.newparam.bean.PaperSizeData
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.tattoo.TattooAiPhotoGeneratorActivity
import com.pelvelix.newprint.lannorex.GraffitiEditActivity
import app.permission.PrinterConfigHelper

class LannoRexActions(private val fragment: C50LannoRexFragment, private val type: Int) : Function0<Any> {

    override fun invoke(): Any {
        val fragment = fragment
        
        when (type) {
            0 -> {
                fragment.recordPageEvent(TrackEvent.clk_home_edit_scrip, null)
                val printerConfig = PrinterConfigHelper.getInstance()
                val paperType = printerConfig.defaultPaperType
                // Single-sheet water transfer printers pass the height of their first paper size
                val height = if (paperType == "water_printer_single") {
                    // Index 0 requires the size list to be non-empty, or this throws, and the
                    // element is cast to PaperSizeData.
                    val printerConfigInstance = PrinterConfigHelper.getInstance()
                    (printerConfigInstance.getWaterPrinterSingleSizes()[0] as PaperSizeData).height
                } else {
                    // Any other default paper type sends a height of 0.
                    0
                }
                
                EditortListActivity.start(
                    fragment.mContext,
                    2,
                    height
                )
            }
            
            1 -> {
                // Types 1 to 3 share this gate: without login no event is recorded and the login
                // screen opens instead.
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_water_transfer_printing_ai_photo_to_line, null)
                    TattooAiPhotoGeneratorActivity.Companion.start(
                        fragment.mContext,
                        1,
                        2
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
                        2
                    )
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
            
            3 -> {
                if (AppState.isLogin) {
                    fragment.recordPageEvent(TrackEvent.clk_water_transfer_printing_ai_sketch_to_image, null)
                    // Sketch-to-image reuses the text-to-image activity and differs only by
                    // passing 1 instead of 0.
                    TattooAiImageActivity.Companion.launch(
                        fragment.mContext,
                        1,
                        2
                    )
                } else {
                    LJLoginActivity.start(fragment.mContext)
                }
            }
            
            else -> {
                // Any type outside 0 to 3, negative ones included, lands here with no event
                // recorded and no login check.
                val graffitiEditActivity = GraffitiEditActivity.Companion
                graffitiEditActivity.start(
                    fragment.mContext,
                    2
                )
            }
        }
        
        return Unit
    }
}
