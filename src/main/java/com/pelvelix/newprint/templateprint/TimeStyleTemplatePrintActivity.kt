/*
 * Shows the activity_time_style_template layout and closes the screen when its image view is
 * clicked, using a click handler set through AppUtils.setThrottledClickListener.
 */
package com.pelvelix.newprint.templateprint

import android.graphics.Color
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityTimeStyleTemplateBinding
import app.util2.AppUtils

class TimeStyleTemplatePrintActivity : InitActivity() {
    private lateinit var viewBind: ActivityTimeStyleTemplateBinding

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_time_style_template
    }

    override fun initView() {
        // viewBind is lateinit, so initListener must run after this assignment, or reading
        // imageView throws UninitializedPropertyAccessException.
        viewBind = getViewBind() as ActivityTimeStyleTemplateBinding
    }

    override fun initData() {
    }

    override fun initListener() {
        AppUtils.setThrottledClickListener(viewBind.imageView) { finish() }
    }

    override fun setStatusBar() {
        setRootViewFitsSystemWindows(true, true)
        window.navigationBarColor = Color.WHITE
    }
}
