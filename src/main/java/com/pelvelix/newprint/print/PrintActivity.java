/*
 * Shows a print preview for one or more image paths and prints the selected ones, page by page, on
 * the connected printer. Intent extras fill images and printMode, and OpenCV loading then builds
 * the preview adapter. PrintParamView changes clear the prefetched page, relay out the preview and
 * recompute the printed length on the TaskExecutor. Printing starts with a status query; each page
 * is then rendered by getPrintBitmap and sent from PrintActivity$5, and onPrintSuccess advances
 * PrintIndexData and schedules the next page 500 ms later until images × copies pages are done.
 * RecordEventModule tallies count and length for print events, and the first print per intent
 * writes one history record.
 */
package com.pelvelix.newprint.print;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.common.JsonUtils;
import app.generated.Helpers;
import app.permission.ConnectionListener;
import app.permission.PrinterManager;
import app.report.DailyPrintReporter;
import app.tattoo.ai.TattooLayoutParams;
import app.callback5.TaskExecutor;
import app.codec.PrintUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvivia.common.print.bean.PrintParamData;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.print.adapter.PrintPreviewAdapter;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.print.view.PrintParamView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.normal.base.BaseA4Device;
import com.evrivia.sdk_new.device.normal.base.BaseLuckPA4Device;
import com.evrivia.sdk_new.device.normal.base.PrintBitmapDataCache;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.opencv.algorithm.OpenCVUtils;

public class PrintActivity extends InitActivity implements ConnectionListener {

    public static final String TAG = "PrintActivity";

    private TextView tvPrintLength;
    private PrintParamView printParamView;
    private DrawableTextView tvPrint;
    private RecyclerView rvPreview;

    /**
     * Selects the processing in getPrintBitmap: 5 uses the TattooLayoutParams filter, 0 uses
     * getFlyodBitmapNew, and any other value a threshold. The "printMode" extra and onPrintMode
     * overwrite it.
     */
    private int printMode = 1;

    private List<String> images;
    private PrintPreviewAdapter previewAdapter;

    /**
     * Empty placeholder so the accessors return an object before the first print; toPrint replaces
     * it with the selected images and copy count.
     */
    private PrintIndexData indexData = new PrintIndexData(new ArrayList<String>(), 0);
    /**
     * The rendered page for the next index, also held in the printer helper's cache.
     * clearNextBitmapCache drops it whenever a setting that changes rendering moves, so a page
     * rendered with old settings is not sent.
     */
    private Bitmap nextBitmap = null;
    /**
     * Main-thread handler that spaces pages apart; onDestroy removes every pending post from it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private StyleTextView tvParams;
    private RecordEventModule recordEventModule = new RecordEventModule();
    private PrintOverheatChecker printOverheatChecker = PrintOverheatChecker.getInstance();

    /**
     * Set only in onDestroy; onPrintSuccess checks it before scheduling another page.
     */
    private boolean isCancelPrint = false;
    private TextInputDialog disconnectedDialog = null;
    /**
     * Limits history to one record per intent; applyIntentData clears it.
     */
    private boolean historySaved = false;
    private String historySourceEntrance = PrintType.IMAGE;
    private String historySourceDataJson;

    // 供 PrintActivity$2、PrintActivity$5 访问私有成员
    public static List<String> accessImages(PrintActivity activity) {
        return activity.images;
    }

    public static PrintIndexData accessIndexData(PrintActivity activity) {
        return activity.indexData;
    }

    public static Bitmap accessNextBitmap(PrintActivity activity) {
        return activity.nextBitmap;
    }

    public static PrintPreviewAdapter accessPreviewAdapter(PrintActivity activity) {
        return activity.previewAdapter;
    }

    public static int accessPrintMode(PrintActivity activity) {
        return activity.printMode;
    }

    public static PrintParamView accessPrintParamView(PrintActivity activity) {
        return activity.printParamView;
    }

    public static RecyclerView accessRvPreview(PrintActivity activity) {
        return activity.rvPreview;
    }

    public static void accessSetNextBitmap(PrintActivity activity, Bitmap nextBitmap) {
        activity.nextBitmap = nextBitmap;
    }

    public static void accessSetPreviewAdapter(PrintActivity activity, PrintPreviewAdapter previewAdapter) {
        activity.previewAdapter = previewAdapter;
    }

    public static Bitmap accessGetPrintBitmap(PrintActivity activity, int printIndex) {
        return activity.getPrintBitmap(printIndex);
    }

    public static void accessInitPrintHeight(PrintActivity activity) {
        activity.initPrintHeight();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_print_layout;
    }

