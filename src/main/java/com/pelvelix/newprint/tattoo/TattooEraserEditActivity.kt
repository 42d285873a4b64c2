/*
 * Shows a decoded image under a drawing view set up as an eraser, and lets the user pick one of
 * six stroke widths. onNewIntent reads the "path" extra and decodes a bitmap from it. initData
 * puts that bitmap into the image view. initView gives the drawing view the transparent colour,
 * paint type 0 and width 20. Every button passes a numeric code to one shared listener class, and
 * selectPaintWidth keeps the size icons and the stroke width in step. viewBind is assigned only in
 * initView, so initData, initListener and selectPaintWidth need initView to have run first.
 */
package com.pelvelix.newprint.tattoo

import android.content.Intent
import android.graphics.Bitmap

import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivityEraserEditBinding
import com.pelvelix.newprint.tattoo.util.BitmapUtils

import app.tattoo.ai.EraserEditClickListener

class TattooEraserEditActivity : InitActivity() {
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewBind: TattooActivityEraserEditBinding
    /**
     * Starts empty and becomes null when the intent has no "path" extra.
     */
    private var path: String? = ""
    /**
     * Stays null until onNewIntent decodes an image, so initData shows no image if it runs before
     * that.
     */
    private var bitmap: Bitmap? = null
    override fun getBindingLayoutId(): Int {
        return R.layout.tattoo_activity_eraser_edit
    }

    override fun initData() {
        viewBind.ivContent.setImageBitmap(bitmap)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        path = intent.getStringExtra("path")
        // Decoded with the activity context from the path just read; the sampling rules live in
        // BitmapUtils.
        bitmap = BitmapUtils.decodeSampledBitmap(mContext, path)
    }

    override fun initListener() {
        // Each button gets its own code on the shared listener class: 0 back, 1 undo, 2 export
        // the erased image, 3 close, 4..9 the six eraser sizes, 10 redo.
        viewBind.ivBack.setOnClickListener(EraserEditClickListener(this, 0))
        viewBind.ivFinish.setOnClickListener(EraserEditClickListener(this, 2))
        viewBind.ivEraser1.setOnClickListener(EraserEditClickListener(this, 4))
        viewBind.ivEraser2.setOnClickListener(EraserEditClickListener(this, 5))
        viewBind.ivEraser3.setOnClickListener(EraserEditClickListener(this, 6))
        viewBind.ivEraser4.setOnClickListener(EraserEditClickListener(this, 7))
        viewBind.ivEraser5.setOnClickListener(EraserEditClickListener(this, 8))
        viewBind.ivEraser6.setOnClickListener(EraserEditClickListener(this, 9))
        viewBind.ivLeft.setOnClickListener(EraserEditClickListener(this, 1))
        viewBind.ivRight.setOnClickListener(EraserEditClickListener(this, 10))
        viewBind.ivClose.setOnClickListener(EraserEditClickListener(this, 3))
    }

    override fun initView() {
        viewBind = getViewBind() as TattooActivityEraserEditBinding
        viewBind.graffitiView.setGraffitiable(true)
        viewBind.graffitiView.setPaintColor(resources.getColor(R.color.transparent))
        viewBind.graffitiView.setPaintType(0)
        // Starts at 20, the same width as the second size icon. `selectPaintWidth` is not called here, so
        // the size icons keep whatever state the layout gives them.
        viewBind.graffitiView.setPaintWidth(20)
    }

    /**
     * Resets all six icons to the normal drawable, then marks only the chosen one and sets the
     * width to (position + 1) * 10. For example, position 3 highlights ivEraser4 and sets 40. A
     * position outside 0..5 leaves every icon normal and the width unchanged.
     */
    fun selectPaintWidth(position: Int) {
        viewBind.ivEraser1.setImageResource(R.drawable.tattoo_paint_size_normal)
        viewBind.ivEraser2.setImageResource(R.drawable.tattoo_paint_size_normal)
        viewBind.ivEraser3.setImageResource(R.drawable.tattoo_paint_size_normal)
        viewBind.ivEraser4.setImageResource(R.drawable.tattoo_paint_size_normal)
        viewBind.ivEraser5.setImageResource(R.drawable.tattoo_paint_size_normal)
        viewBind.ivEraser6.setImageResource(R.drawable.tattoo_paint_size_normal)
        when (position) {
            0 -> {
                viewBind.ivEraser1.setImageResource(R.drawable.tattoo_paint_size_select)
                viewBind.graffitiView.setPaintWidth(10)
            }
            1 -> {
                viewBind.ivEraser2.setImageResource(R.drawable.tattoo_paint_size_select)
                viewBind.graffitiView.setPaintWidth(20)
            }
            2 -> {
                viewBind.ivEraser3.setImageResource(R.drawable.tattoo_paint_size_select)
                viewBind.graffitiView.setPaintWidth(30)
            }
            3 -> {
                viewBind.ivEraser4.setImageResource(R.drawable.tattoo_paint_size_select)
                viewBind.graffitiView.setPaintWidth(40)
            }
            4 -> {
                viewBind.ivEraser5.setImageResource(R.drawable.tattoo_paint_size_select)
                viewBind.graffitiView.setPaintWidth(50)
            }
            5 -> {
                viewBind.ivEraser6.setImageResource(R.drawable.tattoo_paint_size_select)
                viewBind.graffitiView.setPaintWidth(60)
            }
        }
    }

    companion object
}
