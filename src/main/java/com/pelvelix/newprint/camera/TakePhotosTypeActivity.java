package com.pelvelix.newprint.camera;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.dorvivia.common.camera.CameraPreview;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.image.A4ScanEditActivity;

import java.util.ArrayList;

import app.bitmap.SavedPathCallback;
import app.common.CropRotateTask;
import app.device.CropCallback;

/**
 * Camera of the A4 scan home: type PhotoType.PHOTO_CERTS (certificates tab) takes the two sides of
 * an ID card, each cut to the card frame, and CropRotateTask opens the layout screen; any other
 * type (documents tab) hands the page to the scan editor.
 */
public class TakePhotosTypeActivity extends InitActivity implements SavedPathCallback {
    public static final int DEFAULT_MODE = 0;
    /** ID-1 card, 85.6 x 54 mm. */
    private static final float CARD_RATIO = 85.6f / 54f;

    @PhotoType
    public int photoType = PhotoType.PHOTO_CUSTOM;
    public final ArrayList<String> photoPaths = new ArrayList<>();
    public CameraPreview cameraPreview;
    public BottomBar bottomBar;
    private ImageView frontView;
    private ImageView backView;

    /** The three button groups at the bottom: shoot, done, retake. */
    public static final class BottomBar {
        final View shoot;
        final View done;
        final View retake;

        BottomBar(View shoot, View done, View retake) {
            this.shoot = shoot;
            this.done = done;
            this.retake = retake;
        }

        public void setVisibilities(int shootVisibility, int doneVisibility, int retakeVisibility) {
            shoot.setVisibility(shootVisibility);
            done.setVisibility(doneVisibility);
            retake.setVisibility(retakeVisibility);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_take_photos_type;
    }

    @Override
    public final void initView() {
        cameraPreview = findViewById(R.id.cameraPreview);
        frontView = findViewById(R.id.iv_photo_front);
        backView = findViewById(R.id.iv_photo_back);
        bottomBar = new BottomBar(findViewById(R.id.ll_shoot), findViewById(R.id.ll_done), findViewById(R.id.ll_retake));
    }

    @Override
    public final void initData() {
        cameraPreview.ensureSanBoxDir();
        cameraPreview.setOnCameraListener(this);
        bottomBar.setVisibilities(View.VISIBLE, View.GONE, View.GONE);
        refreshPhotos();
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_take_photo).setOnClickListener(v -> {
            if (!cameraPreview.capturing) {
                cameraPreview.takePhoto();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.ll_retake).setOnClickListener(v -> {
            photoPaths.clear();
            refreshPhotos();
            bottomBar.setVisibilities(View.VISIBLE, View.GONE, View.GONE);
        });
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        photoType = intent.getIntExtra("type", PhotoType.PHOTO_CUSTOM) == PhotoType.PHOTO_CERTS
                ? PhotoType.PHOTO_CERTS : PhotoType.PHOTO_CUSTOM;
    }

    /**
     * A shot was saved: a document page goes to the scan editor; an ID card side is cut to the
     * card frame off the UI thread.
     */
    @Override
    public void onSaved(String path) {
        if (photoType != PhotoType.PHOTO_CERTS) {
            photoPaths.add(path);
            startActivity(new Intent(mContext, A4ScanEditActivity.class).putStringArrayListExtra("images", photoPaths));
            finish();
            return;
        }
        showLoadingDialog();
        CropRotateTask task = new CropRotateTask();
        task.filePath = path;
        task.cropRect = photoType == PhotoType.PHOTO_CERTS ? cardFrame(path) : null;
        task.rotationDegrees = 0;
        task.callback = new CropCallback(this);
        task.execute();
    }

    /** The card frame: centred, 80 % of the picture's width, card-shaped. */
    private static Rect cardFrame(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int width = (int) (options.outWidth * 0.8f);
        int height = Math.min((int) (width / CARD_RATIO), options.outHeight);
        int left = (options.outWidth - width) / 2;
        int top = (options.outHeight - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    /** Shows the photos taken so far: front, then back. */
    public final void refreshPhotos() {
        frontView.setImageBitmap(photoPaths.size() > 0 ? BitmapFactory.decodeFile(photoPaths.get(0)) : null);
        backView.setImageBitmap(photoPaths.size() > 1 ? BitmapFactory.decodeFile(photoPaths.get(1)) : null);
    }
}
