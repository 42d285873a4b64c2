/*
 * Screen that rotates and mirrors a bitmap received as a sticky CropBitmapEvent, then returns the
 * result as an ImageEvent. onStickyEvent stores the untouched event bitmap as originalBitmap and a
 * width-fitted, processed copy as bitmap, and shows that copy. Each rotate or flip click replaces
 * bitmap with a transformed copy, so edits build on each other. Reset rebuilds bitmap from
 * originalBitmap. Confirm posts the current bitmap and closes the screen.
 */
package com.pelvelix.newprint.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.v;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.entity.event.CropBitmapEvent;
import com.pelvelix.newprint.entity.event.ImageEvent;
import com.pelvelix.newprint.util.LogUtils;
import com.idharmony.utils.BitmapUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageRotateActivity extends ParentActivity implements View.OnClickListener {
    ImageView rotateImage;
    LinearLayout rotate_Clockwise;
    LinearLayout rotate_Auticlockwise;
    LinearLayout rotate_Vertical;
    LinearLayout rotate_Horizontal;
    ImageView rotate_Cancel;
    ImageView rotate_Confirm;
    TextView rotate_Reset;

    private Camera camera;
    private Matrix matrix;
    /**
     * 当前图处理中
     */
    private Bitmap bitmap;
    /**
     * 原始图可复原
     */
    private Bitmap originalBitmap;
    private Camera flipCamera;
    @Override
    protected int getLayoutId() {
        return 2131558448;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initData(Bundle state) {
        registerEventBus();
        camera = new Camera();
        camera.save();
        matrix = new Matrix();

    }

    /**
     * The click ids match the ones ImageRotateActivity_ViewBinding attaches to this method. Cancel
     * closes without posting anything, so the caller receives an ImageEvent only on Confirm.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131363027: // rotate_Cancel
                finish();
                break;
            case 2131363026: // rotate_Auticlockwise
                rotateBitmap(-90);
                break;
            case 2131363028: // rotate_Clockwise
                rotateBitmap(90);
                break;
            case 2131363029: // rotate_Confirm
                EventBus.a().b(new ImageEvent(bitmap));
                finish();
                break;
            case 2131363030: // rotate_Horizontal
                flipBitmap(true, bitmap);
                break;
            case 2131363031: // rotate_Reset
                bitmap = originalBitmap;
                // Same fitting as in onStickyEvent. The target width is v.d() minus 10dp, and the
                // height keeps the aspect ratio using integer division. For example, a 1000x500
                // original with width 1070 gives 500*1070/1000 = 535. Reset needs a
                // CropBitmapEvent to have arrived first; otherwise originalBitmap is null and
                // bitmap.getHeight() throws NullPointerException.
                int width = v.d() - com.blankj.utilcode.util.SizeUtils.dp2px(10f);
                bitmap = ImageUtils.a(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth());
                bitmap = BitmapUtil.processBitmap(bitmap);
                rotateImage.setImageBitmap(bitmap);
                break;
            case 2131363032: // rotate_Vertical
                flipBitmap(false, bitmap);
                break;
        }
    }

    /**
     * Passes the current bitmap, i (90 or -90 from onClick) and the bitmap's centre to
     * ImageUtils.a. For an 800x600 bitmap the centre is (400, 300). The returned bitmap replaces
     * the current one, so successive clicks accumulate. The method does nothing while no bitmap
     * has arrived.
     */
    private void rotateBitmap(int i) {
        if (null != bitmap) {
            bitmap = ImageUtils.a(bitmap, i, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            rotateImage.setImageBitmap(bitmap);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.a().e(this);
        EventBus.a().d();
    }

    /**
     * Because the subscription is sticky, EventBus hands over the last posted CropBitmapEvent as
     * soon as this activity is registered, on the main thread. The image therefore arrives even if
     * it was posted before the activity started. A null event or a null bitmap is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(CropBitmapEvent event) {
        LogUtils.log("onEventMainThread");
        if (null != event && null != event.getBitmap()) {
            originalBitmap = event.getBitmap();
            this.bitmap = event.getBitmap();
            int width = v.d() - com.blankj.utilcode.util.SizeUtils.dp2px(10f);
            bitmap = ImageUtils.a(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth());
            bitmap = BitmapUtil.processBitmap(bitmap);
            rotateImage.setImageBitmap(bitmap);
        }
    }

    /**
     * The intent carries no image; the bitmap reaches the screen only through the sticky
     * CropBitmapEvent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ImageRotateActivity.class);
        context.startActivity(intent);
    }

    /**
     * A 180-degree Camera turn about Y mirrors left to right, and about X mirrors top to bottom.
     * save and restore wrap the turn so the camera is back in its neutral state after getMatrix.
     * Since a mirror maps the w x h rectangle onto another w x h rectangle, the new bitmap keeps
     * the source's size. The bitmap argument must not be null, because getWidth is called on it
     * without a check.
     */
    private void flipBitmap(boolean isHorizontal, Bitmap bitmap) {
        flipCamera = new Camera();
        flipCamera.save();
        Matrix matrix = new Matrix();
        if (isHorizontal) {
            flipCamera.rotateY(180);
        } else {
            flipCamera.rotateX(180);
        }
        flipCamera.getMatrix(matrix);
        flipCamera.restore();
        matrix.preTranslate(bitmap.getWidth() >> 1, bitmap.getHeight() >> 1);
        matrix.postTranslate(bitmap.getWidth(), bitmap.getHeight());
        Bitmap newBitmap = null;
        try {
            // If createBitmap rejects its arguments, newBitmap stays null and both the displayed
            // image and this.bitmap are left as they were.
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (null != newBitmap) {
            rotateImage.setImageBitmap(newBitmap);
            this.bitmap = newBitmap;
        }
    }


}
