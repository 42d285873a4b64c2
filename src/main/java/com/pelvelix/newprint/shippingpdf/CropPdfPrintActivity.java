/*
 * Screen that previews cropped images and prints one image file with the chosen print parameters.
 * initView wires the preview list and the parameter and revise views, and initData applies the
 * default density, registers for printer connection events and starts OpenCV. createPrintBitmap
 * turns an image path into a printer-width white bitmap, scales and centres the image in it, then
 * converts it with OpenCV. The static instanceList is shared by every instance: onDestroy sets it
 * to null, and onNewIntent finishes the activity when it is null.
 */
package com.pelvelix.newprint.shippingpdf;

import app.generated.Helpers;
import app.permission.ConnectionListener;
import app.permission.PrinterManager;
import app.print.crop.CropActionClickListener;
import app.print.crop.CropActionRunnable;
import app.print.crop.CropPrintCallback;
import app.print.crop.PrintParamCallback;
import app.print.crop.PrintRecordState;
import app.print.crop.PrintReviseCallback;
import app.codec.PrintUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.print.view.PrintParamView;
import com.pelvelix.newprint.print.view.PrintReviseView;
import com.pelvelix.newprint.shippingpdf.adapter.CropPdfImagePreviewAdapter;
import com.dorvivia.common.view.DrawableTextView;
import com.evrivia.sdk_new.device.PrinterHelper;

import java.util.ArrayList;

import org.opencv.algorithm.OpenCVUtils;

public class CropPdfPrintActivity extends InitActivity implements ConnectionListener {

    public static final String TAG = CropPdfPrintActivity.class.getSimpleName();
    public CropPdfImagePreviewAdapter previewAdapter;
    /**
     * Built with this activity during field initialisation, before any view exists.
     */
    public final PrintRecordState presenter = new PrintRecordState(this);
    public PrintParamView paramView;
    public PrintReviseView reviseView;
    public TextView rightButton;
    public TextView leftButton;
    public DrawableTextView checkView;
    public RecyclerView recyclerView;
    public boolean pending = false;
    public boolean destroyed = false;

