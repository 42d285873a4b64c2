/*
 * Shows one image file in a FreeCropView for free-form cropping. onNewIntent reads the path,
 * initView binds the view, and initData decodes the file, limits its size and gives the bitmap to
 * the view. rotate replaces the view's source bitmap with a copy turned 90 degrees; crop shows a
 * loading dialog and runs ActivityActionRunnable with code 1 on TaskExecutor; close finishes the
 * screen.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.common.base.BaseActivity;
import com.cyvonor.freecrop.FreeCropView;

import app.scan2.ActivityActionRunnable;
import app.callback5.TaskExecutor;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.result.ActivityResultListener;

public class FreeCropNewActivity extends InitActivity {
    public static final int DEFAULT_MODE = 0;
    public FreeCropView cropView;
    public String imagePath;
    /**
     * Read from the useCompress extra; start puts only the path, so screens opened through start
     * keep false.
     */
    public boolean useCompress = false;

    public static void start(BaseActivity baseActivity, String str, ActivityResultListener activityResultListener) {
        if (baseActivity == null) {
            return;
        }
        Intent intent = new Intent(baseActivity, FreeCropNewActivity.class);
        intent.putExtra("path", str);
        baseActivity.startActivityForResult(intent, activityResultListener);
    }

    public void close(View view) {
        finish();
    }

    /**
     * The loading dialog is shown before the work is queued, so it is up while the background task
     * runs.
     */
    public void crop(View view) {
        showLoadingDialog();
        TaskExecutor.getInstance().execute(new ActivityActionRunnable(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_free_crop_new;
    }

    @Override
    public final void initData() {
        // Try-with-resources closes the stream; if the file is missing or unreadable, the stack
        // trace is printed and the view gets no bitmap.
        try (FileInputStream fileInputStream = new FileInputStream(this.imagePath)) {
            Bitmap limitBitmapSize = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeStream(fileInputStream));
            this.cropView.setImageBitmap(limitBitmapSize);
        } catch (FileNotFoundException e10) {
            e10.printStackTrace();
        } catch (IOException e11) {
            e11.printStackTrace();
        }
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void initView() {
        this.cropView = findViewById(R.id.crop_view);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            this.imagePath = intent.getStringExtra("path");
            this.useCompress = intent.getBooleanExtra("useCompress", false);
        }
    }

    public void rotate(View view) {
        FreeCropView cropView = this.cropView;
        // Width and height swap with the turn, so a 400 by 300 bitmap becomes 300 by 400. The old
        // bitmap is recycled only after createBitmap has copied it, and requestLayout lets the
        // view measure the new size.
        int width = cropView.sourceBitmap.getWidth();
        int height = cropView.sourceBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(90.0f);
        Bitmap rotated = Bitmap.createBitmap(cropView.sourceBitmap, 0, 0, width, height, matrix, true);
        cropView.sourceBitmap.recycle();
        cropView.sourceBitmap = rotated;
        cropView.requestLayout();
    }

    @Override
    public final void setStatusBar() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_232323), false);
    }

    @Override
    public final boolean shouldApplyStatusBarInsets() {
        return false;
    }
}
