/*
 * Shows the paper recognition entry screen. After initView casts the binding, initListener
 * attaches listeners built with this activity and indices 0 and 1 to two views, and initData loads
 * nothing.
 */
package com.pelvelix.newprint.exampaper

import ai.assistant.PaperRecognitionClickListener
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityPaperRecognitionBinding

class PaperRecognitionActivity : InitActivity() {
    internal lateinit var viewBind: ActivityPaperRecognitionBinding

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_paper_recognition
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityPaperRecognitionBinding
    }

    override fun initListener() {
        viewBind.thirdView.setOnClickListener(PaperRecognitionClickListener(this, 0))
        viewBind.secondView.setOnClickListener(PaperRecognitionClickListener(this, 1))
    }

    override fun initData() {
    }
}
