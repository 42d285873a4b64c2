/*
 * Lets the user pick a crop area on an image and send the cut to PrintActivityForeign. The image
 * comes either from a sticky CropBitmapEvent, which is saved to a file first, or from the
 * "filePath" intent extra. Both paths reach loadFile, whose compressor callback decodes and
 * rotates the bitmap into sourceBitmap and calls setupCropView. cropBitmap cuts sourceBitmap using
 * the crop fractions times imageWidth/imageHeight, so setupCropView re-reads those sizes from
 * sourceBitmap. The rotate button turns only the view, about its centre.
 */
package com.pelvelix.newprint.activity.home;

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
import com.pelvelix.newprint.constant.AppConstants;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.entity.event.CropBitmapEvent;
import com.pelvelix.newprint.util.BitmapRotator;
import com.pelvelix.newprint.util.BitmapUtils;
import com.pelvelix.newprint.util.FileUtils;
import com.pelvelix.newprint.util.ImageCompressor;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.views.CropImageView;
import com.pelvelix.newprint.views.TextStrongView;
import com.idhardmory.baselibrary.tool.BitmapSaver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CutActivity extends ParentActivity {

    private Bitmap sourceBitmap;

    private Bitmap croppedBitmap;
    /**
     * Mode from the "flag" extra, 0 when the extra is absent. Only MODE_ROTATE changes the UI
     * here.
     */
    private int flag;

    CropImageView cropImage;
    // 坐标
    RectF cropRect;
    TextStrongView cropImageStrong;

    TextView tv_close;
    ImageView tv_search;

    ImageView iv_rote;
    private int imageWidth, imageHeight;


    /**
     * Grows by 90 per tap of iv_rote and affects only the view's rotation, never the bitmap that
     * is cut.
     */
    private int rotation;
    private boolean fromEvent;
    boolean cropAreaChanged;
    /**
     * True when onStickyEvent turned a landscape bitmap upright before saving it.
     */
    private boolean rotated;
    private boolean landscape;
    private String filePath;
    private boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return 2131558436;
    }

    @Override
    protected void initWidgets() {

    }

    // Crop area edges as fractions of the bitmap size
    float cropLeft = 0.02f, cropRight = 0.98f, cropTop = 0.02f, cropBottom = 0.98f;

    /**
     * Bitmap.createBitmap throws IllegalArgumentException when a side is 0 or less or the region
     * passes sourceBitmap's edge, so left must stay below right and top below bottom. With the
     * default fractions, a 1000x1000 source gives about 960x960 starting near (20, 20).
     */
    private Bitmap cropBitmap() {
        croppedBitmap = Bitmap.createBitmap(sourceBitmap, (int) (imageWidth * cropLeft),
                (int) (imageHeight * cropTop), (int) (imageWidth * (1.0f - cropLeft - (1.0f - cropRight))),
                (int) (imageHeight * (1.0f - cropTop - (1.0f - cropBottom))));
        return croppedBitmap;
    }

    /**
     * Stops when a_2.a(activity) is false. Otherwise imageWidth and imageHeight are taken from
     * sourceBitmap so cropBitmap's offsets match it. The bitmap is then shown and written out with
     * BitmapSaver.save (the returned path is not kept), and the crop rect is set from the fraction
     * fields with a CutAreaWatcher for this activity.
     */
    private void setupCropView() {
        if (!a_2.a(activity)) {
            return;
        }
        this.imageWidth = sourceBitmap.getWidth();
        this.imageHeight = sourceBitmap.getHeight();
        Log.e("CropActivity", "width: " + sourceBitmap.getWidth() + "height: " + sourceBitmap.getHeight());

        cropImage.setImageBitmap(sourceBitmap);
        BitmapSaver.save(activity, sourceBitmap);
        cropImage.setCropAreaRect(new RectF(cropLeft, cropTop, cropRight, cropBottom), new PointF(1, 1));
        cropImage.setCropAreaRectWatcher(new CutAreaWatcher(this));
    }

    /**
     * The compressor's output is decoded, passed through BitmapUtils.compress, rotated by the
     * file's degree, deleted, and then passed to setupCropView. A null bitmap stops before the
     * delete, so the temporary file stays.
     */
    private void loadFile() {
        List<String> files = new ArrayList<>();
        files.add(filePath);

        if (activity != null) {
            ImageCompressor.compressFiles(files, activity, f -> {
                if (!a_2.a(activity)) {
                    return;
                }
                int degree = BitmapRotator.getRotateDegree(f.getAbsolutePath());
                Bitmap bitmap = BitmapUtils.compress(BitmapFactory.decodeFile(f.getAbsolutePath()));

                if (bitmap != null) {
                    sourceBitmap = BitmapRotator.rotate(bitmap, degree);
                    Log.e("getFile", "bitmap:" + BitmapUtils.describe(sourceBitmap));
                    FileUtils.delete(f.getAbsolutePath());
                    setupCropView();
                }
            });
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close: {
                finish();
                break;
            }
            case R.id.layoutNext: {
                // The crop is posted as a BitmapEvent before PrintActivityForeign.start, and this
                // activity is not finished.
                EventBus.a().c(new BitmapEvent(cropBitmap()));
                PrintActivityForeign.start(activity);

                break;
            }
            case R.id.iv_rote: {

                rotation += 90;

                // The pivot is set to the view's centre so the view turns about its middle. No
                // scale is applied here.
                cropImage.setPivotX(cropImage.getWidth() / 2);
                cropImage.setPivotY(cropImage.getHeight() / 2);
                cropImage.setRotation(rotation);

                LogUtils.log("----screenNum-" + getResources().getConfiguration().orientation);
                break;
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    /**
     * Drops the dialog reference and sets destroyed before the parent's teardown.
     */
    @Override
    protected void onDestroy() {
        EventBus.a().d();
        if (dialog != null) {
            dialog = null;
        }
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Sticky, main-thread handler that ignores a null event or null bitmap. A landscape bitmap
     * with rotation 0 or 180 is turned by 90. The chosen bitmap is then saved to a file that
     * loadFile reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(CropBitmapEvent event) {
        if (event == null || event.getBitmap() == null) {
            return;
        }
        Bitmap originBmp = event.getBitmap();
        landscape = event.isLandOritation();
        int rotation = event.getRotation();
        Bitmap bitmap = null;
        boolean flag = false;
        this.imageWidth = originBmp.getWidth();
        this.imageHeight = originBmp.getHeight();

        // A landscape bitmap is turned to portrait
        if (rotation == 0 || rotation == 180) {
            LogUtils.log("===rotation == 0 || rotation == 180=====");
            // For example, 1600x1200 with rotation 0 is turned. 1200x1600, or any bitmap with
            // rotation 90 or 270, is kept as it is.
            if (imageWidth > imageHeight) {
                if (originBmp != null) {
                    bitmap = BitmapRotator.rotate(originBmp, 90);
                    flag = true;
                }
            }
        }
        String savedPath;
        if (flag) {
            LogUtils.log("isRotate=true");
            savedPath = BitmapSaver.save(getApplicationContext(), bitmap);
            sourceBitmap = bitmap;
            // Sizes are re-read from the rotated bitmap, since they were first taken from the
            // original.
            this.imageWidth = sourceBitmap.getWidth();
            this.imageHeight = sourceBitmap.getHeight();
        } else {
            LogUtils.log("isRotate=false");
            savedPath = BitmapSaver.save(getApplicationContext(), originBmp);
            sourceBitmap = originBmp;
        }

        // With an empty path nothing loads, and fromEvent and rotated keep their previous values.
        if (!TextUtils.isEmpty(savedPath)) {
            filePath = savedPath;
            rotated = flag;
            fromEvent = true;
            loadFile();
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        // Registered before the fromEvent checks, so a sticky event delivered during registration
        // has already set filePath.
        registerEventBus();
        if (!fromEvent) {
            filePath = getIntent().getStringExtra("filePath");
            Log.e(tag, "getIntent:filePath:" + filePath);
        }
          flag = getIntent().getIntExtra("flag", 0);
          // MODE_SAVE keeps the layout's defaults. MODE_ROTATE swaps tv_search's image.
          if(flag==AppConstants.MODE_SAVE){


          }else if(flag==AppConstants.MODE_ROTATE){
              tv_search.setImageResource(2131232433);
          }

        if (!fromEvent) {


            Log.e(tag, "filePath:" + filePath);

            Bitmap bitmap = null;
            Bitmap developBitmap = null;
            // Intent path: a missing or undecodable file leaves sourceBitmap as it was.
            int degree = BitmapRotator.getRotateDegree(filePath);
            bitmap = BitmapFactory.decodeFile(filePath);


            if (bitmap != null) {
                developBitmap = BitmapUtils.compress(bitmap);
                if (developBitmap != null) {
                    developBitmap = BitmapRotator.rotate(developBitmap, degree);
                    sourceBitmap = developBitmap;
                    Log.e("getFile", "bitmap:" + sourceBitmap.getByteCount());
                }
            }
        }

        // loadFile runs for any non-empty path, whether it came from the intent or the event.
        if (!TextUtils.isEmpty(filePath)) {
            loadFile();
        }

    }

}
