/*
 * Shows a centered hint dialog that cannot be dismissed by back or outside taps, before a
 * Bluetooth, camera or Wi-Fi step, choosing its title and message from connectMode. initViews
 * binds the title and message views, fills them once through updateHintText and wires cancel and
 * confirm to ActionDialogClickListener with codes 0 and 1. If connectMode changes after the views
 * are bound, updateHintText must be called again to show the new text.
 */
package com.pelvelix.newprint.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.popup.BaseDialog
import com.pelvelix.newprint.R

//连接提醒弹窗
class ConnectHintDialog(context: Context) : BaseDialog(context) {

    var hintTitleHolder: (() -> Any?)? = null
    var hintMessageHolder: (() -> Any?)? = null

    private var titleView: TextView? = null
    private var messageView: TextView? = null

    var connectMode = PermissionType.BLUETOOTH

    fun updateHintText(){
        // A when used as a value must cover every PermissionType, so a new constant needs an entry
        // here and in the message mapping below.
        val titleResId = when(connectMode){
            PermissionType.BLUETOOTH -> {
                R.string.dialog_connect_hint_title
            }
            PermissionType.CAMERA -> R.string.dialog_scan_hint_title
            PermissionType.LOCATION -> R.string.dialog_wifi_connect_hint_title
        }

        val messageResId = when(connectMode){
            PermissionType.BLUETOOTH -> {
                R.string.dialog_connect_hint_message
            }
            PermissionType.CAMERA -> R.string.dialog_scan_hint_message
            PermissionType.LOCATION -> R.string.dialog_wifi_connect_hint_message
        }

        // Before initViews has bound the views both are null, so calling this early changes
        // nothing.
        titleView?.setText(titleResId)
        messageView?.let {
            // The Bluetooth and location messages hold a format placeholder filled with the
            // account login string; the camera message is used as is.
            it.text = when(connectMode){
                PermissionType.CAMERA -> {
                    context.getString(messageResId)
                }
                else -> {
                    String.format(context.getString(messageResId), context.getString(R.string.setting_account_login))
                }
            }
        }
    }

    override fun initData() {
        setGravity(Gravity.CENTER)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initViews() {
        titleView = findViewById(R.id.tv_connect_hint_title)
        messageView = findViewById(R.id.tv_connect_hint_content)

        updateHintText()

        findViewById<View>(R.id.tv_connect_hint_cancel)?.setOnClickListener(ActionDialogClickListener(this, 0))
        findViewById<View>(R.id.tv_connect_hint_confirm)?.setOnClickListener(ActionDialogClickListener(this, 1))
    }

    override fun setLayoutResId(): Int {
        return R.layout.dialog_connect_hint_layout
    }
}
