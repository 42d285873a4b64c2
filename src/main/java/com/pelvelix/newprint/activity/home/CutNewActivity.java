/*
 * Shows an image in a crop view and sends the cropped region to the print preview. The image
 * arrives either as a sticky CropBitmapEvent, which is saved to a file first, or as a "filePath"
 * intent extra. Both routes end in loadImageFile, which compresses the file, decodes it, turns it
 * by the angle read from the file and hands the bitmap to showCropImage. The crop box is kept as
 * four fractions of the bitmap size. The watcher updates them as the user drags, and
 * createCroppedBitmap reads them when print is tapped. The recrop button switches between a reset
 * box and the box saved just before the reset.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.a_2;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.entity.event.CropBitmapEvent;
import com.pelvelix.newprint.utils.BitmapRotator;
import com.pelvelix.newprint.utils.BitmapUtils;
import com.pelvelix.newprint.utils.FileUtils;
import com.pelvelix.newprint.utils.ImageCompressor;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.views.CropImageView;
import com.pelvelix.newprint.views.TextStrongView;
import com.idhardmory.baselibrary.tool.BitmapSaver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 裁剪映射
 */

public class CutNewActivity extends ParentActivity {
    CropImageView cropImage;
    TextStrongView cropImageStrong;
    TextView tv_close;
    TextView tv_recrop;
    ImageView tv_search;
    ImageView iv_rote;

    boolean cropEnabled;

    private int rotation =0;// 旋转角度

    /**
     * Working image. onStickyEvent, initData and each loadImageFile callback replace it, and
     * showCropImage and createCroppedBitmap read it.
     */
    private Bitmap bitmap;
    private Bitmap croppedBitmap;
    private int bitmapWidth;
    private int bitmapHeight;


    //原始图片保存路径
    private String filePath;
    private boolean isLandscape;
    private boolean loadedFromEvent; // 从event 加载的图片
    private boolean isRotated; // 图片是否旋转
    private int flag;
    //上一次的裁剪框
    private RectF lastCropRect;
    //初始裁剪框位置
    float cropLeft = 0.02f, cropTop = 0.02f, cropRight = 0.98f, cropBottom = 0.98f;
    RectF cropRect;

    /**
     * Cuts the crop box out of the bitmap, treating the four fields as fractions of its width and
     * height; the width factor 1 - left - (1 - right) equals right - left. For a 400×200 bitmap
     * with left 0.25, top 0.25, right 0.75 and bottom 0.75, it copies a 200×100 region starting at
     * (100, 50). The result is also kept in croppedBitmap.
     */
    private Bitmap createCroppedBitmap() {
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        croppedBitmap = Bitmap.createBitmap(bitmap, (int) (bitmapWidth * cropLeft), (int) (bitmapHeight * cropTop),
                (int) (bitmapWidth * (1 - cropLeft - (1 - cropRight))),
                (int) (bitmapHeight * (1 - cropTop - (1 - cropBottom))));
        return croppedBitmap;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_new;
    }

    @Override
    protected void initWidgets() {
        cropEnabled = false;
    }

    private boolean isDestroyed = false;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                finish();
                break;

            case R.id.btn_print:
                // Print does nothing until some load has produced a bitmap.
                if (bitmap == null) {
                    break;
                }
                // The cropped bitmap is posted as sticky, so it stays available to subscribers
                // that register after the post.
                EventBus.getDefault().postSticky(new BitmapEvent(createCroppedBitmap()));
                //启动 打印预览
                PrintActivityForeign.start(activity );
                break;
            case R.id.iv_rote:  //裁剪模式 旋转90度
                // The rotation grows by 90 on each tap and is never wrapped, so five taps give
                // 450, which the view draws like 90. Only the view turns around its centre; the
                // bitmap and the crop fractions keep their orientation.
                rotation += 90;
                cropImage.setPivotX(cropImage.getWidth() / 2);
                cropImage.setPivotY(cropImage.getHeight() / 2);
                cropImage.setRotation(rotation);
                //设备横屏还是竖屏
                int screenNum = getResources().getConfiguration().orientation;
                LogUtils.log("----screenNum-" + screenNum);
                break;

            case R.id.tv_recrop:
                // Each tap flips crop mode. Turning it on saves the view's current box and resets
                // the box to the default 2% margins; turning it off restores the saved box.
                cropEnabled = !cropEnabled;
                tv_recrop.setBackground(getResources().getDrawable(cropEnabled ? 2131624206 : 2131624205));

