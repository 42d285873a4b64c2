/*
 * Shows a paper usage tutorial whose description and right-hand image depend on the configured
 * printer model. The two images send codes 0 and 1 to a shared click handler.
 */
package com.pelvelix.newprint.tattoo

import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityTattooPaperUsageTutorialBinding

import app.permission.PrinterConfigHelper
import app.tattoo.ai.TattooPaperTutorialClickHandler

class TattooPaperUsageTutorialActivity : InitActivity() {
    private lateinit var viewBind: ActivityTattooPaperUsageTutorialBinding
    override fun getBindingLayoutId(): Int {
        return R.layout.activity_tattoo_paper_usage_tutorial
    }

    /**
     * Nothing to load here; initView sets all the content.
     */
    override fun initData() {
    }

    override fun initListener() {
        viewBind.leftImage.setOnClickListener(TattooPaperTutorialClickHandler(this, 0))
        viewBind.rightImage.setOnClickListener(TattooPaperTutorialClickHandler(this, 1))
    }

    override fun initView() {
        viewBind = getViewBind() as ActivityTattooPaperUsageTutorialBinding
        // Tiny tattoo printers named exactly C50S get the first description and icon2, and other
        // tiny printers keep the layout's own text and image. All other printers get the second
        // description and icon3.
        if (PrinterConfigHelper.isTinyTattooPrinter()) {
            if (PrinterConfigHelper.machineName.equals("C50S")) {
                val text = getString(R.string.paper_usage_tutorial_des)
                viewBind.descriptionText.text = text
                viewBind.rightImage.setImageResource(R.drawable.ic_tattoo_paper_usage_tutorial_icon2)
            }

        } else {
            val text = getString(R.string.paper_usage_tutorial_des2)
            viewBind.descriptionText.text = text
            viewBind.rightImage.setImageResource(R.drawable.ic_tattoo_paper_usage_tutorial_icon3)
        }
    }
}
