/*
 * Renders PDF pages for the preview and sets up the preview state when a document opens. Both
 * modes are guarded by the activity's renderGeneration, so work for a replaced document is
 * dropped. In mode 0 the task reads the shared pdfRenderer under the activity's lock and draws one
 * page, scaled to the activity's pageWidth, into a JPEG in the page cache directory. It then posts
 * a PageRenderUpdater with the outcome to the main handler. In mode 1, run with the page count in
 * pageIndex, it sizes the per-page flag arrays, resets the adapter, pager, page range and labels,
 * then calls requestPage for the current page and its neighbours.
 */
package app.docprint

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.pdf.PdfRenderer
import app.codec.PrintUtils
import com.pelvelix.newprint.R
import com.pelvelix.newprint.docprint.DocumentPreviewActivity
import kotlin.jvm.internal.Ref
import java.io.File
import java.io.FileOutputStream

/**
 * Mode 0 renders a single PDF page into a cached JPEG file.
 * Mode 1 applies a freshly opened document's page count to the preview screen.
 */
class PageRenderTask private constructor(
    val mode: Int,
    val requestId: Int,
    val activity: DocumentPreviewActivity,
    val pageIndex: Int
) : Runnable {
    /**
     * The two public constructors differ only in parameter order. Putting requestId first selects
     * mode 0 (render one page); putting activity first selects mode 1, where pageIndex carries the
     * page count.
     */
    constructor(requestId: Int, activity: DocumentPreviewActivity, pageIndex: Int) : this(0, requestId, activity, pageIndex)
    constructor(activity: DocumentPreviewActivity, requestId: Int, pageIndex: Int) : this(1, requestId, activity, pageIndex)

    override fun run() {
        when (mode) {
            0 -> {
                // A stale generation ends the task without posting anything.
                if (requestId == activity.renderGeneration) {
                    val renderer: PdfRenderer
                    synchronized(activity) {
                        // The renderer is read under the activity's monitor. If it is null, run
                        // returns here and no PageRenderUpdater is posted for this page.
                        renderer = activity.pdfRenderer ?: return
                    }
                    val cacheDir = activity.getPageCacheDir()
                    cacheDir.mkdirs()
                    val cacheFile = File(cacheDir, "$pageIndex.jpg")
                    val success = Ref.BooleanRef()
                    var page: PdfRenderer.Page? = null
                    try {
                        page = renderer.openPage(pageIndex)
                        var width = page.width
                        if (width < 1) {
                            width = 1
                        }
                        var height = page.height
                        if (height < 1) {
                            height = 1
                        }
                        var targetWidth = activity.pageWidth
                        if (targetWidth < 1) {
                            targetWidth = 1
                        }
                        // The width sets the scale and the height follows it. A 612 by 792 page at
                        // pageWidth 1080 gives a scale of 1080/612 ≈ 1.765, and targetHeight is
                        // 1397 after truncation from 1397.6. The clamps to 1 keep createBitmap
                        // from getting a zero size and keep the division from dividing by zero.
                        val scale = targetWidth.toFloat() / width
                        var targetHeight = (height.toFloat() * scale).toInt()
                        if (targetHeight < 1) {
                            targetHeight = 1
                        }
                        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                        // White background, since PDF pages may be transparent
                        bitmap.eraseColor(-1)
                        val matrix = Matrix()
                        // The vertical factor is recomputed from the truncated height (1397/792 ≈
                        // 1.764 in the example), so the page fills the bitmap exactly instead of
                        // overrunning it by a fraction of a row.
                        matrix.setScale(scale, targetHeight.toFloat() / height)
                        // Render mode 1 is PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY, and a null
                        // clip renders the whole page.
                        page.render(bitmap, null, matrix, 1)
                        // The page is closed and nulled as soon as drawing ends, because
                        // PdfRenderer allows one open page at a time and closing a page twice
                        // throws. The finally block then closes it only if an exception came
                        // first.
                        page.close()
                        page = null
                        val output = FileOutputStream(cacheFile)
                        // If compress throws, the stream and the error go to
                        // PrintUtils.closeQuietly. The error is then rethrown to the outer catch,
                        // which leaves success false.
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output)
                        } catch (e: Throwable) {
                            PrintUtils.closeQuietly(output, e)
                            throw e
                        }
                        output.close()
                        bitmap.recycle()
                        // success is set only after the file is fully written and closed. The
                        // updater reads it to decide between publishing the page and dropping its
                        // callbacks.
                        success.element = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        page?.close()
                    }
                    // A result is posted after both success and failure, so the updater can clear
                    // this page's pending flag either way.
                    activity.mainHandler.post(PageRenderUpdater(activity, requestId, pageIndex, success, cacheFile))
                    return
                }
                return
            }
            else -> {
                // If the activity is gone or the generation has moved on, the renderer is closed
                // and nothing is set up.
                if (activity.destroyed || requestId != activity.renderGeneration) {
                    activity.closeRenderer()
                    return
                }
                // In this mode pageIndex holds the page count. All per-page arrays are rebuilt to
                // that size, so later results whose index does not fit are rejected by
                // PageRenderUpdater's bounds check.
                activity.pageCount = pageIndex
                activity.renderedFlags = BooleanArray(pageIndex)
                activity.pendingFlags = BooleanArray(pageIndex)
                // Every page starts out checked.
                val checked = BooleanArray(pageIndex)
                for (i in 0 until pageIndex) {
                    checked[i] = true
                }
                activity.checkedFlags = checked
                activity.pendingCallbacks.clear()
                activity.pageAdapter.pageCount = activity.pageCount
                activity.pageAdapter.notifyDataSetChanged()
                // The current page goes through Sizes.clamp with 0 and pageCount - 1 as bounds.
                // The pager is moved, without animation, only if its item differs.
                activity.currentPage = app.generated.Sizes.clamp(activity.currentPage, 0, activity.pageCount - 1)
                if (activity.viewPager.currentItem != activity.currentPage) {
                    activity.viewPager.setCurrentItem(activity.currentPage, false)
                }
                // While not paused, the print range resets to the whole document. While paused,
                // the existing range is kept and only capped at the new count, so 3–10 on a 6-page
                // document becomes 3–6.
                if (!activity.paused) {
                    activity.startPage = 1
                    activity.endPage = activity.pageCount
                } else {
                    if (activity.endPage > activity.pageCount) {
                        activity.endPage = activity.pageCount
                    }
                    if (activity.startPage > activity.pageCount) {
                        activity.startPage = activity.pageCount
                    }
                }
                activity.updatePageIndicator()
                activity.footerLabel.text = activity.getString(R.string.print_page_range, 1, activity.pageCount)
                activity.dismissLoadingDialog()
                // Render the current page and its direct neighbours first
                var start = activity.currentPage - 1
                if (start < 0) {
                    start = 0
                }
                // With 5 pages and currentPage 4, start is 3 and end is 4, so pages 3 and 4 are
                // requested. With 0 pages, last is -1 and end ends at most -1, so the start <= end
                // test skips the loop.
                var end = activity.currentPage + 1
                val last = activity.pageCount - 1
                if (end > last) {
                    end = last
                }
                if (start <= end) {
                    var index = start
                    // The loop includes end and breaks on equality, requesting each page from
                    // start to end once.
                    while (true) {
                        activity.requestPage(index, requestId, null)
                        if (index == end) {
                            break
                        }
                        index++
                    }
                }
                return
            }
        }
    }
}
