/*
 * Turns a list of OCR layout results into editor stickers placed on a canvas. Each result is
 * routed by its type string. Figure and equation regions become image stickers built from their
 * base64 image. The text-like types produce one text sticker per recognized entry inside the
 * result. All source coordinates are multiplied by the same scale factor, so the stickers keep the
 * relative layout of the scanned page, and results of any other type are skipped.
 */
package com.pelvelix.newprint.editor

import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.Layout
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.tattoo.util.BitmapUtil
import com.dorvivia.api.bean.OcrStructureResult
import com.dorvivia.common.util.DimensionUtil
import app.sticker.DrawableSticker
import app.sticker.BaseSticker
import app.sticker.TextSticker3

object AiLabelParse {

    /**
     * Output order follows input order; a result with an unrecognized type or an empty res list
     * adds nothing, so the returned list can be shorter than the input or empty.
     */
    fun toStickers(list: List<OcrStructureResult>, scale: Float): List<BaseSticker> {
        val stickers = mutableListOf<BaseSticker>()
        for (result in list) {
            when (result.type) {
                "figure" -> {
                    // 图片
                    val rectF = getRectF(result)
                    // The box is truncated to whole pixels before scaling: for bbox [10.7, 20.2,
                    // 110.9, 70.0] and scale 2, the sticker gets width 200, height 100, left 20
                    // and top 40.
                    val width = rectF.width() * scale
                    val height = rectF.height() * scale
                    val left = rectF.left * scale
                    val top = rectF.top * scale

                    val stickerSrc = BitmapUtil.base64ToBitmap(result.img)
                    val sticker = DrawableSticker(BitmapDrawable(stickerSrc))
                    // The size is set first, then postTranslate appends the shift after any
                    // transform the sticker's matrix already holds, and setMatrix writes the
                    // result back.
                    sticker.setSize(width.toInt(), height.toInt())
                    val matrix: Matrix = sticker.matrix
                    matrix.postTranslate(left, top)
                    sticker.setMatrix(matrix, false)
                    stickers.add(sticker)

                }

                "equation" -> {

                    // 公式
                    val rectF = getRectF(result)
                    val width = rectF.width() * scale
                    val height = rectF.height() * scale
                    val left = rectF.left * scale
                    val top = rectF.top * scale

                    // Equations follow exactly the figure path; only the type string that selects
                    // them differs.
                    val stickerSrc = BitmapUtil.base64ToBitmap(result.img)
                    val sticker = DrawableSticker(BitmapDrawable(stickerSrc))
                    sticker.setSize(width.toInt(), height.toInt())
                    val matrix: Matrix = sticker.matrix
                    matrix.postTranslate(left, top)
                    sticker.setMatrix(matrix, false)
                    stickers.add(sticker)

                }

                "title", "text", "table", "figure_caption", "table_caption", "reference", "header", "footer" -> {
                    // 文本
                    for (ocrStructureRes in result.res) {

                        val rectFTextRegion = RectF()
                        val textRegion = ocrStructureRes.text_region
                        // Only points 0 and 2 of the text region are read, as the top-left and
                        // bottom-right corners, so a tilted quadrilateral is reduced to an
                        // axis-aligned box; for points [5,8] and [105,38] with scale 1.5, the
                        // sticker gets width 150 at x 7.5, y 12.
                        rectFTextRegion.left = textRegion[0][0].toFloat()
                        rectFTextRegion.top = textRegion[0][1].toFloat()
                        rectFTextRegion.right = textRegion[2][0].toFloat()
                        rectFTextRegion.bottom = textRegion[2][1].toFloat()

                        val textWidth =
                            rectFTextRegion.width() * scale // Scale width to match canvas size

                        val x = rectFTextRegion.left * scale
                        val y = rectFTextRegion.top * scale

                        // Every text sticker starts from the same 25 sp size, converted to pixels
                        // through the app context, and the scaled region width is passed both here
                        // and to fitWidthTo below.
                        val textSticker =
                            TextSticker3(
                                ocrStructureRes.text, "",
                                DimensionUtil.sp2px(
                                    App.context,
                                    25
                                ), textWidth, 0
                            )
                        textSticker.setAlignment4(Layout.Alignment.ALIGN_NORMAL, false)
                        textSticker.fitWidthTo(textWidth)
                        // The translation is applied only after alignment and width fitting, and
                        // it moves the sticker to the scaled top-left of its region.
                        val matrix = textSticker.matrix
                        matrix.postTranslate(x, y)
                        textSticker.setMatrix(matrix, false)
                        stickers.add(textSticker)
                    }

                }
            }


        }
        return stickers
    }

    // Bounding box of the result in source coordinates, truncated to whole pixels
    private fun getRectF(
        result: OcrStructureResult
    ): RectF {
        // Expects at least four bbox values ordered left, top, right, bottom; toInt truncates each
        // one, so 10.9 becomes 10.
        val rectF = RectF()
        rectF.left = result.bbox[0].toInt().toFloat()
        rectF.top = result.bbox[1].toInt().toFloat()
        rectF.right = result.bbox[2].toInt().toFloat()
        rectF.bottom = result.bbox[3].toInt().toFloat()
        return rectF
    }


}
