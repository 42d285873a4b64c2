/*
 * Shows a generated portrait or starts making one. initData picks one of two paths. With
 * resultPath it sets state 1 and loads that image. With only path it loads the source image, shows
 * a loading dialog and requests the size config, passing an AnimeConfigRequest for that path. Both
 * loads deliver the bitmap to a BitmapTarget tagged 2. resultState drives which views
 * updateResultVisibility shows.
 */
package com.pelvelix.newprint.norvanex

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.callback3.MultiCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.ActivityNorvaNexResultBinding
import com.dorvivia.api.ApiHelper
import app.evmevel.BitmapTarget
import app.norvanex.NorvaNexResultClickListener
import app.coroutines.AnimeConfigRequest
import tasks.EditorResultTask

class NorvaNexResultActivity : com.pelvelix.newprint.base.InitActivity() {
    lateinit var binding: ActivityNorvaNexResultBinding
    /**
     * Holds 0, 1 or 2 and is read by updateResultVisibility and startProgress. Any other value
     * leaves visibility unchanged.
     */
    var resultState = 0

    /** Percent shown while the portrait is being made; startProgress moves it on to 99. */
    @JvmField var progress = 0
    /**
     * When both are set, resultPath wins over path in initData.
     */
    @JvmField var resultPath: String? = null
    @JvmField var path: String? = null

    companion object {
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.activity_portrait_anime_result
    }

    override fun initData() {
        if (resultPath != null) {
            // State and visibility change before the load starts, so the result layout is already
            // shown when the image arrives.
            resultState = 1
            updateResultVisibility()
            val transform3 = com.bumptech.glide.Glide.with(this).asBitmap().load(resultPath)
            @Suppress("UNCHECKED_CAST")
            transform3.into(BitmapTarget(this, 2) as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)
        } else if (path != null) {
            val request = com.bumptech.glide.Glide.with(this).asBitmap().load(path)
            @Suppress("UNCHECKED_CAST")
            request.into(BitmapTarget(this, 2) as com.bumptech.glide.request.target.Target<android.graphics.Bitmap>)

            // let captures the mutable path once as a non-null value for the request.
            path?.let {
                val configRequest = AnimeConfigRequest(3, this, it)
                showLoadingDialog()
                ApiHelper.getInstance().animeMaxSizeConfig(this, MultiCallback(3, this, configRequest))
            }
        }
    }

    override fun initView() {
        binding = getViewBind<ActivityNorvaNexResultBinding>()
        binding.secondText.setOnClickListener(NorvaNexResultClickListener(this, 0))
        binding.rootLayout.setOnClickListener(NorvaNexResultClickListener(this, 1))
        binding.firstText.setOnClickListener(NorvaNexResultClickListener(this, 2))
        // Both start hidden, which matches state 0 until initData changes the state.
        binding.rootLayout.setVisibility(View.GONE)
        binding.group.setVisibility(View.GONE)
    }

    fun showResultBitmap(bitmap: Bitmap) {
        val container = binding.container
        val image = binding.image
        // A zero delay still defers the task to a later turn of the main loop instead of running
        // it inside this call.
        container.postDelayed(EditorResultTask(container, 14, bitmap, image), 0)
    }

    /**
     * Moves progress on by one every 300 ms up to 99 while the request is out (resultState 0), and
     * shows it as the loading dialog's message.
     */
    fun startProgress() {
        binding.root.postDelayed(object : Runnable {
            override fun run() {
                // Stops once the state leaves 0, progress reaches 99 or the activity is finishing.
                // Starting from 0, it takes 99 ticks of 300 ms, about 29.7 seconds, to reach 99.
                if (resultState != 0 || progress >= 99 || isFinishing) return
                progress++
                showLoadingDialog("$progress%")
                // Reposts this same Runnable, so each call to startProgress drives one chain of
                // ticks.
                binding.root.postDelayed(this, 300L)
            }
        }, 300L)
    }

    fun updateResultVisibility() {
        when (resultState) {
            0 -> {
                binding.rootLayout.setVisibility(View.GONE)
                binding.group.setVisibility(View.GONE)
            }
            1 -> {
                binding.rootLayout.setVisibility(View.VISIBLE)
                binding.group.setVisibility(View.GONE)
            }
            2 -> {
                binding.rootLayout.setVisibility(View.GONE)
                binding.group.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // These extras are only stored here. They take effect the next time initData reads them.
        path = intent.getStringExtra("path")
        resultPath = intent.getStringExtra("resultPath")
    }

    override fun initListener() {
    }
}
