/*
 * Loads one image, turns it into a print-ready preview, lets the user erase parts of it, and then
 * prints it or saves it as a title file. The preview is resized to the printer width and then
 * processed by mode: mode 0 is processed locally with OpenCV, and the other modes are sent to
 * ApiHelper.getFixImage. The result is shown in a DoodleView. Pressing print asks the DoodleView
 * to save, and its onSaved callback feeds print(). print() fits the bitmap to the paper,
 * thresholds it and sends it to PrinterHelper, with this activity receiving the progress
 * callbacks. Shared state (oriBitmap, printMode, printPaperType, mPrintNum, mDensity) is written
 * by UI callbacks and read by background tasks.
 */
package com.pelvelix.newprint.print;

import app.permission.PrinterManager;
import app.permission.ConnectionListener;
import app.generated.Helpers;
import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.report.DailyPrintReporter;
import app.codec.PrintUtils;
import app.callback5.FileUtils2;
import app.callback5.TaskExecutor;
import app.image.filter.FilterTask;
import app.listeners2.PenListener;
import app.listeners2.PenSizeDialog;
import app.listeners2.FilterDialog;
import app.result.ActivityResultListener;
import app.doodle.DoodleColor;
import app.doodle.DoodleListener;
import app.doodle.DoodlePen;
import app.doodle.DoodleShape;
import app.doodle.DoodleTouchDetector;
import app.doodle.DoodleTouchHelper;
import app.doodle.DoodleBase;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.PaperSizeHelper;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.image.FreeCropActivity;
import com.pelvelix.newprint.print.view.ImageAdjustView;
import com.pelvelix.newprint.print.view.PrintParamView;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.LocalFile;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.BitmapCallback;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.ImageTextStatusView;
import com.dorvivia.doodle.DoodleView;
import com.evrivia.sdk_new.callback.OnPrintCallback;
import com.evrivia.sdk_new.device.PrinterHelper;
import com.evrivia.sdk_new.device.normal.base.BaseA4Device;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;

import org.opencv.algorithm.LoaderCallback;
import org.opencv.algorithm.OpenCVUtils;

/**
 * Receives print progress through OnPrintCallback because print() passes this activity to
 * PrinterHelper. Receives connection events through ConnectionListener, registered in initData and
 * tied to the activity lifecycle.
 */
