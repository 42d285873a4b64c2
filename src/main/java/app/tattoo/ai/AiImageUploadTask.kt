/*
 * Runs on TaskExecutor for TattooAiImageActivity in one of two modes. Mode 0 starts speech
 * recognition if recording is still on. Any other mode logs the generate click, renders the
 * graffiti view into a bitmap, shrinks it to fit 1080 pixels and compresses it. It then saves the
 * result as a JPEG in the cache directory, frees each bitmap, shows a loading dialog and uploads
 * the file, with AiImageCallback2 mode 2 receiving the result.
 */
package app.tattoo.ai

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.analytics.TrackEvent
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.tattoo.TattooAiImageActivity
import com.pelvelix.newprint.tattoo.util.BitmapUtils
import com.dorvivia.api.ApiHelper
import java.io.File

class AiImageUploadTask(private val activity: TattooAiImageActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> if (activity.isRecording) activity.startSpeechRecognition()
            else -> {
                val trackExtras = androidx.core.os.bundleOf("type" to "text_to_image")
                activity.onRecordClick(TrackEvent.clk_ai_type, trackExtras)
                GenerateClickReporter.reportGenerateClick(
                    activity.fromSource,
                    ImageGenerationMode.SKETCH_TO_IMAGE,
                )
                val graffitiView = activity.viewBinding.viewGraffiti
                // The bitmap matches the view's size, so the view must already be laid out; a zero
                // width or height makes createBitmap throw.
                val bitmap = Bitmap.createBitmap(graffitiView.width, graffitiView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // The white fill gives the strokes a solid background, since JPEG keeps no
                // transparency.
                canvas.drawColor(Color.WHITE)
                activity.viewBinding.viewGraffiti.drawPath(canvas)
                var imageBitmap = bitmap
                if (imageBitmap.width > 1080 || imageBitmap.height > 1080) {
                    // Scaling keeps the aspect ratio: a 1440x2560 view gives min(0.75, 0.421875),
                    // so the result is 607x1080.
                    val scale = minOf(1080f / imageBitmap.width, 1080f / imageBitmap.height)
                    val w = (imageBitmap.width * scale).toInt().coerceAtLeast(1)
                    val h = (imageBitmap.height * scale).toInt().coerceAtLeast(1)
                    val resized = Bitmap.createScaledBitmap(imageBitmap, w, h, true)
                    // createScaledBitmap can return its input unchanged, so the source is recycled
                    // only when a new bitmap came back.
                    if (resized !== imageBitmap) {
                        imageBitmap.recycle()
                        imageBitmap = resized
                    }
                }
                val compressed = BitmapUtils.compressBitmap(imageBitmap)
                // Recycle the source only when compressing produced a different bitmap.
                if (compressed !== imageBitmap) {
                    imageBitmap.recycle()
                }
                // The millisecond timestamp is appended directly to the directory string, with no
                // separator added here.
                val jpgPath =
                    CachePathProvider.instance.getNorvaNexDir() + System.currentTimeMillis() + ".jpg"
                com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(compressed, jpgPath)
                if (!compressed.isRecycled) {
                    compressed.recycle()
                }
                activity.showLoadingDialog()
                ApiHelper.getInstance()
                    .uploadFileLuisLink(
                        activity.mContext,
                        File(jpgPath),
                        6,
                        AiImageCallback2(activity, 2),
                    )
            }
        }
    }
}
