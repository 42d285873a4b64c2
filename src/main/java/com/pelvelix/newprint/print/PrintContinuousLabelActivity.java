/*
 * Preview and print screen for continuous labels: it renders a list of stickers into a read-only
 * sticker panel, converts the capture to a one-bit image with OpenCV, and sends it to the printer.
 * Label size, panel size, column layout and crop shape come from intent extras, and the stickers
 * come from a sticky EventBus event. A background fetch of the panel image, when a URL is given,
 * always ends by scheduling a capture, which feeds the preview. A print press runs a loop of jobs:
 * a background render goes to PrinterHelper, and its success callback posts the next job on the
 * main handler. The shared counters page and printIndex drive one job per table row or per serial
 * index, and they are reset when the loop starts and when it ends.
 */
package com.pelvelix.newprint.print;

import app.permission.ConnectionListener;
import app.permission.ListenerUnregisterObserver;
import app.permission.PrinterManager;
import app.generated.Helpers;
import app.sticker.BaseSticker;
import app.sticker.BarCodeSticker;
import app.sticker.QrCodeSticker;
import app.sticker.TextSticker;
import app.sticker.TextSticker3;
import app.codec.PrintUtils;
import app.callback5.TaskExecutor;
import app.report.DailyPrintReporter;
import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.event.MessageEvent;
import app.dispatch.PrintTaskRunnable;
import com.google.zxing.BarcodeFormat;
import excel.ExcelIndex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.print.view.PrintParamView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.sticker.panel.view.StickerPanelView;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;
import com.evrivia.sdk_new.callback.OnEventListener;
import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.device.PrinterHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.algorithm.LoaderCallback;
import org.opencv.algorithm.OpenCVUtils;

import java.lang.ref.WeakReference;

public class PrintContinuousLabelActivity extends InitActivity implements ConnectionListener, OnEventListener  {
    public static final String TAG = "PrintLabelActivity";

    private ImageView ivLogo;
    private StyleTextView tvParams;
    private TextView tvPrintLength;
    private PrintParamView printParamView;
    private StickerPanelView spvContainer;
    private DrawableTextView tvPrint;

    /**
     * 打印页
     *
     * excel 打印页标记 从0开始
     */
    private int page = 0;
    /**
     * 表格贴图中总页数
     */
    private int maxPage;
    
    /**
     * 序列号打印数量
     */
    private int printIndex = 0;

    /**
     * 打印页
     */
    private int mPrintNum = 1;
    /**
     * 打印模式 0 图片模式 1 文字模式
     */
    private int printMode = 1;
    /**
     * Written by the parameter view's paper-type callback; nothing in this class reads it.
     */
    private int printPaperType = 0;
    /**
     * 打印浓度
     */
    private int density = 1;
    /**
     * Main-thread handler used only to post the next print job after a success; onDestroy clears
     * it so no job starts after the screen is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true once any sticker in the sticky event is editable; it is never cleared. It makes
     * each print job render the table row given by page.
     */
    private boolean hasExcelSticker = false;
    /**
     * Becomes true once any sticker is a TextSticker; it is never cleared. It makes each job print
     * one copy with its own serial index, repeated mPrintNum times.
     */
    private boolean hasNumberSticker;
    /**
     * Label width and height in millimetres from the intent; adjustBitmap multiplies them by dots
     * per millimetre, and the history record and analytics reuse them.
     */
    private int width;
    private int height;
    /**
     * Pixel size for the panel's layout params; the -1 defaults equal
     * ViewGroup.LayoutParams.MATCH_PARENT.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Number of label copies laid side by side across the print head, and the gap between them in
     * millimetres; only adjustBitmap's multi-column branch uses them.
     */
    private int columns = 1;
    private int columnsGap = 0;
    private int shape = 0;

    private int rotateDegree = 0;

    /**
     * 原始图片
     */
    private Bitmap oriBitmap;
    /**
     * 抖动处理图片
     */
    private Bitmap printBitmap;

    /**
     * Delay before the next job of a multi-job run; it stays 0 here, so the next job runs as soon
     * as the main loop is free.
     */
    private long printNextDelayTime = 0;
    /**
     * When non-empty, this image is loaded into the panel background before the first preview
     * capture; when empty, the capture is scheduled at once.
     */
    private String mBackgroundUrl = null;
    private RecordEventModule recordEventModule = new RecordEventModule();
    /**
     * Opaque data passed through unchanged to the print history record.
     */
    private String historySourceDataJson;
    /**
     * Makes the history record happen at most once for each instance of this screen, however many
     * times Print is pressed.
     */
    private boolean historySaved = false;

