/*
 * Shows an image in a CropImageView so the user can pick a crop area, turn the view in quarter
 * turns and finish in one of three ways chosen by the intent's "flag" extra. The image arrives
 * either as a sticky CropBitmapEvent, which is first saved to a file, or as a "filePath" intent
 * extra. Both paths reach loadFile, whose compressor callback decodes and rotates the bitmap and
 * hands it to updateCropView. The crop edges are fractions multiplied by imageWidth and
 * imageHeight, so those sizes must come from the same bitmap that getCroppedBitmap cuts. Finishing
 * uploads the crop, starts auto-crop, or passes the crop to the static CropListener.
 */
package com.pelvelix.newprint.activity.home;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.i_2;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.constant.AppConstants;
import com.pelvelix.newprint.entity.event.CropBitmapEvent;
import com.pelvelix.newprint.listener.CropListener;
import com.pelvelix.newprint.upload.BitmapUploader;
import com.pelvelix.newprint.util.BitmapRotator;
import com.pelvelix.newprint.util.BitmapUtils;
import com.pelvelix.newprint.util.FileUtils;
import com.pelvelix.newprint.util.ImageCompressor;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.views.CropImageView;
import com.idhardmory.baselibrary.tool.BitmapSaver;
import com.idharmony.utils.BitmapUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.a.c_2;

public class CropActivity extends ParentActivity {

    /**
     * Static, so it outlives any one activity instance until setCropListener replaces it. The
     * default finish branch of onClick does nothing while it is null.
     */
    private static CropListener cropListener;

    /**
     * 原图
     */
    private Bitmap sourceBitmap;
    /**
     * The bitmap the crop view shows and getCroppedBitmap cuts. loadFile's callback replaces it
     * and updateCropView rescales it.
     */
    private  Bitmap workBitmap;
    /**
     * 裁剪的图片
     */
    private Bitmap croppedBitmap;

    CropImageView cropImage;

    TextView tvTip;
    TextView tv_edit_complete;
    ImageView tv_search;

    ImageView iv_rote;
    LinearLayout layoutRotate;


    /**
     * Size of workBitmap after updateCropView rescales it. The crop fractions are multiplied by
     * these to get pixel offsets and sizes.
     */
    private int imageWidth, imageHeight;
    /**
     * Together with originHeight this gives the aspect ratio used to scale the view on odd quarter
     * turns.
     */
    private  int originWidth;
    private int originHeight;
    /**
     * Total degrees the rotate button has added. It grows by 90 per tap and is never wrapped, so
     * only its quarter-turn parity (rotation / 90 % 2) decides scaling.
     */
    private int rotation;
    private boolean fromEvent;
    private boolean landscape;
    /**
     * Path given to loadFile: either the intent's "filePath" extra or the file that onStickyEvent
     * saved.
     */
    private String filePath;
    /**
     * Finishing mode from the "flag" intent extra, 0 when the extra is absent. onClick compares it
     * with AppConstants.MODE_SAVE and MODE_AUTO_CROP.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to come before any content is set, so both window calls run
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return 2131558434;
    }

    @Override
    protected void initWidgets() {

    }

    // Crop area edges as fractions of the bitmap size
    float cropLeft = 0.08f, cropRight = 0.925f, cropTop = 0.02f, cropBottom = 0.98f;

    /**
     * Sticky, so a CropBitmapEvent posted before this activity registers is still delivered, on
     * the main thread. A null event or null bitmap leaves all state unchanged. Otherwise the
     * bitmap is stored, landscape input is turned upright, the result is saved to a file, and that
     * file is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(CropBitmapEvent event) {
        if (event == null || event.getBitmap() == null) {
            return;
        }
        sourceBitmap = event.getBitmap();
        landscape = event.isLandOritation();
        int rotation = event.getRotation();
        this.imageWidth = sourceBitmap.getWidth();
        this.imageHeight = sourceBitmap.getHeight();
        this.originWidth = imageWidth;
        this.originHeight = imageHeight;
        Bitmap bitmap = null;
        boolean flag = false;
        // A landscape bitmap is turned to portrait
        if (rotation == 0 || rotation == 180) {
            LogUtils.log("===rotation == 0 || rotation == 180=====");
            // For example, a 1600x1200 bitmap with rotation 0 is turned by 90. A 1200x1600 bitmap,
            // or any bitmap with rotation 90 or 270, is used as it is.
            if (imageWidth > imageHeight) {
                if (sourceBitmap != null) {
                    bitmap = BitmapRotator.rotate(sourceBitmap, 90);
                    flag = true;
                }
            }
        }
        String savedPath;
        if (flag) {
            LogUtils.log("isRotate=true");
            savedPath = BitmapSaver.save(getApplicationContext(), bitmap);
            workBitmap = bitmap;
        } else {
            LogUtils.log("isRotate=false");
            savedPath = BitmapSaver.save(getApplicationContext(), sourceBitmap);
            workBitmap = sourceBitmap;
        }

        // An empty save path means nothing is loaded and fromEvent stays false, so initData falls
        // back to the intent extra.
        if (!TextUtils.isEmpty(savedPath)) {
            this.filePath = savedPath;
            fromEvent=true;
           loadFile();
        }

    }

    /**
     * Sends the single file through ImageCompressor.compressFiles. In the callback, a false
     * a_2.a(activity) drops the result. Otherwise the output file is decoded, passed through
     * BitmapUtils.compress, rotated by the degree BitmapRotator reads from that file, deleted, and
     * shown via updateCropView. A null decode leaves both the temporary file and the view
     * untouched.
     */
    private void loadFile() {
        List<String> files = new ArrayList<>();
        files.add(filePath);
        LogUtils.log("filePath===="+filePath);
        if (activity != null) {
            ImageCompressor.compressFiles(files, activity, f -> {
                if (!a_2.a(activity)) {
                    return;
                }
                int degree = BitmapRotator.getRotateDegree(f.getAbsolutePath());
                Bitmap bitmap = BitmapUtils.compress(BitmapFactory.decodeFile(f.getAbsolutePath()));

                if (bitmap != null) {
                    workBitmap = BitmapRotator.rotate(bitmap, degree);
                    Log.e("getFile", "bitmap:" + BitmapUtils.describe(workBitmap));
                    FileUtils.delete(f.getAbsolutePath());
                    updateCropView();
                }
            });
        }
    }

