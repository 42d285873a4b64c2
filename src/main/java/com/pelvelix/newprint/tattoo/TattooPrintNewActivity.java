/*
 * Shows a tattoo image as a list of named bitmaps and sends the current one to a connected
 * printer. A caller uses launch, which posts the bitmap as a sticky EventBus event and passes
 * split counts, canvas and paper sizes in millimetres and a history JSON string as intent extras.
 * onNewIntent reads those extras, and onStickyEvent takes the bitmap and schedules the preview
 * work. printData holds the item list and the indexes that printTattoo and showPrintDialog read.
 * The activity listens for printer connection changes: on connect it reapplies print parameters
 * and rebuilds previews, and on disconnect it shows a dialog.
 */
package com.pelvelix.newprint.tattoo;

import app.generated.Helpers;
import app.permission.ConnectionListener;
import app.permission.PrinterManager;
import app.scan.ScannerCallbacks;
import app.media.SwitchingHandler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.FileHelpers;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.print.view.PrintParamView;
import com.pelvelix.newprint.tattoo.adapter.CropTattooImagePreviewAdapter;
import com.dorvivia.common.view.DrawableTextView;

import markdown.block.BlockParserList;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.tattoo.ai.ActionTask;
import app.tattoo.ai.TattooPrintClickHandler;
import app.tattoo.ai.TattooPrintHolder;
import app.tattoo.ai.TattooPrintLayout;
import app.tattoo.ai.TattooPrintParamCallback;
import app.tattoo.ai.TattooPrintRunnable;
import app.tattoo.ai.TattooPrintTextInputListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model3.NamedBitmap;
import app.model3.BitmapWrapper;

import app.codec.PrintUtils;
import app.codec.TextInputDialog;

import app.callback5.TaskExecutor;

/**
 * Density and speed defaults are sent to the printer in initData when a printer is already ready,
 * and again in onConnected, so a printer connected later gets the same values.
 */
public class TattooPrintNewActivity extends InitActivity implements ConnectionListener {
    public static final String TAG = "TattooPrintNewActivity";
    public RecyclerView recyclerView;
    public CropTattooImagePreviewAdapter previewAdapter;
    public TattooPrintLayout printController;
    /**
     * Defaults of 1 match the fallback that onNewIntent uses when the extras are absent.
     */
    public int splitRows = 1, splitColumns = 1;
    /**
     * These stay 0 until onNewIntent reads the extras; the canvas size is passed to the print
     * history record.
     */
    public int canvasWidthMm = 0, canvasHeightMm = 0;
    public int paperWidthMm = 0, paperHeightMm = 0;
    public String historyJson;
    public Bitmap sourceBitmap;
    public TextInputDialog progressDialog;
    public com.pelvelix.newprint.dialog.TextInputDialog disconnectDialog;
    public BlockParserList printData;
    public DrawableTextView printButton;
    public PrintParamView paramView;
    public TextView titleText;
    public final TattooPrintHolder eventListener = new TattooPrintHolder(this);
    /**
     * Set to true the first time printTattoo saves a PNG and records history, and this class never
     * clears it, so history is recorded at most once per activity instance while later taps still
     * submit the print task.
     */
    public boolean printing = false;

    /**
     * Starts printData with an empty list and both indexes at 0, so getNamedBitmap returns null
     * and showPrintDialog's size check (0 == 0) keeps the dialog hidden until items exist.
     */
    public TattooPrintNewActivity() {
        BlockParserList data = new BlockParserList();
        data.nextIndex = 0;
        data.previousIndex = 0;
        data.active = false;
        data.parsers = new ArrayList<>();
        printData = data;
    }

    /**
     * The bitmap travels as a sticky EventBus event rather than in the intent, so a subscriber
     * that registers after the post still receives it; canvasSize and paperSize are read as
     * [width, height].
     */
    public static void launch(Activity context, Bitmap bitmap, int rows, int columns,
                              int[] canvasSize, int[] paperSize, String historyJson) {
        EventBus.getDefault().postSticky(new BitmapWrapper(bitmap));
        Intent intent = new Intent(context, TattooPrintNewActivity.class);
        intent.putExtra("splitRowCount", rows);
        intent.putExtra("splitColumnCount", columns);
        intent.putExtra("canvasSizeMm", canvasSize);
        intent.putExtra("paperSizeMm", paperSize);
        intent.putExtra("historySourceDataJson", historyJson);
        context.startActivity(intent);
    }

