/*
 * Shows a black-and-white preview of a sticker label and prints it on the connected printer, one
 * copy or a chain of jobs. start() packs the label geometry into an Intent, onNewIntent copies it
 * into fields and sets up the sticker panel, and the sticky MessageEvent delivers the sticker
 * list. initShowPreview then snapshots the panel into oriBitmap, and setPreview converts it on a
 * worker thread. Printing runs toPrint, then printerInner, then initOpenCvForPrint, which renders
 * a fresh snapshot, resizes it to printer dots with adjustBitmap and converts it the same way as
 * the preview. onPrintSuccess starts the next job while excel rows or numbered copies remain. The
 * page, printIndex, printBitmap and print settings are shared between the UI thread, the executor
 * and the printer callbacks.
 */
package com.pelvelix.newprint.print;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.codec.PrintUtils;
import app.callback5.TaskExecutor;
import app.dispatch.PrintTaskRunnable;
import excel.ExcelIndex;
import app.generated.Helpers;
import app.permission.ConnectionListener;
import app.permission.ListenerUnregisterObserver;
import app.permission.PrinterManager;
import app.prefs.AppUtil;
import app.report.DailyPrintReporter;
import app.sticker.BaseSticker;
import app.sticker.BarCodeSticker;
import app.sticker.QrCodeSticker;
import app.sticker.TextSticker;
import app.sticker.TextSticker3;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.dialog.LabelPaperErrorDialog;
import com.pelvelix.newprint.dialog.LabelPaperUseAlertDialog;
import com.pelvelix.newprint.print.dialog.LabelPaperGuideDialog;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.print.view.ClipViewGroup;
import com.pelvelix.newprint.print.view.PrintParamView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.sticker.panel.view.StickerPanelView;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;
import com.evrivia.sdk_new.callback.OnEventListener;
import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.normal.CRAFTS_CO_4777;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.algorithm.LoaderCallback;
import org.opencv.algorithm.OpenCVUtils;

import app.event.MessageEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Registers itself in initData as the printer manager's ConnectionListener and the helper's
 * OnEventListener, so it receives onConnected, onLabelPaperError and onDisconnect.
 */
public class PrintLabelActivity extends InitActivity implements ConnectionListener, OnEventListener {
    public static final String TAG = "PrintLabelActivity";
    private ImageView ivLogo;
    private StyleTextView tvParams;
    private LinearLayout llPages;
    private TextView tvPage;
    /**
     * Zero-based index of the excel row being shown or printed. setPageText writes it,
     * onPrintSuccess advances it and toPrint resets it to 0.
     */
    private int page = 0;
    /**
     * Number of jobs finished in the current print run. It is used as the number-sticker index and
     * compared with mPrintNum to decide whether another job follows.
     */
    private int printIndex = 0;
    private TextView tvPrintLength;
    private PrintParamView printParamView;
    /**
     * Copies requested in the parameter view. When number stickers are present, each copy becomes
     * its own job of one copy.
     */
    private int mPrintNum = 1;
    /**
     * 0 selects getFlyodBitmap conversion; any other value selects threshold or threshold2, in
     * both preview and print.
     */
    private int printMode = 1;
    private int printPaperType = 0;
    /**
     * Zero-based density index, shown to the user as density + 1.
     */
    private int density = 1;
    private DrawableTextView tvPrint;
    private ClipViewGroup vgClip;
    private StickerPanelView spvContainer;
    /**
     * oriBitmap is the preview snapshot of the panel. printBitmap is the last converted print
     * image; it is recycled before the next render and in onDestroy.
     */
    private Bitmap oriBitmap, printBitmap;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Label size from the Intent. adjustBitmap converts it to printer dots, and it is also passed
     * to printSheetLabel2, the history record and the event report.
     */
    private int width, height;
    private boolean hasExcelSticker = false;
    private boolean hasNumberSticker;
    /**
     * Row count, taken from the texts list of an editable sticker in onStickyEvent.
     */
    private int maxPage;
    /**
     * One or fewer means a single label per image; more makes adjustBitmap tile the snapshot side
     * by side.
     */
    private int columns = 1;
    private int columnsGap = 0;
    private int shape = 0;
    private int rotateDegree = 0;
    /**
     * Delay before the next chained job is posted. It stays 0 here, so the next job is queued at
     * once on the main looper.
     */
    private long printNextDelayTime = 0;
    private String mBackgroundUrl = null;
    private LabelPaperErrorDialog labelPaperErrorDialog;
    private LabelPaperUseAlertDialog labelPaperUseAlertDialog;
    private LabelPaperGuideDialog labelPaperGuideDialog;
    private RecordEventModule recordEventModule = new RecordEventModule();
    /**
     * Set only after a history image is saved, so each activity instance records history at most
     * once. A failed save leaves it false, and the next print tries again.
     */
    private boolean historySaved = false;
    private String historySourceDataJson;

