/*
 * Turns the stickers on a set of StickerPanelView instances into one JSON string for saving. For
 * each panel, image stickers are first written to a local PNG file and uploaded, and the returned
 * path is stored on the sticker. Only then is a SceneData built from the panel's sticker data. All
 * SceneData objects are wrapped in EvmeVelEditorDataContent and serialized with Gson. uploadBitmap
 * sends a single bitmap through the same file-and-upload path.
 */
package com.pelvelix.newprint.evmevel

import android.graphics.Bitmap
import android.text.TextUtils
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.LocalPathManager
import com.pelvelix.newprint.label.util.SceneDataBuilder
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.bean.SceneData
import com.dorvivia.api.bean.EvmeVelEditorDataContent
import app.sticker.DrawableSticker
import app.sticker.ItemsDrawableSticker
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.MessageFormat
import java.util.Objects
import java.util.UUID

/**
 * 标签保存 工具
 */
object EvmeVelSaver {

    /**
     * Returns the JSON content of all panels, or null if any image upload failed.
     */
    @JvmStatic
    fun getEvmeVelContent(panelViews: List<StickerPanelView>): String? {
        val sceneDataArr: ArrayList<SceneData> = ArrayList()
        var uploadCrashed = false
        // A failed panel does not stop the loop, so later panels are still built and their images
        // uploaded before null is returned.
        panelViews.forEach { v ->
            val data = buildItemSceneData(v)
            if (data == null) {
                uploadCrashed = true
            } else {
                sceneDataArr.add(data)
            }
        }

        // Example: with three panels where the second fails, sceneDataArr holds two items, but the
        // flag makes the result null, so partial content is not serialized.
        if (!uploadCrashed) {
            val model = EvmeVelEditorDataContent()
            model.list = sceneDataArr
            return Gson().toJson(model)
        }
        return null
    }

    /**
     * Returns null as soon as one upload yields an empty path. Stickers uploaded earlier in the
     * same panel keep their new picPath.
     */
    private fun buildItemSceneData(spvContainer: StickerPanelView): SceneData? {
        val context = spvContainer.context
        val size = spvContainer.stickerSize

        // upload
        spvContainer.stickers.forEach { sticker ->
            when (sticker) {
                is DrawableSticker -> {
                    // The return inside this inlined forEach leaves buildItemSceneData itself. A
                    // sticker whose toPngBytes is null is skipped and keeps its current picPath.
                    sticker.toPngBytes()?.let {
                        val path = uploadFile(it)
                        if (TextUtils.isEmpty(path)) {
                            return null
                        } else {
                            sticker.picPath = path
                        }
                    }
                }

                is ItemsDrawableSticker -> {
                    // Graffiti that already has a path is not sent again, while a DrawableSticker
                    // with a picture is uploaded on every save.
                    if (TextUtils.isEmpty(sticker.picPath)) {
                        sticker.toPngBytes()?.let {
                            val path = uploadFile(it)
                            if (TextUtils.isEmpty(path)) {
                                return null
                            } else {
                                sticker.picPath = path
                            }
                        }
                    }
                }
            }
        }

        // build
        val builder = SceneDataBuilder(context)
        builder.setName("")
        builder.setDiagram(null)
        builder.setSize(size)
        builder.setTemplateUrl(null)
        builder.setSize(spvContainer.stickerSize)
        builder.setStickers(spvContainer.stickerData, spvContainer.stickerScale)
        // Only the first value of cropPadding is passed to the builder.
        builder.setCropPadding(spvContainer.cropPadding[0])
        return builder.create()
    }

    /**
     * Compresses the bitmap at full PNG quality and then recycles it, so the caller must not draw
     * or reuse it afterwards. Returns the uploaded path, or null if writing the file fails.
     */
    fun uploadBitmap(bitmap: Bitmap): String? {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val data = baos.toByteArray()
        bitmap.recycle()
        try {
            baos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return uploadFile(data)
    }

    private fun uploadFile(data: ByteArray): String? {
        // A random UUID gives each image its own file name, so files from earlier saves are not
        // overwritten.
        val name = MessageFormat.format("image_{0}.png", UUID.randomUUID())
        val file = File(LocalPathManager.getInstance().evmeVelDir, name)
        // Creates the target folder if it is missing. A file without a parent throws here.
        Objects.requireNonNull(file.parentFile).mkdirs()
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            fos.write(data)
        } catch (e: IOException) {
            e.printStackTrace()
            // A write failure returns null before any upload, and the finally block still closes
            // the stream.
            return null
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        return ApiHelper.getInstance().uploadFileLuisLink(App.context, file, 24)
    }
}
