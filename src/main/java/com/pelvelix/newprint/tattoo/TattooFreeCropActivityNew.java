/*
 * Crops a tattoo image with the uCrop views, taking the image either from a file path in the
 * "path" extra or from a sticky BitmapHolder event. initView binds the crop view, the overlay and
 * seven ratio buttons. initData styles the overlay, configures the crop image and calls
 * setupCropImage, which runs again when the sticky bitmap arrives. Ratio buttons change
 * aspectRatio, the target ratio and the overlay mode together, and selectRatioButton keeps the
 * highlighted button in step. The right button crops the image, saves it as a PNG to the output
 * file in the crop directory, and reports through a TaggedCallback tagged 0.
 */
package com.pelvelix.newprint.tattoo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.tattoo.util.BitmapUtils;
import com.dorvivia.common.view.DrawableTextView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.UCropView;

import app.flutter.print.MultiCallbackHandler;

import java.io.File;
import java.text.MessageFormat;

import app.tattoo.ai.TaggedCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model3.BitmapHolder;

import app.callback5.FileUtils2;

public class TattooFreeCropActivityNew extends InitActivity implements View.OnClickListener {
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;
    public DrawableTextView freeRatioButton;
    public DrawableTextView customRatioButton;

    /**
     * Last ratio chosen by a button; 0 is also the value the custom button sets.
     */
    public float aspectRatio = 0.0f;//未知比例

    public DrawableTextView ratio1x1Button;
    public DrawableTextView ratio3x4Button;
    public DrawableTextView ratio4x3Button;
    public DrawableTextView ratio9x16Button;
    public DrawableTextView ratio16x9Button;

    public String imagePath;//截图path
    public static MultiCallbackHandler cropEvent;

    public static final String TAG = "TattooFreeCropActivityNew";

    /**
     * Source image width over height, used by the free ratio button to restore the full-image
     * ratio; stays 1.0 until an image is measured.
     */
    public float originalRatio = 1.0f; //原始的比例，用于还原

    /**
     * Shown only when imagePath is null.
     */
    public Bitmap sourceBitmap;//粘性事件传入的Bitmap


    /**
     * 设置截图
     */
    public final void setupCropImage() {
        // A sticky event that arrives before initView finds no view and returns; initData calls
        // this again later.
        if (cropImageView == null) return;
        CachePathProvider provider = CachePathProvider.instance;
        if (imagePath != null) {
            File file = new File(imagePath);
            // A missing or empty file closes the page with a toast.
            if (file.exists() && file.length() > 0) {
                String cropPath = provider.getCropDir();
                FileUtils2.createDirByPath(cropPath);
                // The output name joins the current time in milliseconds and the source file name,
                // so crops of the same file made at different times get different names.
                String name = MessageFormat.format("CROP_{0}_{1}",
                        System.currentTimeMillis(), file.getName());
                File cropFile = new File(cropPath, name);

                cropImageView.setImageUri(Uri.fromFile(file), Uri.fromFile(cropFile));
                // The bitmap is decoded only to measure the ratio and is recycled right after,
                // since uCrop loads the image itself from the URI.
                Bitmap bitmap = BitmapUtils.decodeSampledBitmap(mContext, imagePath);
                if (bitmap == null || bitmap.isRecycled()) {
                    showToast(R.string.image_invalid);
                    this.finish();
                } else if (bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    showToast(R.string.image_invalid);
                    this.finish();
                } else {
                    // e.g. 1200 by 800 gives 1.5.
                    originalRatio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                    bitmap.recycle();
                }
            } else {
                showToast(R.string.image_invalid);
                this.finish();
            }
        } else {
            // With no path the sticky bitmap is shown directly, and the output name ends in
            // "croped".
            String cropPath = provider.getCropDir();
            FileUtils2.createDirByPath(cropPath);
            String name = MessageFormat.format("CROP_{0}_{1}",
                    System.currentTimeMillis(), "croped");
            File cropFile = new File(cropPath, name);
            cropImageView.setImageUri(null, Uri.fromFile(cropFile));
            cropImageView.setImageBitmap(sourceBitmap);

        }
    }

