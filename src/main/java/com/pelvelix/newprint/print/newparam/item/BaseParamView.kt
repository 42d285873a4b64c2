/*
 * Inflates each subclass's data-binding layout into this LinearLayout and gives subclasses two
 * hooks. initView runs during construction. initData is posted, so it runs after the constructor
 * chain, once subclass property initializers and values set by the creator are in place. Clicks on
 * views registered through addClickIds come back by id to onClick(Int).
 */
package com.pelvelix.newprint.print.newparam.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseParamView : LinearLayout, View.OnClickListener {
    private var viewBind: ViewDataBinding

    constructor(context: Context) : super(context) {
        val layoutId = getLayoutId()
        viewBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, this, true)
        initView()
        post { initData() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutId = getLayoutId()
        viewBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, this, true)
        initView()
        post { initData() }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val layoutId = getLayoutId()
        viewBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, this, true)
        initView()
        post { initData() }
    }

    abstract fun getLayoutId(): Int
    abstract fun initView()
    open fun onClick(id: Int) {

    }

    open fun initData() {

    }

    fun <T> getViewBind(): T {
        // Unchecked cast: the caller must ask for the binding type generated for getLayoutId's
        // layout, or a ClassCastException surfaces where the result is used.
        return viewBind as T
    }

    fun addClickIds(@IdRes vararg ids: Int) {
        for (id in ids) {
            // Throws if an id is not in the inflated layout.
            val childAt = findViewById<View>(id)!!
            childAt.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        onClick(v.id)
    }
}
