/*
 * Custom LinearLayout that inflates the font-size preview layout into itself and hands its seek
 * bar a TaggedCallbackRouter built with this view and tag 11.
 */
package com.pelvelix.newprint.mistakes.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.callback.ItemListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.ErrorPreviewChangeFontSizeBinding
import app.evmevel.TaggedCallbackRouter

class ChangeScaleSizeView : LinearLayout {
    private val binding: ErrorPreviewChangeFontSizeBinding
    var callback: ItemListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        // Passing this as parent with attachToRoot true adds the inflated layout as this view's
        // child, and binding must exist before the seek bar listener is set.
        binding = DataBindingUtil.inflate(inflater, R.layout.error_preview_change_font_size, this, true)
        binding.seekBar.setListener(TaggedCallbackRouter(this, 11))
    }

    fun setProgress(scale: Int) {
        binding.seekBar.updateProgress(scale, false)
    }
}
