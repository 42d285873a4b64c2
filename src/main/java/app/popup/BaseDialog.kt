/*
 * Provides an abstract base dialog whose constructor inflates content from a DataBinding layout
 * when getBindingLayoutId() is non-zero, or else from setLayoutResId(), then runs the deprecated
 * initViewsOld and initDataOld hooks. Later, onCreate runs initViews and initData, each followed
 * by its optional completion callback, and onStart calls the open onResume hook. show and dismiss
 * first check through ActivityUtils that the host activity is alive and only log when it is not.
 * Chained setGravity overloads size and place the window, and small helpers wrap toasts, string
 * lookup and the soft keyboard.
 */
package app.popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.ActivityUtils
import com.dorvivia.common.R

/**
 * 基础 dialog：优先使用 DataBinding 布局，否则使用 setLayoutResId() 返回的布局
 */
@Suppress("DEPRECATION")
abstract class BaseDialog : Dialog, View.OnClickListener {

    /**
     * Invoked from onCreate right after initViews, only if set before the dialog is created.
     */
    private var initViewCallback: InitViewCallback? = null

    private var initDataCallback: InitDataCallback? = null

    // Hidden from Java so its getter does not make Java calls to getViewBind<T>() ambiguous.
    @get:JvmSynthetic @set:JvmSynthetic
    protected var viewBind: ViewDataBinding? = null

    constructor(context: Context) : this(context, R.style.CommonDialog)

    /**
     * @param isLightNavBar 是否使用浅色样式
     */
    constructor(context: Context, isLightNavBar: Boolean) : this(
        context,
        if (isLightNavBar) R.style.CommonDialog_Light else R.style.CommonDialog
    )

    /**
     * These hooks run inside the superclass constructor, so properties a subclass initializes in
     * its own declarations are not yet assigned when beforeSetContentView, the layout getters or
     * the Old hooks run.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        beforeSetContentView()
        val layoutId: Int = getBindingLayoutId()
        // Zero means no binding layout, so viewBind stays null and the plain layout id from
        // setLayoutResId() is used instead.
        if (layoutId != 0) {
            viewBind = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false)
            viewBind?.root?.let { setContentView(it) }
        } else {
            setContentView(setLayoutResId())
        }
        initViewsOld()
        initDataOld()
    }

    /************ databing *************/
    @LayoutRes
    open fun getBindingLayoutId(): Int = 0

    open fun beforeSetContentView() {}


    /**
     * The cast is unchecked, so a wrong T or a null viewBind only fails where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    open fun <T> getViewBind(): T = viewBind as T

    /**
     * 未使用 DataBinding 时的布局资源 id
     */
    @LayoutRes
    open fun setLayoutResId(): Int = 0

    open fun initViews() {}


    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        if (initViewCallback != null) {
            initViewCallback!!.onViewInitComplete()
        }
        initData()
        if (initDataCallback != null) {
            initDataCallback!!.onDataInitComplete()
        }
    }

    /**
     * Not tied to any activity lifecycle; it runs on each onStart of this dialog.
     */
    open fun onResume() {}

    override fun onStart() {
        super.onStart()
        onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 在构造方法中 setContentView 之后调用
     */
    @Deprecated("")
    open fun initViewsOld() {}

    @Deprecated("")
    open fun initDataOld() {}

    override fun onClick(v: View) {
        // Routes every click to the id-based overload, so subclasses only need to switch on view
        // ids.
        onClick(v.id)
    }

    /**
     * 点击事件统一收口
     * @param viewId 需要响应的View
     */
    open fun onClick(@IdRes viewId: Int) {}

    open fun onClose() {
        dismiss()
    }

    open fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    open fun setGravity(gravity: Int): BaseDialog {
        // For example, setGravity(Gravity.BOTTOM) gives a full-width, wrap-height window with the
        // dim level left unchanged.
        return setGravity(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, gravity)
    }

    open fun setGravity(width: Int, height: Int, gravity: Int): BaseDialog {
        // Passing -1f makes the dimAmount check below skip, keeping the theme's dim.
        return setGravity(width, height, gravity, -1f)
    }

    open fun setGravity(width: Int, height: Int, gravity: Int, dimAmount: Float): BaseDialog {
        window!!.run {
            val attributes = this.attributes
            attributes.gravity = gravity
            attributes.width = width
            attributes.height = height
            if (dimAmount >= 0) attributes.dimAmount = dimAmount
            // Only subclasses that return true from canTouchOutSide get the extra window flag.
            if (canTouchOutSide()) { //  处理遮罩层无法点击的问题
                try {
                    // This assignment adds this single flag to the existing window flags.
                    attributes.flags = attributes.flags or 32
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // Assigning the modified attributes back is what makes the window apply the new size,
            // gravity and dim.
            this.attributes = attributes
        }
        return this
    }

    open fun canTouchOutSide(): Boolean {
        return false
    }

    open fun setInitViewCallback(initViewCallback: InitViewCallback?) {
        this.initViewCallback = initViewCallback
    }

    open fun setInitDataCallback(initDataCallback: InitDataCallback?) {
        this.initDataCallback = initDataCallback
    }

    open fun showToast(text: String?) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    open fun showToast(@StringRes resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }

    open fun hideSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding needs the window token of the focused view, so nothing happens when no view holds
        // focus or the input method is inactive.
        if (imm.isActive && currentFocus != null && currentFocus!!.windowToken != null) {
            imm.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * 限制无法打开 dialog 的场景,会导致app出现异常
     */
    override fun show() {
        // When ActivityUtils.isActivityAlive(context) is false, the call is only logged and the dialog is not
        // shown.
        if (!ActivityUtils.isActivityAlive(context)) {
            Log.d(TAG, "activity not alive, cannot show")
            return
        }
        super.show()
    }

    override fun dismiss() {
        // Also logs and does nothing when the dialog is not showing, even if the activity is
        // alive.
        if (isShowing && ActivityUtils.isActivityAlive(context)) {
            super.dismiss()
        } else {
            Log.d(TAG, "activity not alive, cannot dismiss")
        }
    }

    /**
     * 弹出输入框
     *
     * @param editText
     */
    open fun showSoftInput(editText: EditText?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (editText != null && imm != null) {
            // Focus must be taken before asking the input method to show, or showSoftInput has no
            // target view.
            editText.isFocusable = true;
            editText.isFocusableInTouchMode = true;
            editText.requestFocus();
            imm.showSoftInput(editText, 0)
        }
    }

    companion object {
        const val TAG = "BaseDialog"
    }
}
