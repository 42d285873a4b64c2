/*
 * Turns a source code and an ImageGenerationMode into one analytics event and logs it through
 * AnalyticsLogger with no parameters.
 */
package app.tattoo.ai

import app.analytics.AnalyticsLogger
import app.analytics.TrackEvent

object GenerateClickReporter {
    // Source 1 only reports text-to-image, sources 2 and 3 use the water transfer printing events,
    // every other source uses the tattoo events.
    @JvmStatic
    fun reportGenerateClick(code: Int?, kind: ImageGenerationMode) {
        // Each inner when with no else must list every mode, so null comes only from source 1 with
        // a mode other than text-to-image, and the elvis return then logs nothing.
        val event = when {
            // A null source matches neither 1 nor 2 or 3, so it falls through to the tattoo
            // events.
            code == 1 -> when (kind) {
                ImageGenerationMode.TEXT_TO_IMAGE      -> TrackEvent.clk_A4_ai_text_to_image_submit
                else                                   -> null
            }
            code == 2 || code == 3 -> when (kind) {
                ImageGenerationMode.TEXT_TO_IMAGE      -> TrackEvent.clk_water_transfer_printing_ai_text_to_image_submit
                ImageGenerationMode.SKETCH_TO_IMAGE    -> TrackEvent.clk_water_transfer_printing_ai_sketch_to_image_submit
                ImageGenerationMode.LINE_IMAGE         -> TrackEvent.clk_water_transfer_printing_ai_photo_to_line_submit
                // Cutout logs the tattoo cutout event for sources 2 and 3 as well.
                ImageGenerationMode.CUTOUT             -> TrackEvent.clk_tattoo_ai_cutout_submit
            }
            else -> when (kind) {
                ImageGenerationMode.TEXT_TO_IMAGE      -> TrackEvent.clk_tattoo_ai_generate_submit
                ImageGenerationMode.SKETCH_TO_IMAGE    -> TrackEvent.clk_tattoo_ai_sketch_to_image_submit
                ImageGenerationMode.LINE_IMAGE         -> TrackEvent.clk_tattoo_ai_image_generator_submit
                ImageGenerationMode.CUTOUT             -> TrackEvent.clk_tattoo_ai_cutout_submit
            }
        } ?: return
        AnalyticsLogger.logEnumEvent(event, null)
    }
}
