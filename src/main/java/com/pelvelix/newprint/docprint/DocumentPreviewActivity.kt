/*
 * Shows a document as a pager of page images. HtmlLoadTask loads the file at the "path" extra into
 * a hidden, screen-wide WebView. generatePdf then prints that WebView to a PDF with a custom page
 * size, and page JPGs in a per-document cache folder feed PageImageAdapter. renderGeneration is
 * the shared guard: changeFontSize and generatePdf raise it, and requestPage drops any request
 * carrying an older value. The per-page flag arrays, pendingCallbacks and the renderer fields are
 * reset together whenever rendering restarts, and onDestroy tears down the handlers, render
 * thread, renderer and WebView.
 */
package com.pelvelix.newprint.docprint

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.CancellationSignal
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PrintAttributes
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.device.callbacks.MultiCallback
import com.pelvelix.newprint.R
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.docprint.adapter.PageImageAdapter
import com.pelvelix.newprint.print.CommonPrintActivity
import com.pelvelix.newprint.print.PrintActivity
import app.generated.Helpers
import newprint.home.dialog.NumberPickerDialog
import app.docprint.DocumentPreviewAction
import app.docprint.DocumentPreviewClickListener
import app.docprint.HtmlLoadTask
import app.docprint.MammothBridge
import app.docprint.PageRenderTask
import app.docprint.TaskDispatcher
import app.callback5.TaskExecutor
import app.permission.PrinterConfigHelper
import java.io.File
import java.text.MessageFormat
import java.util.regex.Pattern
import model.PageImageInfo
import print.PrintLayoutCallback
import strings.stripExtension
import kotlin.math.roundToInt

/**
 * 文档预览页：
 * - 在隐藏的 WebView 中渲染文档，按页生成图片后通过 ViewPager2 展示；
 * - 支持字号缩放、翻页、页面选择与打印；
 * - 页面渲染在后台 Handler 中进行，onDestroy 中释放相关资源。
 */
class DocumentPreviewActivity : InitActivity() {

    companion object {
        // PrintAttributes.MediaSize 以 1/1000 英寸为单位：按 dpi 将像素换算，dpi 无效时按 72 计算。
        @JvmStatic
        fun toPrintUnits(dpi: Float, value: Int): Int {
            // A dpi that is not above zero, NaN included, falls back to 72. For example, 1080 px
            // at 440 dpi gives 1080000 / 440 = 2454.5, which rounds to 2455.
            val dpi2 = if (dpi > 0f) dpi else 72f
            val v = (value * 1000f / dpi2).roundToInt()
            // Results below 1 become 1, so a 0 px value still yields a positive size, which
            // MediaSize requires.
            return if (v < 1) 1 else v
        }
    }

    lateinit var webView: WebView
    lateinit var viewPager: ViewPager2
    lateinit var pageAdapter: PageImageAdapter
    lateinit var prevPageButton: ImageView
    lateinit var nextPageButton: ImageView
    lateinit var pageCheckIcon: ImageView
    lateinit var pageIndicator: TextView
    lateinit var pageSelectLayout: LinearLayout
    lateinit var fontSizeTab: LinearLayout
    lateinit var actionIcon: ImageView
    lateinit var titleLabel: TextView
    lateinit var footerLabel: TextView
    lateinit var pageIndicatorArea: View
    lateinit var fontSizePanelContainer: View
    lateinit var fontDecrease: ImageView
    lateinit var fontSize: TextView
    lateinit var fontIncrease: ImageView
    lateinit var printButton: View

    var fontPanelShown = false

    var filePath: String? = null
    var docName: String? = null

    /**
     * Every use null-checks renderHandler, so posts and clears made while it is null are skipped.
     */
    @JvmField var renderThread: HandlerThread? = null
    @JvmField var renderHandler: Handler? = null
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The renderer and its descriptor are closed and nulled together by closeRenderer.
     */
    var pdfRenderer: PdfRenderer? = null
    var pdfDescriptor: ParcelFileDescriptor? = null

    /**
     * These arrays are indexed by page and are empty after a reset; each read checks the size
     * first. pendingFlags is grown on demand to pageCount in requestPage.
     */
    var pendingFlags: BooleanArray = BooleanArray(0)
    var renderedFlags: BooleanArray = BooleanArray(0)
    var checkedFlags: BooleanArray = BooleanArray(0)
    /**
     * Holds callbacks waiting on a page, keyed by page index, and is cleared whenever the font
     * size changes.
     */
    val pendingCallbacks = HashMap<Int, ArrayList<TaskDispatcher>>()