    /**
     * The extra keys must match those read in onNewIntent. This overload sends no history JSON, so
     * historySourceDataJson ends up null.
     */
    public static void start(Context ctx, int targetWidth, int targetHeight, float scale,
                             String backgroundUrl, int columns, int columnsGap, int shape, int rotateDegree) {
        Intent intent = new Intent(ctx, PrintLabelActivity.class);
        intent.putExtra("width", targetWidth);
        intent.putExtra("height", targetHeight);
        intent.putExtra("scale", scale);
        intent.putExtra("background_url", backgroundUrl);
        intent.putExtra("columns", columns);
        intent.putExtra("columns_gap", columnsGap);
        intent.putExtra("shape", shape);
        intent.putExtra("rotateDegree", rotateDegree);
        ctx.startActivity(intent);
    }

    /**
     * Same as the other overload, plus the JSON that savePrintHistoryOnce passes to
     * recordPrintHistory.
     */
    public static void start(Context ctx, int targetWidth, int targetHeight, float scale,
                             String backgroundUrl, int columns, int columnsGap, int shape, int rotateDegree, String historySourceDataJson) {
        Intent intent = new Intent(ctx, PrintLabelActivity.class);
        intent.putExtra("width", targetWidth);
        intent.putExtra("height", targetHeight);
        intent.putExtra("scale", scale);
        intent.putExtra("background_url", backgroundUrl);
        intent.putExtra("columns", columns);
        intent.putExtra("columns_gap", columnsGap);
        intent.putExtra("shape", shape);
        intent.putExtra("rotateDegree", rotateDegree);
        intent.putExtra("historySourceDataJson", historySourceDataJson);
        ctx.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_label;
    }

    @Override
    public boolean isNeedAutoConnectDevice() {
        return true;
    }

