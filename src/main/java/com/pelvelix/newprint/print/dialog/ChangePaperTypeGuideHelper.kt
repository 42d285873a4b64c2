/*
 * Runs a one-time paper-type guide. start opens ChoosePaperTypeDialog after the decor view has
 * been posted, and showGuide finds the paper-type anchor among the activity's fragments and shows
 * ChangePaperTypeGuideDialog on it. The preference flag "shown_change_paper_type_guide" is the
 * shared state. shouldShow and showGuide read it, and markGuideShown sets it when the guide is
 * dismissed or when the anchor is still missing after one retry. showGuideAfterHomeChooseDismiss
 * reaches showGuide after a delay.
 */
package com.pelvelix.newprint.print.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.generated.Helpers
import app.permission.PrinterConfigCompanion
import app.permission.PrinterConfigHelper
import app.prefs.AppUtil
import com.blankj.utilcode.util.ActivityUtils
import com.pelvelix.newprint.R
import com.pelvelix.newprint.print.view.PrintCategoryView

/**
 * 纸张类型切换引导：打开选择纸张类型弹窗，并在纸张类型入口处显示一次引导
 */
object ChangePaperTypeGuideHelper {

    /**
     * 设备支持切换纸张类型且引导尚未展示过时返回true
     */
    @JvmStatic
    fun shouldShow(activity: Activity): Boolean {
        // Returns false before touching printer config when the activity is gone or Helpers is not
        // ready.
        if (!ActivityUtils.isActivityAlive(activity) || !Helpers.isReady()) return false
        // The config is initialized before its support flag is read.
        PrinterConfigCompanion.ensureInitialized()
        if (!PrinterConfigHelper.isSupportChangePaperType()) return false
        return !AppUtil.getPrefBoolean(activity, "shown_change_paper_type_guide")
    }

    /**
     * 满足条件时，在页面绘制后打开选择纸张类型弹窗
     */
    @JvmStatic
    fun start(activity: FragmentActivity) {
        if (!shouldShow(activity)) return
        // Posting defers the dialog until the decor view's queue runs, so shouldShow is checked
        // again inside in case the activity finished or the flag was set meanwhile.
        activity.window?.decorView?.post {
            // 确保[ChoosePaperTypeDialog]没有重复显示
            if (!shouldShow(activity) || ChoosePaperTypeDialog.currentShowing() != null) return@post
            ChoosePaperTypeDialog(activity).show()
        }
    }

    /**
     * 找到纸张类型入口后显示引导，未找到时延迟再找一次
     */
    @JvmStatic
    fun showGuide(activity: FragmentActivity) {
        // Only liveness and the flag are checked here; device support and Helpers readiness are
        // not rechecked.
        if (!ActivityUtils.isActivityAlive(activity) || AppUtil.getPrefBoolean(activity, "shown_change_paper_type_guide")) return
        val anchor = findPaperTypeAnchor(activity)
        // isShown is false unless the view and all its ancestors are visible and attached, so a
        // found but hidden anchor also takes the retry path.
        if (anchor == null || !anchor.isShown) {
            // Exactly one retry, 300 ms later, with the same liveness and flag checks.
            activity.window
                ?.decorView
                ?.postDelayed(
                    {
                        if (!ActivityUtils.isActivityAlive(activity) || AppUtil.getPrefBoolean(activity, "shown_change_paper_type_guide")) return@postDelayed
                        val retryAnchor = findPaperTypeAnchor(activity)
                        if (retryAnchor != null && retryAnchor.isShown) {
                            showGuideDialog(activity, retryAnchor)
                            return@postDelayed
                        }
                        // 仍然找不到入口时不再展示
                        markGuideShown(activity)
                    },
                    300L
                )
            return
        }
        showGuideDialog(activity, anchor)
    }

    /**
     * 显示引导弹窗，关闭后记录已展示
     */
    private fun showGuideDialog(activity: Activity, anchor: View) {
        val dialog = ChangePaperTypeGuideDialog(activity, anchor)
        // The flag is written on dismissal, not when the dialog is shown.
        dialog.setOnDismissListener { markGuideShown(activity) }
        dialog.show()
    }

    /**
     * After this, shouldShow returns false and showGuide returns early for every later call.
     */
    fun markGuideShown(activity: Activity) {
        AppUtil.putPrefBoolean(activity, "shown_change_paper_type_guide", true)
    }

    /**
     * 首页选择纸张类型弹窗关闭后调用，延迟显示引导
     */
    @JvmStatic
    fun showGuideAfterHomeChooseDismiss(context: Context) {
        // Contexts that do not resolve to a FragmentActivity return without doing anything.
        val activity = ActivityUtils.getActivityByContext(context) as? FragmentActivity ?: return
        // Waits 400 ms; showGuide then repeats the liveness check and adds the flag check.
        activity.window?.decorView?.postDelayed({
            if (!ActivityUtils.isActivityAlive(activity)) return@postDelayed
            showGuide(activity)
        }, 400L)
    }

    // ---------- 查找指定视图----------

    private fun findPaperTypeAnchor(activity: FragmentActivity): View? {
        // Depth-first over top-level fragments and their children, where the first non-null anchor
        // wins; the activity-level view is only the fallback.
        for (fragment in activity.supportFragmentManager.fragments) {
            val found = findInFragment(fragment)
            if (found != null) return found
        }
        return activity.findViewById<PrintCategoryView>(R.id.print_category_view)?.getPaperTypeAnchorView()
    }

    private fun findInFragment(fragment: Fragment): View? {
        if (!fragment.isAdded) return null

        // A PrintCategoryView whose own visibility is not VISIBLE is skipped, and the search goes
        // on into child fragments.
        val printCategoryView = fragment.view?.findViewById<PrintCategoryView?>(R.id.print_category_view)
        if (printCategoryView != null && printCategoryView.isVisible) {
            // If the anchor getter returns null, this fragment's children are not searched, but
            // the caller moves on to the next sibling.
            return printCategoryView.getPaperTypeAnchorView()
        }

        for (child in fragment.childFragmentManager.fragments) {
            val found = findInFragment(child)
            if (found != null) return found
        }
        return null
    }
}