    var pageCount = 0
    var currentPage = 0
    var fontSizePercent = 100
    @JvmField
    var ready = false
    /**
     * Each render request carries the value of this field from when it was made. Raising it makes
     * requestPage ignore older requests.
     */
    @JvmField var renderGeneration = 0

    fun changeFontSize(delta: Int) {
        // The size is clamped to 50..1000. At 50 with delta -10 the result stays 50 and the method
        // returns without re-rendering, while delta 0 forces a re-render at the current size.
        val newSize = (fontSizePercent + delta).coerceIn(50, 1000)
        if (newSize == fontSizePercent && delta != 0) return
        fontSizePercent = newSize
        webView.settings.textZoom = fontSizePercent
        fontSize.text = "${fontSizePercent}%"
        // The generation is raised before the queues are cleared, so a task that is already
        // running sees it is stale.
        renderGeneration++
        mainHandler.removeCallbacksAndMessages(null)
        renderHandler?.removeCallbacksAndMessages(null)
        closeRenderer()
        // All page state is emptied, so the pager shows nothing and the indicator reads "1/0"
        // until rendering restarts.
        renderedFlags = BooleanArray(0)
        pendingFlags = BooleanArray(0)
        pendingCallbacks.clear()
        pageAdapter.pageImages.clear()
        pageAdapter.notifyDataSetChanged()
        pageCount = 0
        updatePageIndicator()
        // The follow-up action runs after 250 ms. Another font change within that time removes it
        // through removeCallbacksAndMessages, so only the last change in a burst triggers it.
        mainHandler.postDelayed(DocumentPreviewAction(0, this), 250L)
    }

    fun updateFontPanel() {
        fontSizePanelContainer.visibility = if (fontPanelShown) View.VISIBLE else View.GONE
        // INVISIBLE keeps the indicator's space, so the layout does not shift while the panel is
        // open.
        pageIndicatorArea.visibility = if (fontPanelShown) View.INVISIBLE else View.VISIBLE
    }

    @Synchronized
    fun closeRenderer() {
        try {
            pdfRenderer?.close()
        } catch (_: Exception) {
        }
        pdfRenderer = null
        try {
            pdfDescriptor?.close()
        } catch (_: Exception) {
        }
        pdfDescriptor = null
    }

    fun requestPage(page: Int, gen: Int, callback: TaskDispatcher?) {
        // Stale generations and out-of-range pages are dropped silently, and their callback is
        // never stored.
        if (gen != renderGeneration) return
        if (page < 0 || page >= pageCount) return
        if (page < renderedFlags.size && renderedFlags[page]) {
            // For a page that is already rendered, the callback runs at once on the calling
            // thread.
            callback?.run()
            return
        }
        if (callback != null) {
            pendingCallbacks.getOrPut(page) { ArrayList() }.add(callback)
        }
        // Only the first request for a page posts a PageRenderTask; later ones just add their
        // callback. For example, with pageCount 5 and empty flags, page 2 grows pendingFlags to
        // size 5 and marks index 2.
        if (page >= pendingFlags.size || !pendingFlags[page]) {
            if (page >= pendingFlags.size) pendingFlags = pendingFlags.copyOf(pageCount)
            pendingFlags[page] = true
            renderHandler?.post(PageRenderTask(gen, this, page))
        }
    }

    fun getPageCacheDir(): File {
        // Only the last path segment of the stripped name is kept, and empty, "." or ".." become
        // "doc", so the folder always sits directly under docprint/pages.
        val baseName = docName?.stripExtension()?.let { File(it).name } ?: "doc"
        val safe = if (baseName.isEmpty() || baseName == "." || baseName == "..") "doc" else baseName
        return File(
            MessageFormat.format(
                "{0}/docprint/pages/",
                (CachePathProvider.instance.context as Context).externalCacheDir!!.absolutePath
            ) + safe + File.separator
        )
    }

