package com.pelvelix.newprint.tattoo

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.callbacks.LambdaDispatcher
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivityAiPhotoGeneratorBinding
import com.pelvelix.newprint.print.newparam.item.DispatchCallback
import app.ixvalia.DailyFreeViewBinder
import app.ixvalia.IxvaLiaHelper
import app.tattoo.ai.AiPhotoClickListener

class TattooAiPhotoGeneratorActivity : InitActivity() {
    lateinit var viewBinding: TattooActivityAiPhotoGeneratorBinding
    var isBusy = false
    var state: Int? = 0
    var flag: Int? = 0

    companion object {
        /**
         * Opens the photo generator: [state] 0 cuts the subject out, 1 draws line art; [from] names
         * the home that asked (2: the water printer), as onNewIntent reads them.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: android.content.Context, state: Int = 0, from: Int = 0) {
            context.startActivity(Intent(context, TattooAiPhotoGeneratorActivity::class.java)
                .putExtra("state", state)
                .putExtra("from", from))
        }

        @JvmStatic
        fun startWithDefault(context: android.content.Context, state: Int) = start(context, state)
    }

    /**
     * State 0 gives "cutout"; null and every other value give "line_art". The cost lookup and both
     * quota views below share this key.
     */
    fun getStyleKey(): String = if (state == 0) "cutout" else "line_art"

    override fun initData() {
        registerPictureSelectModel()
        // Only state 0 hides the save button. Null and any non-zero state take the line-art
        // branch.
        when (state) {
            0 -> {
                val text = getString(R.string.ai_generator_hint)
                viewBinding.titleText.setText(R.string.feature_cutout)
                findViewById<TextView>(R.id.tv_tip)?.text = text
                viewBinding.loadingAnimation.setAnimation("ai_generator.json")
                viewBinding.loadingAnimation.playAnimation()
                viewBinding.saveButton.visibility = View.GONE
            }
            else -> {
                val text = getString(R.string.ai_generator_line_art_hint)
                viewBinding.titleText.setText(R.string.feature_line_art)
                findViewById<TextView>(R.id.tv_tip)?.text = text
                viewBinding.loadingAnimation.setAnimation("ai_generator2.json")
                viewBinding.loadingAnimation.playAnimation()
                viewBinding.saveButton.visibility = View.VISIBLE
            }
        }
        // The key is read once, so the cost fetch, the immediate bind and the observer all target
        // the same feature.
        val mode = getStyleKey()
        IxvaLiaHelper.fetchFeatureCost(this, mode) { LambdaDispatcher(this, 5).invoke(it) }
        // Draws the cached free info right away. The observer below then keeps these views
        // updated. The day's quota reads in tv_daily_free and tv_remain (the binding's hintText
        // and promptText), the free amount in ll_free_badge (bottomBar); the title keeps its name.
        IxvaLiaHelper.bindFreeQuota(this, mode, viewBinding.hintText, viewBinding.bottomBar, null, viewBinding.promptText, IxvaLiaHelper.cachedFreeInfo)
        IxvaLiaHelper.refreshDailyFree(this, DailyFreeViewBinder(this, mode, viewBinding.hintText, viewBinding.bottomBar, null, viewBinding.promptText))
    }

    override fun initListener() {
        viewBinding.backImage.setOnClickListener(AiPhotoClickListener(this, 0))
        viewBinding.shareButton.setOnClickListener(AiPhotoClickListener(this, 1))
        viewBinding.generateButton.setOnClickListener(AiPhotoClickListener(this, 2))
        viewBinding.saveButton.setOnClickListener(AiPhotoClickListener(this, 3))
    }

    override fun initView() {
        viewBinding = getViewBind() as TattooActivityAiPhotoGeneratorBinding
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing extra falls back to 0, the cutout mode.
        state = intent.getIntExtra("state", 0)
        flag = intent.getIntExtra("from", 0)
    }

    /**
     * Re-queries daily free usage and the stars' balance on every resume, so the quota and balance
     * shown track use made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        IxvaLiaHelper.refreshDailyFree(this, DailyFreeViewBinder(this, getStyleKey(), viewBinding.hintText, viewBinding.bottomBar, null, viewBinding.promptText))
        IxvaLiaHelper.refreshBalance(this, DispatchCallback(this, 24))
    }

    override fun setStatusBar() {
        super.setStatusBar()
        setRootViewFitsSystemWindows(true, true)
        window.navigationBarColor = Color.WHITE
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.tattoo_activity_ai_photo_generator
    }
}