                if (cropEnabled) {
                    cropLeft = 0.02f;
                    cropTop = 0.02f;
                    cropRight = 0.98f;
                    cropBottom = 0.98f;
                    // The current box is captured before setmCropRect replaces it, so the next tap
                    // can put it back.
                    lastCropRect = cropImage.getCropAreaRectF();
                    cropImage.setmCropRect(new RectF(cropLeft, cropTop, cropRight, cropBottom));
                    // invalidate makes the view redraw with the new box.
                    cropImage.invalidate();

                } else {

                    if (null != lastCropRect) {
                        cropImage.setmCropRect(lastCropRect);
                        cropImage.invalidate();
                    }
                }
                break;
        }
    }

    /**
     * requestWindowFeature must run before any content view is set, so the window setup comes
     * before super.onCreate, which may set it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //选去标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Clears every sticky event on the default bus, not only CropBitmapEvent, so a later
        // launch of this screen does not pick up this image again.
        EventBus.getDefault().removeAllStickyEvents();
        dialog = null;
        isDestroyed = true;
        super.onDestroy();
    }

    /**
     * Receives the image handed over by the previous screen. Because it is sticky, it is delivered
     * on registration even if it was posted before this activity existed. The bitmap is saved to a
     * file so that it can follow the same loadImageFile path as an intent path.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEvent(CropBitmapEvent event) {
        if (event != null) {
            Bitmap bitmap = event.getBitmap();
            if (bitmap != null) {
                isLandscape = event.isLandOritation();
                // This local shadows the rotation field; it holds the event's value, not the
                // view's display rotation.
                int rotation = event.getRotation();

                Bitmap rotatedBitmap = null;

                bitmapWidth = bitmap.getWidth();
                bitmapHeight = bitmap.getHeight();

                boolean isRotate = false;

                // Only an image that is wider than tall with rotation 0 or 180 is turned by 90;
                // for example, a 1600×1200 image is turned on its side before saving. Rotation 90
                // or 270 keeps the bitmap as delivered.
                if (rotation == 0 || rotation == 180) {
                    LogUtils.log("===rotation == 0 || rotation == 180=====");
                    if (bitmapWidth > bitmapHeight) {
                        if (null != bitmap) {
                            rotatedBitmap = BitmapRotator.rotateBitmap(bitmap, 90);
                            isRotate = true;
                        }
                    }
                }

                String path;
                if (isRotate) {
                    LogUtils.log("isRotate=" + true);
                    path = BitmapSaver.saveBitmap(getApplicationContext(), rotatedBitmap);
                    this.bitmap = rotatedBitmap;
                } else {
                    LogUtils.log("isRotate=" + false);
                    path = BitmapSaver.saveBitmap(getApplicationContext(), bitmap);
                    this.bitmap = bitmap;
                }


                // If saving yields an empty path, loading is skipped, although this.bitmap already
                // holds the image.
                if (!TextUtils.isEmpty(path)) {
                    filePath = path;
                    isRotated = isRotate;
                    loadedFromEvent = true;
                    loadImageFile();
                }
            }

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registration comes first. When it delivers a stored CropBitmapEvent at once,
        // loadedFromEvent and filePath are already set by the checks below.
        registerEventBus();
        if (!loadedFromEvent) {
            filePath = getIntent().getStringExtra("filePath");
            Log.e(tag, "getIntent:filePath:" + filePath);
        }
        flag = getIntent().getIntExtra("flag", 0);
        if (!loadedFromEvent) {
            Log.e(tag, "filePath:" + filePath);
            // The angle read from the file is applied to the compressed bitmap, so it is drawn
            // turned by that amount.
            int angle;
            // 获取图片的旋转角度
            angle = BitmapRotator.readPictureDegree(filePath);
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            if (bitmap != null) {
                Bitmap _bitmap = BitmapUtils.compressBitmap(bitmap);
                // A failed decode or compression leaves this.bitmap unchanged.
                if (_bitmap != null) {
                    this.bitmap = BitmapRotator.rotateBitmap(_bitmap, angle);
                    Log.e("getFile", "bitmap:" + this.bitmap.getByteCount());
                }
            }

        }
        // On either route the crop view is filled only once loadImageFile's callback runs; an
        // empty path shows nothing.
        if (!TextUtils.isEmpty(filePath)) {
            loadImageFile();
        }
    }


    /**
     * Puts the bitmap into the crop view and places the box from the current fractions, so a box
     * set before a reload is kept. The watcher installed here is what keeps the fractions in step
     * with the user's drags.
     */
    private void showCropImage() {
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        Log.e("CropActivity", "width: " + bitmap.getWidth() + "height: " + bitmap.getHeight());
        cropImage.setImageBitmap(bitmap);
        //设置裁剪框大小比例和位置（左、上、右、下）裁剪框比例（自动缩放）
        cropImage.setCropAreaRect(new RectF(cropLeft, cropTop, cropRight, cropBottom)
                , new PointF(1, 1));

        //裁剪框大小变化监听
        cropImage.setCropAreaRectWatcher(new CripareaRectWatcher(this));
    }


    /**
     * 加载图片
     */
    private void loadImageFile() {
        // The single path is wrapped in a list because ImageCompressor.compress takes a list.
        List<String> scanPathList = new ArrayList<>();
        String scanPath = filePath;
        scanPathList.add(scanPath);
        if (null != activity) {
            ImageCompressor.compress(scanPathList, activity, resultFile -> {
                if (!a_2.a(this.activity)) {
                    return;
                }
                int angle;
                // 获取图片的旋转角度
                angle = BitmapRotator.readPictureDegree(resultFile.getAbsolutePath());

                // Each result file is decoded, compressed and turned by the angle read from it.
                Bitmap bitmap = BitmapUtils.compressBitmap(BitmapFactory.decodeFile(resultFile.getAbsolutePath()));
                if (bitmap != null) {
                    this.bitmap = BitmapRotator.rotateBitmap(bitmap, angle);
                    Log.e("getFile", "bitmap:" + BitmapUtils.getBitmapSize(this.bitmap));
                    // The compressed file is deleted once decoded, since only the in-memory bitmap
                    // is used from here on.
                    FileUtils.deleteFile(resultFile.getAbsolutePath());

                    //show Image
                    showCropImage();
                }
            });
        }
    }


    /**
     * Copies each changed crop box into the four fraction fields that showCropImage and
     * createCroppedBitmap read.
     */
    private class CripareaRectWatcher implements CropImageView.Watcher {
        private Context context;

        protected CripareaRectWatcher(Context context) {
            this.context = context;
        }

        @Override
        public void onCropAreaRectChanged(RectF rect) {
            cropLeft = rect.left;
            cropTop = rect.top;
            cropRight = rect.right;
            cropBottom = rect.bottom;

        }
    }
}