    fun printCachedPages(pages: ArrayList<Number>) {
        val dir = getPageCacheDir()
        // Page numbers map to "<n>.jpg", the same 0-based names used in onPageSelected. Missing
        // files are dropped and duplicates removed, so [0, 2, 2, 5] with no 5.jpg yields 0.jpg and
        // 2.jpg.
        val paths = pages
            .map { File(dir.absolutePath + File.separator + it.toInt() + ".jpg") }
            .map { if (it.exists()) it.absolutePath else null }
            .filterNotNull()
        
        val uniquePaths = paths.distinct()
        
        if (uniquePaths.isEmpty()) {
            showToast(R.string.doc_preview_noFiles)
            return
        }
        
        // Both print screens receive the same path list and the value 1; the flag check only picks
        // which one starts.
        if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(mContext, null, ArrayList(uniquePaths), 1)
        } else {
            PrintActivity.start(mContext, ArrayList(uniquePaths), 1)
        }
    }

    fun generatePdf() {
        // A new generation starts here, so callbacks from an earlier run can be told apart.
        val gen = ++renderGeneration
        val cacheDir = getPageCacheDir()
        // The folder is wiped before it is recreated, so images from an earlier font size or run
        // do not survive.
        cacheDir.deleteRecursively()
        cacheDir.mkdirs()
        val adapter = webView.createPrintDocumentAdapter(getSafeFileName())
        val pdfDir = File(this.cacheDir, "doc_preview_pdf")
        pdfDir.mkdirs()
        val pdf = File(pdfDir, getSafeFileName() + ".pdf")
        if (pdf.exists()) pdf.delete()
        val dm = resources.displayMetrics
        // When a metric's dpi is not positive, densityDpi is used instead.
        val xdpi = if (dm.xdpi > 0f) dm.xdpi else dm.densityDpi.toFloat()
        val ydpi = if (dm.ydpi > 0f) dm.ydpi else dm.densityDpi.toFloat()
        val widthUnits = toPrintUnits(xdpi, pageWidth)
        // The page height of 3600 px matches the WebView's layout height. With ydpi 440 it becomes
        // 8182 mils, and 1080 px wide becomes 2455.
        val heightUnits = toPrintUnits(ydpi, 3600)
        // Resolution is at least 72 on each axis.
        val horRes = maxOf(xdpi.roundToInt(), 72)
        val verRes = maxOf(ydpi.roundToInt(), 72)
        val attrs = PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize("doc_custom", "DocCustom", widthUnits, heightUnits))
            .setResolution(PrintAttributes.Resolution("doc_res", "DocRes", horRes, verRes))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build()
        // MultiCallback is created with the generation this run started with.
        val l2Callback = MultiCallback(gen, this)
        val signal = CancellationSignal()
        // onLayout is called with no previous attributes. PrintLayoutCallback receives the
        // adapter, target PDF and signal.
        adapter.onLayout(
            null, attrs, signal,
            PrintLayoutCallback(adapter, pdf, signal, l2Callback), null
        )
    }

    fun getSafeFileName(): String {
        val base = docName?.stripExtension() ?: "doc"
        // Every character outside ASCII letters, digits, "_" and "-" becomes "_", so "年报 v2" gives
        // "___v2". Names that differ only in such characters map to the same file.
        return Pattern.compile("[^A-Za-z0-9_\\-]").matcher(base).replaceAll("_").ifEmpty { "doc" }
    }

    fun updatePageIndicator() {
        // The indicator is 1-based, so page index 0 of 3 reads "1/3".
        pageIndicator.text = MessageFormat.format("{0}/{1}", currentPage + 1, pageCount)
        // Each arrow's frame holds its word too, so the word goes with the arrow.
        (prevPageButton.parent as View).visibility = if (currentPage > 0) View.VISIBLE else View.INVISIBLE
        (nextPageButton.parent as View).visibility = if (currentPage < pageCount - 1) View.VISIBLE else View.INVISIBLE
        // The check icon is only updated when checkedFlags covers the current page.
        if (checkedFlags.isNotEmpty() && currentPage < checkedFlags.size) {
            pageCheckIcon.setImageResource(
                if (checkedFlags[currentPage]) R.drawable.ic_file_selected else R.drawable.ic_file_unselect
            )
        }
    }

    var helper: NumberPickerDialog? = null
    var startPage = 1
    var endPage = 1
    /**
     * Set in initView to the screen width in pixels, and used as the PDF page width.
     */
    var pageWidth = 0
    var paused = false
    @JvmField
    var destroyed = false

    override fun getLayoutId(): Int = R.layout.activity_document_preview

    override fun initView() {
        viewPager = requireViewById(R.id.vp_page)
        pageAdapter = PageImageAdapter()
        viewPager.adapter = pageAdapter
        viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The indicator updates before the range check, so it also reflects positions
                // while pageCount is 0.
                currentPage = position
                updatePageIndicator()
                if (position !in 0 until pageCount) return
                val file = File(getPageCacheDir().absolutePath + File.separator + position + ".jpg")
                // A page counts as shown only when it is marked rendered and its JPG is still on
                // disk. Otherwise its entry is dropped and it is requested again.
                if (position < renderedFlags.size && renderedFlags[position] && file.exists()) {
                    pageAdapter.pageImages[position] = PageImageInfo(file.absolutePath, file.lastModified())
                    pageAdapter.notifyItemChanged(position)
                } else {
                    // Only notify when the page was actually cached.
                    if (pageAdapter.pageImages.remove(position) != null) {
                        pageAdapter.notifyItemChanged(position)
                    }
                    // The generation is read once, so the page and its neighbours share it. At
                    // position 0 of 3 pages, pages 0 and 1 are requested.
                    val gen = renderGeneration
                    requestPage(position, gen, null)
                    for (nearPage in maxOf(0, position - 1)..minOf(pageCount - 1, position + 1)) {
                        if (nearPage != position) requestPage(nearPage, gen, null)
                    }
                }
            }
        })
        prevPageButton = requireViewById(R.id.iv_page_prev)
        nextPageButton = requireViewById(R.id.iv_page_next)
        pageCheckIcon = requireViewById(R.id.iv_page_checked)
        pageIndicator = requireViewById(R.id.tv_page_indicator)
        pageSelectLayout = requireViewById(R.id.ll_page_select)
        fontSizeTab = requireViewById(R.id.ll_font_size)
        actionIcon = requireViewById(R.id.iv_action)
        titleLabel = requireViewById(R.id.tv_title)
        footerLabel = requireViewById(R.id.tv_footer_count)
        pageIndicatorArea = requireViewById(R.id.fl_page_indicator)
        fontSizePanelContainer = requireViewById(R.id.ll_font_size_panel)
        val fontSizePanel = requireViewById<LinearLayout>(R.id.ll_font_size_panel_inner)
        fontDecrease = requireViewById(R.id.iv_font_decrease)
        fontSize = requireViewById(R.id.tv_font_size)
        fontIncrease = requireViewById(R.id.iv_font_increase)
        printButton = requireViewById(R.id.ll_pdf_mode)
        fontSize.text = "${fontSizePercent}%"
        updateFontPanel()

        // The WebView is added invisible at index 0 of the content view, so it gets a real size
        // without showing.
        webView = WebView(this).apply {
            visibility = View.INVISIBLE
            pageWidth = this@DocumentPreviewActivity.resources.displayMetrics.widthPixels
            // It is given a fixed layout of screen width by 3600 px, matching the media size built
            // in generatePdf.
            layoutParams = FrameLayout.LayoutParams(pageWidth, 3600)
        }
        (requireViewById<View>(android.R.id.content) as? ViewGroup)?.addView(webView, 0)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            textZoom = fontSizePercent
            setSupportMultipleWindows(false)
            setCacheMode(WebSettings.LOAD_NO_CACHE)
        }
        // MammothBridge is exposed to page JavaScript as the global "Android".
        webView.addJavascriptInterface(MammothBridge(this), "Android")
        webView.webViewClient = WebViewClient()
    }

    override fun initListener() {
        // One listener class serves every button, told apart by the integer code 0..8.
        requireViewById<View>(R.id.ll_back).setOnClickListener(DocumentPreviewClickListener(1, this))
        printButton.setOnClickListener(DocumentPreviewClickListener(2, this))
        prevPageButton.setOnClickListener(DocumentPreviewClickListener(3, this))
        nextPageButton.setOnClickListener(DocumentPreviewClickListener(4, this))
        pageSelectLayout.setOnClickListener(DocumentPreviewClickListener(5, this))
        fontSizeTab.setOnClickListener(DocumentPreviewClickListener(6, this))
        requireViewById<View>(R.id.fl_font_panel_dismiss).setOnClickListener(DocumentPreviewClickListener(7, this))
        fontDecrease.setOnClickListener(DocumentPreviewClickListener(8, this))
        fontIncrease.setOnClickListener(DocumentPreviewClickListener(0, this))
    }

    override fun initData() {
        filePath = intent.getStringExtra("path")
        docName = intent.getStringExtra("name")
        // Without a "path" extra nothing loads. A missing "name" makes the naming helpers fall
        // back to "doc".
        filePath?.let { TaskExecutor.getInstance().execute(HtmlLoadTask(it, this)) }
    }

    override fun onDestroy() {
        // The destroyed flag is set before anything is released, and queued work is removed before
        // the renderer closes. quitSafely then ends the now-empty render thread.
        destroyed = true
        mainHandler.removeCallbacksAndMessages(null)
        renderHandler?.removeCallbacksAndMessages(null)
        closeRenderer()
        renderThread?.quitSafely()
        renderThread = null
        renderHandler = null
        try {
            // Errors from destroying the WebView are ignored so that super.onDestroy always runs.
            webView.destroy()
        } catch (_: Exception) {
        }
        super.onDestroy()
    }
}
