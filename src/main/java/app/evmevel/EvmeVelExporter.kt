/*
 * Turns sticker panels into a JSON list of scenes, uploading bitmap sticker images first so that
 * each sticker carries the path returned by the upload. serializeStickers walks each panel and
 * sends the PNG bytes of every DrawableSticker through saveAndUploadImage. An ItemsDrawableSticker
 * is uploaded only when it has no picPath yet. Once a panel's stickers are handled, it builds a
 * SceneData with SceneDataBuilder. saveAndUploadImage writes the bytes to a uniquely named PNG in
 * the tiny_label folder under the app's external files directory, then returns whatever
 * uploadFileLuisLink returns. uploadBitmap does the same starting from a Bitmap.
 */
package app.evmevel

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import app.scene.SceneDataBuilder
import app.sticker.DrawableSticker
import app.sticker.ItemsDrawableSticker
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.CachePathProvider
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.SceneData
import com.dorvivia.api.bean.EvmeVelEditorDataContent
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.MessageFormat
import java.util.UUID

object EvmeVelExporter {

    @JvmStatic
    fun uploadBitmap(sticker: Bitmap): String? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        sticker.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val toByteArray = byteArrayOutputStream.toByteArray()
        // The bitmap is recycled as soon as its bytes are taken, so the caller must not draw or
        // reuse it afterward.
        sticker.recycle()
        try {
            byteArrayOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return saveAndUploadImage(toByteArray)
    }

    @JvmStatic
    fun saveAndUploadImage(data: ByteArray): String? {
        // A random UUID makes each call write a separate file instead of replacing an earlier one.
        val s = MessageFormat.format("image_{0}.png", UUID.randomUUID())
        // The !! throws if getExternalFilesDir returns null, for example when shared storage is
        // unavailable.
        val dataDir = MessageFormat.format("{0}/tiny_label/", (CachePathProvider.instance.context as Context).getExternalFilesDir("")!!.absolutePath)
        val file = File(dataDir, s)
        file.parentFile!!.mkdirs()
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file)
            outputStream.write(data)
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed write returns null before any upload is tried, and serializeStickers treats
            // that the same as an empty upload path.
            return null
        } finally {
            try {
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ApiHelper.getInstance().uploadFileLuisLink(App.context, file, 24)
    }

    @JvmStatic
    fun serializeStickers(stickersList: List<StickerPanelView>): String? {
        val list = ArrayList<SceneData?>()
        var nestedError = false
        // Each panel becomes one SceneData, and the panels keep their order in the list.
        for (panelView in stickersList) {
            val context = panelView.context
            val width = panelView.stickerSize
            var errorFound = false
            for (sticker in panelView.stickers) {
                if (sticker is DrawableSticker) {
                    // If toPngBytes yields null, the sticker is skipped and keeps its current
                    // picPath; this does not count as an error.
                    val bytes = sticker.toPngBytes() ?: continue
                    val path = saveAndUploadImage(bytes)
                    if (TextUtils.isEmpty(path)) {
                        errorFound = true
                        // The break leaves only this panel's sticker loop. Later panels are still
                        // processed and uploaded, even though the final result will be null.
                        break
                    }
                    sticker.picPath = path
                } else if (sticker is ItemsDrawableSticker) {
                    // Unlike DrawableSticker, which is uploaded again on every call, an
                    // ItemsDrawableSticker that already has a picPath is reused as it is.
                    if (TextUtils.isEmpty(sticker.picPath)) {
                        val bytes = sticker.toPngBytes() ?: continue
                        val path = saveAndUploadImage(bytes)
                        if (TextUtils.isEmpty(path)) {
                            errorFound = true
                            break
                        }
                        sticker.picPath = path
                    }
                }
            }
            val sceneData = if (errorFound) {
                null
            } else {
                val builder = SceneDataBuilder(context)
                builder.scene.name = ""
                builder.scene.diagram = null
                builder.setCanvasSize(width)
                builder.scene.templateUrl = null
                builder.setCanvasSize(panelView.stickerSize)
                val stickerData = panelView.stickerData
                builder.scene.setScale(panelView.stickerScale.toString())
                @Suppress("UNCHECKED_CAST")
                builder.scene.setStickers(builder.toStickerBeans(stickerData) as ArrayList<SceneData.StickersBean>)
                // Only the first cropPadding entry is stored in the scene.
                builder.scene.cropPadding = panelView.cropPadding[0]
                builder.scene
            }
            if (sceneData == null) {
                nestedError = true
            } else {
                list.add(sceneData)
            }
        }
        // For example, with three panels where the second one fails, the first and third are still
        // built, but the method returns null instead of partial JSON.
        if (!nestedError) {
            val data = EvmeVelEditorDataContent()
            data.list = list
            return Gson().toJson(data)
        }
        return null
    }
}