    /**
     * Opens the device list when Helpers.isReady() is false. When an item with a bitmap exists,
     * the first call also saves a PNG copy and records print history. ActionTask 7 is submitted on
     * every call that passes the item check, whether or not history was recorded.
     */
    public final void printTattoo() {
        if (!Helpers.isReady()) {
            startActivity(DeviceListActivity.class);
            return;
        }
        NamedBitmap currentItem = getNamedBitmap();
        if (currentItem != null && currentItem.bitmap != null) {
            if (!printing) {
                NamedBitmap item = getNamedBitmap();
                List<String> paths = new ArrayList<>();
                Bitmap bitmap = null;
                if (item != null) {
                    bitmap = item.bitmap;
                }
                // The item's bitmap is non-null at this point, so the fallback to sourceBitmap
                // only applies when that bitmap has been recycled.
                if (bitmap == null || bitmap.isRecycled()) {
                    if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                        bitmap = this.sourceBitmap;
                    }
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    // A random UUID keeps each saved file name distinct inside the print preview
                    // cache directory.
                    String tempPath = CachePathProvider.instance.getPrintPreviewDir() + "old_tattoo_" + UUID.randomUUID() + ".png";
                    if (FileHelpers.saveBitmapAsPng(bitmap, tempPath)) {
                        paths.add(tempPath);
                    }
                }
                // The flag is set and the job submitted only when a path was added, which happens
                // only when FileHelpers.saveBitmapAsPng returned true.
                if (!paths.isEmpty()) {
                    printing = true;
                    // Records a TATTOO history entry with the saved path, the history JSON from
                    // the launching intent and the canvas size in millimetres.
                    com.bumptech.glide.PrintHelpers.recordPrintHistory(this.mContext, PrintType.TATTOO, 3, paths, this.historyJson, null, this.canvasWidthMm, this.canvasHeightMm);
                }
            }
            TaskExecutor.getInstance().execute(new ActionTask(7, this, currentItem));
        }
    }

    /**
     * Returns null when printData or its list is null or nextIndex falls outside the list; for
     * example, with 3 items an index of 3 fails the size-1 check (3 > 2).
     */
    private NamedBitmap getNamedBitmap() {
        BlockParserList data = this.printData;
        List<NamedBitmap> items = data == null ? null : (List<NamedBitmap>) data.parsers;
        if (items == null || data.nextIndex < 0 || data.nextIndex > items.size() - 1) {
            return null;
        }
        return items.get(data.nextIndex);
    }

    public final void setupParamView() {
        PrinterManager printerManager = PrinterManager.getInstance();
        printerManager.getClass();
        // The margin-line option is shown, and switched on, only for printers that PrinterManager
        // does not report as no-margin devices.
        final boolean showMarginLine = !PrinterManager.isNoMarginDevice();
        this.paramView.setParamConfig(new PrintParamView.ParamConfigBuilder()
                .setShowDensity(true)
                .setShowSpeed(true)
                .setShowImageBoldLine(true)
                .setShowImageMirror(true)
                .setShowPrintNumber(true)
                .setShowPrintMode(true)
                .setShowMarginLine(showMarginLine)
                .build());
        // Each call resets mirroring to off, so the call from onConnected drops any mirror choice
        // made earlier.
        this.paramView.setMirror(false);
        this.paramView.setMarginLine(showMarginLine);
        this.paramView.setCallback(new TattooPrintParamCallback(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_activity_print_new;
    }

    @Override
    public final void initView() {
        this.recyclerView = findViewById(R.id.recyclerView);
        this.printButton = findViewById(R.id.print);
        this.titleText = findViewById(R.id.title);
        this.paramView = findViewById(R.id.paramView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.previewAdapter = new CropTattooImagePreviewAdapter();
        this.recyclerView.setAdapter(this.previewAdapter);
        setupParamView();
        // post queues TattooPrintRunnable 1 on the UI thread, so it runs after initView returns.
        this.paramView.post(new TattooPrintRunnable(this, 1));
    }

    public final void showPrintDialog() {
        // The dialog appears only when no job is marked active and previousIndex has not reached
        // the list size; with 4 items and previousIndex 4, nothing is shown.
        if (this.mContext != null && this.printData != null && !this.printData.active && ((List<?>) this.printData.parsers).size() != this.printData.previousIndex) {
            // Created once and reused, so repeated progress updates only change its text.
            if (this.progressDialog == null) {
                this.progressDialog = new TextInputDialog(this.mContext);
            }
            // print_progress_text is filled with the total item count first and previousIndex
            // second.
            this.progressDialog.inputView.setText(MessageFormat.format("{0}", String.format(getString(R.string.print_progress_text), ((List<?>) this.printData.parsers).size(), this.printData.previousIndex)));
            runOnUiThread(new TattooPrintRunnable(this, 0));
        }
    }

    @Override
    public final void initData() {
        // Defaults are pushed here only when a printer is already ready; otherwise onConnected
        // pushes them once a connection is made.
        if (Helpers.isReady()) {
            int densityIndex = PrintUtils.getDefaultDensityIndex();
            int speedIndex = PrintUtils.getDefaultSpeedIndex();
            PrinterManager instance = PrinterManager.getInstance();
            instance.getClass();
            PrinterManager.setDensity(densityIndex, new ScannerCallbacks(15));
            PrinterManager instance2 = PrinterManager.getInstance();
            instance2.getClass();
            if (PrinterManager.supportsSetSpeed()) {
                PrinterManager instance3 = PrinterManager.getInstance();
                instance3.getClass();
                PrinterManager.setSpeed(speedIndex, new SwitchingHandler(15));
            }
        }
        this.printController = new TattooPrintLayout(this);
        // The adapter holds the same TattooPrintLayout instance that onConnected later resizes
        // with computeSize.
        this.previewAdapter.selectedLayer = this.printController;
        PrinterManager.getInstance().addListener(this, getLifecycle());
    }

    @Override
    public final void initListener() {
        // The integer selects the action of each TattooPrintClickHandler: 0 for the print button,
        // 1 for the showParamView button, 2 for the title.
        this.printButton.setOnClickListener(new TattooPrintClickHandler(this, 0));
        findViewById(R.id.showParamView).setOnClickListener(new TattooPrintClickHandler(this, 1));
        this.titleText.setOnClickListener(new TattooPrintClickHandler(this, 2));
    }

    /**
     * Consumes the back press to toggle the parameter panel when it is visible; otherwise it
     * returns false, so the press is not handled here.
     */
    @Override
    public final boolean onBackPressedCompat() {
        View view = this.paramView;
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        this.paramView.toogle();
        return true;
    }

    /**
     * Puts the screen back to idle after a lost connection: the progress and loading dialogs close
     * and the print button is enabled again before the disconnect dialog shows.
     */
    @Override
    public final void onDisconnect() {
        TextInputDialog textInputDialog = this.progressDialog;
        if (textInputDialog != null) {
            textInputDialog.dismiss();
        }
        DrawableTextView drawableTextView = this.printButton;
        if (drawableTextView != null) {
            drawableTextView.setEnabled(true);
        }
        dismissLoadingDialog();
        showPrinterDisconnectedDialog();
    }

    public final void showPrinterDisconnectedDialog() {
        // Showing a dialog on a finishing or destroyed activity fails because its window is gone,
        // so those cases are skipped.
        if (this.mContext != null && !isFinishing() && !isDestroyed()) {
            // A new dialog is built only when none is showing, so repeated disconnects do not
            // stack dialogs.
            if (this.disconnectDialog == null || !this.disconnectDialog.isShowing()) {

                this.disconnectDialog = new com.pelvelix.newprint.dialog.TextInputDialog(this.mContext);
                this.disconnectDialog.setMessage(getString(R.string.printer_disconnect_hint));
                this.disconnectDialog.inputListener = new TattooPrintTextInputListener(this);
                this.disconnectDialog.show();
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rows and columns fall back to 1 when missing. A size array that is present must have at
        // least two entries, [width, height]. An absent array leaves the previous values, which
        // are 0 at start.
        this.splitRows = intent.getIntExtra("splitRowCount", 1);
        this.splitColumns = intent.getIntExtra("splitColumnCount", 1);
        int[] canvasSizeMM = intent.getIntArrayExtra("canvasSizeMm");
        int[] paperSizeMM = intent.getIntArrayExtra("paperSizeMm");
        if (canvasSizeMM != null) {
            this.canvasWidthMm = canvasSizeMM[0];
            this.canvasHeightMm = canvasSizeMM[1];
        }
        if (paperSizeMM != null) {
            this.paperWidthMm = paperSizeMM[0];
            this.paperHeightMm = paperSizeMM[1];
        }
        // May be null when the extra is absent; it is passed unchanged to the print history
        // record.
        this.historyJson = intent.getStringExtra("historySourceDataJson");
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(BitmapWrapper event) {
        this.sourceBitmap = event.bitmap;
        // Without a bitmap there is nothing to preview or print, so the activity closes.
        if (this.sourceBitmap == null) {
            finish();
        } else {
            // Runs TattooPrintRunnable 2 on the UI thread after 200 ms; recyclerView must already
            // be set by initView, or this line throws.
            this.recyclerView.postDelayed(new TattooPrintRunnable(this, 2), 200);
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissing the dialogs and clearing the fields keeps the destroyed activity from holding
        // dialog windows open through them.
        super.onDestroy();
        if (this.disconnectDialog != null && this.disconnectDialog.isShowing()) {
            this.disconnectDialog.dismiss();
            this.disconnectDialog = null;
        }
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public final boolean isNeedAutoConnectDevice() {
        return true;
    }

    @Override
    public final void onConnected(String deviceName, String deviceType) {
        setupParamView();
        int densityIndex = PrintUtils.getDefaultDensityIndex();
        int speedIndex = PrintUtils.getDefaultSpeedIndex();
        PrinterManager instance = PrinterManager.getInstance();
        instance.getClass();
        PrinterManager.setDensity(densityIndex, new ScannerCallbacks(15));
        PrinterManager instance2 = PrinterManager.getInstance();
        instance2.getClass();
        if (PrinterManager.supportsSetSpeed()) {
            PrinterManager instance3 = PrinterManager.getInstance();
            instance3.getClass();
            PrinterManager.setSpeed(speedIndex, new SwitchingHandler(15));
        }
        // The null checks cover a connection event that arrives before initView or initData has
        // created these objects.
        if (this.printController != null) {
            this.printController.computeSize();
        }
        if (this.previewAdapter != null) {
            this.previewAdapter.bitmapCache.clear();
            this.previewAdapter.notifyDataSetChanged();
        }
        if (this.disconnectDialog != null && this.disconnectDialog.isShowing()) {
            this.disconnectDialog.dismiss();
            this.disconnectDialog = null;
        }
    }
}
