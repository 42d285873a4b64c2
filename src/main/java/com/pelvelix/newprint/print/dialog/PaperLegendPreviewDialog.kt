/*
 * Full-screen transparent dialog that pages through image URLs in a ViewPager2, one Glide-loaded
 * image per page, starting at a clamped index. Two arrow views move one page back or forward and
 * dim at the ends. They are hidden when there are fewer than two images. Tapping the title or top
 * view dismisses the dialog. The window setup runs both in initData and after show.
 */
package com.pelvelix.newprint.print.dialog

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dispatch2.CompatApi
import app.popup.BaseDialog
import com.bumptech.glide.Glide
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogPaperLegendPreviewBinding

/**
 * 纸张图例预览弹窗，支持左右滑动切换大图
 */
class PaperLegendPreviewDialog(
    ctx: Context,
    private val imageUrls: List<String>,
    private val startIndex: Int = 0
) : BaseDialog(ctx, R.style.OverlayDialog) {

    private lateinit var binding: DialogPaperLegendPreviewBinding

    override fun initData() {
        super.initData()
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setupFullScreenWindow()
    }

    override fun initViews() {
        super.initViews()
        binding = getViewBind<DialogPaperLegendPreviewBinding>()!!
        val adapter = PreviewAdapter(imageUrls)
        binding.viewPager.adapter = adapter
        // Clamps into the valid range. With 3 urls, 5 becomes 2 and -1 becomes 0. With an empty
        // list, the upper bound is raised to 0, so the result is 0.
        val safeIndex = startIndex.coerceIn(0, (imageUrls.size - 1).coerceAtLeast(0))
        binding.viewPager.setCurrentItem(safeIndex, false)
        // The page callback is registered after the initial setCurrentItem, so the first arrow
        // state is set here by hand.
        updateArrowState(safeIndex)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateArrowState(position)
            }
        })
        // imageViewEnd moves to the previous page and imageViewStart to the next, and neither
        // moves past the list ends.
        binding.imageViewEnd.setOnClickListener {
            val current = binding.viewPager.currentItem
            if (current > 0) {
                binding.viewPager.setCurrentItem(current - 1, true)
            }
        }
        binding.imageViewStart.setOnClickListener {
            val current = binding.viewPager.currentItem
            if (current < imageUrls.size - 1) {
                binding.viewPager.setCurrentItem(current + 1, true)
            }
        }
        binding.textViewTitle.setOnClickListener { dismiss() }
        binding.topView.setOnClickListener { dismiss() }
    }

    override fun show() {
        super.show()
        // Window attributes are applied again after super.show().
        setupFullScreenWindow()
    }

    private fun setupFullScreenWindow() {
        // Without a window, the whole setup is skipped.
        val window = window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // 内容延伸到系统栏下方
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        // 由窗口绘制系统栏背景，去除半透明状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val params = window.attributes
        // A dim amount of 0 leaves the area behind undarkened, and MATCH_PARENT with TOP|START
        // pins the window to the full screen.
        params.dimAmount = 0f
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = android.view.Gravity.TOP or android.view.Gravity.START
        // The cutout helper is only called on API 28 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CompatApi.useShortEdgesCutout(params)
        }
        window.attributes = params
        // 布局延伸到状态栏和导航栏下方
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.dialog_paper_legend_preview
    }

    private fun updateArrowState(position: Int) {
        val hasMultiple = imageUrls.size > 1
        binding.imageViewEnd.isVisible = hasMultiple
        binding.imageViewStart.isVisible = hasMultiple
        // With 3 images at position 0, end is 0.35 and start is 1. At position 2, end is 1 and
        // start is 0.35. In the middle, both are 1.
        binding.imageViewEnd.alpha = if (position > 0) 1f else 0.35f
        binding.imageViewStart.alpha = if (position < imageUrls.size - 1) 1f else 0.35f
    }



    class PreviewAdapter(private val urls: List<String>) :
        RecyclerView.Adapter<PreviewAdapter.VH>() {

        class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Throws when the item layout has no image_view.
             */
            val image: ImageView = itemView.findViewById<ImageView>(R.id.image_view)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_paper_legend_preview, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            // Loading into a recycled holder's ImageView replaces whatever request Glide had
            // running for that target.
            Glide.with(holder.image).load(urls[position]).into(holder.image)
        }

        override fun getItemCount(): Int = urls.size
    }
}
