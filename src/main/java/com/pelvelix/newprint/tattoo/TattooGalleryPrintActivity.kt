/*
 * Shows a thumbnail of the image named by the "path" extra and, through openPath, sends a chosen
 * path on to a screen picked by the "from" extra. onNewIntent stores both extras, and initData
 * loads the path into the thumbnail with Glide. The two clickable views send codes 0 and 1 to a
 * shared listener class.
 */
package com.pelvelix.newprint.tattoo

import com.bumptech.glide.Glide
import android.content.Intent

import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.TattooActivityGalleryPrintBinding
import com.pelvelix.newprint.image.ImageHomeActivity
import com.pelvelix.newprint.lannorex.LannoRexEditorActivity

import app.tattoo.ai.PrintDownloadClickListener

class TattooGalleryPrintActivity : InitActivity() {
    private lateinit var viewBind: TattooActivityGalleryPrintBinding
    var path: String? = ""
    /**
     * Read from the "from" extra, defaulting to 0 when it is absent; openPath uses it to pick the
     * target screen.
     */
    private var from = 0
    override fun getBindingLayoutId(): Int {
        return R.layout.tattoo_activity_gallery_print
    }

    override fun initData() {
        Glide.with(viewBind.thumbnailView).load(path).into(viewBind.thumbnailView)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        path = intent.getStringExtra("path")
        from = intent.getIntExtra("from", 0)
    }

    override fun initListener() {
        viewBind.imageView.setOnClickListener(PrintDownloadClickListener(this, 0))
        viewBind.textView.setOnClickListener(PrintDownloadClickListener(this, 1))
    }

    override fun initView() {
        viewBind = getViewBind() as TattooActivityGalleryPrintBinding
    }

    /**
     * Uses the path argument, not the field. A from of 1 opens ImageHomeActivity, and 2 or 3 open
     * LannoRexEditorActivity with the same arguments and pass from along. Any other value,
     * including the default 0, opens TattooEditPageActivity with a one-item list.
     */
    fun openPath(path: String?) {
        when (from) {
            1 -> {
                ImageHomeActivity.start(mContext, path)
            }
            2 -> {
                LannoRexEditorActivity.startEditor(
                    mContext, null,
                    50, false, path, from
                )
            }
            3 -> {
                LannoRexEditorActivity.startEditor(
                    mContext, null,
                    50, false, path, from
                )
            }
            else -> {
                val data = arrayListOf(path)
                TattooEditPageActivity.startWithImages(mContext, data)
            }
        }
    }

    companion object
}
