/*
 * Styles and handles taps on agreement-text links, with kind picking both the tap action and where
 * the theme color comes from. Kinds 0, 1 and 2 call the lambda in payload, kind 3 copies payload
 * to the clipboard and shows a toast, and higher kinds call the lambda in target. updateDrawState
 * reads the theme color from whatever that kind keeps in target or payload. It turns the underline
 * off in every case except when kind 3's context is gone.
 */
package app.account

import android.content.ClipboardManager
import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import com.pelvelix.newprint.R
import com.pelvelix.newprint.dialog.AgreementDialog
import com.pelvelix.newprint.profile.LoginNewActivity
import com.pelvelix.newprint.profile.login.LJLoginActivity
import app.login.AgreementDialog as LoginAgreementDialog
import java.lang.ref.WeakReference

// 自定义ClickableSpan
class ThemeLinkSpan: ClickableSpan {
    /**
     * kind decides what payload and target hold. 0: LoginNewActivity and click lambda. 1, 2:
     * LJLoginActivity or LoginAgreementDialog. 3: copy text and WeakReference to Context. 4 and
     * up: AgreementDialog and its click lambda. The casts are unchecked, so a mismatched pair throws
     * ClassCastException.
     */
    val kind : Int
    // 点击回调、要复制的文本或对话框，视 kind 而定
    var payload : Any? = null
    var target : Any? = null

    constructor(ctx: LoginNewActivity, onClick: () -> Unit) {
        this.kind = 0
        this.target = ctx
        this.payload = onClick
    }
    /**
     * Kind 3 sets neither field: payload must be given the copy text and target a WeakReference to
     * a Context before the span is drawn or tapped.
     */
    constructor() {
        this.kind = 3
    }
    /**
     * The caller's id becomes kind, so it must be 1 with an LJLoginActivity or 2 with a
     * LoginAgreementDialog for updateDrawState's cast to hold.
     */
    constructor(ctx: Any, onClick: () -> Unit, id: Int) {
        this.kind = id
        this.target = ctx
        this.payload = onClick
    }
    /**
     * Here the fields are swapped: payload holds the dialog and target the action, which matches
     * the else branches below.
     */
    constructor(ctx: AgreementDialog, onClick: () -> Unit) {
        this.kind = 4
        this.payload = ctx
        this.target = onClick
    }


    override fun onClick(widget: View) {
        when (this.kind) {
            0 -> {
                (payload as (() -> Unit)?)?.invoke()
            }
            1 -> {
                (payload as () -> Unit).invoke()
            }
            2 -> {
                (payload as () -> Unit).invoke()
            }
            3 -> {
                // 复制文本到剪贴板
                val context = widget.context
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setText(payload as String?)
                Toast.makeText(context, R.string.copy_success, Toast.LENGTH_SHORT).show()
            }
            else -> {
                (target as () -> Unit).invoke()
            }
        }
    }
    override fun updateDrawState(ds: TextPaint) {
        when (this.kind) {
            0 -> {
                // 设置链接的颜色
                ds.color = (target as LoginNewActivity).resources.getColor(R.color.theme)
                // 设置是否带下划线
                ds.isUnderlineText = false // 不显示下划线
            }
            1 -> {
                // 设置链接的颜色
                ds.color = (target as LJLoginActivity).resources.getColor(R.color.theme)
                // 设置是否带下划线
                ds.isUnderlineText = false // 不显示下划线
            }
            2 -> {
                // 设置链接的颜色
                ds.color = (target as LoginAgreementDialog).context.resources.getColor(R.color.theme)
                // 设置是否带下划线
                ds.isUnderlineText = false // 不显示下划线
            }
            3 -> {
                // 设置链接的颜色
                val ctx: Context = (target as WeakReference<*>).get() as Context? ?: return
                ds.color = ctx.resources.getColor(R.color.theme)
                // 设置是否带下划线
                ds.isUnderlineText = false // 不显示下划线
            }
            else -> {
                // 设置链接的颜色
                ds.color = (payload as AgreementDialog).context.resources.getColor(R.color.theme)
                // 设置是否带下划线
                ds.isUnderlineText = false // 不显示下划线
            }
        }
    }
}