    @Override
    public void initView() {
        tvParams = findViewById(R.id.tv_params);
        tvPrintLength = findViewById(R.id.tv_print_length);
        printParamView = findViewById(R.id.print_param_view);
        tvPrint = findViewById(R.id.tv_print);
        rvPreview = findViewById(R.id.rv_preview);

        printParamView.setParamConfig(new PrintParamView.ParamConfigBuilder()
                .setShowPaperType(true)
                .setShowPrintMode(true)
                .setShowPaperSize(true)
                .setShowSpeed(true)
                .setShowDensity(true)
                .setShowPrintNumber(true)
                .setShowTextModeContrast(true)
                .setShowAlign(true)
                .setShowPrintGray(true)
                .build());
    }

    @Override
    public EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_print_preview, null);
    }

    @Override
    public void initData() {
        // Registers for the onConnected and onDisconnect events below.
        PrinterManager.getInstance().addListener(this, getLifecycle());
        int densityIndex = PrintUtils.getDefaultDensityIndex();
        // When Helpers.isReady() is false, the density is left for onConnected to apply.
        if (Helpers.isReady()) {
            setDensity(densityIndex);
        }
        // Must run before initPreviewList, since the preview adapter is filled from images and
        // printMode.
        applyIntentData(getIntent());
        showParamSetting();
        initPreviewList();
        // The checker's limit caps the copy count the param view allows.
        printOverheatChecker.initConfig(new PrintOverheatChecker.Callback() {
            @Override
            public void onMaxNum(int maxNum) {
                printParamView.setMaxPrintNum(maxNum);
            }
        });
    }

    @Override
    public void initListener() {
        // Changes that alter the rendered page clear nextBitmap first. Those that alter paper or
        // copies also recompute the printed length, and paper type or folder size changes relay
        // out the preview as well.
        printParamView.setCallback(new PrintParamView.Callback() {
            @Override
            public void onPaperFolderSize(com.pelvelix.newprint.device.bean.PaperSize paperSize) {
                clearNextBitmapCache();
                changePreviewPaperType();
                initPrintHeight();
            }

            @Override
            public void onPrintPaperType(int paperType) {
                clearNextBitmapCache();
                changePreviewPaperType();
                initPrintHeight();
            }

            // Roll size affects only the length, so the preview layout is kept.
            @Override
            public void onPaperRollSize(int size) {
                clearNextBitmapCache();
                initPrintHeight();
            }

            @Override
            public void onSpeed(int speedLevel) {
                PrinterManager.getInstance().setSpeed(speedLevel, null);
            }

            @Override
            public void onDensity(int densityLevel) {
                setDensity(densityLevel);
                showParamSetting();
            }

            // Contrast feeds the threshold step, so the prefetched page is dropped and the whole
            // preview redrawn.
            @Override
            public void onTextModeContrastChange(int contrast) {
                clearNextBitmapCache();
                if (previewAdapter != null) {
                    previewAdapter.setContrast(contrast);
                    previewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPrintNumber(int printNumber) {
                showParamSetting();
                initPrintHeight();
            }

            @Override
            public void onPrintMode(int printMode) {
                clearNextBitmapCache();
                // The cache is cleared even for the same mode, but the adapter is only told about
                // a real change.
                if (PrintActivity.this.printMode != printMode) {
                    PrintActivity.this.printMode = printMode;
                    if (previewAdapter != null) {
                        previewAdapter.setModeHasShowContrast(printParamView.isModeHasShowContrast());
                        previewAdapter.changePrintMode(PrintActivity.this.printMode);
                    }
                }
            }

            @Override
            public void onShowTextModeContrast() {
                if (previewAdapter != null) {
                    previewAdapter.setModeHasShowContrast(printParamView.isModeHasShowContrast());
                    previewAdapter.notifyDataSetChanged();
                }
            }
        });

        printParamView.setPrintNum(1, false);
        printParamView.setPrintMode(printMode, false);
        findViewById(R.id.tv_cancel).setOnClickListener(this::handleCloseClick);
        findViewById(R.id.ll_params).setOnClickListener(this::showParamDialogClick);
        findViewById(R.id.tv_print).setOnClickListener(this::handlePrintClick);
        // Opens the parameter panel as soon as the page starts.
        showPrintParamDialog();
    }

    private void handleCloseClick(View v) {
        finish();
    }

    private void showParamDialogClick(View v) {
        showPrintParamDialog();
    }

    /**
     * When Helpers.isReady() is false, the button leads to DeviceListActivity instead of printing.
     */
    private void handlePrintClick(View v) {
        if (Helpers.isReady()) {
            toPrint();
        } else {
            startActivity(DeviceListActivity.class);
        }
    }

    private static void ignoreDensityResult(int result, boolean error) {
    }

    @Override
    public boolean isNeedAutoConnectDevice() {
        return true;
    }

    /**
     * A new device can change density, paper support and overheat limit, so all are refreshed. The
     * preview is relaid out because folder paper depends on the device being a BaseA4Device.
     */
    @Override
    public void onConnected(String macAddress, String name) {
        dismissPrinterDisconnectedDialog();
        setDensity(PrintUtils.getDefaultDensityIndex());
        printParamView.refreshByPrinterDevice();
        changePreviewPaperType();
        initPrintHeight();
        showParamSetting();
        printOverheatChecker.initConfig(new PrintOverheatChecker.Callback() {
            @Override
            public void onMaxNum(int maxNum) {
                printParamView.setMaxPrintNum(maxNum);
            }
        });
    }

    /**
     * 计算所选图片的打印长度
     */
    public void calculatePrintLength(List<String> paperPrintList, int printNum) {
        int paperType = printParamView.getPaperType();
        float printLenCm = 0;
        if (Helpers.getCurrentDevice() instanceof BaseA4Device && paperType == 1) {
            int[] paperSize = AppState.getFolderPaperSize(App.context);
            // Folder paper: each selected image adds paperSize[1] × 0.1, e.g. 297 adds 29.7.
            printLenCm += paperSize[1] * 0.1f * paperPrintList.size();
        } else {
            // Roll paper: each image is scaled to the print width, so a width of 4.8 and a
            // 960×1920 image give 4.8 / 960 × 1920 = 9.6.
            float printWidthCm = PrinterManager.getInstance().getPrintWidthCm();
            BitmapFactory.Options bitmapOption = new BitmapFactory.Options();
            // Only dimensions are decoded, no pixels, and the one options object is reused for
            // every path.
            bitmapOption.inJustDecodeBounds = true;
            for (String path : paperPrintList) {
                BitmapFactory.decodeFile(path, bitmapOption);
                float itemScal = printWidthCm / bitmapOption.outWidth;
                printLenCm += bitmapOption.outHeight * itemScal;
            }
        }
        // Copies multiply the total, e.g. 9.6 × 2 = 19.2, and setPrintLength shows it on the UI
        // thread.
        printLenCm *= printNum;
        setPrintLength(printLenCm);
    }

    @Override
    public void onDisconnect() {
        // Re-enables the print button so the user can retry once reconnected.
        resetPrintButtonAfterFail();
        showPrinterDisconnectedDialog();
    }

    @Override
    public void onDestroy() {
        dismissPrinterDisconnectedDialog();
        // Drops any next-page post already queued; isCancelPrint then stops onPrintSuccess from
        // queueing more.
        handler.removeCallbacksAndMessages(null);
        isCancelPrint = true;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras, which also resets historySaved so the next print records history
        // again.
        applyIntentData(intent);
    }

    private void showPrintParamDialog() {
        printParamView.toogle();
    }

    private void initPreviewList() {
        // The adapter is created asynchronously in PrintActivity$2; until then, methods that need
        // previewAdapter return early.
        OpenCVUtils.getInstance().initOpenCV(this, new PrintActivity$2(this));
    }

    private void initPrintHeight() {
        if (previewAdapter == null) {
            return;
        }
        List<String> data = previewAdapter.getSelectData();
        if (data == null) {
            return;
        }

        // Selection and copy count are read here and captured, so the task computes with the
        // values at call time.
        int printNum = printParamView.getPrintNum();
        TaskExecutor.getInstance().submit(() -> calculatePrintLength(data, printNum));
    }

    public void changePreviewPaperType() {
        if (rvPreview == null || previewAdapter == null) {
            return;
        }
        int paperType = printParamView.getPaperType();
        int size = images.size();
        final int screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth();

        ViewGroup.LayoutParams layoutParams = rvPreview.getLayoutParams();
        // Folder paper: the preview ratio is width:height of the folder size, e.g. 210 and 297
        // give "0.7070707:1". One image fills 87.5% of the screen width; several scroll
        // horizontally with items 48% wide.
        if (Helpers.getCurrentDevice() instanceof BaseA4Device && paperType == 1) {
            int[] paperSize = AppState.getFolderPaperSize(App.context);
            float ratio = paperSize[0] / (paperSize[1] * 1.0f);
            String param = ratio + ":1";

            if (size == 1) {
                layoutParams.width = (int) (screenWidth * 0.875f);
                previewAdapter.setParam(param, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                layoutParams.width = 0;
                previewAdapter.setParam(param, (int) (screenWidth * 0.48f));
            }
            rvPreview.setLayoutParams(layoutParams);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false); // 水平滚动布局管理器
            rvPreview.setLayoutManager(layoutManager);
        } else {
            // Roll paper: a vertical list 87.5% wide for one image or 58.6% for several, with no
            // fixed item ratio.
            if (size == 1) {
                layoutParams.width = (int) (screenWidth * 0.875f);
            } else {
                layoutParams.width = (int) (screenWidth * 0.586f);
            }
            rvPreview.setLayoutParams(layoutParams);
            previewAdapter.setParam(null, -1);

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false); // 垂直滚动布局管理器
            rvPreview.setLayoutManager(layoutManager);
        }
    }

    /** The length as SoundLevelRunnable task 0 delivers it on the UI thread. */
    static void updatePrintLengthText(PrintActivity activity, float printLength) {
        activity.updatePrintLengthText(printLength);
    }

    private void updatePrintLengthText(float printLength) {
        tvPrintLength.setText(MessageFormat.format(getString(R.string.text_print_length), printLength));
    }

    private void setDensity(int level) {
        PrinterManager.getInstance().setDensity(level, PrintActivity::ignoreDensityResult);
    }

    private String getDensity(int level) {
        // The label passes level + 1, so density index 2 appears as 3.
        return Helpers.appendStringInt(new StringBuilder().append(getString(R.string.text_densities)).append(" "), "", level + 1);
    }

    private void showParamSetting() {
        printParamView.setPrintMode(printMode, false);
        int printNum = printParamView.getPrintNum();
        int density = printParamView.getDensity();
        // For example, 2 copies are shown as "· 2P, " followed by the density text.
        String size = MessageFormat.format("· {0}P, {1}", printNum, getDensity(density));
        tvParams.setText(size);
    }

    /**
     * Advances the run after each page: the page is counted for overheat and events, then
     * PrintIndexData moves on. With 2 images × 3 copies, the sixth success completes the run and
     * re-enables the button via runOnUiThread.
     */
    public void onPrintSuccess(Bitmap printBitmap) {
        printOverheatChecker.recordPrintCount(1);
        recordEventModule.recordPrintBitmap(printBitmap, 1);
        indexData.addPrintCount();
        if (indexData.isComplete()) {
            recordEventModule.recordPrintEndSuccess();
            runOnUiThread(this::resetPrintButtonAfterSuccess);
        } else {
            if (!isCancelPrint) {
                // Next page 500 ms later, unless the activity has been destroyed.
                handler.postDelayed(this::print, 500);
            }
        }
    }

    private void print() {
        // Each page reloads OpenCV through initOpenCvForPrint, and PrintActivity$5 sends the page
        // on success.
        TaskExecutor.getInstance().submit(this::initOpenCvForPrint);
    }

    /**
     * A failure ends the run: indexData is not advanced and no next page is scheduled.
     */
    public void onPrintFail(int errorCode) {
        recordEventModule.recordPrintEndFail(errorCode);
        runOnUiThread(this::resetPrintButtonAfterFail);
        showPrinterStatus(errorCode);
    }

    private void clearNextBitmapCache() {
        if (nextBitmap != null) {
            // Removed from the shared cache as well, so PrintActivity$5 renders the page afresh.
            PrintBitmapDataCache.getInstance().removeBitmapCache(nextBitmap);
            nextBitmap = null;
        }
    }

    private void dismissPrinterDisconnectedDialog() {
        if (disconnectedDialog != null && disconnectedDialog.isShowing()) {
            disconnectedDialog.dismiss();
        }
    }

    private void showOverheatDialog() {
        TextInputDialog overheatDialog = new TextInputDialog(this);
        overheatDialog.setMessage(getString(R.string.text_overheat_dialog));
        overheatDialog.show();
    }

    private void openDeviceListFromDisconnect(String message) {
        startActivity(DeviceListActivity.class);
    }

    private void showPrinterDisconnectedDialog() {
        // Shown only for a live activity, and a dialog already showing is not stacked.
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        if (disconnectedDialog == null || !disconnectedDialog.isShowing()) {
            disconnectedDialog = new TextInputDialog(mContext);
            disconnectedDialog.setMessage(getString(R.string.text_printer_disconnected));
            // Confirming opens the device list; the entered text is ignored.
            disconnectedDialog.inputListener = this::openDeviceListFromDisconnect;
            disconnectedDialog.show();
        }
    }

    public void setPrintLength(float length) {
        // Posted to the UI thread because calculatePrintLength calls this from the TaskExecutor.
        runOnUiThread(() -> updatePrintLengthText(length));
    }

    public void onStartPrint() {
        runOnUiThread(this::disablePrintButton);
    }

    private void resetPrintButtonAfterFail() {
        tvPrint.setEnabled(true);
    }

    private void resetPrintButtonAfterSuccess() {
        tvPrint.setEnabled(true);
    }

    /**
     * A single path goes in the "image" extra and a list in "images"; applyIntentData reads both.
     */
    public static void start(Context context, String path, int printMode) {
        if (context == null) {
            return;
        }
        Intent intent = Helpers.createIntentWithExtra(context, PrintActivity.class, "image", path);
        intent.putExtra("printMode", printMode);
        context.startActivity(intent);
    }

    public static void start(Context context, String path, int printMode, String from) {
        if (context == null) {
            return;
        }
        Intent intent = Helpers.createIntentWithExtra(context, PrintActivity.class, "image", path);
        intent.putExtra("printMode", printMode);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void start(Context context, String path, int printMode, boolean printLabel) {
        if (context == null) {
            return;
        }
        Intent intent = Helpers.createIntentWithExtra(context, PrintActivity.class, "image", path);
        intent.putExtra("printMode", printMode);
        intent.putExtra("printLabel", printLabel);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> list, int printMode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PrintActivity.class);
        intent.putStringArrayListExtra("images", list);
        intent.putExtra("printMode", printMode);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> list, int printMode, String historySourceEntrance, String historySourceDataJson) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PrintActivity.class);
        intent.putStringArrayListExtra("images", list);
        intent.putExtra("printMode", printMode);
        intent.putExtra("historySourceEntrance", historySourceEntrance);
        intent.putExtra("historySourceDataJson", historySourceDataJson);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> list, int printMode, String from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PrintActivity.class);
        intent.putStringArrayListExtra("images", list);
        intent.putExtra("printMode", printMode);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> list, int printMode, boolean printLabel) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PrintActivity.class);
        intent.putStringArrayListExtra("images", list);
        intent.putExtra("printMode", printMode);
        intent.putExtra("printLabel", printLabel);
        context.startActivity(intent);
    }

    /**
     * 执行打印
     */
    private void toPrint() {
        // An empty selection only warns; nothing is sent.
        List<String> printImages = previewAdapter.getSelectData();
        if (printImages == null || printImages.isEmpty()) {
            showToast(com.pelvelix.newprint.R.string.text_print_check_empty_warning);
            return;
        }
        final int printNum = printParamView.getPrintNum();
        final int printAmount = printImages.size() * printNum;
        // The overheat check covers every page of the run, e.g. 3 images × 2 copies = 6.
        if (printOverheatChecker.isOverheat(printAmount)) {
            showOverheatDialog();
            return;
        }
        // Dropped so the first page is rendered with the current settings.
        clearNextBitmapCache();
        // Disabled while the status query runs; each query outcome that does not print re-enables
        // it.
        tvPrint.setEnabled(false);
        // History is saved on the first attempt, even if the printer status then blocks printing.
        savePrintHistoryOnce();
        PrinterManager.getInstance().queryStatus(new ResultCallback<Integer>() {
            @Override
            public void onFail() {
                resetPrintButtonAfterFail();
                // 当获取设备状态失败时，提示用户
                showToast(com.pelvelix.newprint.R.string.text_get_device_status_fail);
            }

            @Override
            public void onSuccess(Integer result) {
                // A non-negative status is shown as a printer state and nothing is printed; a
                // negative one starts the run.
                if (result >= 0) {
                    resetPrintButtonAfterSuccess();
                    showPrinterStatus(result);
                } else {
                    DailyPrintReporter.reportDailyPrintIfNeeded();
                    // The copy count is read again at this point, and the new run starts from
                    // index 0 with no pages counted.
                    int printNum = printParamView.getPrintNum();
                    indexData = new PrintIndexData(printImages, printNum);
                    recordEventModule.recordPrintStart();
                    onStartPrint();
                    print();
                }
            }
        });
    }

    /**
     * Cursor over one run of length = images × copies pages: printIndex is the page being sent and
     * printCount the pages finished.
     */
    public class PrintIndexData {
        private List<String> printImages;
        private int printIndex = 0;
        private int length;
        private int printCount;

        public PrintIndexData(List<String> printImages, int printNum) {
            this.printImages = printImages;
            this.length = printImages.size() * printNum;
            this.printCount = 0;
        }

        public void addPrintCount() {
            printCount += 1;
            // The index stops at length − 1 while the count keeps rising. With length 4, the
            // fourth success leaves index 3 and count 4, and isComplete turns true.
            if (printIndex < length - 1) {
                printIndex += 1;
            }
        }

        /**
         * Maps a page to an image: with 2 images, page 3 is image 1.
         */
        public int getImageIndex() {
            return printIndex % printImages.size();
        }

        public int getLength() {
            return length;
        }

        public String getPrintImage(int offset) {
            // Offsets wrap over the images, e.g. 3 images and offset 4 give index 1; a negative
            // offset gives a negative index and null.
            int index = offset % printImages.size();
            if (index >= 0 && index < printImages.size()) {
                return printImages.get(index);
            }
            return null;
        }

        public List<String> getPrintImages() {
            return printImages;
        }

        public int getPrintIndex() {
            return printIndex;
        }

        public boolean isComplete() {
            return printCount >= length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setPrintImages(List<String> printImages) {
            this.printImages = printImages;
        }

        public void setPrintIndex(int printIndex) {
            this.printIndex = printIndex;
        }
    }

    /**
     * Renders one page: decode the file, fit it to the paper on a white RGB_565 canvas, optionally
     * stretch the height, then apply the mode's processing, recycling each replaced bitmap.
     * Returns null when the path is null or the file fails to decode.
     */
    private Bitmap getPrintBitmap(int printIndex) {
        String path = indexData.getPrintImage(printIndex);
        Bitmap resultBitmap = null;
        if (path != null) {
            long startTime = System.nanoTime();
            Bitmap srcBitmap = BitmapFactory.decodeFile(path);
            if (srcBitmap != null) {
                int paperType = printParamView.getPaperType();
                int align = printParamView.getAlign();
                int currentTextModeContrast = printParamView.getTextModeContrast();
                // Folder paper: the image is scaled by the smaller of the width and height ratios
                // so the whole image fits the page, e.g. a 1000×1000 image on 2480×3508 uses 2.48.
                // It is then shifted by the offsets from PrintLayoutMath.centerOffset.
                if (Helpers.getCurrentDevice() instanceof BaseA4Device && paperType == 1) {
                    int[] folderPaperSize = AppState.getFolderPaperSize(PrinterManager.getInstance().appContext);
                    if (folderPaperSize.length == 2) {
                        PrinterHelper.getInstance().setA4PaperSize(folderPaperSize[0], folderPaperSize[1]);
                    }
                    final int dstWidth = PrinterHelper.getInstance().getA4PrintWidth();

                    folderPaperSize = AppState.getFolderPaperSize(PrinterManager.getInstance().appContext);
                    if (folderPaperSize.length == 2) {
                        PrinterHelper.getInstance().setA4PaperSize(folderPaperSize[0], folderPaperSize[1]);
                    }
                    final int dstHeight = PrinterHelper.getInstance().getA4PrintHeight();
                    final float scaleW = dstWidth * 1.0f / srcBitmap.getWidth();
                    final float scaleH = dstHeight * 1.0f / srcBitmap.getHeight();
                    final float scale = Math.min(scaleW, scaleH);
                    final Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    float offsetX = PrintLayoutMath.centerOffset(srcBitmap.getWidth(), scale, dstWidth, 2.0F);
                    float offsetY = PrintLayoutMath.centerOffset(srcBitmap.getHeight(), scale, dstHeight, 2.0F);
                    matrix.postTranslate(offsetX, offsetY);
                    resultBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(resultBitmap);
                    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(srcBitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG));
                } else {
                    // Other paper: the width is scaled to the print width and the height follows,
                    // e.g. 768×1200 to 384 gives scale 0.5 and height 600.
                    int dstWidth = PrinterManager.getInstance().getPrintWidth2();
                    float scale = dstWidth * 1.0f / srcBitmap.getWidth();
                    int dstHeight = (int) (srcBitmap.getHeight() * scale);
                    // On a BaseA4Device other than BaseLuckPA4Device with align 1, the canvas
                    // takes the maximum print width and the image is centred. For example, a width
                    // of 1200 with an 800-wide scaled image leaves 200 on each side.
                    if (Helpers.getCurrentDevice() instanceof BaseA4Device &&
                            !(PrinterManager.getCurrentDevice() instanceof BaseLuckPA4Device) &&
                            align == 1) {

                        PrinterManager.getInstance().applyPaperSize();
                        final int printWidth = PrinterHelper.getInstance().getPrintMaxWidth();
                        resultBitmap = Bitmap.createBitmap(printWidth, dstHeight, Bitmap.Config.RGB_565);
                        final Canvas canvas = new Canvas(resultBitmap);
                        final Matrix matrix1 = new Matrix();
                        matrix1.postScale(scale, scale);
                        final int widthOffset = (printWidth - dstWidth) / 2;
                        matrix1.postTranslate(widthOffset, 0);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(srcBitmap, matrix1, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    } else {
                        resultBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.RGB_565);
                        final Canvas canvas = new Canvas(resultBitmap);
                        final Matrix matrix = new Matrix();
                        matrix.postScale(scale, scale);
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(srcBitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                    }
                }
                if (srcBitmap != resultBitmap) {
                    srcBitmap.recycle();
                }

                // Height-only stretch by the helper's scale, e.g. 600 rows × 1.5 gives 900.
                if (PrinterHelper.getInstance().isNeedHeightZoom()) {
                    float scale = PrinterHelper.getInstance().getHeightZoomScale();
                    int fixHeight = (int) (resultBitmap.getHeight() * scale);
                    Bitmap newBitmap = Bitmap.createScaledBitmap(resultBitmap, resultBitmap.getWidth(), fixHeight, true);
                    if (newBitmap != resultBitmap) {
                        resultBitmap.recycle();
                        resultBitmap = newBitmap;
                    }
                }

                Bitmap newBitmap;
                if (resultBitmap != null && !resultBitmap.isRecycled()) {
                    if (printMode == 5) {
                        TattooLayoutParams tattooLayoutParams = new TattooLayoutParams();
                        tattooLayoutParams.fontIndex = 10;
                        tattooLayoutParams.marginTop = 40;
                        tattooLayoutParams.rowCount = 0;
                        tattooLayoutParams.marginLeft = 0;
                        tattooLayoutParams.colorIndex = 0;
                        newBitmap = com.bumptech.glide.PrintHelpers.applyFilter(resultBitmap, tattooLayoutParams);
                    } else if (printMode == 0) {
                        newBitmap = OpenCVUtils.getInstance().getFlyodBitmapNew(resultBitmap);
                    } else {
                        if (printParamView.isModeHasShowContrast()) {
                            newBitmap = OpenCVUtils.getInstance().threshold(resultBitmap, currentTextModeContrast);
                        } else {
                            newBitmap = OpenCVUtils.getInstance().threshold2(resultBitmap);
                        }
                    }
                    // The processed output replaces the rendered page, which is recycled unless
                    // processing returned the same object.
                    if (resultBitmap != newBitmap) {
                        resultBitmap.recycle();
                    }
                } else {
                    newBitmap = null;
                }
                resultBitmap = newBitmap;
                long endTime = System.nanoTime();
                // Logs the render time in milliseconds.
                Log.d(TAG, "image process time: " + (endTime - startTime) / 1000 / 1000);
            }
        }
        return resultBitmap;
    }

    /**
     * Records the run once. A DOCUMENT entrance becomes history type 4, named from the source
     * data; anything else becomes type 1 without a name. Images and source JSON come from the
     * intent.
     */
    private void savePrintHistoryOnce() {
        if (historySaved || images == null || images.isEmpty()) {
            return;
        }
        historySaved = true;
        boolean fileEntrance = PrintType.DOCUMENT.equals(historySourceEntrance);
        int historyType = fileEntrance ? 4 : 1;
        String historyName = buildHistoryName(historyType);
        // The mode goes with the row, so the history prints it again the same way.
        PrintParamData params = new PrintParamData();
        params.setImageMode(printMode);
        com.bumptech.glide.PrintHelpers.recordPrintHistory(
                mContext,
                historySourceEntrance,
                historyType,
                images,
                historySourceDataJson,
                historyName,
                0,
                0,
                JsonUtils.toJson(params)
        );
    }

    /**
     * Name order: "fileName", then the last part of "filePath", then the whiteboard string. The
     * whiteboard string also covers a null parse result and any exception.
     */
    private String buildHistoryName(int historyType) {
        if (historyType != 4) {
            return null;
        }
        try {
            JSONObject sourceJson = JSON.parseObject(historySourceDataJson);
            if (sourceJson == null) {
                return getString(R.string.text_whiteboard);
            }
            String fileName = sourceJson.getString("fileName");
            if (!TextUtils.isEmpty(fileName)) {
                return fileName;
            }
            String displayName = extractFileNameWithSuffix(sourceJson.getString("filePath"));
            if (!TextUtils.isEmpty(displayName)) {
                return displayName;
            }
        } catch (Exception ignored) {
        }
        return getString(R.string.text_whiteboard);
    }

    private String extractFileNameWithSuffix(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // A query string is dropped first, e.g. "/docs/a.pdf?x=1" gives "a.pdf".
        String cleanPath = filePath.split("\\?")[0];
        File file = new File(cleanPath);
        String fileName = file.getName();
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        int slashIndex = cleanPath.lastIndexOf('/');
        if (slashIndex < 0 || slashIndex >= cleanPath.length() - 1) {
            return "";
        }
        return cleanPath.substring(slashIndex + 1);
    }

    private void applyIntentData(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing "printMode" extra keeps the current mode.
        printMode = intent.getIntExtra("printMode", printMode);
        ArrayList<String> list = intent.getStringArrayListExtra("images");
        String path = intent.getStringExtra("image");
        // Builds a fresh list with the single "image" path appended last: list [a, b] plus path c
        // gives [a, b, c].
        images = list != null ? new ArrayList<>(list) : new ArrayList<>();
        if (!TextUtils.isEmpty(path)) {
            images.add(path);
        }
        String entrance = intent.getStringExtra("historySourceEntrance");
        if (!TextUtils.isEmpty(entrance)) {
            historySourceEntrance = entrance;
        }
        // Overwritten every time, so an intent without this extra leaves it null.
        historySourceDataJson = intent.getStringExtra("historySourceDataJson");
        historySaved = false;
    }

    private void disablePrintButton() {
        tvPrint.setEnabled(false);
    }

    private void initOpenCvForPrint() {
        OpenCVUtils.getInstance().initOpenCV(mContext, new PrintActivity$5(this));
    }


    /**
     * Tallies pages and printed length for the current run and exposes them, with paper info,
     * through IPrintParam to RecordPrintEventHelper. The tallies reset when a run starts and when
     * it ends either way.
     */
    public class RecordEventModule {
        private RecordPrintEventHelper recordHelper;
        private RecordPrintEventHelper.IPrintParam printParam;
        private int printCount = 0;
        private int printLength = 0;

        public RecordEventModule() {
            initPrintParam();
            this.recordHelper = new RecordPrintEventHelper(printParam);
        }

        private void initPrintParam() {
            printParam = new RecordPrintEventHelper.IPrintParam() {
                @Override
                public Integer[] getPaperSize() {
                    if (isPrintFoldPaper()) {
                        int[] foldPaperSize = AppState.getFolderPaperSize(PrintActivity.this);
                        return new Integer[]{foldPaperSize[0], foldPaperSize[1]};
                    } else {
                        // Roll paper reports the print width × 10, truncated, e.g. 4.8 gives 48,
                        // and no length.
                        int printWidthCm = (int) (PrinterManager.getInstance().getPrintWidthCm() * 10.0F);
                        return new Integer[]{printWidthCm, null};
                    }
                }

                @Override
                public String getPaperType() {
                    if (isPrintFoldPaper()) {
                        return "fold";
                    }
                    return "normal";
                }

                @Override
                public int getPrintCount() {
                    return printCount;
                }

                @Override
                public Integer getPrintLength() {
                    return printLength;
                }
            };
        }

        private boolean isPrintFoldPaper() {
            int paperType = printParamView.getPaperType();
            boolean isFolderPaper = Helpers.getCurrentDevice() instanceof BaseA4Device && paperType == 1;
            return isFolderPaper;
        }

        private void recordPrintEndFail(int errorCode) {
            recordHelper.recordPrintEndFail(errorCode);
            resetPrintCountLength();
        }

        private void recordPrintEndSuccess() {
            recordHelper.recordPrintEndSuccess();
            resetPrintCountLength();
        }

        private void recordPrintStart() {
            // Reset before the start event so tallies from an earlier run are not carried over.
            resetPrintCountLength();
            recordHelper.recordPrintStart();
        }

        private void resetPrintCountLength() {
            printCount = 0;
            printLength = 0;
        }

        public void recordPrintBitmap(Bitmap printBitmap, int cutNum) {
            printCount += cutNum;
            // Folder paper adds the folder length per cut. Roll paper adds height divided by the
            // DPI factor, e.g. 1200 / 8 = 150 per cut, truncated on each call.
            if (isPrintFoldPaper()) {
                int[] foldPaperSize = AppState.getFolderPaperSize(PrintActivity.this);
                printLength += cutNum * foldPaperSize[1];
            } else {
                if (printBitmap != null && !printBitmap.isRecycled()) {
                    float itemDpi = PrinterManager.getInstance().getDpiFactor();
                    float itemLength = printBitmap.getHeight() / itemDpi;
                    int printLength = (int) (itemLength * cutNum);
                    this.printLength += printLength;
                }
            }
        }
    }
}
