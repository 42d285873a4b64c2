package com.pelvelix.newprint.print.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The paper-type guide's dim layer: it darkens the whole dialog except a rounded hole over the
 * paper-type entry, so the entry shows through.
 */
class ChangePaperTypeGuideMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#99000000") }
    private val hole = RectF()
    private val path = Path()

    /** The hole in this view's coordinates; an empty rect darkens everything. */
    fun setHole(left: Float, top: Float, right: Float, bottom: Float) {
        hole.set(left, top, right, bottom)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (!hole.isEmpty) {
            val radius = hole.height() / 2
            path.addRoundRect(hole, radius, radius, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }
}
