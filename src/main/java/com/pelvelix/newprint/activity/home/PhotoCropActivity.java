/*
 * Lets the user choose a crop area on a picture and sends the cropped bitmap out over EventBus.
 * The picture comes either from a sticky CropBitmapEvent, saved to a file first, or from the
 * "filePath" intent extra. Both routes go through compressAndLoad, which compresses the file,
 * rotates it by its recorded degree and shows it in the crop view. The crop area is held as
 * fractions of width and height, and confirming crops sourceBitmap by them, posts the result in a
 * Message with what 100020 and finishes.
 */
package com.pelvelix.newprint.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.entity.event.CropBitmapEvent;
import com.pelvelix.newprint.util.BitmapUtils;
import com.pelvelix.newprint.util.FileUtils;
import com.pelvelix.newprint.util.ImageCompressor;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.util.BitmapRotator;
import com.pelvelix.newprint.views.CropImageView;
import com.pelvelix.newprint.views.TextStrongView;
import com.idhardmory.baselibrary.tool.BitmapSaver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoCropActivity extends ParentActivity {

    CropImageView cropImage;
    TextStrongView cropImageStrong;

    /**
     * These are fractions of the bitmap, not pixels; the defaults leave a 2% margin on each side,
     * and reset restores them.
     */
    float cropLeft = 0.02f, cropRight = 0.98f, cropTop = 0.02f, cropBottom = 0.98f;
    private Bitmap sourceBitmap;
    private int sourceWidth;
    private int sourceHeight;
    private String filePath;
    private Bitmap croppedBitmap;
    RectF cropRect;
    private boolean destroyed = false;
    private boolean isLandscape;
    private boolean fromFile;
    boolean pendingCrop;
    private boolean fromEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so these calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        EventBus.a().d();
        dialog = null;
        destroyed = true;
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(CropBitmapEvent bitmapEvent) {
        // Being sticky, an event posted before this activity registered is still received on
        // registration. The bitmap is written to a file so it can take the same compress-and-load
        // route as the intent path; if saving returns an empty path, only sourceBitmap and the
        // sizes change and nothing is shown.
        if (bitmapEvent != null && bitmapEvent.getBitmap() != null) {
            Bitmap bitmap = bitmapEvent.getBitmap();
            isLandscape = bitmapEvent.isLandOritation();
            bitmapEvent.getRotation();
            sourceWidth = bitmap.getWidth();
            sourceHeight = bitmap.getHeight();
            LogUtils.log("isRotate=false");
            String imagePathByBitmap = BitmapSaver.saveBitmap(getApplicationContext(), bitmap);
            sourceBitmap = bitmap;
            if (!TextUtils.isEmpty(imagePathByBitmap)) {
                filePath = imagePathByBitmap;
                fromFile = false;
                fromEvent = true;
                compressAndLoad();
            }
        }
    }

    public void onClick(View view) {
        // Cancel leaves without posting anything; reset writes the default fractions back to the
        // crop view and redraws it.
        switch (view.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.reset_btn:
                cropLeft = 0.02f;
                cropRight = 0.98f;
                cropTop = 0.02f;
                cropBottom = 0.98f;
                cropImage.setmCropRect1(new RectF(cropLeft, cropTop, cropRight, cropBottom));
                cropImage.invalidate();
                break;
            case R.id.confirm_btn:
                saveAndFinish();
                break;
            default:
                break;
        }
    }

    /**
     * 保存裁剪后的图片
     */
    private void saveAndFinish() {
        // Until a bitmap with non-zero size is loaded, confirm posts nothing and the screen stays
        // open.
        if (sourceBitmap == null || sourceWidth == 0 || sourceHeight == 0) {
            return;
        }
        Message msg = new Message();
        msg.what = 100020;
        msg.obj = cropBitmap();
        EventBus.a().c(msg);
        finish();
    }

    private Bitmap cropBitmap() {
        // Fractions become a pixel rectangle: for a 1000×800 bitmap with the defaults, x ≈ 20, y ≈
        // 16, width ≈ 1000 × (0.98 − 0.02) = 960 and height ≈ 800 × 0.96 = 768, each truncated to
        // int. The crop is also saved through BitmapSaver before being returned.
        croppedBitmap = Bitmap.createBitmap(sourceBitmap, (int)
                (sourceWidth * cropLeft),
                (int) (sourceHeight * cropTop),
                (int)
                        (sourceWidth * (1.0f - cropLeft - (1.0f - cropRight))),
                (int) (sourceHeight * (1.0f - cropTop -
                        (1.0f - cropBottom)))
        );
        BitmapSaver.saveBitmap(activity, croppedBitmap);
        return croppedBitmap;
    }

    private void showCropImage() {
        // Sizes are re-read because compressAndLoad replaces sourceBitmap with its compressed,
        // rotated version, and the crop fractions apply to that size.
        sourceWidth = sourceBitmap.getWidth();
        sourceHeight = sourceBitmap.getHeight();
        Log.e("CropActivity", "width: " + sourceBitmap.getWidth() + "height: " + sourceBitmap.getHeight());

        cropImage.setImageBitmap(sourceBitmap);

        // The crop view starts from the current fractions, and a CropAreaWatcher built with this
        // activity is attached to it.
        cropImage.setCropAreaRect(new RectF(cropLeft, cropTop, cropRight, cropBottom), new PointF(1, 1));
        cropImage.setCropAreaRectWatcher(new CropAreaWatcher(this));
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PhotoCropActivity.class));
        // Passing 0 for both animations opens the screen without a transition.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_crop;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registering comes first because, when done on the main thread, a pending sticky
        // CropBitmapEvent is delivered during registration and sets fromEvent, so the intent extra
        // is then not read.
        registerEventBus();
        if (!fromEvent) {
            filePath = getIntent().getStringExtra("filePath");
            Log.e(tag, "getIntent:filePath:" + filePath);
        }
        if (!fromEvent) {
            Log.e(tag, "filePath:" + filePath);
            // The intent file is decoded, prepared and rotated by its recorded degree, so
            // sourceBitmap exists before compression finishes.
            int degree = BitmapRotator.readPictureDegree(filePath);
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                bitmap = BitmapUtils.prepareBitmap(bitmap);
            }
            if (bitmap != null) {
                //实现图片旋转
                sourceBitmap = BitmapRotator.rotateBitmap(bitmap, degree);
                Log.e("getFile", "bitmap:" + sourceBitmap.getByteCount());
            }

        }
        if (!TextUtils.isEmpty(filePath)) {
            compressAndLoad();
        }

    }

    private void compressAndLoad() {

        // The compressor takes a list, so the single path is wrapped in one. The callback returns
        // early when its activity check fails; otherwise it decodes and rotates the compressed
        // file, deletes that file and shows the image. If decoding yields null, nothing is shown.
        List<String> needCompressList = new ArrayList<>();
        needCompressList.add(filePath);
        if (activity != null) {
            ImageCompressor.compress(needCompressList, getApplicationContext(), new ImageCompressor.CompressedListener() {

                @Override
                public void compressedComplete(File file) {
                    if (!com.blankj.utilcode.util.a_2.a(activity)) {
                        return;
                    }
                    int degree = BitmapRotator.readPictureDegree(file.getAbsolutePath());
                    Bitmap bitmap = BitmapUtils.prepareBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    if (bitmap != null) {
                        //实现图片旋转
                        sourceBitmap = BitmapRotator.rotateBitmap(bitmap, degree);
                        Log.e("getFile", "bitmap:" + BitmapUtils.getBitmapSize(sourceBitmap));
                        FileUtils.deleteFile(file.getAbsolutePath());
                        showCropImage();
                    }
                }
            });
        }


    }
}
