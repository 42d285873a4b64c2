/*
 * Both entry points walk the OCR blocks in order and emit one image sticker per figure or
 * equation; they differ in how text is grouped. buildElements makes one text sticker per
 * recognized line. buildMergedElements joins the lines of prose blocks into one sticker over their
 * union box, keeps tables line by line, and turns on side controls for every sticker it builds.
 * Each position is a source rectangle scaled by ratio and applied as a matrix translation.
 */
package com.pelvelix.newprint.editor

import android.graphics.BitmapFactory
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import android.util.Base64
import com.dorvivia.common.util.DimensionUtil
import com.pelvelix.newprint.base.App
import com.dorvivia.api.bean.OcrStructureResult
import app.sticker.DrawableSticker
import app.sticker.TextSticker3

/**
 * Turns OCR layout blocks into editor elements, scaling source-image coordinates by ratio. The
 * lists hold DrawableSticker and TextSticker3 objects.
 */
object OcrResultConverter {
    /**
     * Returns a new list in input order; an empty input gives an empty list.
     */
    @JvmStatic
    fun buildElements(
        list: List<OcrStructureResult>,
        ratio: Float,
    ): java.util.ArrayList<Any> {
        val elements = arrayListOf<Any>()
        for (item in list) {
            // Types are matched as exact strings; a type not listed falls to else and adds
            // nothing.
            when (item.type) {
                "equation", "figure" -> {
                    val bbox = item.bbox
                    // bbox is read as left, top, right, bottom, each truncated to a whole number
                    // first, so 12.9 becomes 12.
                    val rectF = RectF(
                        bbox[0].toInt().toFloat(),
                        bbox[1].toInt().toFloat(),
                        bbox[2].toInt().toFloat(),
                        bbox[3].toInt().toFloat()
                    )
                    // Example: bbox 100,200,300,260 with ratio 0.5 gives a 100 by 30 sticker
                    // placed at 50,100.
                    val displayWidth = rectF.width() * ratio
                    val displayHeight = rectF.height() * ratio
                    val left = rectF.left * ratio
                    val top = rectF.top * ratio
                    // Invalid Base64 throws IllegalArgumentException and ends the whole build;
                    // bytes BitmapFactory cannot decode give a null bitmap instead.
                    val bitmapBytes = Base64.decode(item.img, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
                    val img = DrawableSticker(BitmapDrawable(bitmap))
                    img.setSize(displayWidth.toInt(), displayHeight.toInt())
                    val matrix = img.matrix
                    matrix.postTranslate(left, top)
                    img.setMatrix(matrix, false)
                    elements.add(img)
                }

                "footer", "header", "reference", "figure_caption", "text", "table", "title", "table_caption" -> {
                    val resList = item.res
                    for (e in resList) {
                        val rect = e.text_region
                        // Only the first and third corner points of text_region are used, as
                        // top-left and bottom-right, so a tilted region becomes the box spanned by
                        // those two corners.
                        val rectF = RectF(
                            rect[0][0].toFloat(),
                            rect[0][1].toFloat(),
                            rect[2][0].toFloat(),
                            rect[2][1].toFloat()
                        )
                        val displayWidth = rectF.width() * ratio
                        val displayHeight = rectF.height() * ratio
                        val left = rectF.left * ratio
                        val top = rectF.top * ratio
                        val typeface = DimensionUtil.sp2px(App.context, 25)
                        val sticker = TextSticker3(
                            e.text, "", typeface, displayWidth, 0
                        )
                        sticker.setAlignment4(Layout.Alignment.ALIGN_NORMAL, false)
                        sticker.fitWidthTo(displayWidth)

                        val matrix = sticker.matrix
                        matrix.postTranslate(left, top)
                        sticker.setMatrix(matrix, false)
                        elements.add(sticker)
                    }
                }

                else -> {}
            }
        }
        return elements
    }

    /**
     * Figures and equations are handled as in buildElements; each prose block type becomes a
     * single sticker, tables stay one sticker per line, and every sticker gets all side controls.
     */
    @JvmStatic
    fun buildMergedElements(
        list: List<OcrStructureResult>,
        ratio: Float,
    ): java.util.ArrayList<Any> {
        val elements = arrayListOf<Any>()
        for (item in list) {
            when (item.type) {
                "equation", "figure" -> {
                    val bbox = item.bbox
                    val rectF = RectF(
                        bbox[0].toInt().toFloat(),
                        bbox[1].toInt().toFloat(),
                        bbox[2].toInt().toFloat(),
                        bbox[3].toInt().toFloat()
                    )
                    val displayWidth = rectF.width() * ratio
                    val displayHeight = rectF.height() * ratio
                    val left = rectF.left * ratio
                    val top = rectF.top * ratio
                    val bitmapBytes = Base64.decode(item.img, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.size)
                    val img = DrawableSticker(BitmapDrawable(bitmap))
                    img.setSize(displayWidth.toInt(), displayHeight.toInt())

                    // 开启所有控制点
                    img.setShowSideControls(true, true, true, true)

                    val matrix = img.matrix
                    matrix.postTranslate(left, top)
                    img.setMatrix(matrix, false)
                    elements.add(img)
                }

                "header", "footer", "title", "text", "figure_caption", "reference" -> {
                    val resList = item.res
                    // group starts empty; union with an empty rect takes the other rect's bounds,
                    // so the first line sets the box and later lines widen it, while lines with
                    // zero-size regions leave it unchanged but still add text.
                    val group = RectF()
                    val builder = StringBuilder()
                    resList.forEachIndexed { index, e ->
                        val rect = e.text_region
                        val rectF = RectF(
                            rect[0][0].toFloat(),
                            rect[0][1].toFloat(),
                            rect[2][0].toFloat(),
                            rect[2][1].toFloat()
                        )
                        // Example: lines at 10,10–110,30 and 10,35–90,55 union to 10,10–110,55, a
                        // 100 by 45 box before scaling.
                        group.union(rectF)
                        builder.append(e.text)
                        // Newlines go only between lines, so three lines give two newlines and no
                        // trailing one.
                        if (index < resList.size - 1) {
                            builder.append("\n")
                        }
                    }

                    // An empty res, or regions that all have zero width or height, leave group
                    // empty, so the block is dropped even if it has text.
                    if (group.isEmpty) continue
                    val displayWidth = group.width() * ratio
                    val displayHeight = group.height() * ratio
                    val left = group.left * ratio
                    val top = group.top * ratio
                    val typeface = DimensionUtil.sp2px(App.context, 25)
                    val sticker = TextSticker3(
                        builder.toString(), "", typeface, displayWidth, 0
                    )
                    sticker.setAlignment4(Layout.Alignment.ALIGN_NORMAL, false)
                    sticker.fitWidthTo(displayWidth)

                    // 开启所有控制点
                    sticker.setShowSideControls(true, true, true, true)
                    val matrix = sticker.matrix
                    matrix.postTranslate(left, top)
                    sticker.setMatrix(matrix, false)
                    elements.add(sticker)
                }

                "table", "table_caption" -> {
                    val resList = item.res
                    for (e in resList) {
                        val rect = e.text_region
                        val rectF = RectF(
                            rect[0][0].toFloat(),
                            rect[0][1].toFloat(),
                            rect[2][0].toFloat(),
                            rect[2][1].toFloat()
                        )
                        val displayWidth = rectF.width() * ratio
                        val displayHeight = rectF.height() * ratio
                        val left = rectF.left * ratio
                        val top = rectF.top * ratio
                        val typeface = DimensionUtil.sp2px(App.context, 25)
                        val sticker = TextSticker3(
                            e.text, "", typeface, displayWidth, 0
                        )
                        sticker.setAlignment4(Layout.Alignment.ALIGN_NORMAL, false)
                        sticker.fitWidthTo(displayWidth)

                        // 开启所有控制点
                        sticker.setShowSideControls(true, true, true, true)
                        val matrix = sticker.matrix
                        matrix.postTranslate(left, top)
                        sticker.setMatrix(matrix, false)
                        elements.add(sticker)
                    }
                }

                else -> {}
            }
        }
        return elements
    }

}