    /**
     * Width is imageWidth times (cropRight - cropLeft), and the offsets are the left and top
     * fractions times the size, each truncated to int. With the default fractions, a 1000x1000
     * bitmap gives about 845x960 starting near (80, 20). Returns null when either side is 0 or
     * less. Bitmap.createBitmap throws if the region passes workBitmap's edge, which is why
     * imageWidth and imageHeight must match that bitmap.
     */
    final Bitmap getCroppedBitmap() {
        int cropWidth = (int) ((imageWidth) * (1.0f - cropLeft - (1.0f - cropRight)));
        int cropHeight = (int) ((imageHeight) * (1.0f - cropTop - (1.0f - cropBottom)));
        if (cropWidth <= 0 || cropHeight <= 0) {
            return null;
        }

        int degree = rotation / 90 % 2;
        croppedBitmap = Bitmap.createBitmap(workBitmap, (int) (imageWidth * cropLeft),
                (int) (imageHeight * cropTop), cropWidth, cropHeight);

        Bitmap croped = croppedBitmap;

        // The crop, the accumulated rotation and the crop's centre go to i_2.a, and its return
        // value is both stored and returned.
        croppedBitmap = i_2.a(croped, rotation, croped.getWidth() / 2, croppedBitmap.getHeight() / 2);
        return croppedBitmap;
    }

    /**
     * Shows loading first, then passes this activity and an AutoCropCallback bound to it to
     * c_2.a().a.
     */
    private void autoCrop() {
        showLoading();
        c_2.a().a(activity, new AutoCropCallback(this));
    }

    /**
     * Stops when a_2.a(activity) is false. Otherwise workBitmap is rescaled with
     * BitmapUtil.scaleBitmap at 50.0f, and cropImage is sized to the bitmap's pixel size and
     * centred. imageWidth/imageHeight and originWidth/originHeight are then reset from the
     * rescaled bitmap, which also resets the aspect used by the rotate button.
     */
    private void updateCropView() {

        if (!a_2.a(activity)) {
            return;
        }
        Log.e("CropActivity","width: "+workBitmap.getWidth()+ "height: "+workBitmap.getHeight());
        workBitmap = BitmapUtil.scaleBitmap(workBitmap, 50.0f);
        this.imageWidth = workBitmap.getWidth();
        this.imageHeight = workBitmap.getHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = imageWidth;
        params.height = imageHeight;
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        cropImage.setLayoutParams(params);

        originWidth = imageWidth;
        originHeight = imageHeight;
        Log.e("CropActivity","mOriginWidth=="+originWidth);
        Log.e("CropActivity","mOriginHeight=="+originHeight);

        cropImage.setImageBitmap(workBitmap);
        // The crop area starts from the current fraction fields, so each call reapplies whatever
        // values they hold at that moment.
        cropImage.setCropAreaRect(new RectF(cropLeft, cropTop, cropRight, cropBottom), new PointF(1, 1));
        cropImage.setCropAreaRectWatcher(new CropAreaWatcher(this));
    }

