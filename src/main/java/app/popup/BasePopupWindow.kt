package app.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * Popup whose content is the layout getLayoutId() names. The hooks run inside this constructor,
 * before the subclass's own property initializers, so they may only fill lateinit properties.
 */
abstract class BasePopupWindow(val context: Context) : PopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null, false)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A transparent background still lets an outside touch dismiss the window.
        setBackgroundDrawable(ColorDrawable())
        setupPopupWindow()
        initViews(contentView)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun setupPopupWindow() {}

    abstract fun initViews(view: View)

    fun findView(@IdRes id: Int): View? = contentView?.findViewById(id)
}
