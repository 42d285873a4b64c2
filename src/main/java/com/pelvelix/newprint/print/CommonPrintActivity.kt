/*
 * Runs the print screen for images, sticker pages and Flutter-rendered labels. It shows the pages
 * in a preview list beside a parameter panel and sends them one at a time to the connected
 * printer. Pages come from the launch intent, from sticker data posted as sticky EventBus events,
 * or from a Flutter label editor. The companion's start methods resolve a PrintParamData from
 * saved settings and paper configuration and put it in the intent. A job starts in prePrint, which
 * snapshots the selection; beginFlutterOrNormalPrint resets printIndex, and printCurrent renders
 * the page for printIndex.currentIndex through getPrintImage and hands it to printBitmap, whose
 * paper-type callbacks advance the index and call printCurrent again until the job completes. The
 * flags isCancelPrint, isPausePrint and isPrinting are shared by that loop, the dialogs, the
 * printer continue callback and the connection callbacks.
 */
package com.pelvelix.newprint.print

import account.LoginState
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelvelix.newprint.R
import com.dorvivia.api.BitmapCallback
import com.pelvelix.newprint.base.App
import com.pelvelix.newprint.base.AppState
import com.pelvelix.newprint.base.CachePathProvider
import com.pelvelix.newprint.base.InitActivity
import com.pelvelix.newprint.databinding.ActivityPrintCommonBinding
import com.pelvelix.newprint.device.DeviceListActivity
import com.pelvelix.newprint.device.bean.PaperSize
import com.pelvelix.newprint.dialog.LabelPaperErrorDialog
import com.pelvelix.newprint.dialog.PrinterStateDialog
import com.pelvelix.newprint.print.dialog.PrintingPopDialog
import com.pelvelix.newprint.print.newparam.PrintListView
import com.pelvelix.newprint.print.newparam.PrintParamView
import com.pelvelix.newprint.print.newparam.item.PrintType
import com.pelvelix.newprint.print.newparam.item.callback.AlignCallback
import com.pelvelix.newprint.print.newparam.item.callback.AttributeChangeCallback
import com.pelvelix.newprint.print.newparam.item.callback.PageLayoutCallback
import com.pelvelix.newprint.print.newparam.item.callback.PrintModeCallback
import com.pelvelix.newprint.print.newparam.item.callback.PrintOffsetCallback
import com.pelvelix.newprint.print.newparam.item.callback.PrintParamAttribute
import com.pelvelix.newprint.print.newparam.item.callback.RangeChangeCallback
import com.pelvelix.newprint.print.newparam.item.callback.RotateCallback
import com.pelvelix.newprint.print.newparam.item.callback.SelectPageChangeCallback
import com.pelvelix.newprint.profile.login.LJLoginActivity
import com.pelvelix.newprint.room.entity.PrintHistoryItem
import com.pelvelix.newprint.ticket.ServiceTicketListActivity
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity
import com.pelvelix.newprint.evmevel.bean.EvmeVelPrintData
import com.dorvivia.api.ApiHelper
import com.dorvivia.api.OnResultCallback
import com.dorvivia.api.bean.TicketBean
import com.dorvivia.common.print.bean.ContinuousLabelData
import com.dorvivia.common.print.bean.LabelData
import com.dorvivia.common.print.bean.PrintIndexData
import com.dorvivia.common.print.bean.PrintModeList
import com.dorvivia.common.print.bean.PrintParamData
import com.dorvivia.sticker.panel.view.StickerPanelView
import com.evrivia.sdk_new.callback.OnEventListener
import com.evrivia.sdk_new.callback.OnPrintCallback
import com.evrivia.sdk_new.device.PrinterHelper
import com.evrivia.sdk_new.device.normal.base.BaseA4Device
import app.event.MessageEvent
import app.callback5.TaskExecutor
import ext.onClick
import app.flutter.print.PrintArgs
import flutter.FlutterPrintBridge
import flutter.FlutterPrintHistory
import flutter.FlutterSerialDiskCache
import flutter.FlutterSerialPrintLoader
import print.render.PrintImageTask
import app.common.JsonUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.opencv.algorithm.OpenCVUtils
import app.prefs.AppUtil
import printer.EventListenerObserver
import printer.PaperConfig
import printer.PaperConfigLoader
import app.permission.ConnectionListener
import app.permission.PrinterManager
import printer.PrinterStateCallback
import printsupport.PlacePaperDialog
import printsupport.PlacePaperListener
import app.codec.PrintUtils
import app.sticker.TextSticker as NumberSticker
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.text.MessageFormat
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as ConnectionListener for connect and disconnect and as OnEventListener for printer events
 * such as label paper errors; initData registers it with PrinterHelper.
 */
class CommonPrintActivity : InitActivity(), ConnectionListener, OnEventListener {

    /**
     * Set by cancelPrint and handleFlutterImageError and cleared at the start of prePrint.
     * printCurrent, the continue callback, the Flutter preload and the render callbacks all check
     * it, so work already queued stops once a job is cancelled.
     */
    var isCancelPrint = false

    private lateinit var viewBind: ActivityPrintCommonBinding
    private lateinit var paramView: PrintParamView
    /**
     * Created lazily by showPrintDialog. Its confirm action rechecks printer state before printing
     * the current page; its cancel action ends the whole session.
     */
    var printIndexDialog: PlacePaperDialog? = null
    private lateinit var listView: PrintListView
    /**
     * Every page of the job: taken from the launching intent, or replaced by the sticker modules
     * with the files they render. The page range, page backgrounds, serial flags and Flutter cache
     * keys are all indexed against this list.
     */
    private var imageList: ArrayList<String>? = null
    /**
     * Parameter callbacks change this object in place and pass it back to the list preview;
     * printBitmap reads paper type, shape and image mode from it, and executeImageTask reads
     * columns and paper width.
     */
    private var paramData = PrintParamData()
    /**
     * onStickyEvent sets these module fields. getPrintImage checks them in the order label,
     * continuous label, EvmeVel and uses the first one that is set, before the serial and
     * plain-file paths.
     */
    private var labelModule: LabelModule? = null
    private var continuousLabelModule: ContinuousLabelModule? = null
    private var printingPopDialog: PrintingPopDialog? = null
    private var labelPaperErrorDialog: LabelPaperErrorDialog? = null
    private var printerStateDialog: PrinterStateDialog? = null
    /**
     * Toggled by the printing dialog's pause button. While it is true, printCurrent returns at
     * once and the success handler does not advance the page index.
     */
    private var isPausePrint = false
    /**
     * Keeps the history record to one save per activity instance: it is set after the first print
     * click whose save returns true.
     */
    private var printHistorySaved = false
    /**
     * True from beginFlutterOrNormalPrint until completion, failure, disconnect or an image error.
     * onDestroy reads it to report a Flutter print that was still running as cancelled.
     */
    private var isPrinting = false
    /**
     * Snapshot of the selected pages for the current job. A job index n maps to printImageList[n %
     * size], so extra copies repeat the selection in order.
     */
    private var printImageList: List<String>? = null
    private var evmeVelModule: EvmeVelModule? = null
    /**
     * Progress of the current job: currentIndex is the zero-based page being printed, printCount
     * is the selection size times the copy count, and successCount counts pages the printer
     * reported as done.
     */
    var printIndex = PrintIndexData()

    /**
     * First non-null page background, given to the list as its single fallback background.
     */
    private var backgroundBitmap: Bitmap? = null
    private var mBackgroundUrl: String? = null
    private var mBackgroundUrls: ArrayList<String>? = null
    /**
     * One entry per imageList page, in page order; an entry is null where the page has no
     * background URL or its download failed.
     */
    private var pageBackgroundBitmaps: List<Bitmap?>? = null

    private var entrance: String? = null
    private var historySourceData: String? = null
    /**
     * Reporting state for prints launched from the Flutter label editor. initData resets these
     * fields for each launch, and the isEndReported and isResultReported flags gate which statuses
     * notifyFlutterPrintEnd and onDestroy still send.
     */
    private val flutterPrintHistory: FlutterPrintHistory = FlutterPrintHistory().apply { historyId = -1L }
    /**
     * Per-page flags, indexed like imageList, telling which pages carry a serial number. When the
     * list is absent or empty, hasFlutterSerialNumber applies to every page instead.
     */
    private var pageSerialFlags: ArrayList<Boolean>? = null
    private var hasFlutterSerialNumber = false
    /**
     * Decided once per job in prePrint. When it is true, getPrintImage takes the serial loader
     * branch instead of the plain-file path.
     */
    private var isFlutterSerialPrintSession = false
    /**
     * Created lazily and kept for the activity's lifetime. Its providers are lambdas over this
     * activity's fields, so the loader sees later changes to the selection and to the path maps.
     */
    private var flutterSerialPrintLoader: FlutterSerialPrintLoader? = null
    /**
     * Passed to PrintImageTask as rotated. It is set only in initData, from the Flutter output
     * direction extra.
     */
    private var flutterForceRotate90ForPrint: Boolean = false
    /**
     * Copy of the paths of pre-rendered serial copies, keyed by FlutterSerialPrintLoader.cacheKey.
     * It is consulted only while the shared FlutterSerialDiskCache is empty.
     */
    private var flutterSerialDiskPaths: HashMap<String, String>? = null
    /**
     * Ticket entry state. Loaded means a request has been answered, or failed on a first load;
     * loading blocks concurrent requests; failed routes the entry to the ticket list;
     * pendingTicketClick remembers a tap made before loading finished.
     */
    private var hasTickets = false
    private var hasUnreadTickets = false
    private var ticketEntryLoaded = false
    private var ticketEntryLoading = false
    private var ticketEntryFailed = false
    private var pendingTicketClick = false

    override fun getBindingLayoutId(): Int = R.layout.activity_print_common

    /**
     * Reads the launch extras, resets the Flutter history state, registers printer listeners and
     * applies printer settings if a printer is already connected. It then loads OpenCV and the
     * page backgrounds before filling the list, while the ticket lookup starts alongside.
     */
    override fun initData() {
        entrance = intent?.getStringExtra("entrance")
        historySourceData = intent?.getStringExtra("historySourceData")
        mBackgroundUrl = intent?.getStringExtra("backgroundUrl")
        mBackgroundUrls = intent.getStringArrayListExtra("backgroundUrls")
        imageList = intent.getSerializableExtra("imageList") as? ArrayList<String>
        // Falls back to default parameters when the extra is missing or holds another type.
        paramData = intent?.getSerializableExtra("printParam") as? PrintParamData
            ?: PrintParamData()
        hasFlutterSerialNumber = intent.getBooleanExtra("hasSerialNumber", false)
        pageSerialFlags = intent.getSerializableExtra("pageSerialFlags")
            as? ArrayList<Boolean>
        // The process-wide disk cache takes priority over the intent extra whenever it holds any
        // path. A copy is stored, so later clears of the shared cache do not empty this field.
        flutterSerialDiskPaths =
            if (FlutterSerialDiskCache.paths.isNotEmpty()) HashMap(FlutterSerialDiskCache.paths)
            else intent.getSerializableExtra("flutterSerialDiskPaths") as? HashMap<String, String>
        val launchIntent = intent
        flutterPrintHistory.apply {
            // Comparing with true turns a missing intent or extra into false.
            fromFlutterLabel = launchIntent?.getBooleanExtra("fromFlutterLabel", false) == true
            // A blank title is stored as null, so buildHistoryName falls back to the
            // entrance-based name.
            labelTitle = launchIntent?.getStringExtra("flutterLabelTitle")?.trim()?.ifEmpty { null }
            sourceDataJson = null
            localLabelId = null
            historyId = -1L
            pendingStatus = null
            isLocalLabelSaved = false
            isEndReported = false
            isResultReported = false
        }
        // Checked only when the direction extra is present. Pages are rotated when the normalized
        // direction is "left" and the printer_category_value preference, read with default 1, is
        // not 3.
        if (intent.hasExtra("flutterOutputDirection")) {
            flutterForceRotate90ForPrint =
                PrintArgs.normalizeDirection(intent.getStringExtra("flutterOutputDirection")) == "left" &&
                AppUtil.getPrefInt(App.context, 1, "printer_category_value") != 3
        }
        PrintManager.getInstance().bindLifecycle(this, lifecycle)
        val printManager = PrintManager.getInstance()
        PrinterHelper.getInstance().addEventListener(this)
        lifecycle.addObserver(EventListenerObserver(printManager, this))
        // When a printer is already connected at launch, the paper feed and density or speed are
        // applied now; otherwise onConnected applies them once a connection is made.
        if (PrintManager.getInstance().isConnected()) {
            initParamPaperFeed()
            setPrinterDefaultProperty()
        }
        startForegroundPrintService()
        // The backgrounds load only after OpenCV initialisation reports back, and
        // setupListViewData runs only after every background download has finished, so the list
        // gets its backgrounds in the same call that fills it.
        initOpenCv {
            loadPageBackgrounds { bitmaps ->
                pageBackgroundBitmaps = bitmaps
                backgroundBitmap = bitmaps.firstOrNull { it != null }
                setupListViewData()
            }
        }
        loadTicketEntry()
    }

