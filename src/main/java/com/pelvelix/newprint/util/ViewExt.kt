package com.pelvelix.newprint.util

import android.graphics.Paint
import android.view.View
import android.widget.TextView

/**
 * Thickens glyphs slightly by stroking their outline as well as filling it; this changes the
 * TextView's own Paint.
 */
fun TextView.setLightBold() {
    val textView = this
    val tv = textView.paint

    tv.style = Paint.Style.FILL_AND_STROKE
    tv.strokeWidth = 0.7f
}

/**
 * Replaces any existing click listener. Each call creates a new wrapper with its own flag, and a
 * null listener still installs the 800 ms guard.
 */
fun View.setNonFastClickListener(listener: View.OnClickListener?) {
    this.setOnClickListener(object : View.OnClickListener {

        // 标记当前是否允许点击
        private var isCanClick = true

        override fun onClick(v: View?) {
            // 如果isCanClick = true，说明可以点击
            if (isCanClick) {
                //点击事件回调
                listener?.onClick(v)
                // 设置isCanClick = false,防止重复点击
                isCanClick = false

                // 延时800ms后恢复可点击状态，避免过快重复点击
                this@setNonFastClickListener.postDelayed({
                    // Reopens clicks once the delayed runnable runs.
                    isCanClick = true
                }, 800L)
            }
        }
    })
}
