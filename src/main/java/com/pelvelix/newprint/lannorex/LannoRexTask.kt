/*
 * Runs one of several editor jobs chosen by type. Role 4 hands role 0 to TaskExecutor. Role 0
 * turns the saved sticker JSON into sticker objects and passes them to the UI thread through
 * DispatchRunnable(1). Role 1 posts role 2 on the panel, which scrolls to the bottom; role 3
 * reconfigures every sticker and role 5 sets the text. The else branch renders the graffiti canvas
 * to a JPEG, opens a print screen for it and closes the editor.
 */
package com.pelvelix.newprint.lannorex

import app.callback5.TaskExecutor
import code.BarCodeCallback
import code.QrCodeCallback
import app.generated.Helpers
import app.permission.PrinterConfigHelper
import app.sticker.BaseSticker

import android.graphics.Bitmap
import android.graphics.Canvas

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.DispatchRunnable
import com.pelvelix.newprint.print.PrintActivity
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.dorvivia.sticker.panel.bean.StickerData

import java.util.LinkedList

/**
 * One Runnable carries several jobs chosen by type. Roles 0–5 expect a
 * LannoRexEditorActivity; any other value expects a GraffitiEditActivity.
 */
class LannoRexTask : Runnable {

    @JvmField
    val type: Int

    @JvmField
    val hostView: InitActivity

    constructor(hostView: InitActivity, type: Int) : super() {
        this.type = type
        this.hostView = hostView
    }

    override fun run() {
        val cachePathProvider = CachePathProvider.instance
        when (type) {
            0 -> {
                val activity = hostView as LannoRexEditorActivity
                val density = activity.resources.displayMetrics.density
                // A saved scale of 0 or less falls back to density, so the factor density / ratio
                // becomes 1. With density 3 and scale 2 the factor is 1.5.
                val ratio = if (activity.editorData.scale > 0f) activity.editorData.scale else density
                val stickers = LinkedList<BaseSticker>()
                // Each saved StickerData is rebuilt by its stickerType; a type not listed below
                // leaves inputSticker null, and that entry is skipped.
                val states = JSON.parseObject(activity.editorData.stickers, object : TypeReference<List<StickerData>>() {})
                for (state in states) {
                    var inputSticker: BaseSticker? = null
                    when (state.stickerType) {
                        0 -> inputSticker =
                            state.getTextSticker(density / ratio, activity.getString(R.string.double_click),
                                cachePathProvider.getTextFontDir(), false)
                        7 -> inputSticker =
                            state.getTableSticker(density / ratio, cachePathProvider.getTextFontDir())
                        10 -> inputSticker =
                            state.getGraffitiDrawableSticker(density / ratio, EditorStickerCallback(activity, 4))
                        6 ->
                            inputSticker = state.getNumberSticker(density / ratio, cachePathProvider.getTextFontDir())
                        5 ->
                            inputSticker = state.getDateSticker(density / ratio)
                        8 ->
                            inputSticker = state.getLineSticker(density / ratio)
                        9 ->
                            inputSticker = state.getShapeSticker(density / ratio)
                        4 ->
                            inputSticker = state.getBarCodeSticker(density, ratio, BarCodeCallback(10))
                        3 ->
                            inputSticker = state.getQRCodeSticker(density / ratio, QrCodeCallback(10))
                        1, 2 ->
                            inputSticker = state.getDrawableSticker(density / ratio, EditorStickerCallback(activity, 6))
                    }

                    if (inputSticker != null) {
                        stickers.addLast(inputSticker)
                    }
                }
                // The rebuilt stickers go to the UI thread only if editorData is non-null at this
                // point.
                if (activity.editorData != null) {
                    activity.runOnUiThread(DispatchRunnable(1, activity, stickers))
                }
            }
            1 -> {
                val activity = hostView as LannoRexEditorActivity
                // Role 2 runs later through the panel's queue instead of running here directly.
                activity.panel.post(LannoRexTask(activity, 2))
            }
            2 -> {
                val activity = hostView as LannoRexEditorActivity
                val childAt = activity.scrollView.getChildAt(0)
                if (childAt != null) {
                    // The scroll target is content height minus viewport height, never below 0: a
                    // 2000 px child in an 800 px view gives 1200, and shorter content gives 0.
                    val max = Math.max(0, childAt.height - activity.scrollView.height)
                    activity.scrollView.smoothScrollTo(0, max)
                }
            }
            3 -> {
                val activity = hostView as LannoRexEditorActivity
                for (sticker in activity.panel.stickers) {
                    activity.configureSticker(sticker)
                }
                // Every sticker is configured first, then the panel is invalidated once.
                activity.panel.invalidate()
            }
            4 -> {
                val activity = hostView as LannoRexEditorActivity
                if (activity.editorData != null) {
                    // Role 0 runs only when editorData is set, and through TaskExecutor instead of
                    // on this call.
                    TaskExecutor.getInstance().execute(LannoRexTask(activity, 0))
                }
            }
            5 -> {
                val activity = hostView as LannoRexEditorActivity
                activity.panel.setText(activity.textContent)
            }
            else -> {
                val graffitiEditActivity = hostView as GraffitiEditActivity
                val width = graffitiEditActivity.viewBind.graffitiCanvas.width
                val bitmap: Bitmap = Bitmap.createBitmap(
                    width,
                    graffitiEditActivity.viewBind.graffitiCanvas.height,
                    Bitmap.Config.ARGB_8888
                )

                val canvas: Canvas = Canvas(bitmap)
                // -1 is opaque white (0xFFFFFFFF), which fills the bitmap under the strokes
                // because a JPEG keeps no transparency.
                canvas.drawColor(-1)
                graffitiEditActivity.viewBind.graffitiCanvas.drawTo(canvas)

                // A millisecond timestamp names the file, so each save gets a new name unless two
                // saves land in the same millisecond.
                val cachePNGPath: String = cachePathProvider.getPrintDir() + System.currentTimeMillis() + ".jpg"
                com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(bitmap, cachePNGPath)
                graffitiEditActivity.dismissLoadingDialog()
                // The Helpers.checkFlags result decides whether CommonPrintActivity or
                // PrintActivity handles the image.
                if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    // source 3 prints as roll tattoo
                    if (graffitiEditActivity.fromSource == 3) {
                        CommonPrintActivity.start(
                            graffitiEditActivity.mContext,
                            PrintType.TATTOO,
                            arrayListOf(cachePNGPath),
                            0,
                            "roll_tattoo",
                            true
                        )
                    } else {
                        val paths = arrayListOf(cachePNGPath)
                        PrinterConfigHelper.getInstance()
                        CommonPrintActivity.start(
                            graffitiEditActivity.mContext,
                            PrintType.WATER_TRANSFER,
                            paths,
                            PrinterConfigHelper.isC50HPrinter,
                            "water_printer"
                        )
                    }
                } else {
                    PrintActivity.start(graffitiEditActivity.mContext, cachePNGPath, 0)
                }
                // The editor closes after the print screen has been started, on every branch.
                graffitiEditActivity.finish()
            }
        }
    }
}