public class PrintTitleActivity extends InitActivity
    implements OnPrintCallback, ConnectionListener {


    /**
     * Image file the preview and the printed-length estimate are built from. onNewIntent fills it
     * from the "image" extra, from the first "images" entry, or from a LocalFile, which takes
     * priority. A successful crop replaces it.
     */
    private String path;
    private ImageTextStatusView tvPrintSet;
    private ImageTextStatusView tvPrintEdit;
    private PrintParamView printParamView;
    private ImageAdjustView imageAdjustView;
    private FilterDialog imageAdjustDialog;
    private InputDialog inputConfirmDialog;
    private FilterTask imageEditTask;
    /**
     * Unfiltered source image. Every preview and every brightness or contrast adjustment starts
     * from it. It is recycled when a crop replaces it and in onDestroy.
     */
    private Bitmap oriBitmap;
    private DoodleView mDoodleView;
    private LinearLayout llContainer;
    /**
     * Tallies the sheets and length of the current print job for analytics. It is reset when a job
     * starts and after the job ends.
     */
    private RecordEventModule recordEventModule = new RecordEventModule();

    /**
     * 印刷前的位图(适应打印机的宽度，并且根据不同打印模式去调整图像)
     */
    private Bitmap printBitmap;

    /**
     * Number of copies passed to PrinterHelper. It starts at 1 and is changed only by the
     * parameter panel's onPrintNumber callback.
     */
    private int mPrintNum = 1;

    /**
     * Density index last sent to the printer. onDensity compares against it so an unchanged value
     * is not sent again.
     */
    private int mDensity = 1;

    /**
     * 本地文件
     */
    private LocalFile localFile;

    /**
     * 当前打印模式：0图片 1文字 2铅笔
     */
    private int printMode = 1;

    private DrawableTextView tvModeImage;
    private DrawableTextView tvModePencil;
    private DrawableTextView tvModeText;
    private TextView tvPrintLength;
    private DrawableTextView tvPrint;
    private PenSizeDialog doodlePenDialog;

    /**
     * 0: 标准 1: 折叠纸
     */
    private int printPaperType = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Opens the screen in image mode 0 for a single file path.
     */
    public static void start(Context context, String path) {
        start(context, path, 0);
    }

    /** The input dialog's name, handed over by DispatchRunnable task 0: saves the title image under it. */
    static void applyTitle(PrintTitleActivity activity, String name) {
        activity.save(name);
    }

    /**
     * Opens an existing saved title. onNewIntent takes the path from the LocalFile, and save()
     * reuses this same object instead of creating a new one.
     */
    public static void start(Context context, LocalFile file) {
        Intent intent = new Intent(context, PrintTitleActivity.class);
        intent.putExtra("data", file);
        intent.putExtra("printMode", 0);
        context.startActivity(intent);
    }

    /**
     * The path goes under the "image" key, which onNewIntent reads first.
     */
    public static void start(Context context, String path, int printMode) {
        Intent intent = Helpers.createIntent(context, PrintTitleActivity.class, "image", path);
        intent.putExtra("printMode", printMode);
        context.startActivity(intent);
    }

    /**
     * Only the first list entry is used, and only when no "image" extra is present.
     */
    public static void start(Context context, ArrayList<String> images, int printMode) {
        Intent intent = new Intent(context, PrintTitleActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("printMode", printMode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_title;
    }

    @Override
    public boolean isNeedAutoConnectDevice() {
        return true;
    }

    /**
     * Order matters. The density is applied first, then the bitmap is decoded, then the mode tabs
     * are set, the length is estimated, the doodle view is built and the preview is generated. The
     * preview work ends in setPreviewBitmap, which relies on the doodle view that initDoodleView
     * creates.
     */
    @Override
    public void initData() {
        PrinterManager.getInstance().addListener(this, getLifecycle());

        // The default index is stored even when no printer is connected, so that onConnected or a
        // later density change has a baseline to compare against.
        int defaultDensityIndex = PrintUtils.getDefaultDensityIndex();
        this.mDensity = defaultDensityIndex;

        // Density is pushed only to a printer that is ready. When no printer is ready, onConnected
        // pushes the default later.
        if (Helpers.isReady()) {
            // 设置打印浓度
            setDensity(defaultDensityIndex);
        }

        if (!TextUtils.isEmpty(path)) {
            oriBitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(
                BitmapFactory.decodeFile(path));
        }

        // The field is passed to itself here, so the "changed" check in setPrintMode fails. The
        // call only syncs the three mode tabs, and the preview comes from the setPreview call
        // below.
        setPrintMode(printMode);
        initPrintHeight();
        initDoodleView(oriBitmap);
        setPreview();
    }

    @Override
    public void initListener() {
        imageAdjustView.setOnActionListener(new ImageAdjustView.OnActionListener() {
            @Override
            public void onAdjust() {
                imageAdjustView.setVisibility(View.GONE);
                tvPrintEdit.setChecked(false);

                showImageAdjustDialog();
            }

            @Override
            public void onCrop() {
                imageAdjustView.setVisibility(View.GONE);
                tvPrintEdit.setChecked(false);

                FreeCropActivity.start(mActivity, path, false,
                    new ActivityResultListener() {
                        @Override
                        public void onResultOK(Intent data) {
                            if (data != null) {
                                if (imageAdjustDialog != null) {
                                    imageAdjustDialog.postSeekBarUpdate();
                                }

                                path = data.getStringExtra("path");
                                recycleOriBitmap();
                                oriBitmap = BitmapFactory.decodeFile(path);
                                setPreview();
                            }
                        }

                        @Override
                        public void onResultCanceled(Intent data) {

                        }
                    });
            }

            @Override
            public void onEraser() {
                imageAdjustView.setVisibility(View.GONE);
                tvPrintEdit.setChecked(false);

                showDoodlePenDialog();
            }
        });

        initParamView();
        findViewById(R.id.ll_2).setOnClickListener(v -> finish());
        findViewById(R.id.tv_print_set).setOnClickListener(v -> showPrintParamDialog());
        findViewById(R.id.tv_print_edit).setOnClickListener(v -> showImageDialog());
        findViewById(R.id.iv_save).setOnClickListener(v -> showInputConfirmDialog());
        findViewById(R.id.tv_mode_image).setOnClickListener(v -> setPrintMode(0));
        findViewById(R.id.tv_mode_text).setOnClickListener(v -> setPrintMode(1));
        findViewById(R.id.tv_mode_pencil).setOnClickListener(v -> setPrintMode(2));
        // The print button prints only when Helpers reports a ready device. Otherwise it opens the
        // device list, and printing must be started again by the user.
        findViewById(R.id.tv_print).setOnClickListener(v -> {
            // 已连接则打印，否则跳转选择设备界面
            if (Helpers.isReady()) {
                toPrint();
                return;
            }
            startActivity(DeviceListActivity.class);
        });
    }

    /**
     * 手写功能
     */
    private void initDoodleView(Bitmap bitmap) {
        runOnUiThread(() -> {

            DoodleView doodleView = new DoodleView(mContext, bitmap,
                new DoodleListener() {
                    @Override
                    public void onReady(DoodleBase base) {
                        // Pen size is kept as a multiple of the view's unit size. 10 units here
                        // means showDoodlePenDialog later shows size 10 (getSize() /
                        // getUnitSize()).
                        base.setSize(base.getUnitSize() * 10f);
                    }

                    @Override
                    public void onSaved(DoodleBase base,
                        final Bitmap result,
                        final Runnable callback) {
                        // The view's own callback is run before printing. print() then takes
                        // ownership of result and recycles it.
                        callback.run();

                        // This is the only entry into print(). toPrint() calls mDoodleView.save(),
                        // which arrives here with the preview plus any erasing.
                        print(result);

                    }
                });

            DoodleTouchHelper touchHelper = new DoodleTouchHelper(doodleView);
            DoodleTouchDetector detector = new DoodleTouchDetector(mContext, touchHelper);
            mDoodleView = doodleView;
            doodleView.setDefaultTouchDetector(detector);
            // Keeps the pen dialog's undo and redo buttons in step with the doodle history while
            // the dialog exists.
            doodleView.setOnDoodleItemChangedListener((undoList, redoList) -> {
                if (doodlePenDialog != null) {
                    doodlePenDialog.setUndoRedoChecked(!undoList.isEmpty(), !redoList.isEmpty());
                }
            });
            // With pen NONE, touches do not draw. showDoodlePenDialog switches to BRUSH, and
            // closing that dialog switches back, so erasing only happens while the dialog is open.
            doodleView.setPen(DoodlePen.NONE);
            doodleView.setShape(DoodleShape.HAND_WRITE);
            // Strokes are painted in white over the image.
            doodleView.setColor(new DoodleColor(Color.WHITE));

            llContainer.addView(doodleView);
        });
    }

    @Override
    public void initView() {

        tvPrintSet = findViewById(R.id.tv_print_set);
        tvPrintEdit = findViewById(R.id.tv_print_edit);
        tvPrintLength = findViewById(R.id.tv_print_length);
        printParamView = findViewById(R.id.print_param_view);
        imageAdjustView = findViewById(R.id.image_adjust_view);
        tvModeImage = findViewById(R.id.tv_mode_image);
        tvModePencil = findViewById(R.id.tv_mode_pencil);
        tvModeText = findViewById(R.id.tv_mode_text);
        llContainer = findViewById(R.id.ll_container);
        tvPrint = findViewById(R.id.tv_print);
    }

    /**
     * 设置打印长度
     */
    public void setPrintLength(float len) {
        // The value comes from initPrintHeight and is inserted into the print_length string
        // pattern by MessageFormat.
        tvPrintLength.setText(MessageFormat.format(getString(R.string.print_length), len));
    }

    /**
     * 初始化打印纸参数
     */
    private void initParamView() {
        printParamView.setParamConfig(
            new PrintParamView.ParamConfigBuilder()
                .setShowPaperSize(true)
                .setShowDensity(true)
                .setShowSpeed(true)
                .setShowPrintNumber(true)
                .setShowPaperType(true)
                .build());

        // The false argument is passed through to PrintParamView unchanged. mPrintNum is 1 at this
        // point.
        printParamView.setPrintNum(mPrintNum, false);
        printParamView.setCallback(new PrintParamView.Callback() {

            @Override
            public void onSpeed(int speed) {
                // Speed goes straight to the printer, and the result callback is null, so the
                // outcome is not checked.
                PrinterManager.setSpeed(speed, null);
            }

            @Override
            public void onPrintNumber(int number) {
                mPrintNum = number;
            }

            @Override
            public void onPrintPaperType(int printPaperType) {
                // print() reads this to choose between folded A4 paper (1) and standard output.
                PrintTitleActivity.this.printPaperType = printPaperType;
            }

            @Override
            public void onPrintMode(int printMode) {

            }

            @Override
            public void onDensity(int density) {
                if (mDensity != density) {
                    mDensity = density;
                    setDensity(mDensity);
                }

            }
        });
    }

    /**
     * Estimates printed length without loading pixels. rate = print width / image pixel width, and
     * length = pixel height × rate. For example, a width of 5.0 and a 1000×3000 px image give rate
     * 0.005 and length 15.0, in the units getPrintWidthCm returns.
     */
    private void initPrintHeight() {
        // 计算打印高度
        if (path != null) {
            TaskExecutor.getInstance().execute(() -> {
                float val = PrinterManager.getInstance().getPrintWidthCm();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating the bitmap,
                // so large files cost little here.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, opts);
                float rate = val / opts.outWidth;
                float length = 0 + (opts.outHeight * rate);
                // The TextView may only be updated on the UI thread, so the result is posted
                // there.
                runOnUiThread(() -> setPrintLength(length));
            });
        }
    }

    private void setDensity(int density) {
        // The printer's reply is ignored, and mDensity is not rolled back if setting the density
        // fails.
        PrinterManager.setDensity(density, (success, value) -> {
        });
    }

    private void setPreview() {
        setPreview(oriBitmap);
    }

    /**
     * 根据打印模式生成预览图
     */
    private void setPreview(Bitmap bitmap) {
        // Runs on the TaskExecutor after OpenCV initialises. The image is resized to the printer
        // width with the aspect ratio kept: height = width / bitmapWidth × bitmapHeight. For
        // example, width 384 and a 1000×1500 bitmap give 576. Mode 0 is finished locally, mode 1
        // goes to removeBackgroundBitmap, and any other mode goes to getEraserWritingBitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            TaskExecutor.getInstance().execute(() -> OpenCVUtils.getInstance().initOpenCV(mContext, new LoaderCallback() {
                @Override
                public void onSuccess() {
                    // Each branch dismisses this dialog in its own way: mode 0 does it just below,
                    // and the two remote paths do it in their callbacks. If OpenCV fails, onError
                    // shows nothing because the dialog was never opened.
                    showLoadingDialog();
                    int width = PrinterManager.getInstance().getPrintWidth2();
                    int height = (int) (width * 1.0F / bitmap.getWidth() * bitmap.getHeight());
                    Bitmap resized = OpenCVUtils.getInstance().resize(bitmap, width, height);
                    if (printMode == 0) {
                        // The getFlyodBitmap output replaces the resized copy, which is then
                        // recycled. When it returns null or a recycled bitmap, the plain resized
                        // image is shown instead.
                        Bitmap flyodBitmap = OpenCVUtils.getInstance().getFlyodBitmap(resized);
                        if (flyodBitmap != null && !flyodBitmap.isRecycled()) {
                            resized.recycle();
                            setPreviewBitmap(flyodBitmap);
                        } else {
                            setPreviewBitmap(resized);
                        }
                        dismissLoadingDialog();
                        return;
                    }
                    if (printMode == 1) {
                        removeBackgroundBitmap(resized);
                        return;
                    }
                    getEraserWritingBitmap(resized);
                }

                @Override
                public void onError(int code) {
                }
            }));
        }
    }

    /**
     * Needs mDoodleView to have been assigned by the runnable posted in initDoodleView. Swapping
     * the view's bitmap is posted to the UI thread.
     */
    private void setPreviewBitmap(Bitmap bitmap) {
        runOnUiThread(() -> mDoodleView.setBitmap(bitmap));
    }

    /**
     * Uploads a quality-100 JPEG of the resized image with request type "1". On error the local
     * resized image is still shown. On success that input is recycled and the returned bitmap
     * becomes the preview.
     */
    private void removeBackgroundBitmap(Bitmap bitmap) {
        showLoadingDialog();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bytes = stream.toByteArray();
        ApiHelper.getInstance().getFixImage(mContext, "1", bytes, new BitmapCallback() {
            @Override
            public void onError() {
                dismissLoadingDialog();
                setPreviewBitmap(bitmap);
            }

            @Override
            public void onSuccess(Bitmap result) {
                dismissLoadingDialog();
                bitmap.recycle();
                setPreviewBitmap(result);
            }
        });
    }

    /**
     * Same flow as removeBackgroundBitmap, but with request type "0". It is used for every mode
     * other than 0 and 1.
     */
    private void getEraserWritingBitmap(Bitmap bitmap) {
        showLoadingDialog();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bytes = stream.toByteArray();
        ApiHelper.getInstance().getFixImage(mContext, "0", bytes, new BitmapCallback() {
            @Override
            public void onError() {
                dismissLoadingDialog();
                setPreviewBitmap(bitmap);
            }

            @Override
            public void onSuccess(Bitmap result) {
                dismissLoadingDialog();
                bitmap.recycle();
                setPreviewBitmap(result);
            }
        });
    }

    private void print(Bitmap bitmap) {
        // Empty, recycled or zero-sized input skips all work, and only the loading dialog opened
        // by toPrint is closed.
        if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
            TaskExecutor.getInstance().execute(() -> OpenCVUtils.getInstance().initOpenCV(mContext, new LoaderCallback() {
                @Override
                public void onSuccess() {
                    Bitmap scaled;
                    // Folded paper applies only when the current device is a BaseA4Device and the
                    // panel chose paper type 1. Every other combination uses the plain width-fit
                    // branch.
                    if (Helpers.getCurrentDevice() instanceof BaseA4Device && printPaperType == 1) {
                        int[] paperSize = AppState.getFolderPaperSize(PrinterManager.getInstance().appContext);
                        // The stored folder size is applied only when it holds exactly two values,
                        // which are passed as width then height. Otherwise PrinterHelper keeps its
                        // previous size.
                        if (paperSize.length == 2) {
                            PrinterHelper.getInstance().setA4PaperSize(paperSize[0], paperSize[1]);
                        }
                        int a4PrintWidth = PrinterHelper.getInstance().getA4PrintWidth();
                        int[] paperSizeForHeight = AppState.getFolderPaperSize(PrinterManager.getInstance().appContext);
                        if (paperSizeForHeight.length == 2) {
                            PrinterHelper.getInstance().setA4PaperSize(paperSizeForHeight[0], paperSizeForHeight[1]);
                        }
                        int a4PrintHeight = PrinterHelper.getInstance().getA4PrintHeight();
                        float width = a4PrintWidth;
                        float scaleX = width * 1.0F / bitmap.getWidth();
                        float height = a4PrintHeight;
                        // Uses the smaller of the two scale factors so the whole image fits the
                        // printable area. For example, an area of 2000×2800 and a bitmap of
                        // 1000×2000 give scaleX 2.0 and scaleY 1.4, so 1.4 is used and the height
                        // fills the area.
                        float scale = Math.min(scaleX, 1.0F * height / bitmap.getHeight());
                        // 等比缩放并居中到A4打印区域
                        Matrix matrix = new Matrix();
                        matrix.postScale(scale, scale);
                        matrix.postTranslate(PrintLayoutMath.centerOffset(bitmap.getWidth(), scale, width, 2.0F),
                            PrintLayoutMath.centerOffset(bitmap.getHeight(), scale, height, 2.0F));
                        // The output has exactly the A4 printable size. The white fill leaves the
                        // margins around the centred image blank.
                        scaled = Bitmap.createBitmap(a4PrintWidth, a4PrintHeight, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(scaled);
                        // Adds anti-aliasing and bitmap filtering to the canvas so the scaled
                        // image is smoothed.
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
                        canvas.drawColor(Color.WHITE);
                        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG));
                    } else {
                        int printWidth = PrinterManager.getInstance().getPrintWidth2();
                        // Same aspect-keeping formula as setPreview, so a preview and its print
                        // have matching proportions.
                        int printHeight = (int) (printWidth * 1.0F / bitmap.getWidth() * bitmap.getHeight());
                        scaled = OpenCVUtils.getInstance().resize(bitmap, printWidth, printHeight);
                    }
                    // The doodle result is owned here and recycled after scaling, so callers must
                    // not use it again.
                    bitmap.recycle();
                    if (scaled != null && !scaled.isRecycled()) {
                        // printBitmap is the thresholded output that is actually sent. It stays
                        // held in the field until onDestroy recycles it.
                        printBitmap = OpenCVUtils.getInstance().adaptiveThreshold(scaled);
                    }
                    dismissLoadingDialog();
                    if (printBitmap != null && !printBitmap.isRecycled()) {
                        boolean isA4Device = Helpers.getCurrentDevice() instanceof BaseA4Device;
                        // Counters are reset before the job. onPrintIndexEnd then adds to them,
                        // and success or failure reports them.
                        recordEventModule.recordPrintStart();
                        if (isA4Device && printPaperType == 1) {
                            PrinterManager manager = PrinterManager.getInstance();
                            Log.e("日志", "height: " + printBitmap.getHeight() + "width: " + printBitmap.getWidth());
                            // The manager gets a weak reference, so it does not keep a finished
                            // activity in memory.
                            manager.callbackRef = new WeakReference<>(PrintTitleActivity.this);
                            // Folded output goes through printFolder and returns early. Every
                            // other case uses the normal print call below with the same copy
                            // count.
                            PrinterHelper.getInstance().printFolder(printBitmap, mPrintNum, PrintTitleActivity.this);
                            return;
                        }
                        PrinterManager manager = PrinterManager.getInstance();
                        manager.callbackRef = new WeakReference<>(PrintTitleActivity.this);
                        PrinterHelper.getInstance().print(printBitmap, mPrintNum, PrintTitleActivity.this);
                    }
                }

                @Override
                public void onError(int code) {
                    // OpenCV failed to initialise: the dialog from toPrint is closed and nothing
                    // is printed.
                    dismissLoadingDialog();
                }
            }));
            return;
        }
        dismissLoadingDialog();
    }

    /**
     * Runs on the TaskExecutor. It writes the doodle result as name + ".jpg" into the save
     * directory, then stores a LocalFile row and closes the screen. A write error shows a toast
     * and returns before the row is stored. A null or recycled doodle bitmap skips the write but
     * still stores the row and finishes.
     */
    private void save(String name) {
        showLoadingDialog();
        TaskExecutor.getInstance().execute(() -> {
            Bitmap bitmap = mDoodleView.getDoodleBitmap();
            String dir = CachePathProvider.instance.getSaveDir();
            FileUtils2.createDirByPath(dir);
            File file = new File(dir, app.generated.StringJoins.concat(name, ".jpg"));
            FileUtils2.createFile(file);
            if (bitmap != null && !bitmap.isRecycled()) {
                OutputStream stream = null;
                try {
                    stream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    showToast(R.string.save_fail);
                    return;
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The bitmap is recycled in finally, so it is released on both success and
                    // failure.
                    bitmap.recycle();
                }
            }
            // Reuses the LocalFile the screen was opened with, so the row keeps that object's
            // other fields. Only type, path, name and timestamp are overwritten below.
            if (localFile == null) {
                localFile = new LocalFile();
            }
            localFile.setType(3);
            localFile.setFilePath(file.getAbsolutePath());
            localFile.setFileName(name);
            localFile.setTimestamp(System.currentTimeMillis());
            LIDLDatabase.getInstance(mContext).localFileDao().insertFile(localFile);
            dismissLoadingDialog();
            finish();
        });
    }

    /**
     * The preview is rebuilt only when the mode actually changes. The tab check states are updated
     * on every call, which lets initData use this method just to sync the tabs.
     */
    private void setPrintMode(int printMode) {
        if (this.printMode != printMode) {
            this.printMode = printMode;
            setPreview();
            if (imageAdjustDialog != null) {
                imageAdjustDialog.postSeekBarUpdate();
            }
        }
        tvModePencil.setCheck(printMode == 2);
        tvModeText.setCheck(printMode == 1);
        tvModeImage.setCheck(printMode == 0);
    }

    private void showDoodlePenDialog() {
        // The dialog is built once and reused. Its dismiss listener resets the pen to NONE so
        // touches stop erasing.
        if (doodlePenDialog == null) {
            doodlePenDialog = new PenSizeDialog(mContext);
            doodlePenDialog.listener = new PenListener() {
                @Override
                public void onPenSize(int size) {
                    mDoodleView.setSize(mDoodleView.getUnitSize() * size);
                }

                @Override
                public void onRedo() {
                    mDoodleView.redo();
                }

                @Override
                public void onUndo() {
                    mDoodleView.undo();
                }
            };
            doodlePenDialog.setOnDismissListener(dialog -> mDoodleView.setPen(DoodlePen.NONE));
        }
        mDoodleView.setPen(DoodlePen.BRUSH);
        // Converts the view's size back into units. For example, a size of 10 × unit gives 10.
        doodlePenDialog.setPenSize((int) (mDoodleView.getSize() / mDoodleView.getUnitSize()));
        doodlePenDialog.setUndoRedoChecked(mDoodleView.canUndo(), mDoodleView.canRedo());
        doodlePenDialog.show();
    }

    private void showImageAdjustDialog() {
        if (imageAdjustDialog == null) {
            imageAdjustDialog = new FilterDialog(mContext);
            // New slider values are dropped while the previous FilterTask has not reached
            // FINISHED, so only one filter runs at a time.
            imageAdjustDialog.listener = (brightness, contrast, saturation) -> {
                // 上一次调整未完成时忽略
                if (imageEditTask != null && imageEditTask.getStatus() != AsyncTask.Status.FINISHED) {
                    return;
                }
                showLoadingDialog();
                FilterTask task = new FilterTask();
                imageEditTask = task;
                task.brightness = brightness;
                task.contrast = contrast;
                task.saturation = saturation;
                // Filters always start from oriBitmap, not from the current preview, so
                // adjustments do not stack. The result is passed through setPreview and gets the
                // current mode's processing.
                task.bitmap = oriBitmap;
                task.listener = (source, result) -> {
                    dismissLoadingDialog();
                    setPreview(result);
                };
                task.execute();
            };
        }
        imageAdjustDialog.show();
    }

    private void showImageDialog() {
        // The edit panel and the parameter panel are shown one at a time, and each tab's checked
        // state follows its panel's visibility.
        imageAdjustView.toogle();
        printParamView.setVisibility(View.GONE);
        tvPrintSet.setChecked(false);
        tvPrintEdit.setChecked(imageAdjustView.getVisibility() == View.VISIBLE);
    }

    private void showInputConfirmDialog() {
        if (inputConfirmDialog == null) {
            inputConfirmDialog = new InputDialog(mContext);
            // A confirmed name goes straight to save(). Opening an existing LocalFile pre-fills
            // its name below.
            inputConfirmDialog.inputListener = this::save;
        }
        if (localFile != null) {
            inputConfirmDialog.setInputText(localFile.getFileName());
        }
        inputConfirmDialog.show();
    }

    private void showPrintParamDialog() {
        printParamView.toogle();
        imageAdjustView.setVisibility(View.GONE);
        tvPrintSet.setChecked(printParamView.getVisibility() == View.VISIBLE);
        tvPrintEdit.setChecked(false);
    }

    private void toPrint() {
        DailyPrintReporter.reportDailyPrintIfNeeded();
        // This dialog is closed inside print() or its callbacks. mDoodleView.save() reaches
        // print() through onSaved.
        showLoadingDialog("");
        mDoodleView.save();
    }

    private void recycleOriBitmap() {
        // Checking isRecycled avoids recycling the same bitmap twice, for example after a crop
        // followed by onDestroy.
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
    public void onStartPrint() {
        runOnUiThread(() -> {
            // Disables the print button for the whole job. Only onPrintSuccess and onPrintFail
            // enable it again.
            tvPrint.setEnabled(false);
        });
    }

    @Override
    public void onPrintIndexStart(Bitmap printBitmap, int printNum, int totalPrintNum) {


    }

    @Override
    public void onPrintIndexEnd(Bitmap printBitmap, int printNum, int totalPrintNum) {
        // Each finished sheet is counted once with its bitmap, which is how the job length builds
        // up.
        recordEventModule.recordPrintBitmap(printBitmap, 1);
    }

    @Override
    public void onPrinting(int printNum, int totalPrintNum) {

    }

    @Override
    public void onPrintSuccess() {
        recordEventModule.recordPrintEndSuccess();
        runOnUiThread(() -> {
            tvPrint.setEnabled(true);
        });
    }

    @Override
    public void onPrintFail(int errorCode) {
        recordEventModule.recordPrintEndFail(errorCode);
        runOnUiThread(() -> {
            tvPrint.setEnabled(true);
        });

        // Codes 0 to 3 each show their printer-state message. Code 4 and any unlisted code show
        // nothing beyond re-enabling the button.
        switch (errorCode) {
            case 1:
                showToast(getString(R.string.printer_state_cover_open));
                break;
            case 2:
                showToast(getString(R.string.printer_state_overheat));
                break;

            case 0:
                showToast(getString(R.string.printer_state_no_paper));
                break;
            case 4:

                break;
            case 3:
                showToast(getString(R.string.print_failed_low_battery));
                break;
        }

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onConnected(String deviceName, String address) {
        // Each new connection resets the density to the default index and pushes it. Then the
        // panel refreshes for the connected device.
        setDensity(mDensity = PrintUtils.getDefaultDensityIndex());
        printParamView.refreshByPrinterDevice();
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are dropped and both bitmaps are freed before the base class
        // tears the activity down.
        handler.removeCallbacksAndMessages(null);
        recycleOriBitmap();
        recyclePrintBitmap();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing "printMode" extra gives 0, not the field's initial 1.
            printMode = intent.getIntExtra("printMode", 0);
            path = intent.getStringExtra("image");
            ArrayList<String> images = intent.getStringArrayListExtra("images");
            if (TextUtils.isEmpty(path) && images != null && !images.isEmpty()) {
                path = images.get(0);
            }
            // A LocalFile extra overrides any path read above, so a saved title always reopens
            // from its own file.
            localFile = (LocalFile) intent.getSerializableExtra("data");
            if (localFile != null) {
                path = localFile.getFilePath();
            }
        }
    }

    @Override
    public EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_title_print, null);
    }

    /**
     * 打印事件统计
     */
    public class RecordEventModule {
        private int printCount;
        private int printLength;
        private RecordPrintEventHelper recordHelper = new RecordPrintEventHelper(new RecordPrintEventHelper.IPrintParam() {
            @Override
            public Integer[] getPaperSize() {
                // Folded paper reports both dimensions from PaperSizeHelper. Otherwise the width
                // is getPrintWidthCm × 10 truncated to an int, for example 5.0 gives 50, and the
                // second value is null.
                if (isPrintFoldPaper()) {
                    int[] paperSize = PaperSizeHelper.getPaperSize(PrintTitleActivity.this);
                    return new Integer[]{paperSize[0], paperSize[1]};
                }
                return new Integer[]{(int) (PrinterManager.getInstance().getPrintWidthCm() * 10.0F), null};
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
        });

        private boolean isPrintFoldPaper() {
            // Reads the paper type from the panel view instead of the printPaperType field. Both
            // are set by the same panel selection.
            int paperType = printParamView.getPaperType();
            return Helpers.getCurrentDevice() instanceof BaseA4Device && paperType == 1;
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
            resetPrintCountLength();
            recordHelper.recordPrintStart();
        }

        private void resetPrintCountLength() {
            printCount = 0;
            printLength = 0;
        }

        /**
         * Folded paper adds the sheet height from PaperSizeHelper once per copy. Otherwise the
         * length is bitmap height / getDpiFactor(), truncated when added. For example, 800 px at
         * factor 8 with count 1 adds 100. A null or recycled bitmap adds to the count but not to
         * the length.
         */
        public void recordPrintBitmap(Bitmap bitmap, int count) {
            printCount += count;
            if (isPrintFoldPaper()) {
                int[] paperSize = PaperSizeHelper.getPaperSize(PrintTitleActivity.this);
                this.printLength = paperSize[1] * count + this.printLength;
                return;
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                float pixelsPerMm = PrinterManager.getDpiFactor();
                float length = bitmap.getHeight() / pixelsPerMm;
                this.printLength += (int) (length * count);
            }
        }
    }
}