    /**
     * Static, so it outlives any one activity instance.
     */
    public static ArrayList instanceList = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_crop_pdf_print;
    }

    @Override
    public final void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        checkView = this.findViewById(R.id.check_view);
        leftButton = this.findViewById(R.id.left_button);
        rightButton = this.findViewById(R.id.right_button);
        paramView = this.findViewById(R.id.param_view);
        reviseView = this.findViewById(R.id.revise_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        previewAdapter = new CropPdfImagePreviewAdapter();
        recyclerView.setAdapter(previewAdapter);

        paramView.setParamConfig(new PrintParamView.ParamConfigBuilder()
                .setShowSpeed(true)
                .setShowPrintNumber(true)
                .setShowPrintMode(true)
                .setShowDensity(true)
                .build());
        // Mode 1 is the default, and createPrintBitmap sends every mode other than 0 to
        // threshold2.
        paramView.setPrintMode(1, false);
        paramView.setCallback(new PrintParamCallback(this));
        reviseView.setCallback(new PrintReviseCallback(this));
        // Posting defers both actions until the views are attached and laid out.
        paramView.post(new CropActionRunnable(this, 0));
        reviseView.post(new CropActionRunnable(this, 1));
    }

    @Override
    public final void initListener() {
        checkView.setOnClickListener(new CropActionClickListener(this, 0));
        findViewById(R.id.img_back).setOnClickListener(new CropActionClickListener(this, 1));
        leftButton.setOnClickListener(new CropActionClickListener(this, 2));
        rightButton.setOnClickListener(new CropActionClickListener(this, 3));
    }

    @Override
    public final void initData() {
        int density = PrintUtils.getDefaultDensityIndex();
        // The density is sent now only when Helpers.isReady() is true; onConnected sends the same
        // default again once a printer connects.
        if (Helpers.isReady()) {
            PrinterManager.getInstance().setDensity(density, new app.scan.ScannerCallbacks(15));
        }
        // Registration is tied to this activity's lifecycle.
        PrinterManager.getInstance().addListener(this, this.getLifecycle());
        // createPrintBitmap calls OpenCVUtils, so OpenCV initialisation starts here with
        // CropPrintCallback as its callback.
        OpenCVUtils.getInstance().initOpenCV(this, new CropPrintCallback(this));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (instanceList == null) {
            finish();
        }
    }

    public final Bitmap createPrintBitmap(String pathName) {
        // A path that does not exist yields null, and no bitmap is created.
        if (!app.generated.Paths.exists(pathName)) {
            return null;
        }
        // Paper size is applied before the maximum print width is read.
        PrinterManager.getInstance().applyPaperSize();
        int width = PrinterHelper.getInstance().getPrintMaxWidth();

        Bitmap bitmapTemp;
        int[] paperSize = reviseView.getTagSize();
        int paperWidth = paperSize[0];
        int paperHeight = paperSize[1];
        int i = paramView.getPrintMode();
        boolean isRotation = reviseView.isDirectionHorizontal();

        // The tag size is converted to dots: 12 per unit when is304Dpi2() is true, otherwise 8.
        // Example: a 50 × 30 tag at 8 gives 400 × 240; with a 384-dot printer the width becomes
        // 384, while a 40-wide tag (320) would set the width to 320.
        int dpi = PrinterManager.getInstance().is304Dpi2() ? 12 : 8;
        paperWidth = paperWidth * dpi;
        paperHeight = paperHeight * dpi;
        // The bitmap is capped at the printable width, and the image is fitted to that width so a
        // tag wider than the printer still prints whole
        if (paperWidth <= width) {
            width = paperWidth;
        }
        paperWidth = width;

        // Both orientations use the same width × paperHeight bitmap; only the matrix below
        // differs.
        if (isRotation) {
            bitmapTemp = Bitmap.createBitmap(width, paperHeight, Bitmap.Config.ARGB_8888);
        } else {
            bitmapTemp = Bitmap.createBitmap(width, paperHeight, Bitmap.Config.ARGB_8888);
        }

        Bitmap bitmap = BitmapFactory.decodeFile(pathName);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        Canvas canvas = app.generated.PixelMath.filledCanvas(bitmapTemp, Color.WHITE);

        if (isRotation) {
            // Uniform scaling by the smaller ratio keeps the aspect ratio. Example: 800 × 600 into
            // 384 × 240 gives min(0.48, 0.4) = 0.4, so the drawn size is 320 × 240, offset by (192
            // − 160, 120 − 120) = (32, 0).
            float rate = Math.min((paperWidth * 1.0f / bitmap.getWidth()), (paperHeight * 1.0f / bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(rate, rate);
            // width / 2 is integer division.
            matrix.postTranslate(width / 2 - bitmap.getWidth() * rate / 2, paperHeight / 2 - bitmap.getHeight() * rate / 2);
            canvas.drawBitmap(bitmap, matrix, paint);
        } else {
            // The ratios are swapped because the image is turned a quarter turn, so its width runs
            // along the paper height.
            float rate = Math.min((paperHeight * 1.0f / bitmap.getWidth()), (paperWidth * 1.0f / bitmap.getHeight()));
            Matrix matrix = new Matrix();
            matrix.postScale(rate, rate);
            matrix.postRotate(90);
            // A 90° rotation about the origin moves the image to negative x; shifting it by its
            // rotated width brings it back to x ≥ 0 before it is centred.
            matrix.postTranslate(bitmap.getHeight() * rate, 0);
            matrix.postTranslate(width / 2 - bitmap.getHeight() * rate / 2, paperHeight / 2 - bitmap.getWidth() * rate / 2);
            canvas.drawBitmap(bitmap, matrix, paint);
        }

        Bitmap pageBak = null;
        // Print mode 0 goes through getFlyodBitmapNew, and every other mode goes through
        // threshold2.
        if (i == 0) {
            pageBak = OpenCVUtils.getInstance().getFlyodBitmapNew(bitmapTemp);
        } else {
            pageBak = OpenCVUtils.getInstance().threshold2(bitmapTemp);
        }
        bitmap.recycle();
        // The OpenCV step may return its input, so the temporary bitmap is recycled only when a
        // different bitmap came back.
        if (bitmapTemp != pageBak) {
            bitmapTemp.recycle();
        }
        return pageBak;
    }

    @Override
    public final void onDisconnect() {

    }

    @Override
    public final void onConnected(String s, String s1) {
        // A new connection gets the default density, and the parameter view is refreshed for that
        // printer.
        int density = PrintUtils.getDefaultDensityIndex();
        PrinterManager.getInstance().setDensity(density, new app.scan.ScannerCallbacks(15));
        paramView.refreshByPrinterDevice();
    }

    @Override
    public final boolean isNeedAutoConnectDevice() {
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After this, any instance that receives a new intent finishes itself.
        instanceList = null;
        destroyed = true;
    }
}