    /**
     * Wires the back button, the ticket entry and the print button. A print click needs a
     * connection (without one it opens the device list), saves the panel settings, saves history
     * once, stops when the selection is empty, and then queries the printer status.
     */
    override fun initView() {
        viewBind = getViewBind<ActivityPrintCommonBinding>()!!
        paramView = viewBind.paramView
        listView = viewBind.listView
        viewBind.image.setOnClickListener {
            finish()
        }
        viewBind.firstView.setOnClickListener {
            openTicketEntry()
        }
        viewBind.themeText.onClick {
            if (!PrintManager.getInstance().isConnected()) {
                showToast(R.string.please_connect_printer)
                startActivity(DeviceListActivity::class.java)
                return@onClick
            }
            savePrintSetting()
            if (!savePrintHistoryOnFirstPrintClick()) {
                return@onClick
            }
            showLoadingDialog()
            // The status answer starts the print and reports the day's print, as the print
            // screen does.
            PrinterManager.queryStatus(PrinterResultCallback(this))
        }
        // Selecting pages in the list refreshes the panel's display of the selected pages.
        listView.setSelectPageChangeCallback(object : SelectPageChangeCallback {
            override fun onPageSelectChange() {
                showParamSelectPage()
            }
        })
        setParamCallback()

        // Registered here only when already connected; onConnected registers the same callback for
        // later connections.
        if (PrintManager.getInstance().isConnected()) {
            setupPrintContinueCallback()
        }
    }

    private fun showParamSelectPage() {
        val selectPageList = listView.getSelectPageList()
        paramView.showSelectPages(selectPageList)
    }

    private fun initOpenCv(callback: () -> Unit) {
        OpenCVUtils.getInstance().initOpenCV(this, OpenCvLoaderCallback(callback, this))
    }

