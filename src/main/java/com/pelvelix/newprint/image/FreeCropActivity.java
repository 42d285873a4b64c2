/*
 * Lets the user crop one image file with uCrop's gesture crop view and overlay, then save the
 * result. onNewIntent reads the path and the square-only flag, initView binds the crop views and
 * six ratio buttons, and initData sets up the overlay, points the crop view at the source file and
 * at a new output file in the crop cache folder, and picks the starting ratio. A ratio press in
 * onClick stores the width-to-height value in aspectRatio, which the rotate button applies again;
 * the confirm button passes the crop to cropAndSaveImage with a TaggedCallback. In square-only
 * mode the ratio buttons are hidden, get no listeners, and the ratio stays at 1.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsLogger;
import app.analytics.TrackEvent;
import app.callback5.FileUtils2;
import app.tattoo.ai.TaggedCallback;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.common.base.BaseActivity;
import com.dorvivia.common.view.DrawableTextView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import app.result.ActivityResultListener;

import java.io.File;
import java.text.MessageFormat;

public class FreeCropActivity extends InitActivity {

    /**
     * Extra keys; start and onNewIntent use the same literal strings, so a change here must be
     * made there too.
     */
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_ONLY_RATIO_1_1 = "only_ratio_1_1";

    public DrawableTextView freeRatioButton;
    public DrawableTextView ratio11Button;
    public DrawableTextView ratio916Button;
    public DrawableTextView ratio45Button;
    public DrawableTextView ratio57Button;
    public DrawableTextView ratio34Button;
    public GestureCropImageView cropView;
    public OverlayView overlayView;
    /**
     * Width divided by height of the crop frame; 0 is the free setting, used by the free button
     * and as the starting state.
     */
    public float aspectRatio = 0.0f;
    public boolean onlyRatio11;
    public String imagePath;

    /**
     * Logs the clk_img_clipping event with the chosen ratio under "type", which onClick passes as
     * "free", "1:1", "9:16", "4:5", "5:7" or "3:4".
     */
    public static void logRatioClick(String type) {
        TrackEvent trackEvent = TrackEvent.clk_img_clipping;
        Bundle bundle = app.generated.Paths.bundle("type", type);
        AnalyticsLogger.logEvent(trackEvent.getKey(), trackEvent.getTitle(), bundle);
    }

    /**
     * Does nothing for a null activity; otherwise starts this screen for a result delivered to the
     * listener, with onlySquare stored under the only_ratio_1_1 key.
     */
    public static void start(BaseActivity baseActivity, String path, boolean onlySquare, ActivityResultListener activityResultListener) {
        if (baseActivity == null) {
            return;
        }
        Intent intent = new Intent(baseActivity, FreeCropActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("only_ratio_1_1", onlySquare);
        baseActivity.startActivityForResult(intent, activityResultListener);
    }

    /**
     * Marks exactly one ratio button as selected: 0 is free, 1 is 1:1, 2 is 9:16, 3 is 4:5, 4 is
     * 5:7 and 5 is 3:4; any other index clears all six.
     */
    public final void updateRatioSelection(int index) {
        this.freeRatioButton.setSelected(index == 0);
        this.ratio11Button.setSelected(index == 1);
        this.ratio916Button.setSelected(index == 2);
        this.ratio45Button.setSelected(index == 3);
        this.ratio57Button.setSelected(index == 4);
        this.ratio34Button.setSelected(index == 5);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_free_crop;
    }

    @Override
    public final void initData() {
        // Freestyle mode is 1 when other ratios may be chosen and 0 for square-only; the square
        // branch below sets 0 again after the image is loaded.
        this.overlayView.setFreestyleCropMode(!this.onlyRatio11 ? 1 : 0);
        this.overlayView.setDimmedColor(Color.parseColor("#80232323"));
        this.overlayView.setCircleDimmedLayer(false);
        this.overlayView.setShowCropFrame(true);
        this.overlayView.setCropFrameColor(-1);
        this.overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
        this.overlayView.setShowCropGrid(false);
        this.overlayView.setCropGridRowCount(2);
        this.overlayView.setCropGridColumnCount(2);
        this.overlayView.setCropGridColor(-1);
        this.overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
        this.overlayView.setCropGridCornerColor(-1);
        this.overlayView.setCropGridCornerWidth(getResources().getDimensionPixelSize(R.dimen.dp_1) * 3);
        this.overlayView.setCropFrameCornersTouchAreaLineLength(getResources().getDimensionPixelSize(R.dimen.dp_1) * 10);
        this.cropView.setMaxBitmapSize(0);
        this.cropView.setMaxScaleMultiplier(10.0f);
        this.cropView.setImageToWrapCropBoundsAnimDuration(500L);
        // Starts on the same 0 ratio that the free button sets.
        this.cropView.setTargetAspectRatio(0.0f);
        this.cropView.setScaleEnabled(true);
        this.cropView.setRotateEnabled(false);
        // Square-only hides every ratio button, so the user cannot leave 1:1.
        if (this.onlyRatio11) {
            this.freeRatioButton.setVisibility(View.GONE);
            this.ratio11Button.setVisibility(View.GONE);
            this.ratio916Button.setVisibility(View.GONE);
            this.ratio45Button.setVisibility(View.GONE);
            this.ratio57Button.setVisibility(View.GONE);
            this.ratio34Button.setVisibility(View.GONE);
        }
        // Requires imagePath from onNewIntent to be non-null, since the File is built from it
        // here.
        File file = new File(this.imagePath);
        String cropDir = CachePathProvider.instance.getCropDir();
        // The crop folder is created before the output file inside it is named.
        FileUtils2.createDirByPath(cropDir);
        // MessageFormat formats the millisecond count with the locale's number grouping, so in an
        // English locale a count of 1234567 and a source named photo.jpg give
        // CROP_1,234,567_photo.jpg.
        String format = MessageFormat.format("CROP_{0}_{1}", Long.valueOf(System.currentTimeMillis()), file.getName());
        File outputFile = new File(cropDir, format);
        // Both URIs go to the crop view: it reads the source and, on confirm, writes the cropped
        // image to outputFile.
        this.cropView.setImageUri(Uri.fromFile(file), Uri.fromFile(outputFile));
        // Square-only locks the overlay to the ratio, applies 1 to the image view, refits the
        // image into the crop bounds and marks the 1:1 button, even though that button is hidden.
        if (this.onlyRatio11) {
            this.aspectRatio = 1.0f;
            this.overlayView.setCropScaleWithRatio(true);
            this.overlayView.setFreestyleCropMode(0);
            this.cropView.setTargetAspectRatio(this.aspectRatio);
            this.cropView.setImageToWrapCropBounds();
            updateRatioSelection(1);
            return;
        }
        updateRatioSelection(0);
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_sure).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_rotation).setOnClickListener(this);
        // In square-only mode the hidden ratio buttons get no listener; the confirm, close and
        // rotate buttons always get one.
        if (!this.onlyRatio11) {
            this.freeRatioButton.setOnClickListener(this);
            this.ratio11Button.setOnClickListener(this);
            this.ratio916Button.setOnClickListener(this);
            this.ratio45Button.setOnClickListener(this);
            this.ratio57Button.setOnClickListener(this);
            this.ratio34Button.setOnClickListener(this);
        }
    }

    @Override
    public final void initView() {
        UCropView uCropView = findViewById(R.id.ucrop_view);
        this.cropView = uCropView.getCropImageView();
        this.overlayView = uCropView.getOverlayView();
        this.freeRatioButton = findViewById(R.id.tv_ratio_free);
        this.ratio11Button = findViewById(R.id.tv_ratio_11);
        this.ratio916Button = findViewById(R.id.tv_ratio_916);
        // The 4:5 button uses id tv_ratio_810, the same id that onClick handles as 4:5.
        this.ratio45Button = findViewById(R.id.tv_ratio_810);
        this.ratio57Button = findViewById(R.id.tv_ratio_57);
        this.ratio34Button = findViewById(R.id.tv_ratio_34);
    }

    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case R.id.iv_close:
                finish();
                return;
            case R.id.iv_sure:
                // Saves as PNG only when the path ends in lowercase .png, so photo.png gives PNG
                // while photo.PNG or photo.jpg gives JPEG, both at quality 100.
                this.cropView.cropAndSaveImage(this.imagePath.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, new TaggedCallback(this, 22));
                return;
            case R.id.iv_rotation:
                // After a 90 degree turn, the current aspectRatio is applied again and the image
                // refitted into the crop bounds; then the overlay is unlocked from the ratio.
                this.cropView.postRotate(90.0f);
                this.cropView.setTargetAspectRatio(this.aspectRatio);
                this.cropView.setImageToWrapCropBounds();
                this.overlayView.setCropScaleWithRatio(false);
                return;
            case R.id.tv_ratio_11:
                // Each fixed-ratio case logs the press, locks the overlay to the ratio, stores and
                // applies width over height, refits the image and updates the button state.
                logRatioClick("1:1");
                this.aspectRatio = 1.0f;
                this.overlayView.setCropScaleWithRatio(true);
                this.cropView.setTargetAspectRatio(this.aspectRatio);
                this.cropView.setImageToWrapCropBounds();
                updateRatioSelection(1);
                return;
            case R.id.tv_ratio_34:
                logRatioClick("3:4");
                this.overlayView.setCropScaleWithRatio(true);
                // 3:4 gives 0.75; the 4:5, 5:7 and 9:16 cases below give 0.8, about 0.714 and
                // 0.5625.
                float ratio34 = 3.0f / 4.0f;
                this.aspectRatio = ratio34;
                this.cropView.setTargetAspectRatio(ratio34);
                this.cropView.setImageToWrapCropBounds();
                updateRatioSelection(5);
                return;
            case R.id.tv_ratio_810:
                logRatioClick("4:5");
                this.overlayView.setCropScaleWithRatio(true);
                float ratio45 = 4.0f / 5.0f;
                this.aspectRatio = ratio45;
                this.cropView.setTargetAspectRatio(ratio45);
                this.cropView.setImageToWrapCropBounds();
                updateRatioSelection(3);
                return;
            case R.id.tv_ratio_57:
                logRatioClick("5:7");
                this.overlayView.setCropScaleWithRatio(true);
                float ratio57 = 5.0f / 7.0f;
                this.aspectRatio = ratio57;
                this.cropView.setTargetAspectRatio(ratio57);
                this.cropView.setImageToWrapCropBounds();
                updateRatioSelection(4);
                return;
            case R.id.tv_ratio_916:
                logRatioClick("9:16");
                this.overlayView.setCropScaleWithRatio(true);
                float ratio916 = 9.0f / 16.0f;
                this.aspectRatio = ratio916;
                this.cropView.setTargetAspectRatio(ratio916);
                this.cropView.setImageToWrapCropBounds();
                updateRatioSelection(2);
                return;
            case R.id.tv_ratio_free:
                // Free resets the ratio to 0 and unlocks the overlay, here after the image has
                // been refitted.
                logRatioClick("free");
                this.aspectRatio = 0.0f;
                this.cropView.setTargetAspectRatio(0.0f);
                this.cropView.setImageToWrapCropBounds();
                this.overlayView.setCropScaleWithRatio(false);
                updateRatioSelection(0);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing only_ratio_1_1 extra means free ratios are allowed; a missing path leaves
        // imagePath null.
        if (intent != null) {
            this.imagePath = intent.getStringExtra("path");
            this.onlyRatio11 = intent.getBooleanExtra("only_ratio_1_1", false);
        }
    }

    @Override
    public final void setStatusBar() {
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_232323), false);
    }

    @Override
    public final boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public final boolean shouldApplyStatusBarInsets() {
        return false;
    }
}