    /**
     * 重置所有按钮为未选中，然后选中当前选中的按钮
     */
    public final void selectRatioButton( int type) {
        // Types 0 to 6 map to free, custom, 1:1, 3:4, 4:3, 9:16 and 16:9; each button is reset to
        // the normal color before the chosen one turns blue, and a type outside 0 to 6 leaves
        // every button unchecked and normal.
        freeRatioButton.setCheck(type == 0);
        customRatioButton.setCheck(type == 1);
        ratio1x1Button.setCheck(type == 2);
        ratio3x4Button.setCheck(type == 3);
        ratio4x3Button.setCheck(type == 4);
        ratio9x16Button.setCheck(type == 5);
        ratio16x9Button.setCheck(type == 6);

        freeRatioButton.setTextColor(getResources().getColor(R.color.text_ratio_normal));
        customRatioButton.setTextColor(getResources().getColor(R.color.text_ratio_normal));
        ratio1x1Button.setTextColor(getResources().getColor(R.color.text_ratio_normal));
        ratio3x4Button.setTextColor(getResources().getColor(R.color.text_ratio_normal));
        ratio4x3Button.setTextColor(getResources().getColor(R.color.text_ratio_normal));
        ratio9x16Button.setTextColor(getResources().getColor(R.color.text_ratio_normal));
        ratio16x9Button.setTextColor(getResources().getColor(R.color.text_ratio_normal));


        if (type == 0) {
            freeRatioButton.setTextColor(getResources().getColor(R.color.cropBlueColor));
        } else if (type == 1) {
            customRatioButton.setTextColor(getResources().getColor(R.color.cropBlueColor));
        } else if (type == 2) {
            ratio1x1Button.setTextColor(getResources().getColor(R.color.cropBlueColor));
        } else if (type == 3) {
            ratio3x4Button.setTextColor(getResources().getColor(R.color.cropBlueColor));
        } else if (type == 4) {
            ratio4x3Button.setTextColor(getResources().getColor(R.color.cropBlueColor));
        } else if (type == 5) {
            ratio9x16Button.setTextColor(getResources().getColor(R.color.cropBlueColor));
        } else if (type == 6) {
            ratio16x9Button.setTextColor(getResources().getColor(R.color.cropBlueColor));
        }

    }

