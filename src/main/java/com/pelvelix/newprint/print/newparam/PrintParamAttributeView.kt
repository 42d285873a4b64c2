/*
 * Groups the paper type, paper size, density and speed pickers from one inflated layout and
 * exposes their current values as read-only properties. A paper-type change made in the type
 * picker is pushed into the size picker first and then forwarded to the optional outside callback.
 * The setDefault methods write values into the pickers with false as the last argument, where that
 * change path passes true. Density and speed rows can be hidden one by one, and their shared
 * container is hidden only when both are hidden.
 */
package com.pelvelix.newprint.print.newparam

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.CommonLayoutPrintParamAttributeBinding
import com.pelvelix.newprint.print.newparam.item.callback.PaperTypeCallback

class PrintParamAttributeView : LinearLayout {

    /**
     * Property initializers run after the super constructor and before any secondary constructor
     * body, so viewBind is already inflated and attached to this view (the last inflate argument
     * is true) when each constructor calls observeAttributeChange.
     */
    private val viewBind = DataBindingUtil.inflate<CommonLayoutPrintParamAttributeBinding>(LayoutInflater.from(context), R.layout.common_layout_print_param_attribute, this, true)
    /**
     * Null until setPaperTypeCallback is called; until then, paper-type changes still reach the
     * size picker but go no further.
     */
    private var paperTypeCallback: PaperTypeCallback? = null

    constructor(context: Context) : super(context){
        observeAttributeChange()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        observeAttributeChange()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        observeAttributeChange()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes){
        observeAttributeChange()
    }

    private fun observeAttributeChange() {
        viewBind.paperType.callback = object : PaperTypeCallback {
            override fun onPaperType(paperType: String) {
                viewBind.paperSize.setPaperType(paperType, true)
                paperTypeCallback?.onPaperType(paperType)
            }
        }
    }

    val density: Int
        get() = viewBind.density.density

    val paperHeight: Int
        get() = viewBind.paperSize.paperHeight


    val paperType: String
        get() = viewBind.paperType.type

    val isAutoHeight: Boolean
        get() = viewBind.paperSize.autoHeight

    val paperWidth: Int
        get() = viewBind.paperSize.paperWidth

    val speed: Int
        get() = viewBind.speed.speed

    fun showDensityView(visibility: Boolean) {
        viewBind.density.visibility = if (visibility) View.VISIBLE else View.GONE
        updateDensitySpeedContainerVisibility()
    }

    fun showSpeedView(visibility: Boolean) {
        viewBind.speed.visibility = if (visibility) View.VISIBLE else View.GONE
        updateDensitySpeedContainerVisibility()
    }

    /**
     * The container is taken to be the density row's parent. For example, density GONE and speed
     * VISIBLE gives VISIBLE, while both GONE gives GONE. If that parent is not a View, the cast
     * yields null and nothing changes.
     */
    private fun updateDensitySpeedContainerVisibility() {
        val densityVisible = viewBind.density.visibility == View.VISIBLE
        val speedVisible = viewBind.speed.visibility == View.VISIBLE
        val container = viewBind.density.parent as? View
        container?.visibility = if (densityVisible || speedVisible) View.VISIBLE else View.GONE
    }

    fun setDefaultDensity(density: Int) {
        viewBind.density.setDensity(density, false)
    }

    fun setDefaultPaperSize(paperType: Int, height: Int, autoHeight: Boolean) {
        viewBind.paperSize.setDefaultValue(paperType, height, autoHeight, false)
    }

    /**
     * Sets the size picker directly as well, doing by hand what the type-change callback does for
     * the size picker, but with false instead of true.
     */
    fun setDefaultPaperType(paperType: String) {
        viewBind.paperType.setPaperType(paperType, false)
        viewBind.paperSize.setPaperType(paperType, false)
    }

    fun setDefaultSpeed(speed: Int) {
        viewBind.speed.setSpeed(speed, false)
    }

    fun setPaperTypeCallback(callback: PaperTypeCallback) {
        paperTypeCallback = callback
    }

    fun setSupportPaperType(supportPaperType: List<String>) {
        viewBind.paperType.setSupportPaperType(supportPaperType)
    }

}