    /**
     * Downloads one background per page with Glide and calls back once with a list aligned to the
     * page list. A failed load leaves its slot null. Without any non-blank URL it calls back with
     * an empty list. Example: URLs [a, null, b] start a pending count of 2 and end as [A, null, B]
     * once both loads have finished.
     */
    private fun loadPageBackgrounds(callback: (List<Bitmap?>) -> Unit) {
        val urls = resolvePageBackgroundUrls()
        if (urls.isNotEmpty() && urls.any { !it.isNullOrBlank() }) {
            val bitmaps = ArrayList<Bitmap?>(urls.size)
            repeat(urls.size) {
                bitmaps.add(null)
            }
            // Counts down the pending downloads; the callback fires once all are done
            val pending = AtomicInteger(urls.count { !it.isNullOrBlank() })
            if (pending.get() == 0) {
                callback(bitmaps)
                return
            }
            for (i in urls.indices) {
                val url = urls[i]?.trim()
                if (!url.isNullOrEmpty()) {
                    // Each target writes only its own slot i. Success and failure both count down,
                    // so the callback runs exactly once, on whichever load finishes last.
                    Glide.with(mContext).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            bitmaps[i] = resource
                            if (pending.decrementAndGet() == 0) {
                                callback(bitmaps)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (pending.decrementAndGet() == 0) {
                                callback(bitmaps)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
                }
            }
            return
        }
        callback(emptyList())
    }

    /**
     * Builds one background URL per page of imageList. It uses the per-page list when one is given
     * (missing or blank entries become null), otherwise repeats the single URL, otherwise returns
     * an empty list. Example: 3 pages with per-page list [u1] give [u1, null, null]; 3 pages with
     * only the single URL u give [u, u, u].
     */
    private fun resolvePageBackgroundUrls(): List<String?> {
        val size = imageList?.size ?: 0
        if (size <= 0) {
            return emptyList()
        }
        val urls = mBackgroundUrls
        if (urls != null && urls.isNotEmpty()) {
            val list = ArrayList<String?>(size)
            for (i in 0 until size) {
                list.add(urls.getOrNull(i)?.trim()?.takeIf { it.isNotEmpty() })
            }
            return list
        }
        val url = mBackgroundUrl?.trim()?.takeIf { it.isNotEmpty() }
        if (url != null) {
            val list = ArrayList<String?>(size)
            for (i in 0 until size) {
                list.add(url)
            }
            return list
        }
        return emptyList()
    }

    /**
     * On each new connection: the panel defaults are reapplied after a 300 ms delay, then the
     * paper feed, density, speed and continue callback are set for the new printer, and the print
     * button is enabled.
     */
    override fun onConnected(connectionType: String?, deviceCategory: String?) {
        postDelay({ setDefaultParam() }, 300)
        initParamPaperFeed()
        setPrinterDefaultProperty()
        setupPrintContinueCallback()
        setPrintButtonEnable(true)
    }

    /**
     * Only printers reporting isLujiangNewProtocolPrinter use this path. They request each
     * following page through this callback, and printItemSuccess does not advance on its own for
     * them. Pages are sent as currentIndex + 1, so a request for n fetches zero-based page n - 1;
     * printCurrent has already sent the first page, so index 1 is not fetched here.
     */
    private fun setupPrintContinueCallback() {
        if (!PrinterHelper.getInstance().isLujiangNewProtocolPrinter) {
            return
        }
        PrinterHelper.getInstance().setOnPrintContinueCallback { index, _ ->
            val isCancel = isCancelPrint
            // Requests that arrive while paused or cancelled are ignored, and for a cancelled job
            // the print button is enabled again.
            if (!isCancel && !isPausePrint && index > 1) {
                getPrintImage(index - 1) { bitmap ->
                    if (bitmap != null) {
                        printIndex.currentIndex = index - 1
                        printBitmap(bitmap)
                    }
                }
                return@setOnPrintContinueCallback
            }
            if (isCancel) {
                setPrintButtonEnable(true)
            }
        }
    }

    /**
     * Converts the printer's feed from dots into whole millimetres for the panel: 96 dots at 8
     * dots per mm shows 12. setPaperFeed does the reverse before roll prints.
     */
    private fun initParamPaperFeed() {
        val defaultFeed = (PrinterHelper.getInstance().paperFeedDots / PrintManager.getInstance().getDotsPerMm())
            .toInt()
        paramView.setPaperFeedValue(defaultFeed)
    }

    /**
     * Sends the density from paramData, and the speed only when the printer supports it. It runs
     * on connect and after every attribute change from the panel.
     */
    private fun setPrinterDefaultProperty() {
        PrintManager.getInstance()
            .setDensity(paramData.attribute.density, null)
        if (PrintManager.getInstance().isSupportSpeed()) {
            PrintManager.getInstance()
                .setSpeed(paramData.attribute.speed, null)
        }
    }

    /**
     * Refreshes tickets on return to this screen, but only after a first load has finished and
     * while no request is in flight, so a visit to the ticket screens updates the unread dot.
     */
    override fun onResume() {
        super.onResume()
        if (ticketEntryLoaded && !ticketEntryLoading) {
            loadTicketEntry(refresh = true)
        }
    }

    override fun isNeedAutoConnectDevice(): Boolean = true

    /**
     * Ends any running job on disconnect: closes the progress dialog, clears isPrinting and flags
     * the job cancelled, so that callbacks still pending stop instead of printing the next page.
     */
    override fun onDisconnect() {
        dismissPrintingPopDialog()
        showPrinterStateDialog(100)
        isPrinting = false
        cancelPrint()
        setPrintButtonEnable(true)
    }

    /**
     * For Flutter label launches, a job still printing without a reported result is reported as
     * cancelled, and "dismissed" is then sent once if no end was reported. The shared serial disk
     * cache is cleared on both branches. The continue callback is removed before super, so later
     * printer requests no longer reach this activity.
     */
    override fun onDestroy() {
        val printHistory = flutterPrintHistory
        if (printHistory.fromFlutterLabel) {
            if (isPrinting && !printHistory.isEndReported && !printHistory.isResultReported) {
                notifyFlutterPrintEnd("cancelled")
            }
            if (printHistory.fromFlutterLabel && !printHistory.isEndReported) {
                printHistory.isEndReported = true
                printHistory.reportStatus("dismissed") { }
            }
            FlutterSerialDiskCache.paths = emptyMap()
        } else {
            FlutterSerialDiskCache.paths = emptyMap()
        }
        PrinterHelper.getInstance().setOnPrintContinueCallback(null)
        super.onDestroy()
        cancelPrint()
        dismissLoadingDialog()
        dismissPrintDialog()
        dismissPrintingPopDialog()
        dismissLabelPaperErrorDialog()
        dismissPrinterStateDialog()
        stopForegroundPrintService()
    }

    /**
     * Handles the place-paper dialog's confirm. Without a connection it ends the session and opens
     * the device list. Otherwise it makes the confirm button unclickable against repeat taps and
     * checks printer state; when ready it closes the dialog and prints the current page, and on
     * error it ends the session with a state dialog.
     */
    private fun onPlacePaperConfirm() {
        if (!PrintManager.getInstance().isConnected()) {
            stopPlacePaperPrintSession(showStateDialog = false)
            startActivity(DeviceListActivity::class.java)
            return
        }
        printIndexDialog?.confirmView?.isClickable = false
        PrintManager.getInstance().checkPrinterState(object : PrinterStateCallback {
            override fun onReady() {
                dismissPrintDialog()
                printCurrent()
            }

            override fun onError(state: Int) {
                stopPlacePaperPrintSession(showStateDialog = true, connectionState = state)
            }
        })
    }

    private fun onPlacePaperCancel() {
        stopPlacePaperPrintSession(showStateDialog = false)
    }

    /**
     * Ends a job that stops at the place-paper step: reports failed to Flutter, flags the job
     * cancelled and restores the UI. The default connectionState of -1 means no state dialog is
     * shown.
     */
    fun stopPlacePaperPrintSession(
        showStateDialog: Boolean,
        connectionState: Int = -1
    ) {
        dismissPrintingPopDialog()
        dismissPrintDialog()
        notifyFlutterPrintEnd("failed")
        isPrinting = false
        dismissLoadingDialog()
        cancelPrint()
        setPrintButtonEnable(true)
        if (showStateDialog && connectionState != -1) {
            showPrinterStateDialog(connectionState)
        }
    }

    /**
     * Acts only for Flutter label launches whose end has not been reported. The result statuses
     * completed, failed and cancelled set isResultReported but leave isEndReported false, so
     * onDestroy still sends "dismissed" later; any other status counts as the end itself. The
     * shared disk cache is cleared on every call, Flutter launch or not.
     */
    private fun notifyFlutterPrintEnd(status: String) {
        val printHistory = flutterPrintHistory
        if (printHistory.fromFlutterLabel && !printHistory.isEndReported) {
            when (status) {
                "completed", "failed", "cancelled" -> {
                    printHistory.isResultReported = true
                    printHistory.reportStatus(status) { }
                }
                else -> {
                    printHistory.isEndReported = true
                    printHistory.reportStatus(status) { }
                }
            }
        }
        FlutterSerialDiskCache.paths = emptyMap()
    }

    /**
     * Each layout change writes into paramData, drops the prefetched next bitmap because it was
     * rendered with the old settings, and passes paramData back to the list preview.
     */
    private fun setParamCallback() {
        paramView.setPageLayoutCallback(object : PageLayoutCallback {
            override fun onType(type: Int) {
                paramData.fitType = type
                clearNextBimapCache()
                listView.setPrintParamData(paramData)
            }

            override fun onTypeChangeRatio(type: Int, sizeRatio: Float) {
                paramData.fitType = type
                paramData.sizeRatio = sizeRatio
                clearNextBimapCache()
                listView.setPrintParamData(paramData)
            }
        })

        paramView.setRotateCallback(object : RotateCallback {
            override fun onRotate(rotate: Int) {
                paramData.rotates.add(rotate)
                clearNextBimapCache()
                listView.setPrintParamData(paramData)
            }
        })
        paramView.setAlignCallback(object : AlignCallback {
            override fun onAlignType(type: Int) {
                paramData.imageGravity = type
                clearNextBimapCache()
                listView.setPrintParamData(paramData)
            }
        })
        paramView.setPrintModeCallback(object : PrintModeCallback {
            override fun onPrintMode(mode: Int) {
                paramData.imageMode = mode
                clearNextBimapCache()
                listView.setPrintParamData(paramData)
            }
        })
        paramView.setTopOffsetCallback(object : PrintOffsetCallback {
            override fun onOffset(offset: Float) {
                paramData.topOffset = offset
                clearNextBimapCache()
                listView.setPrintParamData(paramData)
            }
        })
        paramView.setLeftOffsetCallback(object : PrintOffsetCallback {
            override fun onOffset(offset: Float) {
                paramData.leftOffset = offset
                clearNextBimapCache()
                listView.setPrintParamData(paramData)
            }
        })
        paramView.setPrintRangeCallback(object : RangeChangeCallback {
            override fun rangeChange(start: Int, end: Int) {
                // Range values are 1-based and inclusive: start 2 and end 4 select imageList
                // indexes 1 to 3. Without an imageList the selection is left as it was.
                val selectList = imageList?.subList(start - 1, end)
                viewBind.listView.setSelectList(selectList ?: return)
            }
        })
        // An attribute change can alter the paper size or type, so the list's layout is recomputed
        // and density and speed are sent to the printer again.
        paramView.setPrintAttributeCallback(object : AttributeChangeCallback {
            override fun onAttributeChange(attribute: PrintParamAttribute?) {
                attribute?.let {
                    paramData.attribute = it
                    clearNextBimapCache()
                    listView.setPrintParamData(paramData)
                    changeListViewLayoutParam(listView.isHorizontal())
                    setPrinterDefaultProperty()
                }
            }
        })
    }

    /**
     * Called from every paper type's onStartPrint: shows the progress dialog and locks the print
     * button until the job ends.
     */
    fun onStartPrint() {
        Log.d("testPrintError", "onStartPrint...")
        showPrintingPopDialog()
        setPrintButtonEnable(false)
    }

    /**
     * Runs once the final page succeeds: reports completed to Flutter, clears isPrinting and
     * dialogs, and enables the print button again.
     */
    fun onPrintComplete() {
        dismissPrintingPopDialog()
        notifyFlutterPrintEnd("completed")
        isPrinting = false
        dismissLoadingDialog()
        showToast(R.string.print_success)
        setPrintButtonEnable(true)
    }

    /**
     * The value received is passed to showPrinterStateDialog as a state code; codes 100 to 104 and
     * -1 show no dialog. The job is flagged cancelled so queued pages stop.
     */
    fun onPrintFail(index: Int) {
        Log.d("testPrintError", "onPrintFail $index")
        dismissPrintingPopDialog()
        notifyFlutterPrintEnd("failed")
        isPrinting = false
        dismissLoadingDialog()
        cancelPrint()
        showPrinterStateDialog(index)
        setPrintButtonEnable(true)
    }

    /**
     * Receives sticker data posted as sticky events on the main thread and creates the matching
     * module once. The module then renders its pages into imageList. Removing the event afterwards
     * keeps it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEvent(event: MessageEvent) {
        when (event.data) {
            is LabelData -> {
                if (labelModule == null) {
                    labelModule = LabelModule()
                }
                labelModule?.setStickers(event)
            }

            is ContinuousLabelData -> {
                if (continuousLabelModule == null) {
                    continuousLabelModule = ContinuousLabelModule()
                }
                continuousLabelModule?.setStickers(event)
            }

            is EvmeVelPrintData -> {
                if (evmeVelModule == null) {
                    evmeVelModule = EvmeVelModule()
                }
                evmeVelModule?.setStickerData(event)
            }
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Renders one image file into the printable bitmap for the current paramData; a null path
     * returns without calling back. The page width is paper width times getDpiFactor() truncated
     * to an integer: width 50 with a factor of 8.0 gives 400.
     */
    private fun executeImageTask(imagePath: String?, callback: (Bitmap?) -> Unit) {
        if (imagePath == null) {
            return
        }
        val columns = paramData.columns
        val columnsGap = paramData.columnsGap
        // The task's tiled page (printer width, label columns side by side) is the vertical
        // list's margin mode; a decode failure hands the caller null. Either way the page is made
        // at the printer's dots for the paper's width.
        val task = PrintImageTask(
            context = this,
            imagePath = imagePath,
            paramData = paramData,
            callback = object : BitmapCallback {
                override fun onError() = callback(null)
                override fun onSuccess(bitmap: Bitmap) = callback(bitmap)
            },
            fixedSize = false,
            tiled = !listView.isHorizontal(),
            pageWidth = paramData.attribute.paperWidth * app.permission.PrinterManager.getDpiFactor().toInt(),
            copies = columns,
            gapPx = columnsGap,
            rotated = flutterForceRotate90ForPrint
        )
        task.execute()
    }

    /**
     * Resolves a zero-based job index to an image path and renders it. The sticker modules come
     * first, since they can redraw number stickers for each index. The Flutter serial session
     * comes next, and plain files come last.
     */
    private fun getPrintImage(index: Int, callback: (Bitmap?) -> Unit) {
        // Module results arrive from a TaskExecutor task. A null path never reaches the render
        // step, so the callback is not called for it.
        if (labelModule != null) {
            labelModule?.getPrintImage(index) {
                if (it != null) {
                    executeImageTask(it, callback)
                }
            }
            return
        }
        if (continuousLabelModule != null) {
            continuousLabelModule?.getPrintImage(index) {
                if (it != null) {
                    executeImageTask(it, callback)
                }
            }
            return
        }
        if (evmeVelModule != null) {
            evmeVelModule?.getPrintImage(index) {
                if (it != null) {
                    executeImageTask(it, callback)
                }
            }
            return
        }

        // Serial session: copy 0 of each page prints the page as selected. Later copies of serial
        // pages use, in order, a path pre-rendered by Flutter, a path cached earlier in this job,
        // or an on-demand render over the Flutter bridge.
        if (isFlutterSerialPrintSession) {
            val loader = obtainFlutterSerialPrintLoader()
            val onPathReady: (String?) -> Unit = { path ->
                if (path != null) {
                    executeImageTask(path, callback)
                } else {
                    handleFlutterImageError()
                }
            }
            // An empty or missing selection is treated as a render failure and ends the job
            // through handleFlutterImageError.
            val pages = loader.printImageListProvider()
            if (pages.isNullOrEmpty()) {
                onPathReady(null)
                return
            }
            // The index runs over all copies: page within the selection, then serial copy number
            val pageCount = pages.size
            // Example: with 2 selected pages, index 5 gives page position 1 and serial copy 2.
            val pagePosition = index % pageCount
            val serialIndex = index / pageCount
            if (serialIndex == 0) {
                onPathReady(pages.getOrNull(pagePosition))
                return
            }
            val pagePath = pages[pagePosition]
            // Serial flags and cache keys follow positions in the full imageList rather than in
            // the selection, so the selected path is looked up there. Without an imageList the
            // selection position is used.
            val page = loader.imageListProvider()?.indexOf(pagePath) ?: pagePosition
            val serialFlags = loader.pageSerialFlagsProvider()
            val hasSerial = loader.hasFlutterSerialProvider()
            // Per-page flags win when present; otherwise the single hasSerial flag covers every
            // page.
            val isSerialPage = if (!serialFlags.isNullOrEmpty()) {
                serialFlags.getOrNull(page) == true
            } else {
                hasSerial
            }
            // Pages without a serial number print the same image for every copy.
            if (!isSerialPage) {
                onPathReady(pagePath)
                return
            }
            // A path pushed from Flutter is used only when it is non-empty and Paths.exists accepts it.
            // It is also stored in pathCache, so later lookups for this page and copy hit the
            // cache.
            val key = FlutterSerialPrintLoader.cacheKey(page, serialIndex)
            val diskPath = loader.pathsFromFlutterProvider()[key]
                ?.takeIf { it.isNotEmpty() && app.generated.Paths.exists(it) }
            if (diskPath != null) {
                loader.pathCache[key] = diskPath
                onPathReady(diskPath)
                return
            }
            // A cached path that Paths.exists no longer accepts is dropped, so the page is rendered again
            // instead of printing a stale file.
            var cachedPath = loader.pathCache[FlutterSerialPrintLoader.cacheKey(page, serialIndex)]
            if (cachedPath != null && !app.generated.Paths.exists(cachedPath)) {
                loader.pathCache.remove(FlutterSerialPrintLoader.cacheKey(page, serialIndex))
                cachedPath = null
            }
            if (cachedPath != null) {
                onPathReady(cachedPath)
                return
            }
            // Without a bridge messenger nothing can render the copy, so the job ends through the
            // image error path.
            val messenger = FlutterPrintBridge.messenger
            if (messenger == null) {
                Log.e("FlutterSerialPrintLoader", "getPrintImage: bridge unavailable page=$page serial=$serialIndex")
                onPathReady(null)
                return
            }
            // A rendered path is cached under the same page and copy key, so a later request for
            // this copy reuses the file; a null result is passed on without caching.
            val onRendered: (String?) -> Unit = { path ->
                if (path != null) {
                    loader.pathCache[FlutterSerialPrintLoader.cacheKey(page, serialIndex)] = path
                }
                onPathReady(path)
            }
            // The engine is marked resumed before the request goes out; if that throws, it is only
            // logged and the request is still sent.
            try {
                FlutterPrintBridge.engine?.lifecycleChannel?.appIsResumed()
            } catch (e: Exception) {
                Log.w("FlutterPrintBridge", "ensureEngineResumed failed", e)
            }
            // finished makes the timeout and the reply exclusive: whichever comes first delivers
            // the result and the other is dropped. After 30 s the copy resolves to null, which
            // ends the job as a render failure.
            var finished = false
            val timeoutTask = Runnable {
                if (!finished) {
                    finished = true
                    Log.w("FlutterPrintBridge", "requestPrintImage: timeout page=$page serial=$serialIndex")
                    onRendered(null)
                }
            }
            val handler = FlutterPrintBridge.handler
            handler.postDelayed(timeoutTask, 30000L)
            // The request is posted through the same bridge handler as the timeout, and the reply
            // removes the pending timeout.
            handler.post {
                FlutterPrintBridge.sendPrintImageRequest(messenger, page, serialIndex) { path ->
                    if (!finished) {
                        finished = true
                        handler.removeCallbacks(timeoutTask)
                        onRendered(path)
                    }
                }
            }
            return
        }

        // Plain files: the index wraps over the selection, so with 3 selected pages index 7 prints
        // page 1. With no selection the divisor is 1, the lookup gives null and nothing is
        // rendered.
        val actualIndex = index % (printImageList?.size ?: 1)
        val imagePath = printImageList?.getOrNull(actualIndex)
        if (imagePath != null) {
            executeImageTask(imagePath, callback)
        }
    }

    /**
     * The first page, if any, is used as the preview image for the print mode options.
     */
    private fun setPrintModeImage(list: ArrayList<String>?) {
        val image = list?.getOrNull(0)
        viewBind.paramView.setPrintModeImage(image)
    }

    /**
     * Copies paramData into the panel's controls. It runs again after a connection so the feed
     * distance option matches the new printer. The page range is set to run from 1 to the full
     * page count.
     */
    private fun setDefaultParam() {
        viewBind.paramView.setShowSetFeedPaperDistance(
            PrinterHelper.getInstance().isSupportSetFeedPaperDistance
        )
        viewBind.paramView.setDefaultPrintMode(paramData.imageMode)
        viewBind.paramView.setDefaultAlign(paramData.imageGravity)
        viewBind.paramView.setDefaultFitType(paramData.fitType, paramData.sizeRatio)
        viewBind.paramView.setDefaultAttribute(paramData.attribute)
        viewBind.paramView.setOffsetValue(paramData.topOffset, paramData.leftOffset)
        imageList?.let {
            viewBind.paramView.setDefaultPageRange(
                it.size,
                1,
                imageList?.size ?: 1
            )
        }
    }

    /**
     * Does nothing until imageList exists; the sticker modules call it again after they render.
     * The per-page backgrounds are set before the fallback background and before the list, so the
     * list items have them when it is filled.
     */
    private fun setupListViewData() {
        val imageList = imageList ?: return
        val listView = viewBind.listView
        setDefaultParam()
        setPrintModeImage(imageList)
        listView.setListItemBackgrounds(pageBackgroundBitmaps)
        listView.setListItemBackground(backgroundBitmap)
        listView.setList(imageList, paramData)

        changeListViewLayoutParam(listView.isHorizontal())
    }

    /**
     * In ConstraintLayout a width of 0 means match constraints, so a horizontal list stretches
     * between its constraints, while a vertical list gets a fixed width. Both get the same fixed
     * height.
     */
    private fun changeListViewLayoutParam(isHorizontal: Boolean) {
        val lv = viewBind.listView
        val layoutParams = lv.layoutParams as ConstraintLayout.LayoutParams
        if (isHorizontal) {
            layoutParams.width = 0
            layoutParams.height = resources.getDimension(R.dimen.dp_240).toInt()
        } else {
            layoutParams.width = resources.getDimension(R.dimen.dp_104).toInt()
            layoutParams.height = resources.getDimension(R.dimen.dp_240).toInt()
        }
        lv.layoutParams = layoutParams
    }

    /**
     * Starts a job from the current list selection. In a Flutter serial session with at least one
     * extra copy, Flutter first pre-renders every serial copy; the paths are merged into the
     * shared disk cache, and printing begins only if the job was not cancelled meanwhile. The
     * extra copies are the copy count minus 1: a count of 5 gives 4.
     */
    fun prePrint() {
        val selectList = listView.getSelectList()
        printImageList = selectList
        if (selectList == null || selectList.isEmpty()) {
            showToast(R.string.please_select_files)
            return
        }
        isCancelPrint = false
        isPausePrint = false
        isFlutterSerialPrintSession = isFlutterMultiCopySerialPrint()
        if (isFlutterSerialPrintSession) {
            // The per-page cache is cleared so paths rendered for a previous job are not reused.
            obtainFlutterSerialPrintLoader().pathCache.clear()
            val copies = (paramView.count - 1).coerceAtLeast(0)
            if (copies >= 1 && FlutterPrintBridge.messenger != null) {
                showLoadingDialog()
                // Entries with an empty key or value are skipped. An empty map, from a timeout or
                // an empty reply, leaves the cache as it was, and printing still begins, leaving
                // each copy to getPrintImage.
                val onPaths: (Map<String, String>) -> Unit = { paths ->
                    if (paths.isNotEmpty()) {
                        val merged = HashMap(FlutterSerialDiskCache.paths)
                        for ((key, value) in paths) {
                            if (key.isNotEmpty() && value.isNotEmpty()) {
                                merged[key] = value
                            }
                        }
                        FlutterSerialDiskCache.paths = merged
                        flutterSerialDiskPaths = HashMap(FlutterSerialDiskCache.paths)
                    }
                    runOnUiThread {
                        dismissLoadingDialog()
                        if (!isCancelPrint) {
                            beginFlutterOrNormalPrint(selectList)
                        }
                    }
                }
                val messenger = FlutterPrintBridge.messenger
                if (messenger != null && copies >= 1) {
                    try {
                        FlutterPrintBridge.engine?.lifecycleChannel?.appIsResumed()
                    } catch (e: Exception) {
                        Log.w("FlutterPrintBridge", "ensureEngineResumed failed", e)
                    }
                    var finished = false
                    // Waits longer for more copies, but never beyond ten minutes
                    val timeout = (copies * 1500L + 60000L).coerceAtMost(600000L)
                    val timeoutTask = Runnable {
                        if (!finished) {
                            finished = true
                            Log.w("FlutterPrintBridge", "preloadSerialCopies: timeout copies=$copies")
                            onPaths(emptyMap())
                        }
                    }
                    val handler = FlutterPrintBridge.handler
                    handler.postDelayed(timeoutTask, timeout)
                    handler.post {
                        FlutterPrintBridge.sendSerialCopiesRequest(messenger, copies) { paths ->
                            if (!finished) {
                                finished = true
                                handler.removeCallbacks(timeoutTask)
                                onPaths(paths)
                            }
                        }
                    }
                    return
                }
                onPaths(emptyMap())
                return
            }
        }
        beginFlutterOrNormalPrint(selectList)
    }

    /**
     * Stores the panel's parameters as JSON under the entrance joined to the MAC, with colons
     * turned into underscores: entrance E and MAC 11:22:33 give "E_11_22_33". startInternal reads
     * the same key on the next launch. A null panel value stores null.
     */
    fun savePrintSetting() {
        val info = AppState.getConnectedPrinterInfo(mActivity)
        val paramData = paramView.paramData
        if (info != null && info.mac != null) {
            val mac = info.mac
            if (mac != null) {
                val json = if (paramData != null) JsonUtils.toJson(paramData) else null
                val key = entrance + "_" + mac.replace(":", "_")
                AppUtil.putPrefString(App.context, "print_setting", key, json)
            }
        }
    }

    /**
     * Resets progress for a new job: printCount is pages times copies, so 3 pages and 2 copies
     * give 6 page prints. A prefetched bitmap from earlier settings is dropped before the first
     * page prints.
     */
    private fun beginFlutterOrNormalPrint(list: List<String>) {
        isPrinting = true
        printIndex.currentIndex = 0
        printIndex.successCount = 0
        printIndex.printCount = list.size * (paramView.count)
        clearNextBimapCache()
        printCurrent()
    }

    /**
     * True only with more than one copy and a serial number on at least one page, judged by the
     * per-page flags when present and otherwise by the single flag.
     */
    private fun isFlutterMultiCopySerialPrint(): Boolean {
        val flags = pageSerialFlags
        val copyCount = paramView.count
        val hasSerial = if (flags != null && flags.isNotEmpty()) {
            flags.any { it }
        } else {
            hasFlutterSerialNumber
        }
        return hasSerial && copyCount > 1
    }

    /**
     * The path provider prefers the shared disk cache whenever it holds entries, and otherwise
     * uses the copy stored at launch or after preloading.
     */
    private fun obtainFlutterSerialPrintLoader(): FlutterSerialPrintLoader {
        flutterSerialPrintLoader?.let { return it }
        return FlutterSerialPrintLoader(
            imageListProvider = { imageList },
            printImageListProvider = { printImageList },
            pageSerialFlagsProvider = { pageSerialFlags },
            hasFlutterSerialProvider = { hasFlutterSerialNumber },
            pathsFromFlutterProvider = {
                if (FlutterSerialDiskCache.paths.isNotEmpty()) {
                    FlutterSerialDiskCache.paths
                } else {
                    flutterSerialDiskPaths ?: emptyMap()
                }
            }
        ).also { flutterSerialPrintLoader = it }
    }

    /**
     * Ends the job when a serial page cannot be produced. If the job is already cancelled it only
     * restores the UI. Otherwise it flags the job cancelled so pending callbacks stop, reports
     * failed to Flutter, then restores the UI and shows a toast.
     */
    private fun handleFlutterImageError() {
        if (isCancelPrint) {
            runOnUiThread {
                dismissLoadingDialog()
                setPrintButtonEnable(true)
            }
            return
        }
        isCancelPrint = true
        isPrinting = false
        notifyFlutterPrintEnd("failed")
        runOnUiThread {
            dismissLoadingDialog()
            setPrintButtonEnable(true)
            showToast(R.string.flutter_serial_generate_failed)
            Log.e(TAG, "Flutter serial/randomizer print image render failed")
        }
    }

    /**
     * Prints the page at currentIndex, using the prefetched bitmap when there is one and rendering
     * the page otherwise, then starts prefetching the following page. The prefetch starts right
     * after the render request, so both can be in flight together.
     */
    fun printCurrent() {
        if (isPausePrint || isCancelPrint) {
            return
        }
        if (nextBitmap != null) {
            Log.d(TAG, "use nextBitmap $nextBitmap")
            val bitmap = nextBitmap!!
            // The cache is cleared before printing, so the same bitmap is not printed a second
            // time for the next index.
            clearNextBimapCache()
            printBitmap(bitmap)
        } else {
            getPrintImage(printIndex.currentIndex) {
                if (isCancelPrint) {
                    setPrintButtonEnable(true)
                    return@getPrintImage
                }
                if (it != null) {
                    Log.d(TAG, "printBitmap$it")
                    printBitmap(it)
                }
            }
        }
        addNextBitmapCache()
    }

    /**
     * Prefetched render of page currentIndex + 1, filled only for BaseA4Device printers. Every
     * parameter change and every job start clears it.
     */
    private var nextBitmap: Bitmap? = null

    private fun clearNextBimapCache() {
        if (nextBitmap != null) {
            nextBitmap = null
            Log.d(TAG, "clear nextBitmap")
        }
    }

    /**
     * Only for A4 devices with another page left: renders page currentIndex + 1 ahead of time and
     * also passes it to PrinterHelper's bitmap cache along with the device's gray setting. A
     * result that arrives after currentIndex has moved on is dropped. Example: printCount 4 and
     * currentIndex 3 prefetch nothing.
     */
    private fun addNextBitmapCache() {
        if (PrintManager.getInstance().getDevice() is BaseA4Device) {
            if (printIndex.currentIndex + 1 < printIndex.printCount) {
                val targetIndex = printIndex.currentIndex + 1
                getPrintImage(targetIndex) {
                    if (targetIndex != printIndex.currentIndex + 1) {
                        return@getPrintImage
                    }
                    nextBitmap = it
                    Log.d(TAG, "add nextBitmap $it")
                    PrinterHelper.getInstance().addBitmapCache(
                        it,
                        PrintManager.getInstance().getDevice()?.isUsePrintGray == true
                    )
                }
            }
        }
    }

    /**
     * Sends one page through the printer call for the paper type. Image modes 3, 4 and 5 send a
     * ratio of 4, 8 and 16 with isUseRatio true; other modes send isUseRatio false with the ratio
     * at 16. The paged paper types pass the page number currentIndex + 1 and the job's printCount.
     */
    private fun printBitmap(bitmap: Bitmap) {
        val isMode3 = paramData.imageMode == 3
        val isMode4 = paramData.imageMode == 4
        val isMode5 = paramData.imageMode == 5
        val isUseRatio = isMode3 || isMode4 || isMode5
        val ratio = if (isMode3) 4 else if (isMode4) 8 else 16
        // Counts a success and updates progress, and completes the job on the last page. Otherwise
        // it advances and prints the next page itself, unless the job is paused or cancelled or
        // the printer requests pages through the continue callback; a cancelled job gets its print
        // button enabled again.
        val printItemSuccess: () -> Unit = {
            printIndex.addSuccessCount()
            updatePrintingProgress()
            if (printIndex.isComplete()) {
                onPrintComplete()
            } else if (!isCancelPrint && !isPausePrint &&
                !PrinterHelper.getInstance().isLujiangNewProtocolPrinter
            ) {
                printIndex.nextIndex()
                printCurrent()
            } else if (isCancelPrint) {
                setPrintButtonEnable(true)
            }
        }
        when (paramData.attribute.paperType) {
            "a4_single" -> {
                // isHandled ensures a repeated success report counts this page only once.
                var isHandled = false
                // Each a4_single page is sent as page 1 of 1, so the printer treats every page as
                // a job of its own.
                PrintManager.getInstance().printA4(
                    bitmap,
                    isUseRatio,
                    ratio,
                    1,
                    1,
                    object : OnPrintCallback {
                        override fun onPrintSuccess() {
                            if (!isHandled) {
                                isHandled = true
                                printItemSuccess()
                            }
                        }

                        override fun onPrintFail(index: Int) {
                            this@CommonPrintActivity.onPrintFail(index)
                        }

                        override fun onStartPrint() {
                            this@CommonPrintActivity.onStartPrint()
                        }

                        override fun onPrinting(currentIndex: Int, printCount: Int) {
                        }
                    })
            }

            "tattoo" -> {
                var isHandled = false
                val manager = PrintManager.getInstance()
                val setOnPrintCallback = object : OnPrintCallback {
                    override fun onPrintSuccess() {
                        if (!isHandled) {
                            isHandled = true
                            printItemSuccess()
                        }
                    }

                    override fun onPrintFail(index: Int) {
                        this@CommonPrintActivity.onPrintFail(index)
                    }

                    override fun onStartPrint() {
                        this@CommonPrintActivity.onStartPrint()
                    }

                    override fun onPrinting(currentIndex: Int, printCount: Int) {
                    }
                }
                // The callback is stored in PrintManager as a weak reference and is also passed
                // directly to printTattoo.
                manager.printCallbackRef = WeakReference(setOnPrintCallback)
                PrinterHelper.getInstance().printTattoo(bitmap, 1, setOnPrintCallback)
            }

            "fold" -> {
                // Fold paper sends the page number and job total, so the printer knows its place
                // within the job.
                PrintManager.getInstance().printA4(
                    bitmap,
                    isUseRatio,
                    ratio,
                    printIndex.currentIndex + 1,
                    printIndex.printCount,
                    object : OnPrintCallback {
                        override fun onPrintFail(index: Int) {
                            this@CommonPrintActivity.onPrintFail(index)
                        }

                        override fun onPrintSuccess() {
                            printItemSuccess()
                        }

                        override fun onStartPrint() {
                            this@CommonPrintActivity.onStartPrint()
                        }

                        override fun onPrinting(currentIndex: Int, printCount: Int) {
                        }
                    })
            }

            "roll" -> {
                // The panel's feed distance is sent to the printer before each roll page.
                setPaperFeed()
                val manager = PrintManager.getInstance()
                val index = printIndex.currentIndex + 1
                val printCount = printIndex.printCount
                val setOnPrintCallback = object : OnPrintCallback {
                    override fun onPrintFail(index: Int) {
                        this@CommonPrintActivity.onPrintFail(index)
                    }

                    override fun onPrintSuccess() {
                        Log.d("testPrintError", "onPrintSuccess...")
                        printItemSuccess()
                    }

                    override fun onStartPrint() {
                        this@CommonPrintActivity.onStartPrint()
                    }

                    override fun onPrinting(currentIndex: Int, printCount: Int) {
                    }
                }
                manager.printCallbackRef = WeakReference(setOnPrintCallback)
                // The callback is registered with PrintManager for this page number before
                // printing, and the printer's completion is handed to handlePrintResult with that
                // same callback.
                manager.prepareIndexCallback(setOnPrintCallback, index)
                PrinterHelper.getInstance().printOnce(
                    bitmap,
                    isUseRatio,
                    ratio,
                    index,
                    printCount
                ) { manager.handlePrintResult(false, setOnPrintCallback) }
            }

            "roll_tattoo" -> {
                setPaperFeed()
                val manager = PrintManager.getInstance()
                val index = printIndex.currentIndex + 1
                val printCount = printIndex.printCount
                val setOnPrintCallback = object : OnPrintCallback {
                    override fun onPrintFail(index: Int) {
                        this@CommonPrintActivity.onPrintFail(index)
                    }

                    override fun onPrintSuccess() {
                        Log.d("testPrintError", "onPrintSuccess...")
                        printItemSuccess()
                    }

                    override fun onStartPrint() {
                        this@CommonPrintActivity.onStartPrint()
                    }

                    override fun onPrinting(currentIndex: Int, printCount: Int) {
                    }
                }
                manager.printCallbackRef = WeakReference(setOnPrintCallback)
                manager.prepareIndexCallback(setOnPrintCallback, index)
                PrinterHelper.getInstance().printTattooOnce(
                    bitmap,
                    index,
                    printCount
                ) { manager.handlePrintResult(false, setOnPrintCallback) }
            }

            "normal_label", "sheet_label" -> {
                // With shape 1 the page goes out through the circle tag call with the
                // registered-callback pattern; any other shape goes through printLabel.
                if (paramData.shape == 1) {
                    val manager = PrintManager.getInstance()
                    val index = printIndex.currentIndex + 1
                    val printCount = printIndex.printCount
                    val setOnPrintCallback = object : OnPrintCallback {
                        override fun onPrintFail(index: Int) {
                            this@CommonPrintActivity.onPrintFail(index)
                        }

                        override fun onPrintSuccess() {
                            printItemSuccess()
                        }

                        override fun onStartPrint() {
                            this@CommonPrintActivity.onStartPrint()
                        }

                        override fun onPrinting(currentIndex: Int, printCount: Int) {
                        }
                    }
                    manager.printCallbackRef = WeakReference(setOnPrintCallback)
                    manager.prepareIndexCallback(setOnPrintCallback, index)
                    PrinterHelper.getInstance().printCircleTagOnce(
                        bitmap,
                        isUseRatio,
                        ratio,
                        index,
                        printCount
                    ) { manager.handlePrintResult(false, setOnPrintCallback) }
                } else {
                    PrintManager.getInstance().printLabel(
                        bitmap,
                        isUseRatio,
                        ratio,
                        printIndex.currentIndex + 1,
                        printIndex.printCount,
                        object : OnPrintCallback {
                            override fun onPrintFail(index: Int) {
                                this@CommonPrintActivity.onPrintFail(index)
                            }

                            override fun onPrintSuccess() {
                                printItemSuccess()
                            }

                            override fun onStartPrint() {
                                this@CommonPrintActivity.onStartPrint()
                            }

                            override fun onPrinting(currentIndex: Int, printCount: Int) {
                            }
                        })
                }
            }

            "water_printer" -> {
                val manager = PrintManager.getInstance()
                val index = printIndex.currentIndex + 1
                val printCount = printIndex.printCount
                val setOnPrintCallback = object : OnPrintCallback {
                    override fun onPrintFail(index: Int) {
                        this@CommonPrintActivity.onPrintFail(index)
                    }

                    override fun onPrintSuccess() {
                        Log.d("testPrintError", "onPrintSuccess...")
                        printItemSuccess()
                    }

                    override fun onStartPrint() {
                        this@CommonPrintActivity.onStartPrint()
                    }

                    override fun onPrinting(currentIndex: Int, printCount: Int) {
                    }
                }
                manager.printCallbackRef = WeakReference(setOnPrintCallback)
                manager.prepareIndexCallback(setOnPrintCallback, index)
                PrinterHelper.getInstance().printLannoRexOnce(
                    bitmap,
                    isUseRatio,
                    ratio,
                    index,
                    printCount
                ) { manager.handlePrintResult(false, setOnPrintCallback) }
            }

            "black_label" -> {
                val manager = PrintManager.getInstance()
                val index = printIndex.currentIndex + 1
                val printCount = printIndex.printCount
                val setOnPrintCallback = object : OnPrintCallback {
                    override fun onPrintFail(index: Int) {
                        this@CommonPrintActivity.onPrintFail(index)
                    }

                    override fun onPrintSuccess() {
                        printItemSuccess()
                    }

                    override fun onStartPrint() {
                        this@CommonPrintActivity.onStartPrint()
                    }

                    override fun onPrinting(currentIndex: Int, printCount: Int) {
                    }
                }
                manager.printCallbackRef = WeakReference(setOnPrintCallback)
                manager.prepareIndexCallback(setOnPrintCallback, index)
                PrinterHelper.getInstance().printBlackTagOnce(
                    bitmap,
                    isUseRatio,
                    ratio,
                    index,
                    printCount
                ) { manager.handlePrintResult(false, setOnPrintCallback) }
            }

            "water_printer_single" -> {
                // Like a4_single, each page is registered and sent as page 1 of 1, and isHandled
                // ignores repeated success reports.
                var isHandled = false
                val manager = PrintManager.getInstance()
                val setOnPrintCallback = object : OnPrintCallback {
                    override fun onPrintSuccess() {
                        if (!isHandled) {
                            isHandled = true
                            printItemSuccess()
                        }
                    }

                    override fun onPrintFail(index: Int) {
                        this@CommonPrintActivity.onPrintFail(index)
                    }

                    override fun onStartPrint() {
                        this@CommonPrintActivity.onStartPrint()
                    }

                    override fun onPrinting(currentIndex: Int, printCount: Int) {
                    }
                }
                manager.printCallbackRef = WeakReference(setOnPrintCallback)
                manager.prepareIndexCallback(setOnPrintCallback, 1)
                PrinterHelper.getInstance().printLannoRexOnce(
                    bitmap,
                    isUseRatio,
                    ratio,
                    1,
                    1
                ) { manager.handlePrintResult(false, setOnPrintCallback) }
            }
        }
    }


    /**
     * Converts the panel's feed from millimetres into dots, truncated: 12 mm at 8 dots per mm
     * gives 96. Printers that cannot set the feed distance are left unchanged.
     */
    private fun setPaperFeed() {
        if (!PrinterHelper.getInstance().isSupportSetFeedPaperDistance) {
            return
        }
        val printFeed = paramView.paperFeedValue
        val paperFeed = (PrintManager.getInstance().getDotsPerMm() * printFeed).toInt()
        PrinterHelper.getInstance().setPaperFeedDots(paperFeed)
    }

    /**
     * The enabled state tints the shape drawable with a colour filter; the disabled state uses the
     * resource without a filter.
     */
    fun setPrintButtonEnable(enable: Boolean) {
        viewBind.themeText.run {
            isEnabled = enable
            if (enable) {
                val colorFilter = Color.parseColor("#0670e8")
                val background: Drawable? = context.getDrawable(R.drawable.shape_bg_05)
                background?.setColorFilter(
                    colorFilter,
                    PorterDuff.Mode.SRC_IN
                )
                setBackgroundDrawable(background)
            } else {
                setBackgroundResource(R.drawable.shape_bg_05)
            }
        }
    }

    /**
     * Renders one label from sticker data into a PNG that becomes the only page. When the label
     * holds a number sticker, each job index redraws the sticker with that index before capturing
     * the page.
     */
    inner class LabelModule {
        private var spvContainer: StickerPanelView? = null
        private var hasNumberSticker = false

        fun setStickers(event: MessageEvent) {
            val data = event.data as LabelData
            val list = data.stickers
            val scale = data.scale
            val layoutView = viewBind.tempViews.contentLayout

            // The container is inflated straight into the temp views layout (attach is true), so
            // it is part of the view tree when its bitmap is captured later.
            spvContainer =
                LayoutInflater.from(mContext).inflate(
                    R.layout.viewstub_label_container,
                    layoutView,
                    true
                ).findViewById(R.id.spv_container)

            spvContainer?.setStickerScale(scale)
            spvContainer?.setStickerSize(
                intArrayOf(
                    paramData.attribute.paperWidth,
                    paramData.attribute.paperHeight
                )
            )
            spvContainer?.addStickers(list)

            list?.forEach {
                if (it is NumberSticker) {
                    hasNumberSticker = true
                }
            }
            // The bitmap is captured 320 ms after the stickers are added. The list is then filled
            // with the saved file, or with no change to imageList when saving failed.
            spvContainer?.postDelayed({
                val imagePath = saveBitmap(spvContainer?.createStickerBitmap(false))
                if (imagePath != null) {
                    imageList = ArrayList()
                    imageList?.add(imagePath)
                }
                setupListViewData()
            }, 320)
        }

        /**
         * Writes a PNG named by the current time into the print directory, creating the directory
         * if needed. It returns null when there is no bitmap or compression fails.
         */
        private fun saveBitmap(bitmap: Bitmap?): String? {
            val path = CachePathProvider.instance.getPrintDir()
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            val imagePath = path + System.currentTimeMillis() + ".png"
            val outPut = FileOutputStream(imagePath)
            return if (outPut.use { bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it) } == true) {
                imagePath
            } else {
                null
            }
        }

        /**
         * Runs on a TaskExecutor thread. Without number stickers it returns the selected path for
         * the index. With one, it sets the sticker to the raw job index, waits 300 ms, and
         * captures a fresh JPEG that replaces the path.
         */
        fun getPrintImage(index: Int, callback: (String?) -> Unit) {
            TaskExecutor.getInstance().execute {
                val list = printImageList
                val actualIndex = index % (list?.size ?: 1)
                var imagePath = list?.getOrNull(actualIndex)
                if (hasNumberSticker) {
                    spvContainer?.setNumberStickerIndex(index)
                    try {
                        Thread.sleep(300L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    imagePath = CachePathProvider.instance.getPrintDir() + System.currentTimeMillis() + ".jpg"
                    val bitmap = spvContainer?.createStickerBitmap(false)
                    FileOutputStream(imagePath).use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                }
                if (imagePath != null) {
                    callback(imagePath)
                }
            }
        }
    }

    /**
     * Same flow as LabelModule, but the panel takes the editor's view width and height and its
     * height matches its parent before the stickers are drawn.
     */
    inner class ContinuousLabelModule {
        private var spvContainer: StickerPanelView? = null
        private var hasNumberSticker = false

        fun setStickers(event: MessageEvent) {
            val data = event.data as ContinuousLabelData
            val list = data.stickers
            val scale = data.scale
            val layoutView = viewBind.tempViews.contentLayout
            spvContainer =
                LayoutInflater.from(mContext).inflate(
                    R.layout.viewstub_continuous_label_container,
                    layoutView,
                    true
                ).findViewById(R.id.spv_container)

            spvContainer?.setStickerScale(scale)
            spvContainer?.setIsHeightMatchParent(true)
            val params = spvContainer?.layoutParams
            params?.let {
                it.width = data.viewWidth
                it.height = data.viewHeight
            }
            spvContainer?.layoutParams = params

            spvContainer?.setStickerSize(
                intArrayOf(
                    paramData.attribute.paperWidth,
                    paramData.attribute.paperHeight
                )
            )
            spvContainer?.addStickers(list)

            list?.forEach {
                if (it is NumberSticker) {
                    hasNumberSticker = true
                }
            }
            spvContainer?.postDelayed({
                val imagePath = saveBitmap(spvContainer?.createStickerBitmap(false))
                if (imagePath != null) {
                    imageList = ArrayList()
                    imageList?.add(imagePath)
                }
                setupListViewData()
            }, 320)
        }

        private fun saveBitmap(bitmap: Bitmap?): String? {
            val path = CachePathProvider.instance.getPrintDir()
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            val imagePath = path + System.currentTimeMillis() + ".png"
            val outPut = FileOutputStream(imagePath)
            return if (outPut.use { bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it) } == true) {
                imagePath
            } else {
                null
            }
        }

        /**
         * Same as LabelModule.getPrintImage: number stickers get the raw job index and a fresh
         * JPEG; otherwise the selected path wraps over the selection.
         */
        fun getPrintImage(index: Int, callback: (String?) -> Unit) {
            TaskExecutor.getInstance().execute {
                val list = printImageList
                val actualIndex = index % (list?.size ?: 1)
                var imagePath = list?.getOrNull(actualIndex)
                if (hasNumberSticker) {
                    spvContainer?.setNumberStickerIndex(index)
                    try {
                        Thread.sleep(300L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    imagePath = CachePathProvider.instance.getPrintDir() + System.currentTimeMillis() + ".jpg"
                    val bitmap = spvContainer?.createStickerBitmap(false)
                    FileOutputStream(imagePath).use { bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                }
                if (imagePath != null) {
                    callback(imagePath)
                }
            }
        }
    }

    /**
     * The dialog is created again after each dismissal, so its cancel and pause blocks are
     * attached anew. Cancel flags the job and closes the dialog, enabling the button only when
     * paused, since otherwise the running page's callback does that on seeing the cancel. Resume
     * advances and prints, because printItemSuccess does not advance while paused.
     */
    fun showPrintingPopDialog() {
        if (printingPopDialog == null) {
            printingPopDialog = PrintingPopDialog(this)
            printingPopDialog?.onCancelBlock = {
                val isPaused = isPausePrint
                cancelPrint()
                dismissPrintingPopDialog()
                if (isPaused) {
                    setPrintButtonEnable(true)
                }
            }
            printingPopDialog?.onPauseBlock = { isPause ->
                isPausePrint = isPause
                if (!isPause) {
                    printIndex.nextIndex()
                    printCurrent()
                }
            }
        }
        isPausePrint = false
        // Progress opens as successCount + 1 of printCount, the page about to print.
        printingPopDialog?.updateProgress(
            printIndex.successCount + 1,
            printIndex.printCount
        )
        printingPopDialog?.show()
    }

    /**
     * Printers that request pages themselves show the next page number, successCount + 1; others
     * show the completed count. Both values are clamped to the range 1 to printTotal, and
     * printTotal is at least 1, so the range is always valid. Example: printCount 6 and
     * successCount 2 show 3 or 2.
     */
    private fun updatePrintingProgress() {
        var printTotal = printIndex.printCount
        if (printTotal < 1) {
            printTotal = 1
        }
        val printIndex = if (PrinterHelper.getInstance().isLujiangNewProtocolPrinter) {
            (printIndex.successCount + 1).coerceIn(
                1,
                printTotal
            )
        } else {
            printIndex.successCount.coerceIn(1, printTotal)
        }
        printingPopDialog?.updateProgress(printIndex, printTotal)
    }

    private fun dismissPrintingPopDialog() {
        if (printingPopDialog?.isShowing == true) {
            printingPopDialog?.dismiss()
        }
        // Clearing the field makes the next show build a new dialog with fresh blocks.
        printingPopDialog = null
    }

    /**
     * Built once per activity; tiny label entrances get a different error picture from the other
     * entrances.
     */
    private fun showLabelPaperErrorDialog() {
        if (labelPaperErrorDialog == null) {
            labelPaperErrorDialog = LabelPaperErrorDialog(this)
            val bg = if (entrance == PrintType.TINY_LABEL) {
                R.drawable.ic_no_connection_paper_log
            } else {
                R.drawable.ic_no_connection_sheet_bitmap
            }
            labelPaperErrorDialog?.imageResId = bg
        }
        labelPaperErrorDialog?.show()
    }

    private fun dismissLabelPaperErrorDialog() {
        if (labelPaperErrorDialog?.isShowing == true) {
            labelPaperErrorDialog?.dismiss()
        }
    }

    override fun onLabelPaperError() {
        showLabelPaperErrorDialog()
    }

    /**
     * Not shown for a cancelled job. The dialog's listener is attached once, and the message
     * formats printCount and successCount into the string resource each time it is shown.
     */
    fun showPrintDialog() {
        if (isCancelPrint) {
            return
        }
        if (printIndexDialog == null) {
            printIndexDialog = PlacePaperDialog(this)
            printIndexDialog?.let {
                it.listener =
                    object : PlacePaperListener {
                        override fun onCancel() {
                            this@CommonPrintActivity.onPlacePaperCancel()
                        }

                        override fun onTextInput(text: String?) {
                            this@CommonPrintActivity.onPlacePaperConfirm()
                        }
                    }
            }
        }
        printIndexDialog?.let {
            val message = getString(R.string.place_the_paper_formatter_device)
            val formatMessage =
                String.format(message, printIndex.printCount, printIndex.successCount)
            it.messageView.text = MessageFormat.format("{0}", formatMessage)
        }
        printIndexDialog?.show()
    }

    /**
     * State -1 and codes 100 to 104 show nothing. Other codes reuse one dialog, and stateChanged
     * records whether the code differs from the one last shown.
     */
    fun showPrinterStateDialog(state: Int) {
        if (mContext == null || state == -1) {
            return
        }
        when (state) {
            in 100..104 -> {
                return
            }

            else -> {
                if (printerStateDialog == null) {
                    printerStateDialog = PrinterStateDialog(mContext)
                }
                val dialog = printerStateDialog
                if (dialog != null) {
                    dialog.stateChanged = dialog.state != state
                    dialog.state = state
                }
                dialog?.show()
            }
        }
    }

    private fun dismissPrinterStateDialog() {
        if (printerStateDialog?.isShowing == true) {
            printerStateDialog?.dismiss()
        }
        // Dropping the field makes the next state dialog start without a previous state.
        printerStateDialog = null
    }

    fun dismissPrintDialog() {
        if (printIndexDialog?.isShowing == true) {
            printIndexDialog?.dismiss()
        }
    }

    /**
     * Only sets flags: printer work already under way goes on, and the pending callbacks check
     * isCancelPrint to stop. Pause is cleared so a cancelled job does not stay paused.
     */
    private fun cancelPrint() {
        isCancelPrint = true
        isPausePrint = false
        Log.d(TAG, "call cancelPrint() ")
    }

    /**
     * Builds one sticker panel per page from EvmeVel data, saves each as a PNG and replaces
     * imageList with the saved files. Number stickers are redrawn for each serial copy.
     */
    inner class EvmeVelModule {
        private val panelViews = ArrayList<StickerPanelView>()

        fun setStickerData(event: MessageEvent) {
            val data = event.data as EvmeVelPrintData
            handleShowPreview(data.panels)
        }

        private fun handleShowPreview(array: List<EvmeVelPrintData.Item>?) {
            if (array == null) {
                return
            }
            val layoutView = viewBind.tempViews.contentLayout
            val width = paramData.attribute.paperWidth
            val height = paramData.attribute.paperHeight
            array.forEach { item ->
                val panelView = LayoutInflater.from(layoutView.context).inflate(
                    R.layout.activity_evmevel_print_mode_panel_item_canvas, layoutView, false
                )
                // Each panel is for output only: touch, selection, caching and out-of-bounds
                // display are all turned off before the stickers are added and sized to the paper.
                val spv = panelView.findViewById<StickerPanelView>(R.id.spv_panel)!!
                spv.setIsWidthMatchParent(true)
                spv.setEnableTouch(false)
                spv.setShowOutSize(false)
                spv.setCache(false)
                spv.isSelectable = false
                spv.setStickerScale(item.scale)
                spv.addStickers(item.stickers)
                spv.setStickerSize(
                    intArrayOf(width, height)
                )

                layoutView.addView(panelView)
                panelViews.add(spv)
            }
            initShowPreview()
        }

        private fun hasNumberSticker(view: StickerPanelView): Boolean {
            val stickers = view.stickers
            var hasNumber = false
            if (stickers != null) {
                for (sticker in stickers) {
                    if (sticker is NumberSticker) {
                        hasNumber = true
                    }
                }
            }
            return hasNumber
        }

        /**
         * After 320 ms every panel is captured in order. A failed save leaves that panel out of
         * imageList, and then the list view is filled.
         */
        private fun initShowPreview() {
            viewBind.tempViews.contentLayout.postDelayed(
                {
                    imageList = ArrayList()
                    panelViews.forEachIndexed { index, sp ->
                        val bitmap = sp.createStickerBitmap(false)
                        saveBitmap(index, bitmap)?.let { it ->
                            imageList?.add(it)
                        }
                    }
                    setupListViewData()
                },
                320
            )
        }

        private fun saveBitmap(index: Int, bitmap: Bitmap?): String? {
            val path = CachePathProvider.instance.getPrintDir()
            val file = File(path)
            if (!file.exists()) {
                file.mkdirs()
            }
            // The index suffix keeps file names distinct when several panels are saved within the
            // same millisecond.
            val imagePath = (path + System.currentTimeMillis() + "_" + index + ".png")
            val outPut = FileOutputStream(imagePath)
            val bool: Boolean = outPut.use { bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
            return if (bool) {
                imagePath
            } else {
                null
            }
        }

        /**
         * Maps the job index to a selected page, finds its panel by the page's position in
         * imageList, and for panels with number stickers sets the copy number index / selection
         * size. Example: with 2 pages selected, index 5 gives page 1 and number index 2.
         */
        fun getPrintImage(index: Int, callback: (String?) -> Unit) {
            TaskExecutor.getInstance().execute {
                val list = printImageList
                if (list != null) {
                    var imagePath = list.getOrNull(index % list.size)
                    val pageIndex = imageList?.indexOf(imagePath) ?: -1
                    if (pageIndex >= 0) {
                        val view = panelViews[pageIndex]
                        if (hasNumberSticker(view)) {
                            view.setNumberStickerIndex(index / list.size)
                            try {
                                Thread.sleep(300L)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            val bitmap = view.createStickerBitmap(false)
                            imagePath = CachePathProvider.instance.getPrintDir() + System.currentTimeMillis() + ".jpg"
                            FileOutputStream(imagePath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                        }
                        if (imagePath != null) {
                            callback(imagePath)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "CommonPrintActivity"

        /**
         * These overloads fill defaults and forward to the full start. The entrance defaults to
         * the caller's simple class name and is part of the key for saved print settings.
         */
        @JvmStatic
        fun start(
            context: Context?,
            entrance: String? = context?.javaClass?.simpleName,
            imagePath: String?,
            imageMode: Int = 0
        ) {
            // A null path becomes a null page list rather than a list holding null.
            val imagePaths = if (imagePath != null) arrayListOf(imagePath) else null
            start(context, entrance, imagePaths, imageMode)
        }

        @JvmStatic
        fun start(
            context: Context?,
            entrance: String? = context?.javaClass?.simpleName,
            imageList: ArrayList<String>?,
            imageMode: Int = 0
        ) {
            start(context, entrance, imageList, imageMode, null, null)
        }

        @JvmStatic
        fun start(
            context: Context?,
            entrance: String? = context?.javaClass?.simpleName,
            imageList: ArrayList<String>?,
            imageMode: Int = 0,
            isPaperAutoHeight: Boolean? = null
        ) {
            start(context, entrance, imageList, imageMode, null, isPaperAutoHeight)
        }

        @JvmStatic
        fun start(
            context: Context?,
            entrance: String? = context?.javaClass?.simpleName,
            imageList: ArrayList<String>?,
            imageMode: Int = 0,
            paperType: String? = null,
            isPaperAutoHeight: Boolean? = null,
            paperWidth: Int? = null,
            paperHeight: Int? = null,
            fitType: Int = 2,
            imageGravity: Int = 0,
            sizeRatio: Float? = null,
            backgroundUrl: String? = null
        ) {
            // Defaults to one column with no gap and shape 0.
            start(
                context, entrance, imageList, imageMode,
                paperType, isPaperAutoHeight, paperWidth, paperHeight,
                fitType, imageGravity, sizeRatio, backgroundUrl,
                1, 0, 0
            )
        }

        @JvmStatic
        fun start(
            context: Context?,
            entrance: String? = context?.javaClass?.simpleName,
            imageList: ArrayList<String>?,
            imageMode: Int = 0,
            paperType: String? = null,
            isPaperAutoHeight: Boolean? = null,
            paperWidth: Int? = null,
            paperHeight: Int? = null,
            fitType: Int = 2,
            imageGravity: Int = 0,
            sizeRatio: Float? = null,
            backgroundUrl: String? = null,
            columns: Int = 1,
            columnsGap: Int = 0,
            shape: Int = 0,
            historySourceData: String? = null
        ) {
            // Ordinary launches have no per-page background list, no history-free serial data, no
            // serial numbers and no Flutter flags.
            startInternal(
                context,
                entrance,
                imageList,
                imageMode,
                paperType,
                isPaperAutoHeight,
                paperWidth,
                paperHeight,
                fitType,
                imageGravity,
                sizeRatio,
                backgroundUrl,
                null,
                columns,
                columnsGap,
                shape,
                historySourceData,
                false,
                null
            )
        }

        /**
         * Launch used by the Flutter label editor: passes per-page backgrounds, serial flags,
         * output direction and title, sets the Flutter flag, and passes no history source data.
         */
        @JvmStatic
        fun startFromFlutterLabel(
            context: Context?,
            entrance: String?,
            imageList: ArrayList<String>?,
            imageMode: Int,
            paperType: String?,
            isPaperAutoHeight: Boolean?,
            paperWidth: Int?,
            paperHeight: Int?,
            fitType: Int,
            imageGravity: Int,
            sizeRatio: Float?,
            backgroundUrl: String?,
            backgroundUrls: ArrayList<String>?,
            columns: Int,
            columnsGap: Int,
            shape: Int,
            hasSerialNumber: Boolean,
            pageSerialFlags: ArrayList<Boolean>?,
            outputDirection: String,
            labelTitle: String?
        ) {
            startInternal(
                context,
                entrance,
                imageList,
                imageMode,
                paperType,
                isPaperAutoHeight,
                paperWidth,
                paperHeight,
                fitType,
                imageGravity,
                sizeRatio,
                backgroundUrl,
                backgroundUrls,
                columns,
                columnsGap,
                shape,
                null,
                hasSerialNumber,
                pageSerialFlags,
                outputDirection,
                labelTitle,
                true
            )
        }

        /**
         * Paper type and size chosen by the home paper preference readers; startInternal copies
         * these values into its resolved values.
         */
        data class HomeA4PaperPreference(
            val paperType: String,
            val paperWidth: Int,
            val paperHeight: Int,
            val isPaperAutoHeight: Boolean
        )

        /**
         * Uses the first configured size for the type, and 50 by 50 when the type has none.
         */
        private fun readDefaultSizePreference(paperType: String): HomeA4PaperPreference {
            PaperConfigLoader.ensureLoaded()
            val defaultSize = PaperConfig.getPaperSizes(paperType).firstOrNull()
            val paperWidth = defaultSize?.width ?: 50
            val paperHeight = defaultSize?.height ?: 50
            return HomeA4PaperPreference(
                paperType = paperType,
                paperWidth = paperWidth,
                paperHeight = paperHeight,
                isPaperAutoHeight = PaperConfig.isAutoHeight(paperType)
            )
        }

        /**
         * Roll width: the saved width when it is in the supported list (or no list exists),
         * otherwise the first supported width, otherwise 50. Height equals width and auto height
         * is on. Example: saved 80 with supported [57, 110] gives 57.
         */
        private fun readChangePaperRollPreference(context: Context): HomeA4PaperPreference {
            val savedSize = AppState.getChangePaperSize(context)
            PaperConfigLoader.ensureLoaded()
            val supportedRollWidths = PaperConfig.getRollWidths()
            val paperWidth = when {
                savedSize != null && (
                    supportedRollWidths.isEmpty() ||
                        savedSize[0] in supportedRollWidths
                ) -> savedSize[0]
                supportedRollWidths.isNotEmpty() -> supportedRollWidths.first()
                else -> 50
            }
            return HomeA4PaperPreference(
                paperType = "roll",
                paperWidth = paperWidth,
                paperHeight = paperWidth,
                isPaperAutoHeight = true
            )
        }

        /**
         * Uses a saved two-value size, except that a width of 216 on a printer that is not A4 V3
         * becomes SIZE_210_297; without a saved size it uses the configured default.
         */
        private fun readChangePaperFoldPreference(
            context: Context,
            isA4PrinterV3: Boolean,
            paperType: String
        ): HomeA4PaperPreference {
            val savedSize = AppState.getChangePaperSize(context)
            if (savedSize != null && savedSize.size == 2) {
                var paperWidth = savedSize[0]
                var paperHeight = savedSize[1]
                if (!isA4PrinterV3 && paperWidth == 216) {
                    paperWidth = PaperSize.SIZE_210_297.width
                    paperHeight = PaperSize.SIZE_210_297.height
                }
                return HomeA4PaperPreference(
                    paperType = paperType,
                    paperWidth = paperWidth,
                    paperHeight = paperHeight,
                    isPaperAutoHeight = false
                )
            }
            return readDefaultSizePreference(paperType)
        }

        private fun readSheetLabelPaperPreference(
            context: Context,
            paperType: String = "sheet_label"
        ): HomeA4PaperPreference {
            val savedSize = AppState.getChangePaperSize(context)
            if (savedSize != null && savedSize.size == 2) {
                return HomeA4PaperPreference(
                    paperType = paperType,
                    paperWidth = savedSize[0],
                    paperHeight = savedSize[1],
                    isPaperAutoHeight = false
                )
            }
            return readDefaultSizePreference(paperType)
        }

        private fun readRollPaperPreference(
            context: Context,
            isA4PrinterV3: Boolean
        ): HomeA4PaperPreference {
            // Reads a_4_printer_size with default 210, and turns 216 into 210 on printers that are
            // not A4 V3.
            val savedWidth = AppUtil.getPrefInt(context, 210, "a4_printer_size")
            val rollWidth = if (!isA4PrinterV3 && savedWidth == 216) 210 else savedWidth
            return HomeA4PaperPreference(
                paperType = "roll",
                paperWidth = rollWidth,
                paperHeight = rollWidth,
                isPaperAutoHeight = true
            )
        }

        private fun readFoldPaperPreference(
            context: Context,
            isA4PrinterV3: Boolean,
            paperType: String = "fold"
        ): HomeA4PaperPreference {
            val pair = AppState.getFolderPaperSize(context)
            var paperWidth = pair[0]
            var paperHeight = pair[1]
            if (!isA4PrinterV3 && paperWidth == 216) {
                paperWidth = PaperSize.SIZE_210_297.width
                paperHeight = PaperSize.SIZE_210_297.height
            }
            return HomeA4PaperPreference(
                paperType = paperType,
                paperWidth = paperWidth,
                paperHeight = paperHeight,
                isPaperAutoHeight = false
            )
        }

        /**
         * With change-paper enabled, the configured current paper type picks the reader. Otherwise
         * only BaseA4Device printers with print_paper_type 0 or 1 get a roll or fold preference.
         * Null tells the caller to keep its own values.
         */
        private fun readHomeA4PaperPreference(context: Context): HomeA4PaperPreference? {
            PaperConfigLoader.ensureLoaded()
            val isA4PrinterV3 = PrintManager.getInstance().isA4PrinterV3()
            if (PaperConfig.isChangePaperEnabled()) {
                val activePaperType = PaperConfig.getCurrentPaperType()
                return when (activePaperType) {
                    "roll" -> readChangePaperRollPreference(context)
                    "fold", "a4_single" -> {
                        if (PrintManager.getInstance().getDevice() is BaseA4Device) {
                            readChangePaperFoldPreference(context, isA4PrinterV3, activePaperType)
                        } else {
                            readDefaultSizePreference(activePaperType)
                        }
                    }

                    "sheet_label" -> readSheetLabelPaperPreference(context, activePaperType)
                    else -> readDefaultSizePreference(activePaperType)
                }
            }
            if (PrintManager.getInstance().getDevice() is BaseA4Device) {
                val paperKind = AppUtil.getPrefInt(context, 0, "print_paper_type")
                if (paperKind == 0) {
                    return readRollPaperPreference(context, isA4PrinterV3)
                }
                if (paperKind == 1) {
                    return readFoldPaperPreference(context, isA4PrinterV3, "fold")
                }
            }
            return null
        }

        /**
         * Resolves paper type, size, offsets and image mode from caller arguments, saved settings
         * and the paper configuration, builds PrintParamData and starts the activity. Without a
         * context, or when no paper type is supported, it launches nothing.
         */
        @JvmStatic
        fun startInternal(
            context: Context?,
            entrance: String? = context?.javaClass?.simpleName,
            imageList: ArrayList<String>?,
            imageMode: Int = 0,
            paperType: String? = null,
            isPaperAutoHeight: Boolean? = null,
            paperWidth: Int? = null,
            paperHeight: Int? = null,
            fitType: Int = 2,
            imageGravity: Int = 0,
            sizeRatio: Float? = null,
            backgroundUrl: String? = null,
            backgroundUrls: ArrayList<String>? = null,
            columns: Int = 1,
            columnsGap: Int = 0,
            shape: Int = 0,
            historySourceData: String? = null,
            hasSerialNumber: Boolean,
            pageSerialFlags: ArrayList<Boolean>?,
            outputDirection: String? = null,
            labelTitle: String? = null,
            fromFlutterLabel: Boolean = false
        ) {
            // Settings saved per entrance and printer are loaded only when the connected printer's
            // machine matches AppState's current device.
            if (context == null) {
                return
            }
            val deviceMachine = AppState.getCurrentDevice()
            val connectedPrinterInfo = AppState.getConnectedPrinterInfo(context)
            var existingParamData: PrintParamData? = null
            if (deviceMachine != null &&
                connectedPrinterInfo != null &&
                connectedPrinterInfo.mac != null &&
                deviceMachine == connectedPrinterInfo.machine
            ) {
                connectedPrinterInfo.mac?.let { mac ->
                    val printSetting = entrance + "_" + mac.replace(":", "_")
                    val printSettingJson = AppUtil.getPrefString(
                        App.context,
                        "print_setting",
                        printSetting,
                        null
                    )
                    if (!TextUtils.isEmpty(printSettingJson)) {
                        existingParamData = try {
                            JsonUtils.fromJson(printSettingJson, PrintParamData::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    }
                }
            }
            val savedParamData = existingParamData

            var resolvedPaperType: String?
            var resolvedPaperWidth: Int?
            var resolvedPaperHeight: Int?
            var resolvedPaperHeightAdjustable: Boolean?
            val topOffset: Float
            val leftOffset: Float
            var resolvedImageMode = imageMode
            // Entrances are compared by value against the PrintType constants
            if (entrance != PrintType.LABEL &&
                entrance != PrintType.TATTOO &&
                entrance != PrintType.WATER_TRANSFER &&
                entrance != PrintType.CONTINUOUS_LABEL &&
                entrance != PrintType.TINY_LABEL
            ) {
                // Non-label entrances take the saved image mode, and the saved paper too when the
                // caller gives no paper type. An explicit isPaperAutoHeight from the caller still
                // overrides the saved flag.
                if (savedParamData != null) {
                    resolvedImageMode = savedParamData.imageMode
                    if (paperType == null) {
                        resolvedPaperType = savedParamData.attribute.paperType
                        resolvedPaperWidth = savedParamData.attribute.paperWidth
                        resolvedPaperHeight = savedParamData.attribute.paperHeight
                        resolvedPaperHeightAdjustable =
                            isPaperAutoHeight ?: savedParamData.attribute.isPaperAutoHeight
                    } else {
                        resolvedPaperType = paperType
                        resolvedPaperHeightAdjustable = isPaperAutoHeight
                        resolvedPaperWidth = paperWidth
                        resolvedPaperHeight = paperHeight
                    }
                } else {
                    if (paperType == null) {
                        PaperConfigLoader.ensureLoaded()
                        resolvedPaperType = AppState.getCurrentDevice().menuConfig.default_paper_type
                    } else {
                        resolvedPaperType = paperType
                    }
                    resolvedPaperHeightAdjustable = isPaperAutoHeight
                    resolvedPaperWidth = paperWidth
                    resolvedPaperHeight = paperHeight
                }
                // With no paper type from the caller, the home paper preference overrides whatever
                // the saved settings gave. Its auto height is used only when no value was resolved
                // before.
                if (paperType == null) {
                    val defaultPaper = readHomeA4PaperPreference(context)
                    if (defaultPaper != null) {
                        resolvedPaperType = defaultPaper.paperType
                        resolvedPaperWidth = defaultPaper.paperWidth
                        resolvedPaperHeight = defaultPaper.paperHeight
                        if (resolvedPaperHeightAdjustable == null) {
                            resolvedPaperHeightAdjustable = defaultPaper.isPaperAutoHeight
                        }
                    }
                }
                // Non-label entrances always start with zero offsets.
                topOffset = 0f
                leftOffset = 0f
            } else if (savedParamData != null) {
                topOffset = savedParamData.topOffset
                leftOffset = savedParamData.leftOffset
                resolvedImageMode = savedParamData.imageMode
                resolvedPaperType = paperType
                resolvedPaperWidth = paperWidth
                resolvedPaperHeight = paperHeight
                resolvedPaperHeightAdjustable = isPaperAutoHeight
            } else {
                resolvedPaperType = paperType
                resolvedPaperHeightAdjustable = isPaperAutoHeight
                resolvedPaperWidth = paperWidth
                resolvedPaperHeight = paperHeight
                topOffset = 0f
                leftOffset = 0f
            }

            PaperConfigLoader.ensureLoaded()
            // Change-paper mode forces the configured current paper type, unless the launch
            // reopens a history item.
            if (PaperConfig.isChangePaperEnabled() && (historySourceData == null || historySourceData.isBlank())) {
                resolvedPaperType = PaperConfig.getCurrentPaperType()
            }
            val supportedPaperTypes = PaperConfig.getPaperTypes()
            // An unsupported type falls back to the first supported type.
            val paperTypeFinal = supportedPaperTypes.firstOrNull { it == resolvedPaperType }
                ?: supportedPaperTypes.firstOrNull()
                ?: return
            // The requested image mode is mapped to one the final paper type offers.
            val mode = PrintModeList.getPrintMode(paperTypeFinal, resolvedImageMode)
            val paperSizes = PaperConfig.getPaperSizes(paperTypeFinal)
            val paperSize = paperSizes.getOrNull(0)
            // Sheet labels launched without a size fill missing width and height from the
            // change-paper size, or else from a JSON array preference such as "[60,40]", which
            // gives 60 by 40. Arrays not of length 2 are ignored.
            if (paperWidth == null &&
                paperHeight == null &&
                paperTypeFinal == "sheet_label" &&
                (resolvedPaperWidth == null || resolvedPaperHeight == null)
            ) {
                var savedPaperSize = AppState.getChangePaperSize(context)
                if (savedPaperSize == null) {
                    var parsedSize: IntArray? = null
                    val savedSize = AppUtil.getPrefString(context, null, "sheet_label_paper_size", null)
                    if (savedSize != null) {
                        val parsed = JSON.parseArray(savedSize, Int::class.java)
                        parsedSize = if (parsed != null && parsed.size == 2) {
                            intArrayOf(
                                parsed[0],
                                parsed[1]
                            )
                        } else {
                            null
                        }
                    }
                    savedPaperSize = parsedSize
                }
                if (savedPaperSize != null) {
                    if (resolvedPaperWidth == null) {
                        resolvedPaperWidth = savedPaperSize[0]
                    }
                    if (resolvedPaperHeight == null) {
                        resolvedPaperHeight = savedPaperSize[1]
                    }
                }
            }
            val actualSizeRatio = sizeRatio ?: 1f
            // Each dimension falls back from the resolved value to the first configured size and
            // then to 50.
            val actualPaperWidth = (resolvedPaperWidth ?: paperSize?.width ?: 50)
            val actualPaperHeight = (resolvedPaperHeight ?: paperSize?.height ?: 50)

            // Auto height needs the paper type to support it and not to be turned off; an
            // unresolved flag counts as on.
            val isAutoHeight = PaperConfig.isAutoHeight(paperTypeFinal) && (resolvedPaperHeightAdjustable ?: true)
            // Density and speed always start from the PrintUtils default indexes and are not read
            // from saved settings.
            val printParamAttribute = PrintParamAttribute(
                paperTypeFinal,
                actualPaperWidth,
                actualPaperHeight,
                isAutoHeight,
                PrintUtils.getDefaultDensityIndex(),
                PrintUtils.getDefaultSpeedIndex(),
                supportedPaperTypes
            )
            val printParamData = PrintParamData(
                fitType = fitType,
                imageGravity = imageGravity,
                sizeRatio = actualSizeRatio,
                imageMode = mode,
                topOffset = topOffset,
                leftOffset = leftOffset,
                attribute = printParamAttribute,
                columns = columns,
                columnsGap = columnsGap,
                shape = shape
            )
            val intent = Intent(context, CommonPrintActivity::class.java)
            intent.putExtra("entrance", entrance)
            intent.putExtra("printParam", printParamData)
            intent.putExtra("imageList", imageList)
            intent.putExtra("backgroundUrl", backgroundUrl)
            // The list extra is set only when non-empty, so initData reads null otherwise and
            // falls back to the single URL.
            if (!backgroundUrls.isNullOrEmpty()) {
                intent.putStringArrayListExtra("backgroundUrls", backgroundUrls)
            }
            intent.putExtra("historySourceData", historySourceData)
            intent.putExtra("hasSerialNumber", hasSerialNumber)
            intent.putExtra("pageSerialFlags", pageSerialFlags)
            // Only set when true; initData reads false when the extra is absent.
            if (fromFlutterLabel) {
                intent.putExtra("fromFlutterLabel", true)
            }
            outputDirection?.let {
                intent.putExtra("flutterOutputDirection", PrintArgs.normalizeDirection(it))
            }
            labelTitle?.trim()?.ifEmpty { null }?.let {
                intent.putExtra("flutterLabelTitle", it)
            }
            context.startActivity(intent)
        }
    }

    override fun initListener() {
    }

    /**
     * Needs a login. Before the ticket state is loaded, the tap is remembered, a load starts
     * unless one is running, and a loading dialog shows until finishPendingTicketClick completes
     * the tap.
     */
    private fun openTicketEntry() {
        if (!LoginState.isLoggedIn(this)) {
            LJLoginActivity.start(this)
            return
        }
        if (!ticketEntryLoaded) {
            pendingTicketClick = true
            if (!ticketEntryLoading) {
                loadTicketEntry()
            }
            showLoadingDialog()
            return
        }
        goTicketPage()
    }

    /**
     * Opens the ticket list when tickets exist or loading failed, and the submit screen otherwise.
     */
    private fun goTicketPage() {
        if (hasTickets || ticketEntryFailed) {
            startActivity(Intent(this, ServiceTicketListActivity::class.java))
        } else {
            startActivity(Intent(this, ServiceTicketSubmitActivity::class.java))
        }
    }

    /**
     * Completes a remembered tap once loading ends, skipping navigation if the activity is
     * finishing or destroyed.
     */
    private fun finishPendingTicketClick() {
        if (!pendingTicketClick) {
            return
        }
        pendingTicketClick = false
        dismissLoadingDialog()
        if (!isFinishing && !isDestroyed) {
            goTicketPage()
        }
    }

    private fun resetTicketEntryState() {
        hasTickets = false
        hasUnreadTickets = false
        ticketEntryLoaded = false
        ticketEntryLoading = false
        ticketEntryFailed = false
        pendingTicketClick = false
        bindTicketUnreadDot()
    }

    /**
     * Logged-out users get a reset state. With neither a machine code nor an email, the state
     * counts as loaded with no tickets. A refresh passes the loaded guard but never the in-flight
     * guard. A failed refresh keeps the previous state, while a failed first load marks the entry
     * failed.
     */
    private fun loadTicketEntry(refresh: Boolean = false) {
        if (!LoginState.isLoggedIn(this)) {
            resetTicketEntryState()
            return
        }
        val machineNumber =
            AppState.getCode("").orEmpty().takeUnless { it.isBlank() }
        val ownerId = AppState.getEmail().orEmpty().takeUnless { it.isBlank() }
        if (machineNumber == null && ownerId == null) {
            hasTickets = false
            hasUnreadTickets = false
            ticketEntryLoaded = true
            ticketEntryLoading = false
            ticketEntryFailed = false
            bindTicketUnreadDot()
            finishPendingTicketClick()
            return
        }
        if (ticketEntryLoading || (!refresh && ticketEntryLoaded)) {
            return
        }
        ticketEntryLoading = true
        ApiHelper.getInstance().getUserTickets(
            this,
            machineNumber,
            "2",
            ownerId,
            object : OnResultCallback<List<TicketBean>> {
                override fun onResult(code: Int, result: List<TicketBean>?) {
                    ticketEntryLoading = false
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    val tickets = result.orEmpty()
                    hasTickets = tickets.isNotEmpty()
                    hasUnreadTickets = tickets.any { it.unread == true }
                    ticketEntryFailed = false
                    ticketEntryLoaded = true
                    bindTicketUnreadDot()
                    finishPendingTicketClick()
                }

                override fun onError(code: Int, message: String?) {
                    ticketEntryLoading = false
                    if (isFinishing || isDestroyed) {
                        return
                    }
                    if (!refresh) {
                        ticketEntryFailed = true
                        ticketEntryLoaded = true
                        bindTicketUnreadDot()
                        finishPendingTicketClick()
                    }
                }
            }
        )
    }

    /**
     * Can be called from the ticket flow before viewBind is set, so it returns until the binding
     * exists.
     */
    private fun bindTicketUnreadDot() {
        if (!::viewBind.isInitialized) {
            return
        }
        viewBind.thirdView.visibility = if (hasUnreadTickets) View.VISIBLE else View.GONE
    }

    /**
     * Picks the name from the source JSON's fileName, then the file name of its filePath, then the
     * name of the printed file, and finally a generic string. Parse errors fall through to the
     * printed file.
     */
    private fun buildDocumentName(filePath: String?, sourceDataJson: String?): String {
        try {
            val jsonObject = JSON.parseObject(sourceDataJson)
            val sourceFileName = jsonObject?.getString("fileName")
            if (!sourceFileName.isNullOrBlank()) {
                return sourceFileName
            }
            val sourceFilePath = jsonObject?.getString("filePath")
            if (!sourceFilePath.isNullOrBlank()) {
                val pathFileName = extractFileNameWithSuffix(sourceFilePath)
                if (pathFileName.isNotBlank()) {
                    return pathFileName
                }
            }
        } catch (e: Exception) {
        }
        return extractFileNameWithSuffix(filePath).ifBlank {
            getString(R.string.word_file)
        }
    }

    /**
     * A Flutter label title wins. Otherwise the entrance decides the name, and the mapped print
     * type covers unknown entrances.
     */
    private fun buildHistoryName(
        entrance: String?,
        printType: Int,
        filePath: String?,
        sourceDataJson: String?
    ): String {
        val printHistory = flutterPrintHistory
        if (printHistory.fromFlutterLabel) {
            val labelTitle = printHistory.labelTitle
            if (labelTitle != null) {
                return labelTitle
            }
        }
        return when {
            entrance == PrintType.IMAGE -> getString(R.string.common_image)
            entrance == PrintType.DOCUMENT -> buildDocumentName(filePath, sourceDataJson)
            entrance == PrintType.TATTOO -> getString(R.string.tattoo_)
            entrance == PrintType.WATER_TRANSFER -> getString(R.string.water_label)
            entrance == PrintType.LABEL || entrance == PrintType.CONTINUOUS_LABEL ->
                getString(R.string.norm_label)
            entrance == PrintType.TINY_LABEL -> getString(R.string.print_tiny_label)
            printType == 1 -> getString(R.string.common_image)
            printType == 2 -> getString(R.string.norm_label)
            printType == 3 -> getString(R.string.tattoo_)
            printType == 4 -> buildDocumentName(filePath, sourceDataJson)
            else -> getString(R.string.common_image)
        }
    }

    /**
     * Maps entrances to history type codes; any other entrance, including null, gives 5.
     */
    private fun mapHistoryType(entrance: String?): Int {
        return when (entrance) {
            PrintType.IMAGE -> 1
            PrintType.LABEL, PrintType.CONTINUOUS_LABEL, PrintType.TINY_LABEL -> 2
            PrintType.TATTOO -> 3
            PrintType.DOCUMENT -> 4
            else -> 5
        }
    }

    /**
     * Drops any query part before taking the last path segment: "dir/report.pdf?v=2" gives
     * "report.pdf". A blank path gives an empty string.
     */
    private fun extractFileNameWithSuffix(path: String?): String {
        if (path.isNullOrBlank()) {
            return ""
        }
        val cleanedPath = path.substringBefore("?")
        val fileName = File(cleanedPath).name
        if (fileName.isBlank()) {
            val lastSlash = cleanedPath.lastIndexOf('/')
            if (lastSlash >= 0 && lastSlash < cleanedPath.length - 1) {
                return cleanedPath.substring(lastSlash + 1)
            }
        }
        return fileName
    }

    private fun startForegroundPrintService() {
    }

    private fun stopForegroundPrintService() {
    }

    /**
     * Stores the selection as printImageList so the history records the same pages. An empty
     * selection stops the click with a toast; a null one continues and the history falls back to
     * imageList.
     */
    private fun savePrintHistoryOnFirstPrintClick(): Boolean {
        val selectList = listView.getSelectList()
        printImageList = selectList
        if (selectList != null && selectList.isEmpty()) {
            showToast(R.string.please_select_files)
            return false
        }
        savePrintHistoryOnce()
        return true
    }

    private fun savePrintHistoryOnce() {
        if (!printHistorySaved && savePrintHistory()) {
            printHistorySaved = true
        }
    }

    /**
     * Records the selection, or every page, with the first page as image and thumbnail. Flutter
     * labels get a generated source JSON with title, size, columns, shape, first background and
     * local label id. They also report "saved" unless a local label with an id is already saved.
     * It returns false only when there is no page to record.
     */
    private fun savePrintHistory(): Boolean {
        val list = printImageList ?: imageList ?: return false
        if (list.isEmpty()) {
            return false
        }
        val primaryPath = list.firstOrNull()
        if (primaryPath == null) {
            return false
        }
        val printType = mapHistoryType(entrance)
        val paperWidth = paramData.attribute.paperWidth
        val paperHeight = paramData.attribute.paperHeight
        val printHistory = flutterPrintHistory
        val historyLabelTitle = printHistory.labelTitle
        val sourceDataJson = if (printHistory.fromFlutterLabel) {
            JSONObject().apply {
                put("editorType", "flutter_label")
                put("fileName", historyLabelTitle?.trim() ?: "")
                put("paperWidth", paperWidth)
                put("paperHeight", paperHeight)
                put("columns", paramData.columns)
                put("columnsGap", paramData.columnsGap)
                put("shape", paramData.shape)
                // The single background URL wins; otherwise the first non-blank per-page URL is
                // used.
                val bg = mBackgroundUrl ?: mBackgroundUrls?.firstOrNull { !it.isBlank() }
                if (!bg.isNullOrBlank()) {
                    put("backgroundUrl", bg)
                }
                val localLabelId = printHistory.localLabelId
                if (!localLabelId.isNullOrBlank()) {
                    put("localLabelId", localLabelId.trim())
                }
            }.toJSONString()
        } else {
            historySourceData
        }
        val fileName = buildHistoryName(entrance, printType, primaryPath, sourceDataJson)
        val item = PrintHistoryItem().apply {
            setImagePath(primaryPath)
            setImageListJson(JSON.toJSONString(list))
            setThumbnailPath(primaryPath)
            setPrintType(printType)
            setPrintTime(System.currentTimeMillis())
            setPrintParamJson(JsonUtils.toJson(paramData))
            setFileName(fileName)
            setPaperWidth(paperWidth)
            setPaperHeight(paperHeight)
            setSourceEntrance(entrance)
            setSourceDataJson(sourceDataJson)
        }
        if (printHistory.fromFlutterLabel) {
            val context = mContext
            printHistory.sourceDataJson = item.sourceDataJson
            com.bumptech.glide.PrintHelpers.saveHistoryItem(context, item) { printHistory.onHistorySaved(context) }
            if (printHistory.isLocalLabelSaved) {
                val localLabelId = printHistory.localLabelId
                if (!localLabelId.isNullOrBlank()) {
                    return true
                }
            }
            printHistory.reportStatus("saved") { printHistory.onSavedReported(context) }
        } else {
            com.bumptech.glide.PrintHelpers.saveHistoryItem(mContext, item, null)
        }
        return true
    }
}