    /**
     * 页面埋点上报
     */
    @Override
    public EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_print_preview, null);
    }

    @Override
    public void initData() {
        // Connection callbacks (onConnected, onDisconnect) come from PrinterManager, and label
        // paper errors come from PrinterHelper; the lifecycle observer handles unregistering.
        PrinterManager.getInstance().addListener(this, getLifecycle());
        PrinterHelper.getInstance().addEventListener(this);
        getLifecycle().addObserver(new ListenerUnregisterObserver(PrinterManager.getInstance(), this));
        // The density shown is always read from the defaults, but it is pushed to the printer only
        // when the device check passes; onConnected pushes it again later.
        density = PrintUtils.getDefaultDensityIndex();
        if (Helpers.isReady()) {
            setDensity(density);
        }
        showSelectDensityAndPrintNum();
        initParamView();
        // Renders table row 0 so the first preview shows the first row.
        setPage(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_continuous_label;
    }

    @Override
    public void initListener() {
        findViewById(R.id.act_tv_close).setOnClickListener(this::finishActivity);
        findViewById(R.id.ll_print_params).setOnClickListener(this::openPrintParam);
        tvPrint.setOnClickListener(this::handlePrintClick);
    }

    @Override
    public boolean isNeedAutoConnectDevice() {
        return true;
    }

    @Override
    public void initView() {
        ivLogo = findViewById(R.id.iv_logo);
        tvParams = findViewById(R.id.act_tv_print_params);
        tvPrintLength = findViewById(R.id.act_tv_print_length);
        printParamView = findViewById(R.id.print_params_view);
        spvContainer = findViewById(R.id.spv_container);
        // The panel is display-only here: no touch editing, no out-of-bounds drawing, no cache,
        // and edit mode off.
        spvContainer.setEnableTouch(false);
        spvContainer.setShowOutSize(false);
        spvContainer.setCache(false);
        spvContainer.editMode = false;
        tvPrint = findViewById(R.id.act_tv_print);
    }

    private void initParamView() {
        printParamView.setParamConfig(
            new PrintParamView.ParamConfigBuilder()
                .setShowPrintMode(true)
                .setShowDensity(true)
                .setShowSpeed(true)
                .setShowPrintNumber(true)
                .setShowTextModeContrast(true)
                .build()
        );

        printParamView.setPrintNum(mPrintNum, false);
        printParamView.setPrintMode(printMode, false);
        printParamView.setCallback(new PrintParamView.Callback() {
            @Override
            public void onPrintMode(int printMode) {
                // A new dithered or threshold image is built only when the mode really changes,
                // because each build goes through OpenCV.
                if (PrintContinuousLabelActivity.this.printMode != printMode) {
                    PrintContinuousLabelActivity.this.printMode = printMode;
                    setPreview();
                }
            }

            @Override
            public void onPrintNumber(int printNum) {
                // The copy count only changes the summary text here; it is read when the print job
                // is sent.
                mPrintNum = printNum;
                showSelectDensityAndPrintNum();
            }

            @Override
            public void onTextModeContrastChange(int progress) {
                setPreview();
            }

            @Override
            public void onSpeed(int progress) {
                // Speed goes straight to the printer, and the result callback is not used.
                PrinterManager.getInstance().setSpeed(progress, null);
            }

            @Override
            public void onDensity(int progress) {
                // The level is sent to the printer first, then stored for the summary text.
                setDensity(progress);
                density = progress;
                showSelectDensityAndPrintNum();
            }

            @Override
            public void onPrintPaperType(int paperType) {
                printPaperType = paperType;
            }

            @Override
            public void onShowTextModeContrast() {
                setPreview();
            }
        });
    }

    private void setPage(int page) {
        // Queues a render of the given table row on the panel's own handler, so it runs after any
        // work already posted there. The runnable calls dealExcelSticker for each sticker it
        // handles, passing the row index.
        spvContainer.handler.post(new PrintTaskRunnable(page, 3, spvContainer, (ExcelIndex) this::dealExcelSticker));
    }

    private void setPreview() {
        // No capture exists until captureOriBitmap has run, so calls made earlier (for example
        // when a slider changes) do nothing.
        if (oriBitmap == null || oriBitmap.isRecycled()) {
            return;
        }
        // OpenCV work runs on the executor. This branch (mode 0 dithers, otherwise threshold by
        // slider value when the contrast control is shown, or the automatic threshold2) matches
        // the one in initOpenCvForPrint, so the preview looks like the printed output. If loading
        // fails, the old preview stays.
        TaskExecutor.getInstance().execute(() -> OpenCVUtils.getInstance().initOpenCV(mContext, new LoaderCallback() {
            @Override
            public void onSuccess() {
                Bitmap singleBitmap;
                if (printMode == 0) {
                    singleBitmap = OpenCVUtils.getInstance().getFlyodBitmap(oriBitmap);
                } else {
                    int progress = printParamView.getTextModeContrast();
                    if (printParamView.isModeHasShowContrast()) {
                        singleBitmap = OpenCVUtils.getInstance().threshold(oriBitmap, progress);
                    } else {
                        singleBitmap = OpenCVUtils.getInstance().threshold2(oriBitmap);
                    }
                }

                if (singleBitmap != null && !singleBitmap.isRecycled()) {
                    setPreviewBitmap(singleBitmap);
                }
            }

            @Override
            public void onError(int status) {

            }
        }));
    }

    private void setPreviewBitmap(Bitmap singleBitmap) {
        // The image is built off the UI thread, so the view is updated through runOnUiThread.
        runOnUiThread(() -> {
            Bitmap panelBitmap = spvContainer.getPanelBitmap();
            if (panelBitmap != null) {
                // 有底图时白色透明显示，底图缩放后作为背景
                Bitmap transparentBitmap = makeWhiteTransparent(singleBitmap);
                ivLogo.setImageBitmap(transparentBitmap);
                // Posted so the scaling uses the view's size after layout, which has already
                // received the new image.
                ivLogo.post(() -> {
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(panelBitmap, ivLogo.getWidth(), ivLogo.getHeight(), true);
                    BitmapDrawable drawable = new BitmapDrawable(scaledBitmap);
                    ivLogo.setBackground(drawable);
                });
                return;
            }
            // With no background, the one-bit image is shown as it is, with a white paper colour.
            ivLogo.setImageBitmap(singleBitmap);
        });
    }

    /**
     * Returns a mutable ARGB_8888 copy, so the input is not changed. Only pixels equal to opaque
     * white (0xFFFFFFFF) become fully transparent, so near-white anti-aliased pixels stay visible.
     * A null input gives null, and the scan reads every pixel once.
     */
    public static Bitmap makeWhiteTransparent(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                if (result.getPixel(x, y) == Color.WHITE) {
                    result.setPixel(x, y, Color.TRANSPARENT);
                }
            }
        }
        return result;
    }

    private void showPrintParamDialog() {
        printParamView.toogle();
    }

    private void showSelectDensityAndPrintNum() {
        String copy = getString(R.string.label_density);
        // The density index is zero-based and shown plus one. For example, 3 copies at index 1
        // gives "· 3P、 " followed by the density label and " 2". MessageFormat formats {0} as a
        // locale number, so 1000 copies show with grouping.
        tvParams.setText(MessageFormat.format("· {0}P、 {1}", mPrintNum, copy + " " + (density + 1)));
    }


    private void setDensity(int density) {
        // The level and success status from the printer are ignored.
        PrinterManager.getInstance().setDensity(density, (level, success) -> {
        });
    }

    /**
     * @param motionWidth 宽度 mm
     * @param motionHeight 高度 mm
     * @param viewScale 添加贴纸的缩放比例
     */
    public static void start(Context context,
                             int motionWidth,
                             int motionHeight,
                             int viewWidth,
                             int viewHeight,
                             float viewScale) {
        // Default entry point: one column, no gap, shape 0, rotation 90 and no background image.
        // The keys must match the ones read in onNewIntent.
        Intent intent = new Intent(context, PrintContinuousLabelActivity.class);
        intent.putExtra("width", motionWidth);
        intent.putExtra("height", motionHeight);
        intent.putExtra("viewWidth", viewWidth);
        intent.putExtra("viewHeight", viewHeight);
        intent.putExtra("scale",viewScale);
        intent.putExtra("background_url",(String)null);
        intent.putExtra("columns", 1);//打印列数
        intent.putExtra("columns_gap", 0);
        intent.putExtra("shape", 0);
        intent.putExtra("rotateDegree", 90);
        context.startActivity(intent);
    }

    public static void start(Context context,
                             int motionWidth,
                             int motionHeight,
                             int viewWidth,
                             int viewHeight,
                             float viewScale,
                             String historySourceDataJson) {
        // Same extras as the other overload, plus the history data that savePrintHistoryOnce
        // passes on.
        Intent intent = new Intent(context, PrintContinuousLabelActivity.class);
        intent.putExtra("width", motionWidth);
        intent.putExtra("height", motionHeight);
        intent.putExtra("viewWidth", viewWidth);
        intent.putExtra("viewHeight", viewHeight);
        intent.putExtra("scale", viewScale);
        intent.putExtra("background_url", (String) null);
        intent.putExtra("columns", 1);
        intent.putExtra("columns_gap", 0);
        intent.putExtra("shape", 0);
        intent.putExtra("rotateDegree", 90);
        intent.putExtra("historySourceDataJson", historySourceDataJson);
        context.startActivity(intent);
    }

    /**
     * 根据流程，逻辑打印贴图视图
     */
    private void initShowPreview() {
        // Waits 320 ms so the capture runs after the stickers handed to updateStickersDelayed have
        // had time to be applied to the panel.
        spvContainer.postDelayed(this::captureOriBitmap, 320);
    }

    private void finishActivity(View view) {
        finish();
    }

    private void openPrintParam(View view) {
        showPrintParamDialog();
    }

    private void handlePrintClick(View view) {
        // The same readiness check as in initData. When no printer is ready, the user is sent to
        // the device list instead of printing.
        if (Helpers.isReady()) {
            toPrint();
        } else {
            startActivity(DeviceListActivity.class);
        }
    }

    private void toPrint() {
        // Each press starts a new run from row 0 and serial index 0, with the analytics count
        // reset first.
        DailyPrintReporter.reportDailyPrintIfNeeded();
        printIndex = 0;
        page = 0;
        recordEventModule.recordPrintStart();
        // Saved before the new job renders, so the image is the previous run's printBitmap or, on
        // the first press, the preview capture.
        savePrintHistoryOnce();

        showLoadingDialog();
        printerInner();
    }

    /**
     * 获取图片，抖动图处理 并打印
     */
    private void printerInner() {
        // Runs on the executor because initOpenCvForPrint sleeps and renders bitmaps.
        // onPrintSuccess calls this again for each further job.
        TaskExecutor.getInstance().execute(this::initOpenCvForPrint);
    }

    private void captureOriBitmap() {
        // Runs on the main thread from the panel's postDelayed, and the preview is rebuilt from
        // the new capture.
        oriBitmap = spvContainer.createStickerBitmap(false);
        setPreview();
    }

    @Override
    public void onDestroy() {
        // Pending posts are removed before the bitmaps are recycled, so no further job is started
        // from a destroyed screen.
        handler.removeCallbacksAndMessages(null);

        recycleOriBitmap();
        recyclePrintBitmap();

        super.onDestroy();
    }

    private void recycleOriBitmap() {
        if (oriBitmap != null && !oriBitmap.isRecycled()) {
            oriBitmap.recycle();
        }
    }

    private void recyclePrintBitmap() {
        if (printBitmap != null && !printBitmap.isRecycled()) {
            printBitmap.recycle();
        }
    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onConnected(String name, String mac) {
        // 连上打印机, 获取浓度，刷新UI
        density = PrintUtils.getDefaultDensityIndex();
        setDensity(density);
        printParamView.refreshByPrinterDevice();
        showSelectDensityAndPrintNum();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Width and height default to 0 and the scale to 0. columns_gap defaults to 1, but
            // both start overloads always pass 0.
            width = intent.getIntExtra("width", 0);
            height = intent.getIntExtra("height", 0);
            viewWidth = intent.getIntExtra("viewWidth", -1);
            viewHeight = intent.getIntExtra("viewHeight", -1);
            columns = intent.getIntExtra("columns", 1);
            columnsGap = intent.getIntExtra("columns_gap", 1);
            rotateDegree = intent.getIntExtra("rotateDegree", 0);
            float scale = intent.getFloatExtra("scale", 0);
            mBackgroundUrl = intent.getStringExtra("background_url");
            shape = intent.getIntExtra("shape", 0);
            historySourceDataJson = intent.getStringExtra("historySourceDataJson");
            spvContainer.setStickerScale(scale);
            spvContainer.setCropShapeType(shape);
            // The panel takes the pixel size passed by the caller, while the sticker coordinate
            // size is the label size in millimetres.
            spvContainer.setIsHeightMatchParent(true);
            ViewGroup.LayoutParams lp = spvContainer.getLayoutParams();
            lp.width = viewWidth;
            lp.height = viewHeight;
            spvContainer.setLayoutParams(lp);
            spvContainer.setStickerSize(new int[]{width, height});
            // The string resource gets width, height and column count in that order.
            tvPrintLength.setText(MessageFormat.format(getString(R.string.print_continuous), width, height, columns));
        }
    }

    @Override
    public void onLabelPaperError() {
        // A paper error from the SDK goes through the normal failure path with code -1.
        onPrintFail(-1);
    }

    /**
     * May be called from the SDK's callback thread, so the button is re-enabled through
     * runOnUiThread. Recording the failure also resets the label count.
     */
    public void onPrintFail(int warningCode) {
        recordEventModule.recordPrintEndFail(warningCode);
        runOnUiThread(() -> tvPrint.setEnabled(true));
        showPrinterStatus(warningCode);
    }

    /**
     * Counts the job just finished and decides whether to start another. Example: with 3 table
     * rows starting at page 0, jobs end with page 1 and 2 (continue), then 3 (stop). With 4 serial
     * copies, printIndex goes to 4 and stops after the fourth single-copy job. The table check
     * comes first.
     */
    public void onPrintSuccess() {
        printIndex ++;
        page++;
        if (hasExcelSticker && page < maxPage) {
            // 表格贴图，打印所有数据
            handler.postDelayed(this::printerInner, printNextDelayTime);
            return;
        }
        if (hasNumberSticker && printIndex < mPrintNum) {
            // 序列贴图，打印多次
            handler.postDelayed(this::printerInner, printNextDelayTime);
            return;
        }

        // After the last job, the panel goes back to row 0 or serial index 0, so the preview and
        // the next run begin from the start.
        if (hasExcelSticker) {
            setPage(0);
        } else if (hasNumberSticker) { // 如果最后一次是序列号贴图打印，最后恢复初始值
            spvContainer.setNumberStickerIndex(0);
        }

        runOnUiThread(() -> tvPrint.setEnabled(true));
        // Recorded only once, at the end of the whole run, so the label count covers every job in
        // it.
        recordEventModule.recordPrintEndSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(MessageEvent event) {
        // The event is sticky, so it is also delivered when this screen subscribes after it was
        // posted. The data is cast without checking; a null list still goes to the panel, but the
        // flag scan is skipped.
        LinkedList<BaseSticker> stickers = (LinkedList<BaseSticker>) event.data;
        spvContainer.updateStickersDelayed(stickers);
        if (stickers != null) {
            for (BaseSticker baseSticker : stickers) {
                if (baseSticker.editable) {
                    hasExcelSticker = true;
                    if (baseSticker.texts != null) {
                        // maxPage is the number of table rows, and page starts at the row the
                        // sticker is showing.
                        maxPage = baseSticker.texts.size();
                        // 如果用户将页面定位至某一页，应该从当前页打印
                        page = baseSticker.textIndex;
                    }
                    // The scan stops early only once both flags are set, since nothing more would
                    // change.
                    if (hasNumberSticker) {
                        break;
                    }
                }

                if (baseSticker instanceof TextSticker) {
                    hasNumberSticker = true;
                    if (hasExcelSticker) {
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(mBackgroundUrl)) {
            RequestManager requestManager = Glide.with(mContext);
            RequestBuilder<Bitmap> requestBuilder = requestManager
                .asBitmap()
                .load(mBackgroundUrl);
            // The preview capture is scheduled in all three outcomes, so a failed or cleared load
            // still gives a preview without background.
            requestBuilder.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    spvContainer.setPanelBitmap(resource);
                    initShowPreview();
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    initShowPreview();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    initShowPreview();
                }
            });
        } else {
            initShowPreview();
        }
    }

    /**
     * Called for each sticker when a table row is rendered. Barcodes and QR codes are re-encoded
     * from their current text: the code is mapped to a format, the text normalised by getContents,
     * then encoded to one or two dimensional modules. TextSticker3 has its text set again, and
     * TextSticker gets the row index. The instanceof order decides the branch for a sticker that
     * matches several types. The method always returns true.
     */
    private boolean dealExcelSticker(@NonNull BaseSticker sticker, int index) {
        if (sticker instanceof BarCodeSticker) {
            BarCodeHelper helper = new BarCodeHelper();
            int oldFormat = ((BarCodeSticker) sticker).codeFormat;
            BarcodeFormat newFormat = PrintUtils.codeToLinearFormat(oldFormat);
            String fmtText = helper.getContents(sticker.getText(), newFormat);
            boolean[] newImage = helper.encode(fmtText, newFormat);
            ((BarCodeSticker) sticker).setContent(fmtText, newImage, oldFormat, false);
        } else if (sticker instanceof QrCodeSticker) {
            QRCodeHelper helper = new QRCodeHelper();
            int oldFormat = ((QrCodeSticker) sticker).codeFormat;
            BarcodeFormat newFormat = PrintUtils.codeToMatrixFormat(oldFormat);
            String fmtText = helper.getContents(sticker.getText(), newFormat);
            boolean[][] newImage = helper.encode(fmtText, newFormat);
            ((QrCodeSticker) sticker).setContent(fmtText, newImage, oldFormat, false);
        } else if (sticker instanceof TextSticker3) {
            String text = sticker.getText();
            ((TextSticker3) sticker).setText(text, false);
        } else if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setIndex(index);
        }

        return true;
    }

    private Bitmap adjustBitmap(Bitmap sourceBitmap) {
        // 单列：旋转90度，按打印宽度裁剪居中
        if (columns <= 1) {
            final int color = Color.WHITE;
            // 12 or 8 dots per millimetre depending on is304Dpi2. printWidth uses the field width,
            // because the local width declared next is the printer's width in dots.
            int printHeight = height * (PrinterManager.getInstance().is304Dpi2() ? 12 : 8);
            int printWidth = width * (PrinterManager.getInstance().is304Dpi2() ? 12 : 8);
            int width = PrinterManager.getInstance().getPrintWidth2();

            float scale = printHeight * 1.0f / sourceBitmap.getHeight();
            // Example at 8 dots/mm with a 50 × 30 mm label and a 384-dot head: printHeight 240 and
            // printWidth 400 give a 240 × 400 bitmap. With a 60 mm height, printHeight is 480, so
            // the bitmap is 384 wide.
            Bitmap result = Bitmap.createBitmap(Math.min(printHeight, width), printWidth, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(color);
            Matrix matrix = new Matrix();
            // Rotating about the origin maps (x, y) to (-y, x), and the translation by the source
            // height brings the result back to x ≥ 0. The scale is then applied to the rotated
            // image, so its width becomes exactly printHeight.
            matrix.postRotate(90);
            matrix.postTranslate(sourceBitmap.getHeight(), 0);
            matrix.postScale(scale, scale);
            // The offset is zero or negative: (384 - 480) / 2 = -48 cuts 48 dots from each side.
            // Integer division drops half a dot.
            matrix.postTranslate((Math.min(printHeight, width) - printHeight) / 2, 0);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG); // 设置抗锯齿和滤波标志
            canvas.drawBitmap(sourceBitmap, matrix, paint);
            return result;
        } else {
            // Multiple columns: the capture is scaled to one column width and drawn once per
            // column, no rotation, in a strip centred on the head. If the strip is wider than the
            // head, startOffset goes negative and the outer columns are cut.
            float density = PrinterManager.getDpiFactor();
            // 获取打印机名定的宽度
            int printerWidth = PrinterManager.getInstance().getPrintWidth2();
            int columnsSpace = (int)(columnsGap * density);
            int singleWidth = (int)(this.width * density);
            int singleHeight = (int)(this.height * density);
            // Example with factor 8, width 20 mm, gap 2 mm and 3 columns: single 160 and space 16
            // give a total of 512. On a 384-dot head, the result is 384 wide with offset -64. The
            // columns then start at -64, 112 and 288.
            int totalWidth = singleWidth * columns + columnsSpace * (columns - 1);
            int resultWidth = printerWidth;
            if (totalWidth <= printerWidth) {
                resultWidth = totalWidth;
            }
            int startOffset = (resultWidth - totalWidth) / 2;
            // Only the width sets the scale. The height of the scaled copy equals singleHeight
            // only when the capture has the label's aspect ratio; otherwise it is cut or padded
            // with white.
            float scale = singleWidth * 1.0f / sourceBitmap.getWidth();

            // RGB_565 has no alpha, so the white fill is what the threshold step sees as paper.
            Bitmap result = Bitmap.createBitmap(resultWidth, singleHeight, Bitmap.Config.RGB_565);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG); // 设置抗锯齿和滤波标志
            Canvas canvas = new Canvas(result);
            canvas.drawColor(Color.WHITE);
            // 平移之后，按列数绘制
            for (int i = 0; i < columns; i++) {
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                matrix.postTranslate(i * (singleWidth + columnsSpace) + startOffset, 0);
                canvas.drawBitmap(sourceBitmap, matrix, paint);
            }
            return result;
        }

    }

    private String getDensity(int density) {
        // Maps index 0 to light and 2 to dark; every other value, including out-of-range ones,
        // reads as normal.
        switch (density) {
            case 0:
                return getString(R.string.label_density_light);
            case 2:
                return getString(R.string.label_density_dark);
            default:
                return getString(R.string.label_density_normal);
        }
    }

    private void initOpenCvForPrint() {
        // Runs on the executor thread. Each call renders the panel for the current row or index,
        // lays it out, converts it to one bit, and sends one job.
        OpenCVUtils.getInstance().initOpenCV(mContext, new LoaderCallback() {
            @Override
            public void onSuccess() {
                // The previous job's image is freed here. If this render fails, printBitmap still
                // points to the recycled bitmap, so the isRecycled check below takes the failure
                // branch.
                if (printBitmap != null && !printBitmap.isRecycled()) {
                    printBitmap.recycle();
                }
                    if (hasExcelSticker) {
                    // The row render is posted to the panel's handler, so this background thread
                    // sleeps 300 ms to give it time to finish before the capture below. The
                    // serial-index branch waits the same way.
                    setPage(page);
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if (hasNumberSticker) {
                    spvContainer.setNumberStickerIndex(printIndex);
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Bitmap oldPrintBitmap = spvContainer.createStickerBitmap(false);
                Bitmap finalBitmap = adjustBitmap(oldPrintBitmap);
                // Intermediate bitmaps are recycled only when a step returned a new object, so a
                // bitmap passed through unchanged is not freed while still in use.
                if (finalBitmap != oldPrintBitmap) {
                    oldPrintBitmap.recycle();
                }
                if (finalBitmap != null && !finalBitmap.isRecycled()) {
                    if (printMode == 0) {
                        printBitmap = OpenCVUtils.getInstance().getFlyodBitmap(finalBitmap);
                    } else {
                        int progress = printParamView.getTextModeContrast();
                        if (printParamView.isModeHasShowContrast()) {
                            printBitmap = OpenCVUtils.getInstance().threshold(finalBitmap, progress);
                        } else {
                            printBitmap = OpenCVUtils.getInstance().threshold2(finalBitmap);
                        }
                    }

                    if (printBitmap != finalBitmap) {
                        finalBitmap.recycle();
                    }
                }

                if (printBitmap != null && !printBitmap.isRecycled()) {
                    PrinterManager printerManager = PrinterManager.getInstance();
                    OnPrintCallback printCallback = new OnPrintCallback() {
                        @Override
                        public void onPrintFail(int warningCode) {
                            dismissLoadingDialog();
                            PrintContinuousLabelActivity.this.onPrintFail(warningCode);
                        }

                        @Override
                        public void onPrintIndexEnd(Bitmap bitmap, int index, int total) {
                            // Counts one label for analytics each time the SDK reports a printed
                            // label; this feeds RecordEventModule's print count.
                            recordEventModule.recordPrintCount(1);
                        }

                        @Override
                        public void onPrintSuccess() {
                            dismissLoadingDialog();
                            PrintContinuousLabelActivity.this.onPrintSuccess();
                        }

                        @Override
                        public void onStartPrint() {
                            // The button stays disabled from the printer's start signal until
                            // success or failure re-enables it.
                            runOnUiThread(() -> tvPrint.setEnabled(false));
                        }

                        @Override
                        public void onPrintIndexStart(Bitmap bitmap, int index, int total) {

                        }

                        @Override
                        public void onPrinting(int index, int total) {

                        }
                    };
                    // PrinterManager gets only a weak reference; the same callback object is also
                    // passed to print directly.
                    printerManager.callbackRef = new WeakReference<>(printCallback);
                    // Serial runs print one copy per job, since each copy needs its own index and
                    // the loop in onPrintSuccess repeats the job. Other runs ask the printer for
                    // mPrintNum copies in a single job.
                    PrinterHelper.getInstance().print(printBitmap, hasNumberSticker ? 1 : mPrintNum, printCallback);
                } else {
                    // No usable image was made, so the loading dialog closes and the user can
                    // press Print again; no failure is recorded.
                    dismissLoadingDialog();
                    runOnUiThread(() -> tvPrint.setEnabled(true));
                }
            }

            @Override
            public void onError(int status) {
                dismissLoadingDialog();
                runOnUiThread(() -> tvPrint.setEnabled(true));
            }
        });
    }

    private List<String> buildHistoryImageList() {
        // Uses the last printed one-bit image if it is still alive, otherwise the preview capture.
        // An empty list means nothing could be saved.
        Bitmap bitmapForHistory = printBitmap;
        if (bitmapForHistory == null || bitmapForHistory.isRecycled()) {
            bitmapForHistory = oriBitmap;
        }
        if (bitmapForHistory == null || bitmapForHistory.isRecycled()) {
            return new ArrayList<>();
        }

        // A random UUID keeps each saved file name different.
        String imagePath = CachePathProvider.instance.getPrintPreviewDir() + "old_continuous_label_" + UUID.randomUUID() + ".png";
        if (!com.bumptech.glide.FileHelpers.saveBitmapAsPng(bitmapForHistory, imagePath)) {
            return new ArrayList<>();
        }

        List<String> imageList = new ArrayList<>();
        imageList.add(imagePath);
        return imageList;
    }

    private void savePrintHistoryOnce() {
        if (historySaved) {
            return;
        }
        List<String> imageList = buildHistoryImageList();
        // historySaved is set only after an image is saved, so a failed save is tried again on the
        // next press.
        if (imageList.isEmpty()) {
            return;
        }
        historySaved = true;
        com.bumptech.glide.PrintHelpers.recordPrintHistory(
                mContext,
                PrintType.CONTINUOUS_LABEL,
                2,
                imageList,
                historySourceDataJson,
                null,
                width,
                height
        );
    }

    /**
     * An inner class, so the parameter callbacks read the activity's current width and height when
     * the report is built. printCount collects labels across every job of a run and is reset at
     * start, success and failure.
     */
    public class RecordEventModule {
        private int printCount = 0;
        private RecordPrintEventHelper recordHelper = new RecordPrintEventHelper(new RecordPrintEventHelper.IPrintParam() {
            @Override
            public Integer[] getPaperSize() {
                return new Integer[] {width, height};
            }

            @Override
            public Integer getPrintLength() {
                int printCount = getPrintCount();
                // Total length in label-height units, for example 30 mm × 5 labels = 150.
                return height * printCount;
            }

            @Override
            public String getPaperType() {
                return PrinterManager.getInstance().isSheetLabelPrinter2() ? "sheet_label" : "label";
            }

            @Override
            public int getPrintCount() {
                return printCount;
            }
        });

        private void recordPrintEndFail(int warningCode) {
            recordHelper.recordPrintEndFail(warningCode);
            resetPrintCount();
        }

        private void recordPrintEndSuccess() {
            recordHelper.recordPrintEndSuccess();
            resetPrintCount();
        }

        private void recordPrintStart() {
            resetPrintCount();
            recordHelper.recordPrintStart();
        }

        public void recordPrintCount(int printCount) {
            // Adds to the running total instead of replacing it, because it is called once for
            // each printed label.
            this.printCount += printCount;
        }

        private void resetPrintCount() {
            printCount = 0;
        }
    }
}