    @Override
    public final void initData() {
        // 配置裁剪框样式
        overlayView.setFreestyleCropMode(1);
        // The color string is ARGB, so its 0x80 alpha dims the area outside the frame at half
        // opacity.
        overlayView.setDimmedColor(Color.parseColor("#80232323"));
        overlayView.setCircleDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(getResources().getColor(R.color.cropBlueColor));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_size));
        overlayView.setShowCropGrid(false);
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);
        overlayView.setCropGridColor(Color.WHITE);
        overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_size));
        overlayView.setCropGridCornerColor(getResources().getColor(R.color.cropBlueColor));
        overlayView.setCropGridCornerWidth(getResources().getDimensionPixelSize(R.dimen.divider_size) * 3);
        overlayView.setCropFrameCornersTouchAreaLineLength(getResources().getDimensionPixelSize(R.dimen.divider_size) * 20);

        // 配置图像裁剪
        cropImageView.setMaxBitmapSize(0);
        // Zoom goes up to 10 times and rotation is off.
        cropImageView.setMaxScaleMultiplier(10.0f);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500L);
        // The target ratio starts at 0 while selectRatioButton(0) highlights the free button;
        // clicking free later sets originalRatio instead.
        cropImageView.setTargetAspectRatio(0.0f);
        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(false);

        // Runs after the views are configured so the image loads with these settings.
        setupCropImage();
        selectRatioButton(0);

        Log.d(TAG, "checktime--initDatas: "+System.currentTimeMillis());

    }

    @Override
    public final boolean shouldApplyStatusBarInsets() {
        // Returns false so the layout is not padded for the status bar, which setStatusBar paints
        // black.
        return false;
    }

    @Override
    public final void setStatusBar() {
        setStatusBarColor(Color.BLACK,false);
    }

    @Override
    public final void initListener() {
        findViewById(R.id.btn_text_right).setOnClickListener(this);
        findViewById(R.id.btn_text_left).setOnClickListener(this);
        freeRatioButton.setOnClickListener(this);
        customRatioButton.setOnClickListener(this);
        ratio1x1Button.setOnClickListener(this);
        ratio3x4Button.setOnClickListener(this);
        ratio4x3Button.setOnClickListener(this);
        ratio9x16Button.setOnClickListener(this);
        ratio16x9Button.setOnClickListener(this);
    }

    @Override
    public final void initView() {
        UCropView cropView = findViewById(R.id.ucrop);
        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();

        freeRatioButton = findViewById(R.id.free_ratio_btn);
        customRatioButton = findViewById(R.id.custom_ratio_btn);
        ratio1x1Button = findViewById(R.id.ratio_1x1_btn);
        ratio3x4Button = findViewById(R.id.ratio_3x4_btn);
        ratio4x3Button = findViewById(R.id.ratio_4x3_btn);
        ratio9x16Button = findViewById(R.id.ratio_9x16_btn);
        ratio16x9Button = findViewById(R.id.ratio_16x9_btn);



    }

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_activity_free_crop;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores imagePath; setupCropImage reads it later in initData.
        if(intent!=null)imagePath=intent.getStringExtra("path");
    }

    /**
     * Sticky, so EventBus still delivers an event posted before this page registered, and delivers
     * it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickEvent(BitmapHolder result) {
        if(result!=null&&result.bitmap!=null) {
            sourceBitmap=result.bitmap;
            // The ratio is taken from the bitmap here, since setupCropImage measures only when a
            // path is set.
            originalRatio = sourceBitmap.getWidth() * 1.0f / sourceBitmap.getHeight();
            Log.d(TAG, "checktime--onStickEvent: "+System.currentTimeMillis());
            setupCropImage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_text_left:
                finish();
                break;
            case R.id.btn_text_right: {

                // Saves as PNG at quality 100; the outcome goes to TaggedCallback tag 0.
                cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, new TaggedCallback(this, 0));
                break;
            }
            case R.id.free_ratio_btn:
                //恢复原状，到裁剪前的完整的比例
                aspectRatio = originalRatio;
                cropImageView.setTargetAspectRatio(aspectRatio);
                cropImageView.setImageToWrapCropBounds();
                overlayView.setCropScaleWithRatio(true);//设置界面、采用预设比例
                selectRatioButton( 0); //自由比例
                break;

            case R.id.custom_ratio_btn:
                // Custom is the only button that sets the ratio to 0 and turns ratio mode off on
                // the overlay.
                aspectRatio = 0.0f;
                cropImageView.setTargetAspectRatio(aspectRatio);
                cropImageView.setImageToWrapCropBounds();
                overlayView.setCropScaleWithRatio(false);
                selectRatioButton( 1); //自定义比例
                break;

            // 处理比例选择按钮
            case R.id.ratio_1x1_btn:
                // Preset buttons switch on ratio mode before setting the ratio, e.g. 3:4 gives
                // 0.75 and 16:9 about 1.78; setImageToWrapCropBounds then refits the image to the
                // new frame.
                overlayView.setCropScaleWithRatio(true);//设置界面、采用预设比例
                aspectRatio = 1.0f;
                cropImageView.setTargetAspectRatio(aspectRatio);
                cropImageView.setImageToWrapCropBounds();
                selectRatioButton( 2); //1x1比例
                break;

            case R.id.ratio_3x4_btn:
                overlayView.setCropScaleWithRatio(true);//设置界面、采用预设比例
                aspectRatio = 3.0f / 4.0f;
                cropImageView.setTargetAspectRatio(aspectRatio);
                cropImageView.setImageToWrapCropBounds();
                selectRatioButton( 3); //3x4比例
                break;

            case R.id.ratio_4x3_btn:
                overlayView.setCropScaleWithRatio(true);
                aspectRatio = 4.0f / 3.0f;
                cropImageView.setTargetAspectRatio(aspectRatio);
                cropImageView.setImageToWrapCropBounds();
                selectRatioButton(4); //4x3比例
                break;

            case R.id.ratio_9x16_btn:
                overlayView.setCropScaleWithRatio(true);
                aspectRatio = 9.0f / 16.0f;
                cropImageView.setTargetAspectRatio(aspectRatio);
                cropImageView.setImageToWrapCropBounds();
                selectRatioButton(5); //9x16比例
                break;

            case R.id.ratio_16x9_btn:
                overlayView.setCropScaleWithRatio(true);
                aspectRatio = 16.0f / 9.0f;
                cropImageView.setTargetAspectRatio(aspectRatio);
                cropImageView.setImageToWrapCropBounds();
                selectRatioButton(6); //16x9比例
                break;
        }

    }
}