    /**
     * Close finishes the activity. The search and edit-complete buttons share one branch whose
     * action depends on flag. The rotate button turns the view.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutClose: {
                finish();
                break;
            }
            case R.id.tv_search:
            case R.id.tv_edit_complete: {

                if (flag == AppConstants.MODE_SAVE) {
                    saveCroppedImage();
                } else if (flag == AppConstants.MODE_AUTO_CROP) {
                    autoCrop();
                } else {
                    // Without a listener the tap does nothing and the activity stays open. With
                    // one, the crop, which may be null, goes to onSuccess and then the activity
                    // finishes.
                    if (cropListener != null) {
                        EventBus.a().d();
                        cropListener.onSuccess(getCroppedBitmap());
                        finish();
                    }
                }
                break;
            }
            case R.id.layoutRotate: {
                // Only the view is turned here. The accumulated value reaches the bitmap later,
                // through the rotation argument in getCroppedBitmap.
                rotation += 90;
                cropImage.setRotation(rotation);


                // On odd quarter turns the view's on-screen width and height swap, so it is scaled
                // by originWidth/originHeight. A 600x800 image gets 0.75, which brings its
                // on-screen 800 px width back to 600 px.
                if (rotation / 90 % 2 == 0) {
                    cropImage.setScaleX(1);
                    cropImage.setScaleY(1);
                } else {
                    float scale = (originWidth / (float)originHeight);
                    LogUtils.log("scale===" + scale);
                    cropImage.setScaleX(scale);
                    cropImage.setScaleY(scale);
                }
                LogUtils.log("----screenNum-" + getResources().getConfiguration().orientation);
                break;
            }

        }
    }

    /**
     * Cropping and upload run on a new cached thread pool, off the main thread, and a null
     * workBitmap skips both. The crop may be null when the area is empty; it is still passed to
     * BitmapUploader.upload with a SaveCallback.
     */
    public void saveCroppedImage() {
        showLoading();

        Executors.newCachedThreadPool().execute(() -> {
            if (workBitmap != null) {
                final Bitmap croped = getCroppedBitmap();
                BitmapUploader.upload(activity, croped, 0, new SaveCallback(CropActivity.this));
            }
        });
    }

    /**
     * Opens the crop screen with no transition animation and passes the path, mode and isQuick as
     * extras. isQuick is not read in this class.
     */
    public static void start(Activity activity, String filePath, int flag, boolean isQuick) {
        Intent starter = new Intent(activity, CropActivity.class);
        starter.putExtra("filePath", filePath);
        starter.putExtra("flag", flag);
        starter.putExtra("isQuick", isQuick);
        activity.startActivity(starter);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Starts with no extras, so initData sees a null filePath and flag 0 unless a sticky
     * CropBitmapEvent supplies the image.
     */
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, CropActivity.class);
        activity.startActivity(starter);
        activity.overridePendingTransition(0, 0);
    }

    public static void setCropListener(CropListener cropListener) {
        CropActivity.cropListener = cropListener;
    }

    /**
     * Reads the mode, sets the buttons for it, and loads the image from the intent path unless the
     * event has already supplied one.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs before the fromEvent checks, so a sticky CropBitmapEvent delivered during
        // registration can already have set filePath and fromEvent.
        registerEventBus();
        if(!fromEvent){
        filePath = getIntent().getStringExtra("filePath");
        Log.e(tag, "getIntent:filePath:" + filePath);
        }

        flag = getIntent().getIntExtra("flag", 0);
        // Save mode gives tv_search a set background and shows the tip. Every other mode hides
        // tv_search and shows the edit-complete button.
        if (flag == AppConstants.MODE_SAVE) {
            tv_search.setBackgroundResource(2131624189);
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tv_search.setVisibility(View.GONE);
            tv_edit_complete.setVisibility(View.VISIBLE);
        }

        if(!fromEvent){
            Log.e(tag, "filePath:" + filePath);

            Bitmap bitmap = null;
            Bitmap developBitmap = null;
            // Intent path: decode, pass through BitmapUtils.compress, then rotate by the file's
            // degree. A missing or undecodable file leaves workBitmap unchanged.
            int degree = BitmapRotator.getRotateDegree(filePath);
            bitmap = BitmapFactory.decodeFile(filePath);


            if (bitmap != null) {
                developBitmap = BitmapUtils.compress(bitmap);
                if (developBitmap != null) {
                    developBitmap = BitmapRotator.rotate(developBitmap, degree);
                    workBitmap = developBitmap;
                    Log.e("getFile", "bitmap:" + workBitmap.getByteCount());
                }
            }
        }


        // loadFile runs for any non-empty path, whether it came from the intent or the event.
        if (!TextUtils.isEmpty(filePath)) {
            loadFile();
        }
    }

}
