/*
 * Shows one mistake entry: the MistakeDetail in detail fills a status badge coloured by mastery
 * level, two labels, either the title text or a preview image, and a formatted remark. viewBind is
 * assigned in initView, so initView must run before initData and initListener, which both read it.
 * Here detail is filled only by onNewIntent, from the "data" extra; when detail is null, initData
 * leaves every view untouched. Back, change and print taps each go to a MistakeDetailClickListener
 * holding this activity and its own code.
 */
package com.pelvelix.newprint.mistakes.activity

import app.util2.AppUtils
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityMistakeDetailBinding
import com.dorvivia.api.bean.MistakeDetail
import com.dorvivia.api.bean.MistakeLabel
import app.mistake.MistakeDetailClickListener
import app.mistakes.MistakeLabelDialog

class MistakeDetailActivity : InitActivity() {

    var detail: MistakeDetail? = null
    var label: MistakeLabel? = null

    lateinit var viewBind: ActivityMistakeDetailBinding
    var presenter: MistakeLabelDialog? = null

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_mistake_detail
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityMistakeDetailBinding
    }

    override fun initData() {
        detail?.let {
            viewBind.tvStatus.text = it.proficiencyLevel
            viewBind.tvLabel1.text = it.gradeName
            viewBind.tvLabel2.text = it.errorSource
            // Mastery level selects the badge background and text colour
            if (it.masteryExtent == "4") {
                viewBind.tvStatus.setBackgroundResource(R.drawable.corners_circle_green_device)
                viewBind.tvStatus.setTextColor(Color.parseColor("#00D924"))
            } else if (it.masteryExtent == "3") {
                viewBind.tvStatus.setBackgroundResource(R.drawable.corners_circle_blue_device)
                viewBind.tvStatus.setTextColor(Color.parseColor("#298DFF"))
            } else if (it.masteryExtent == "2") {
                viewBind.tvStatus.setBackgroundResource(R.drawable.corners_circle_orange_device)
                viewBind.tvStatus.setTextColor(Color.parseColor("#FF8011"))
            } else {
                viewBind.tvStatus.setBackgroundResource(R.drawable.corners_circle_red_device)
                viewBind.tvStatus.setTextColor(Color.parseColor("#ED2C1E"))
            }

            // A null or empty title hides tvContent and shows ivContent, so only one of the two is ever visible.
            if (TextUtils.isEmpty(it.title)) {
                viewBind.tvContent.visibility = View.GONE
                viewBind.ivContent.visibility = View.VISIBLE
                AppUtils.loadImage(viewBind.ivContent, it.previewImg)
            } else {
                viewBind.tvContent.text = it.title
                viewBind.tvContent.visibility = View.VISIBLE
                viewBind.ivContent.visibility = View.GONE
            }

            val remarkStr = getString(R.string.mistakes_remark)
            // The resource string serves as the format pattern, and remark fills its placeholder.
            viewBind.tvRemark.text = String.format(remarkStr, it.remark)
        }
    }

    override fun initListener() {
        viewBind.ivBack.setOnClickListener(MistakeDetailClickListener(this, 0))
        viewBind.tvChange.setOnClickListener(MistakeDetailClickListener(this, 1))
        viewBind.ivPrint.setOnClickListener(MistakeDetailClickListener(this, 2))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This only stores the new detail and does not refresh the views, so the new data shows
        // only once initData runs.
        detail = intent.getParcelableExtra("data")
    }

    companion object
}