    @Override
    public EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_print_preview, null);
    }

    /**
     * Registers with the printer manager under this lifecycle and adds a
     * ListenerUnregisterObserver holding the manager and this activity. The default density is
     * sent now only if a device is ready; otherwise onConnected sends it later.
     */
    @Override
    public void initData() {
        PrinterManager printerManager = PrinterManager.getInstance();
        printerManager.addListener(this, getLifecycle());
        Lifecycle lifecycle = getLifecycle();
        PrinterHelper.getInstance().addEventListener(this);
        lifecycle.addObserver(new ListenerUnregisterObserver(printerManager, this));

        // default setting
        density = PrintUtils.getDefaultDensityIndex();
        //if current device density can be set
        if (Helpers.isReady()) {
            setDensity(density);
        }
        showSelectDensityAndPrintNum();
        initParamView();
        // Posts a PrintTaskRunnable for row 0 onto the panel's handler, with dealExcelSticker as
        // the per-sticker callback.
        setPage(0);
        showLabelPaperGuideDialog();
    }

    @Override
    public void initListener() {
        findViewById(R.id.ivFinish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_print_param).setOnClickListener(v -> showPrintParamDialog());
        findViewById(R.id.tv_previous).setOnClickListener(v -> prePage());
        findViewById(R.id.tv_next).setOnClickListener(v -> nextPage());
        // With no ready device, the button opens the device list instead of printing.
        findViewById(R.id.tv_print).setOnClickListener(v -> {
            if (Helpers.isReady()) {
                toPrint();
            } else {
                startActivity(DeviceListActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        ivLogo = findViewById(R.id.iv_logo);
        tvParams = findViewById(R.id.tv_param);
        llPages = findViewById(R.id.ll_pages);
        tvPage = findViewById(R.id.tv_page);
        tvPrintLength = findViewById(R.id.tvPrintLength);
        printParamView = findViewById(R.id.printParamView);
        vgClip = findViewById(R.id.vg_clip);
        spvContainer = findViewById(R.id.spv_container);
        // The panel is only a renderer on this screen: touch, outside drawing, caching and edit
        // mode are all turned off.
        spvContainer.setEnableTouch(false);
        spvContainer.setShowOutSize(false);
        spvContainer.setCache(false);
        spvContainer.editMode = false;
        tvPrint = findViewById(R.id.tv_print);
        showLabelPaperUseAlertDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Missing extras default to width and height 0, columns 1, columns_gap 1, rotation 0,
            // scale 0 and shape 0. The panel gets its scale, crop shape and size here, before any
            // stickers arrive.
            width = intent.getIntExtra("width", 0);
            height = intent.getIntExtra("height", 0);
            columns = intent.getIntExtra("columns", 1);
            columnsGap = intent.getIntExtra("columns_gap", 1);
            rotateDegree = intent.getIntExtra("rotateDegree", 0);
            float scale = intent.getFloatExtra("scale", 0);
            mBackgroundUrl = intent.getStringExtra("background_url");
            shape = intent.getIntExtra("shape", 0);
            historySourceDataJson = intent.getStringExtra("historySourceDataJson");
            spvContainer.setStickerScale(scale);
            spvContainer.setCropShapeType(shape);
            vgClip.setShape(shape);
            spvContainer.setStickerSize(new int[]{width, height});
            // Formats the size text from width, height and columns, the same values adjustBitmap
            // later lays out.
            tvPrintLength.setText(MessageFormat.format(getString(R.string.label_size_length), width, height, columns));
        }
    }

    private void initParamView() {
        // Turns on every parameter section and seeds the view with the current copy count and
        // print mode.
        printParamView.setParamConfig(new PrintParamView.ParamConfigBuilder()
                .setShowPrintMode(true)
                .setShowDensity(true)
                .setShowSpeed(true)
                .setShowPrintNumber(true)
                .setShowTextModeContrast(true)
                .build());
        printParamView.setPrintNum(mPrintNum, false);
        printParamView.setPrintMode(printMode, false);
        printParamView.setCallback(new PrintParamView.Callback() {
            @Override
            public void onPrintNumber(int number) {
                // The copy count only changes the summary text. It is read again when the next
                // print starts.
                mPrintNum = number;
                showSelectDensityAndPrintNum();
            }

            @Override
            public void onPrintMode(int mode) {
                // Re-renders the preview only when the mode actually changes, because each render
                // runs an OpenCV conversion.
                if (printMode != mode) {
                    printMode = mode;
                    setPreview();
                }
            }

            @Override
            public void onPrintPaperType(int printPaperType) {
                PrintLabelActivity.this.printPaperType = printPaperType;
            }

            @Override
            public void onShowTextModeContrast() {
                setPreview();
            }

            @Override
            public void onTextModeContrastChange(int progress) {
                setPreview();
            }

            @Override
            public void onDensity(int density) {
                // Sends the new density to the printer first, then stores it for the summary and
                // for later connections.
                setDensity(density);
                PrintLabelActivity.this.density = density;
                showSelectDensityAndPrintNum();
            }

            @Override
            public void onSpeed(int speed) {
                // Sends the speed straight to the printer; it is not kept in a field.
                PrinterManager.getInstance().setSpeed(speed, null);
            }
        });
    }

    private void showPrintParamDialog() {
        printParamView.toogle();
    }

    /**
     * Sticky, so a list posted before this activity subscribed is still delivered, on the main
     * thread. Any editable sticker sets hasExcelSticker and takes maxPage and page from its texts;
     * any TextSticker sets hasNumberSticker. The loop stops once both are found. Example:
     * [TextSticker, editable sticker with 5 texts and textIndex 2] gives hasNumberSticker, then
     * hasExcelSticker with maxPage 5 and page 2, then a break, and the pager reads "3/5".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(MessageEvent event) {
        // The unchecked cast assumes the event data is a LinkedList of stickers; a null list skips
        // the scan and just hides the pager.
        LinkedList<BaseSticker> stickerList = (LinkedList<BaseSticker>) event.data;
        spvContainer.updateStickersDelayed(stickerList);
        // check there have excel sticker or number text sticker
        if (stickerList != null) {
            for (BaseSticker sticker : stickerList) {
                if (sticker.editable) {
                    hasExcelSticker = true;
                    if (sticker.texts != null) {
                        maxPage = sticker.texts.size();
                        page = sticker.textIndex;
                    }
                    if (hasNumberSticker) {
                        break;
                    }
                }
                if (sticker instanceof TextSticker) {
                    hasNumberSticker = true;
                    if (hasExcelSticker) {
                        break;
                    }
                }
            }
        }
        llPages.setVisibility(hasExcelSticker ? View.VISIBLE : View.GONE);
        if (hasExcelSticker) {
            setPageText(page, maxPage);
        }

        // A loaded background, a failed load and a cleared load all continue to initShowPreview, so
        // the preview still appears without a background.
        if (!TextUtils.isEmpty(mBackgroundUrl)) {
            Glide.with(mContext).asBitmap().load(mBackgroundUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    initShowPreview();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    initShowPreview();
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    spvContainer.setPanelBitmap(resource);
                    initShowPreview();
                }
            });
        } else {
            initShowPreview();
        }
    }

    /**
     * The snapshot runs 320 ms later on the panel's own queue, after updateStickersDelayed has
     * been called. The clip group then gets the panel's sticker rect so its outline matches the
     * snapshot.
     */
    private void initShowPreview() {
        spvContainer.postDelayed(() -> {
            // capture original bitmap
            oriBitmap = spvContainer.createStickerBitmap(false);
            vgClip.setClipRect(spvContainer.getStickerRect());
            setPreview();
        }, 320);
    }

    /**
     * Does nothing until initShowPreview has captured oriBitmap; that capture calls setPreview
     * itself, so earlier mode or contrast changes take effect then. OpenCV is initialised on the
     * executor for each call. The mode and contrast branches match the print path, so the preview
     * shows what will be printed. If initialisation fails, the shown image stays as it was.
     */
    private void setPreview() {
        if (oriBitmap == null || oriBitmap.isRecycled()) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            public void run() {
                OpenCVUtils.getInstance().initOpenCV(mContext, new LoaderCallback() {
                    @Override
                    public void onSuccess() {
                        //preview black white
                        Bitmap bitmap;
                        // Contrast is read inside the callback, so a render uses the slider value
                        // current when it runs, not when it was requested.
                        int contrastProgress = printParamView.getTextModeContrast();
                        boolean hasShowContrast = printParamView.isModeHasShowContrast();
                        if (printMode == 0) {
                            bitmap = OpenCVUtils.getInstance().getFlyodBitmap(oriBitmap);
                        } else {
                            if (hasShowContrast) {
                                bitmap = OpenCVUtils.getInstance().threshold(oriBitmap, contrastProgress);
                            } else {
                                bitmap = OpenCVUtils.getInstance().threshold2(oriBitmap);
                            }
                        }
                        if (bitmap != null && !bitmap.isRecycled()) {
                            setPreviewBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onError(int code) {

                    }
                });
            }
        });
    }

    /**
     * show label preview image
     */
    private void setPreviewBitmap(Bitmap bitmap) {
        // Runs on the worker thread before posting to the UI. Removing white lets the panel
        // background, drawn as the view's background below, show through the converted image.
        Bitmap b = PrintLabelActivity.makeWhiteTransparent(bitmap);
        // show in screen
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivLogo.setImageBitmap(b);
                Bitmap panelBitmap = spvContainer.getPanelBitmap();
                if (panelBitmap != null) {
                    // Posted so the ImageView has been laid out and reports a real size. The
                    // background is stretched to exactly that width and height, without keeping
                    // its aspect ratio.
                    ivLogo.post(new Runnable() {
                        @Override
                        public void run() {
                            // 将 Bitmap 设置为 ImageView 的背景
                            int viewWidth = ivLogo.getWidth();
                            int viewHeight = ivLogo.getHeight();
                            android.graphics.Bitmap scaledBitmap = Bitmap.createScaledBitmap(panelBitmap, viewWidth, viewHeight, true);
                            BitmapDrawable backgroundDrawable = new BitmapDrawable(scaledBitmap);
                            ivLogo.setBackground(backgroundDrawable);
                        }
                    });
                }
            }
        });
    }

    /**
     * Works on a mutable ARGB_8888 copy, so the input bitmap is left unchanged; null input returns
     * null. Only pixels exactly equal to opaque white (Color.WHITE) become transparent, so
     * near-white stays. Each pixel is read and written one call at a time, which means width ×
     * height getPixel calls.
     */
    public static Bitmap makeWhiteTransparent(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // 创建可修改副本
        Bitmap trans = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        int width = trans.getWidth();
        int height = trans.getHeight();

        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                int pixel = trans.getPixel(x, y);
                if (pixel == Color.WHITE) {
                    trans.setPixel(x, y, Color.TRANSPARENT);
                }
            }
        }
        return trans;
    }

    /**
     * Sends the index to the printer through PrinterManager; the reply callback does nothing with
     * the result.
     */
    private void setDensity(int density) {
        PrinterManager.getInstance().setDensity(density, (success, value) -> {
        });
    }

    /**
     * Maps index 0 to light, 2 to dark and any other value to medium.
     */
    private String getDensity(int density) {
        if (density != 0) {
            if (density != 2) {
                return getString(R.string.print_density_medium);
            }
            return getString(R.string.print_density_dark);
        }
        return getString(R.string.print_density_light);
    }

    /**
     * excel change for one page
     */
    private void nextPage() {
        // Guards the last row: with maxPage 5, page 4 does nothing. The panel calls
        // dealExcelSticker for each sticker it updates, and that method moves page.
        if (page < maxPage - 1) {
            spvContainer.setExcelStickerNextIndex(this::dealExcelSticker);
        }
    }

    /**
     * excel change for one page
     */
    private void prePage() {
        // The guard stops at the first row; page itself is updated through dealExcelSticker.
        if (page > 0) {
            spvContainer.setExcelStickerPreIndex(this::dealExcelSticker);
        }
    }

    /**
     * excel preview change
     */
    private void setPage(int index) {
        // Used to show a row in the preview and, during printing, to load the row before the
        // snapshot. The work is posted, so it runs later on the panel's handler, not inside this
        // call.
        StickerPanelView stickerPanelView = spvContainer;
        stickerPanelView.handler.post(new PrintTaskRunnable(index, 3, stickerPanelView, (ExcelIndex) this::dealExcelSticker));
    }

    // refresh the sticker content for the given excel row
    private boolean dealExcelSticker(BaseSticker sticker, int index) {
        if (sticker instanceof BarCodeSticker) {
            BarCodeHelper helper = new BarCodeHelper();
            String text = sticker.getText();
            BarCodeSticker barCodeSticker = (BarCodeSticker) sticker;
            int codeType = barCodeSticker.codeFormat;
            String contents = helper.getContents(text, PrintUtils.codeToLinearFormat(codeType));
            barCodeSticker.setContent(contents, helper.encode(contents, PrintUtils.codeToLinearFormat(codeType)), codeType, false);
        } else if (sticker instanceof QrCodeSticker) {
            QRCodeHelper helper = new QRCodeHelper();
            String text = sticker.getText();
            QrCodeSticker qrCodeSticker = (QrCodeSticker) sticker;
            int codeType = qrCodeSticker.codeFormat;
            String contents = helper.getContents(text, PrintUtils.codeToMatrixFormat(codeType));
            qrCodeSticker.setContent(contents, helper.encode(contents, PrintUtils.codeToMatrixFormat(codeType)), codeType, false);
        } else if (sticker instanceof TextSticker3) {
            String text = sticker.getText();
            ((TextSticker3) sticker).setText(text, false);
        } else if (sticker instanceof TextSticker) {
            ((TextSticker) sticker).setIndex(index);
        }
        if (index != page) {
            List<?> texts = sticker.texts;
            setPageText(index, texts != null ? texts.size() : 0);
        }
        return true;
    }

    private void setPageText(int index, int totalPage) {
        // Stores the zero-based index and shows it one-based: index 2 of 5 reads "3/5".
        // MessageFormat formats the numbers with locale grouping, so 1000 may appear as "1,000".
        page = index;
        String str = MessageFormat.format("{0}/{1}", (index + 1), totalPage);
        tvPage.setText(str);
    }


    /**
     * show print param dialog
     */
    private void showSelectDensityAndPrintNum() {
        // Example: three copies and density index 1 give "· 3P、 " followed by the density label
        // and "2".
        String stringBuilder = getString(R.string.device_aim_density) +
                ' ' + (density + 1);
        String format = MessageFormat.format("· {0}P、 {1}", mPrintNum, stringBuilder);
        tvParams.setText(format);
    }

    /**
     * start print
     */
    private void toPrint() {
        // Every run starts from the first row and the first number. The event count is reset
        // before the history snapshot and the daily report, and the render starts after both.
        printIndex = 0;
        page = 0;
        recordEventModule.recordPrintStart();
        savePrintHistoryOnce();
        DailyPrintReporter.reportDailyPrintIfNeeded();
        printerInner();
    }

    /**
     * Prefers the last printed bitmap and falls back to the preview snapshot. It writes a PNG with
     * a random UUID name into the preview directory. It returns an empty list when neither bitmap
     * is usable or the save fails.
     */
    private List<String> buildHistoryImageList() {
        Bitmap bitmap = printBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = oriBitmap;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return new ArrayList<>();
        }
        String filePath = CachePathProvider.instance.getPrintPreviewDir() + "old_label_" + UUID.randomUUID() + ".png";
        boolean saved = com.bumptech.glide.FileHelpers.saveBitmapAsPng(bitmap, filePath);
        if (!saved) {
            return new ArrayList<>();
        }
        List<String> paths = new ArrayList<>();
        paths.add(filePath);
        return paths;
    }

    private void printerInner() {
        // Moves the work to the executor, because initOpenCvForPrint sleeps and renders full
        // bitmaps.
        TaskExecutor.getInstance().execute(new Runnable() {
            public void run() {
                initOpenCvForPrint();
            }
        });
    }

    /**
     * Builds one job inside OpenCV's success callback. It recycles the previous print image, loads
     * the current excel row or number index into the panel, and waits 300 ms on the worker thread
     * so the posted update can apply before the snapshot. It then resizes with adjustBitmap,
     * converts like setPreview, and sends the result through one of two printer paths. If
     * initialisation fails, nothing is printed.
     */
    private void initOpenCvForPrint() {
        OpenCVUtils.getInstance().initOpenCV(mContext, new LoaderCallback() {
            @Override
            public void onSuccess() {
                if (printBitmap != null && !printBitmap.isRecycled()) {
                    printBitmap.recycle();
                }
                //set excel text
                if (hasExcelSticker) {
                    // page is the row for this job: 0 on the first run, then advanced by
                    // onPrintSuccess.
                    setPage(page);
                    try {
                        TimeUnit.MILLISECONDS.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if (hasNumberSticker) {
                    spvContainer.setNumberStickerIndex(printIndex);
                    try {
                        TimeUnit.MILLISECONDS.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // adjustBitmap draws into a new bitmap in every branch shown, so the raw snapshot
                // is recycled straight after.
                Bitmap bitmap = spvContainer.createStickerBitmap(false);
                Bitmap bitmap2 = adjustBitmap(bitmap);
                if (bitmap2 != bitmap) {
                    bitmap.recycle();
                }
                if (bitmap2 != null && !bitmap2.isRecycled()) {
                    //black white image
                    if (printMode == 0) {
                        printBitmap = OpenCVUtils.getInstance().getFlyodBitmap(bitmap2);
                    } else {
                        int contrastProgress = printParamView.getTextModeContrast();
                        boolean hasShowContrast = printParamView.isModeHasShowContrast();
                        if (hasShowContrast) {
                            printBitmap = OpenCVUtils.getInstance().threshold(bitmap2, contrastProgress);
                        } else {
                            printBitmap = OpenCVUtils.getInstance().threshold2(bitmap2);
                        }
                    }
                    //recycle bitmap
                    if (printBitmap != bitmap2) {
                        bitmap2.recycle();
                    }
                }

                //print bitmap
                dismissLoadingDialog();
                if (printBitmap != null && !printBitmap.isRecycled()) {
                    PrinterManager printerManager = PrinterManager.getInstance();
                    // Sheet-label printers query status first. A non-negative status goes to
                    // showPrinterStatus and nothing prints; null or negative prints. Copies are
                    // counted and onPrintSuccess is called directly, with no printer callback, so
                    // chained jobs continue from here.
                    if (PrinterManager.isSheetLabelPrinter2()) {
                        PrinterManager.queryStatus(new ResultCallback<Integer>() {
                            @Override
                            public void onSuccess(Integer result) {
                                if (result != null && result >= 0) {
                                    showPrinterStatus(result);
                                } else {
                                    if (hasNumberSticker) {
                                        PrinterManager.printSheetLabel2(printBitmap, width, height, 1);
                                        recordEventModule.recordPrintCount(1);
                                        onPrintSuccess();
                                    } else {
                                        PrinterManager.printSheetLabel2(printBitmap, width, height, mPrintNum);
                                        recordEventModule.recordPrintCount(mPrintNum);
                                        onPrintSuccess();
                                    }
                                }
                            }

                            @Override
                            public void onFail() {
                                // A failed status query only shows a toast: no failure is
                                // recorded, and the print button state is not touched.
                                showToast(R.string.toast_status_2);
                            }
                        });
                    } else {
                        // With number stickers, each copy carries a different number, so each job
                        // prints one copy and onPrintSuccess chains up to mPrintNum jobs.
                        int printNum = hasNumberSticker ? 1 : mPrintNum;
                        OnPrintCallback printCallback = new OnPrintCallback() {
                            @Override
                            public void onStartPrint() {
                                runOnUiThread(() -> disablePrintButton());
                            }

                            @Override
                            public void onPrintIndexStart(Bitmap bitmap, int type, int index) {
                            }

                            @Override
                            public void onPrintIndexEnd(Bitmap bitmap, int type, int index) {
                                // Counts each copy as the printer finishes it, so the event total
                                // reflects copies actually printed.
                                recordEventModule.recordPrintCount(1);
                            }

                            @Override
                            public void onPrinting(int type, int page) {
                            }

                            @Override
                            public void onPrintSuccess() {
                                PrintLabelActivity.this.onPrintSuccess();
                            }

                            @Override
                            public void onPrintFail(int code) {
                                PrintLabelActivity.this.onPrintFail(code);
                            }
                        };
                        // The manager holds the callback only weakly; printTag receives the same
                        // object as a normal reference.
                        printerManager.callbackRef = new WeakReference<>(printCallback);
                        PrinterHelper.getInstance().printTag(printBitmap, printNum, printCallback);
                    }
                }
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    /**
     * Converts the snapshot to printer dots, using 8 per size unit or 12 when is304Dpi2(). Rotated
     * labels are turned 90 degrees and scaled to the label height. Unrotated single labels are
     * scaled to 95% of the label width and centred. Multiple columns are copied side by side at
     * the dpi factor. Every branch draws on a new white RGB_565 bitmap capped at the printer's
     * maximum width.
     */
    private Bitmap adjustBitmap(Bitmap load) {
        final int centimeter304Dpi;
        if (columns <= 1) {
            float criticalValue2;
            if (rotateDegree != 0) {
                // Rotated layout: the canvas is min(height dots, max width) wide and width-dots
                // tall. Rotating 90 degrees swaps the snapshot's sides, and translating by its
                // height moves it back to positive x. Scaling by height dots over snapshot height
                // then fits the rotated width to the label height. Example: height 30 at 8 dots
                // gives 240, and a 300×400 snapshot scales by 0.6 to 240×180, placed at the top.
                centimeter304Dpi = PrinterManager.is304Dpi2() ? height * 12 : height * 8;
                int printWidth = width * (PrinterManager.is304Dpi2() ? 12 : 8);
                int maxWidth = PrinterManager.getInstance().getPrintWidth2();
                float onlyScale = centimeter304Dpi / (float) load.getHeight();
                int w = Math.min(centimeter304Dpi, maxWidth);
                Bitmap bitmap = Bitmap.createBitmap(w, printWidth, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                Matrix m = new Matrix();
                m.postRotate(90);
                m.postTranslate(load.getHeight(), 0);

                // 1. 缩放
                m.postScale(onlyScale, onlyScale);
                // 2. 居中缩放后内容
                m.postTranslate((w - centimeter304Dpi) / 2, 0);

                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                canvas.drawBitmap(load, m, paint);
                return bitmap;
            }

            //这里两个数字, 第一个是标签的期望宽度, 第二个是标签的期望高度.
            int printWidth = width * (PrinterManager.is304Dpi2() ? 12 : 8);
            centimeter304Dpi = height * (PrinterManager.is304Dpi2() ? 12 : 8);
            //最大宽度不能超过最大打印宽度
            final int maxWidth = PrinterManager.getInstance().getPrintWidth2();
            // When the label is wider than the printer, the canvas is cut to max width, but the
            // scale still follows the full label width.
            int w = Math.min(printWidth, maxWidth);
            //默认内容缩放比例
            criticalValue2 = 0.95f;

            //缩放值
            float onlyScale = printWidth / (float) load.getWidth() * criticalValue2;
            int realWidth = (int) (load.getWidth() * onlyScale);
            int realHeight = (int) (load.getHeight() * onlyScale);

            Bitmap bitmap = Bitmap.createBitmap(w, centimeter304Dpi, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            Matrix m = new Matrix();
            m.postScale(onlyScale, onlyScale);
            //水平居中
            float tx = (w - realWidth) / 2;
            //垂直居中
            float ty = (centimeter304Dpi - realHeight) / 2;
            m.postTranslate(tx, ty);
            canvas.drawBitmap(load, m, paint);
            return bitmap;
        } else {

            //最大可打印宽度
            int maxWidth = PrinterManager.getInstance().getPrintWidth2();
            // Multi-column layout uses getDpiFactor instead of the 8/12 choice. Each copy is
            // scaled only to fit the single label width, and height beyond the label height is cut
            // off.
            float factor = PrinterManager.getInstance().getDpiFactor();
            //列间距
            int gapSize = (int) (columnsGap * factor);
            //单片宽度
            int singleWidth = (int) (width * factor);
            //纸张高度不变
            int originalHeight = (int) (height * factor);

            // 多页整体宽度（含间距），不能超过最大打印宽度
            int totalWidth = columns * singleWidth + (columns - 1) * gapSize;
            // Example: 2 columns, width 40, gap 2, factor 8 gives total 2×320+16 = 656. With a 576
            // max width, startX = (576−656)/2 = −40, so 40 dots are cut from each outer edge.
            int targetWidth = Math.min(totalWidth, maxWidth);

            //缩放至单片宽度
            float scale = singleWidth / (float) load.getWidth();

            Bitmap bitmap = Bitmap.createBitmap(targetWidth, originalHeight, Bitmap.Config.RGB_565);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);

            // 水平居中用
            int startX = (targetWidth - totalWidth) / 2;

            // 循环多列
            for (int i = 0; i < columns; i++) {
                Matrix m = new Matrix();

                // 缩放到单片宽度
                m.postScale(scale, scale);

                // Y不变, X按列偏移 + 水平居中
                float tx = startX + i * (singleWidth + gapSize);
                m.postTranslate(tx, 0);

                canvas.drawBitmap(load, m, paint);
            }
            return bitmap;
        }

    }

    private void showLabelPaperUseAlertDialog() {
        // A remembered choice skips the dialog. The dialog is built once, and its callback stores
        // the user's choice under the same key read here.
        boolean rememberLabelPaperUse = AppUtil.getPrefBoolean(mContext, "remember_label_paper_use");
        //skip when user remember
        if (rememberLabelPaperUse) {
            return;
        }
        if (labelPaperUseAlertDialog == null) {
            labelPaperUseAlertDialog = new LabelPaperUseAlertDialog(this);
            labelPaperUseAlertDialog.callback = remember -> rememberLabelPaperUse("remember_label_paper_use", remember);
        }
        labelPaperUseAlertDialog.show();
    }

    private void showLabelPaperGuideDialog() {
        // Shown only while the current device is a CRAFTS_CO_4777 and the user hasn't chosen to
        // remember it. getHasShowed stops a reconnect in onConnected from opening it again.
        if (labelPaperGuideDialog == null || !labelPaperGuideDialog.getHasShowed()) {
            if (Helpers.getCurrentDevice() instanceof CRAFTS_CO_4777) {
                boolean rememberLabelPaperGuide = AppUtil.getPrefBoolean(this, "remember_label_paper_guide_4777");
                //skip when user remember
                if (rememberLabelPaperGuide) {
                    return;
                }
                if (labelPaperGuideDialog == null) {
                    labelPaperGuideDialog = new LabelPaperGuideDialog(this);
                    labelPaperGuideDialog.setCallback(remember -> rememberLabelPaperGuide("remember_label_paper_guide_4777", remember));
                }
                labelPaperGuideDialog.show();
            }
        }
    }

    private void showLabelPaperErrorDialog() {
        // One error dialog instance is reused for repeated paper errors.
        if (labelPaperErrorDialog == null) {
            labelPaperErrorDialog = new LabelPaperErrorDialog(this);
        }
        labelPaperErrorDialog.show();
    }

    private void rememberLabelPaperUse(String key, boolean remember) {
        AppUtil.putPrefBoolean(mContext, key, remember);
    }

    private void rememberLabelPaperGuide(String key, boolean remember) {
        AppUtil.putPrefBoolean(mActivity, key, remember);
    }

    private void dismissLabelPaperUseAlertDialog() {
        if (labelPaperUseAlertDialog != null && labelPaperUseAlertDialog.isShowing()) {
            labelPaperUseAlertDialog.dismiss();
        }
    }

    private void dismissLabelPaperErrorDialog() {
        if (labelPaperErrorDialog != null && labelPaperErrorDialog.isShowing()) {
            labelPaperErrorDialog.dismiss();
        }
    }

    /**
     * Records the failure, which also resets the copy count. It re-enables the button on the UI
     * thread and passes the code to showPrinterStatus. onLabelPaperError calls it with −1.
     */
    public void onPrintFail(int code) {
        recordEventModule.recordPrintEndFail(code);
        runOnUiThread(this::enablePrintButtonAfterFail);
        showPrinterStatus(code);
    }

    /**
     * Counts the finished job and either queues the next one or ends the run. Excel rows are
     * checked first, then numbered copies. Example: a number sticker with mPrintNum 3 chains jobs
     * until printIndex reaches 3, then resets the number index to 0, enables the button and
     * records success. At the end, the excel preview returns to row 0.
     */
    public void onPrintSuccess() {
        printIndex++;
        page++;
        if (hasExcelSticker && page < maxPage) {
            // Posted to the main-thread handler; printerInner then moves the work to the executor.
            // onDestroy removes any job still queued.
            handler.postDelayed(this::printerInner, printNextDelayTime);
            return;
        } else if (hasNumberSticker && printIndex < mPrintNum) {
            handler.postDelayed(this::printerInner, printNextDelayTime);
            return;
        }
        if (hasExcelSticker) {
            setPage(0);
        } else if (hasNumberSticker) {
            spvContainer.setNumberStickerIndex(0);
        }
        runOnUiThread(this::enablePrintButtonAfterSuccess);
        recordEventModule.recordPrintEndSuccess();
    }

    /***
     * 启动打印时，设置按钮不可用
     */
    private void disablePrintButton() {
        tvPrint.setEnabled(false);
    }

    /***
     * 打印失败后 设置按钮可用
     */
    private void enablePrintButtonAfterFail() {
        tvPrint.setEnabled(true);
    }

    /***
     * 打印成功后 设置按钮可用
     */
    private void enablePrintButtonAfterSuccess() {
        tvPrint.setEnabled(true);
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
    public void onDestroy() {
        // Pending chained jobs are removed before the bitmaps are recycled, so no queued
        // printerInner runs after them.
        handler.removeCallbacksAndMessages(null);
        recycleOriBitmap();
        recyclePrintBitmap();
        // release dialog
        if (labelPaperGuideDialog != null && labelPaperGuideDialog.isShowing()) {
            labelPaperGuideDialog.dismiss();
        }
        dismissLabelPaperErrorDialog();
        dismissLabelPaperUseAlertDialog();
        super.onDestroy();
    }

    /**
     * Records a LABEL history entry with the saved PNG path, the source JSON and the label size.
     */
    private void savePrintHistoryOnce() {
        if (historySaved) {
            return;
        }
        List<String> imagePathList = buildHistoryImageList();
        if (imagePathList.isEmpty()) {
            return;
        }
        historySaved = true;
        com.bumptech.glide.PrintHelpers.recordPrintHistory(
                mContext,
                PrintType.LABEL,
                2,
                imagePathList,
                historySourceDataJson,
                null,
                width,
                height
        );
    }

    @Override
    public void onConnected(String name, String address) {
        // refresh density function
        setDensity(density = PrintUtils.getDefaultDensityIndex());
        // if connect tsc device disable param
        printParamView.refreshByPrinterDevice();
        // refresh density status
        showSelectDensityAndPrintNum();
        showLabelPaperGuideDialog();
    }

    @Override
    public void onLabelPaperError() {
        // A paper error ends the run as a failure with code −1, then opens the paper error dialog.
        onPrintFail(-1);
        showLabelPaperErrorDialog();
    }

    @Override
    public void onDisconnect() {

    }

    /**
     * Counts copies for one print run and gives them, with paper type and size, to
     * RecordPrintEventHelper through IPrintParam. The count is reset at the start of a run and
     * after each success or failure record.
     */
    public class RecordEventModule {

        private int printCount = 0;

        /**
         * The values are read when the helper asks, so they reflect the current label size and
         * count.
         */
        private RecordPrintEventHelper recordHelper = new RecordPrintEventHelper(new RecordPrintEventHelper.IPrintParam() {

            @Override
            public int getPrintCount() {
                return printCount;
            }

            @Override
            public String getPaperType() {
                return PrinterManager.isSheetLabelPrinter2() ? "sheet_label" : "label";
            }

            @Override
            public Integer[] getPaperSize() {
                return new Integer[]{width, height};
            }

            @Override
            public Integer getPrintLength() {
                // Length is the label height times copies counted, for example 30 × 4 = 120.
                return height * getPrintCount();
            }
        });

        private void resetPrintCount() {
            printCount = 0;
        }

        private void recordPrintStart() {
            resetPrintCount();
            recordHelper.recordPrintStart();
        }

        private void recordPrintEndSuccess() {
            recordHelper.recordPrintEndSuccess();
            resetPrintCount();
        }

        /**
         * Public because the print callbacks add to it: one per finished copy, or the whole job
         * count on the sheet-label path.
         */
        public void recordPrintCount(int count) {
            printCount += count;
        }

        private void recordPrintEndFail(int code) {
            recordHelper.recordPrintEndFail(code);
            resetPrintCount();
        }

    }

}
