/*
 * Shows a full-screen, transparent, non-cancelable overlay that darkens the screen except for a
 * hole over a target view, with guide content placed under that hole. Just before showing, the
 * target is restyled as a bubble, with a new background, extra end padding and extra start margin;
 * the old values are saved and put back on dismiss. Once shown, one global-layout listener on both
 * the mask and the target recomputes the hole and guide position whenever either lays out again.
 * Dismiss removes that listener first and then restores the target. Tapping textView dismisses;
 * taps elsewhere on the overlay are swallowed.
 */
package com.pelvelix.newprint.print.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import com.pelvelix.newprint.R
import com.pelvelix.newprint.databinding.DialogChangePaperTypeGuideBinding
import app.dispatch2.CompatApi
import app.popup.BaseDialog

class ChangePaperTypeGuideDialog(
    ctx: Context,
    private val targetView: View
) : BaseDialog(ctx, R.style.DialogTheme) {

    private lateinit var binding: DialogChangePaperTypeGuideBinding
    /**
     * Guards apply and restore so each runs once per show/dismiss cycle; without it a second show
     * would add the inset on top of itself.
     */
    private var bubbleApplied = false
    private var savedBackground: Drawable? = null
    private var savedPaddingEnd = 0
    private var savedMarginStart = 0
    /**
     * Kept so the same listener can be removed from both view tree observers it was added to.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun getBindingLayoutId(): Int = R.layout.dialog_change_paper_type_guide

    override fun initViews() {
        super.initViews()
        // The !! throws if the base class returns no binding.
        binding = getViewBind<DialogChangePaperTypeGuideBinding>()!!
        binding.textView.setOnClickListener { dismiss() }
        // Consume taps on the overlay and the guide content without closing
        binding.root.setOnClickListener { }
        binding.linearLayoutSecond.setOnClickListener { }
    }

    override fun initData() {
        super.initData()
        // Back press and outside taps do not close the dialog; it closes through dismiss only.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP, 0f)
        setupFullScreenWindow()
    }

    override fun show() {
        // Restyled before showing so the target's new size is in place when the hole is first
        // computed.
        applyTargetBubble()
        super.show()
        setupFullScreenWindow()
        startWatchLayout()
    }

    override fun dismiss() {
        // Stops listening before restoring, so the target's layout change from restoring does not
        // run layoutGuide again.
        stopWatchLayout()
        restoreTargetBubble()
        super.dismiss()
    }

    private fun setupFullScreenWindow() {
        val window = window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val params = window.attributes
        // No window dim, so only the mask view darkens the screen.
        params.dimAmount = 0f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // Together with the flags and UI visibility above, the window is laid out edge to edge,
        // under transparent status and navigation bars.
        params.gravity = Gravity.TOP or Gravity.START
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CompatApi.useShortEdgesCutout(params)
        }
        window.attributes = params
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    private fun applyTargetBubble() {
        if (bubbleApplied) return
        savedBackground = targetView.background
        savedPaddingEnd = targetView.paddingEnd
        // Both the start margin and the end padding grow by this inset; with an inset of 12px and
        // a margin of 8px, the margin becomes 20px.
        val inset = context.resources.getDimensionPixelSize(R.dimen.px12)
        val layoutParams = targetView.layoutParams
        // Only MarginLayoutParams carry a margin; for other params the margin is left as is and
        // savedMarginStart keeps its old value.
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            savedMarginStart = layoutParams.marginStart
            layoutParams.marginStart = savedMarginStart + inset
            targetView.layoutParams = layoutParams
        }
        targetView.setPadding(targetView.paddingLeft, targetView.paddingTop,
            savedPaddingEnd + inset, targetView.paddingBottom)
        targetView.setBackgroundResource(R.drawable.bg_change_paper_type_guide)
        bubbleApplied = true
    }

    private fun restoreTargetBubble() {
        // Does nothing if the bubble was never applied.
        if (!bubbleApplied) return
        targetView.background = savedBackground
        targetView.setPadding(
            targetView.paddingLeft, targetView.paddingTop,
            savedPaddingEnd, targetView.paddingBottom
        )
        val layoutParams = targetView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.marginStart = savedMarginStart
            targetView.layoutParams = layoutParams
        }
        bubbleApplied = false
        savedBackground = null
    }

    private fun startWatchLayout() {
        // Clears any earlier listener so a repeated show does not register twice.
        stopWatchLayout()
        val listener = ViewTreeObserver.OnGlobalLayoutListener { layoutGuide() }
        layoutListener = listener
        binding.maskView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        targetView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Runs layoutGuide once after the current frame in case no global layout event follows.
        binding.root.post { layoutGuide() }
    }

    private fun stopWatchLayout() {
        val listener = layoutListener
        if (listener != null) {
            if (binding.maskView.viewTreeObserver.isAlive) {
                binding.maskView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            if (targetView.viewTreeObserver.isAlive) {
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
        layoutListener = null
    }

    // Cuts a hole in the mask over the target view and places the guide below it
    private fun layoutGuide() {
        // Layout callbacks can arrive before initViews has set the binding.
        if (!::binding.isInitialized) return
        val targetWidth = targetView.width
        val targetHeight = targetView.height
        // A zero size means the view is not laid out yet; a later layout event retries.
        if (targetWidth <= 0 || targetHeight <= 0) return
        val maskWidth = binding.maskView.width
        val maskHeight = binding.maskView.height
        if (maskWidth <= 0 || maskHeight <= 0) return

        val targetLoc = IntArray(2).also { targetView.getLocationOnScreen(it) }
        val dialogLoc = IntArray(2).also { binding.maskView.getLocationOnScreen(it) }
        // The hole is in mask coordinates: with the target on screen at (100, 400) and the mask at
        // (0, 0), the hole starts at left 100, top 400 and ends at 100 + width, 400 + height.
        val left = (targetLoc[0] - dialogLoc[0]).toFloat()
        val top = (targetLoc[1] - dialogLoc[1]).toFloat()
        val right = left + targetWidth
        val bottom = top + targetHeight
        binding.maskView.setHole(left, top, right, bottom)

        val secondParams = binding.linearLayoutSecond.layoutParams as FrameLayout.LayoutParams
        // The guide content starts right at the hole's bottom edge.
        secondParams.topMargin = bottom.toInt()
        secondParams.gravity = Gravity.TOP or Gravity.START
        binding.linearLayoutSecond.layoutParams = secondParams

        val linearParams = binding.linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Negative left is clamped to 0; a target at -20 gives a margin of 0.
        linearParams.leftMargin = if (left.toInt() >= 0) left.toInt() else 0
        // Matches the target's width so the row lines up under the hole.
        linearParams.width = targetWidth
        binding.linearLayout.layoutParams = linearParams
    }

    companion object {
        // The shared click dispatcher's entry: the same as tapping the view's own listener.
        @JvmStatic
        fun onDismissClick(view: ChangePaperTypeGuideDialog, v: android.view.View) {
            view.dismiss()
        }
    }
}
