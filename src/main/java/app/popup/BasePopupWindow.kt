package app.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Base of the app's drop-down popups: inflates [getLayoutId], sizes the window from
 * [getPopupWidth]/[getPopupHeight], then lets the subclass set the window up and bind its views.
 * The hooks run from this constructor, before the subclass's own fields are initialized.
 */
open class BasePopupWindow(@JvmField val context: Context) : PopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null, false)
        width = getPopupWidth()
        height = getPopupHeight()
        // A background is needed for outside touches to dismiss the window; this one is clear.
        setBackgroundDrawable(ColorDrawable())
        setupPopupWindow()
        initViews(contentView)
    }

    open fun getLayoutId(): Int = 0

    open fun getPopupWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getPopupHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun setupPopupWindow() {
        isOutsideTouchable = true
        isFocusable = true
    }

    open fun initViews(view: View) {}

    fun <T : View> findViewById(id: Int): T? = contentView?.findViewById(id)

    fun findView(id: Int): View? = contentView?.findViewById(id)
}
