/*
 * Shows a live preview from the legacy android.hardware.Camera API in a SurfaceView and adds
 * tap-to-focus, a torch toggle and photo capture. The surface callbacks drive the camera.
 * surfaceCreated opens camera cameraId if none is held, derives aspectRatio from the window,
 * refills the previewSizes and capturedSizes groups, picks sizes and rotation, and starts the
 * preview. surfaceChanged restarts the preview, and surfaceDestroyed stops it and releases the
 * camera. The previewing, capturing and focusing flags are shared by these callbacks, touch
 * handling, drawing and capture. toggleTorch and takePhoto use the camera set by surfaceCreated;
 * if either is called before that, its exception is caught and logged.
 */
package com.dorvivia.common.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.lannorex.LannoRexCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Set;

import app.bitmap.AutoFocusListener;
import app.bitmap.CameraSize;
import app.bitmap.PictureTakenCallback;
import app.bitmap.SavedPathCallback;

import app.callback5.FileUtils2;

@SuppressWarnings({"deprecation"})
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public final Context context;
    public final int screenWidth;
    public final int screenHeight;

    public final SurfaceHolder holder;
    public final int displayRotation;
    public SavedPathCallback cameraListener;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        this.context = context;
        // These display metrics, not the view's size, scale touches into focus areas. They and
        // displayRotation are read only here, so later rotation is not picked up by this instance.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        displayRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        // 设置宽高比
        aspectRatio = AspectRatio.of(9, 16);

        // 对焦画笔设置
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }


    // 合适的预览尺寸分组
    public final LannoRexCallback previewSizes = new LannoRexCallback(22);
    // 合适的拍摄尺寸分组
    public final LannoRexCallback capturedSizes = new LannoRexCallback(22);

    public AspectRatio aspectRatio;

    public boolean previewing;

    public Camera camera;

    public boolean flashOn = false;

    public boolean focusing = false;

    // Camera.Area coordinates span -1000 to 1000 on both axes. This starts as the whole frame and
    // is replaced on each tap.
    public final Rect focusArea = new Rect(-1000, -1000, 1000, 1000);
    // A 200 by 200 pixel square in view coordinates, recentred on each tap and drawn as the focus
    // ring.
    public final Rect touchArea = new Rect(-100, -100, 100, 100);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Handler handler = new Handler(Looper.getMainLooper());

    private int getDisplayOrientation() {
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo(); // 创建一个 CameraInfo 对象
        Camera.getCameraInfo(cameraId, info); // 获取指定相机的信息，并存储在 info 中
        int rotation = 0; // 初始化旋转角度为0
        // 根据设备的当前屏幕方向设置旋转角度
        if (displayRotation == Surface.ROTATION_90) {
            rotation = 90;
        } else if (displayRotation == Surface.ROTATION_180) {
            rotation = 180;
        } else if (displayRotation == Surface.ROTATION_270) {
            rotation = 270;
        }
        // 计算rotation的四舍五入到最接近的90的倍数
        rotation = (rotation + 45) / 90 * 90;
        int result;
        // E.g. back sensor at 90 with ROTATION_0 gives 90; front sensor at 270 with ROTATION_90
        // gives (360 - (270 + 90) % 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) { // 判断是否为前置摄像头
            result = (360 - (info.orientation + rotation) % 360) % 360; // 前置摄像头的显示方向计算
        } else { // 后置摄像头
            result = (info.orientation - rotation + 360) % 360; // 后置摄像头的显示方向计算
        }
        return result; // 返回计算出的显示方向
    }

    /**
     * 确定图片目录并清理文件夹
     */
    public final void ensureSanBoxDir() {
        if (TextUtils.isEmpty(sanBoxPath)) {
            // Filled only when no path was given through setSanBoxPath; the directory is then
            // passed to FileUtils2.deleteFile.
            sanBoxPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separatorChar + "sanbox";
        }
        File contentDir = new File(sanBoxPath);
        FileUtils2.deleteFile(contentDir);
    }

    public String sanBoxPath;

    /**
     * 闪光灯开关
     */
    public final void toggleTorch() {
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Picks the opposite of the tracked state. flashOn flips only after setParameters
            // returns, so a failure, including a null camera, leaves the flag unchanged.
            String flashMode = flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
            parameters.setFlashMode(flashMode);
            camera.setParameters(parameters);
            flashOn = !flashOn;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean capturing = false;

    /**
     * 拍摄照片
     */
    public final void takePhoto() {
        // Set before takePicture so taps are ignored while a capture is pending. Here only the
        // failure path clears it; surfaceDestroyed also clears it.
        capturing = true;
        try {
            camera.takePicture(null, null, null, new PictureTakenCallback(this));
        } catch (Exception e) {
            capturing = false;
            e.printStackTrace();
        }
    }

    @Override
    public final void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        if (focusing) {
            // The radius is half of touchArea's width, which is 100 px.
            canvas.drawCircle(touchArea.centerX(), touchArea.centerY(), touchArea.width() >> 1, paint);
        }

    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only a down event can start focusing, and only with no focus or capture in progress
            // and a camera open; the event always goes on to super.
            if (!focusing && !capturing && camera != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                touchArea.set(x - 100, y - 100, x + 100, y + 100);

                // Scales pixels into -1000..1000 with integer division. On a 1080-wide screen a
                // tap at x = 540 gives left = 440 * 2000 / 1080 - 1000 = -186 and right = 640 *
                // 2000 / 1080 - 1000 = 185.
                int left = touchArea.left * 2000 / screenWidth - 1000;
                int top = touchArea.top * 2000 / screenHeight - 1000;
                int right = touchArea.right * 2000 / screenWidth - 1000;
                int bottom = touchArea.bottom * 2000 / screenHeight - 1000;

                // A tap within 100 px of an edge would pass ±1000, so the rect is clamped back
                // into range.
                left = Math.max(left, -1000);
                top = Math.max(top, -1000);
                right = Math.min(right, 1000);
                bottom = Math.min(bottom, 1000);

                RectF sensorArea = new RectF(left, top, right, bottom);
                Matrix toSensor = new Matrix();
                // Rotating by minus the display orientation about the origin turns screen axes
                // into sensor axes. mapRect keeps the bounding box, so at 90 a rect spanning x
                // -186..185 and y -50..50 becomes x -50..50 and y -185..186.
                toSensor.setRotate(-getDisplayOrientation());
                toSensor.mapRect(sensorArea);
                focusArea.set(Math.round(sensorArea.left), Math.round(sensorArea.top), Math.round(sensorArea.right), Math.round(sensorArea.bottom));

                if (camera == null || focusing) {
                    return super.dispatchTouchEvent(event);
                }

                try {
                    ArrayList<Camera.Area> areas = new ArrayList<>();
                    areas.add(new Camera.Area(focusArea, 1000));
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFocusAreas(areas);
                    parameters.setMeteringAreas(areas);
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    // Any autofocus still running is cancelled before the new areas are applied
                    // and a fresh one starts.
                    camera.cancelAutoFocus();
                    camera.setParameters(parameters);
                    camera.autoFocus(new AutoFocusListener(this));
                    // Set only after autoFocus starts, so a failed request leaves taps enabled.
                    // postInvalidate draws the ring, and the task is posted on the main handler 3
                    // s later.
                    focusing = true;
                    postInvalidate();
                    handler.postDelayed(new SwitchTaskRunnable(this, 14), 3 * 1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public float getPictureScale() {
        // Width of the last entry in the current capture group, the same entry surfaceCreated uses
        // for the picture size, divided by the window's decor width. For example, 3024 / 1080 =
        // 2.8. context must be an Activity.
        CameraSize size = (CameraSize) capturedSizes.sizes(aspectRatio).last();
        return size.width * 1.0F / ((Activity) context).getWindow().getDecorView().getWidth();
    }

    public void setOnCameraListener(SavedPathCallback cameraListener) {
        this.cameraListener = cameraListener;
    }
    public int cameraId = 0;
    public void setSanBoxPath(String sanBoxPath) {
        this.sanBoxPath = sanBoxPath;
    }

    @Override
    public final void surfaceCreated(@NonNull SurfaceHolder holder) {
        LannoRexCallback capturedSizes = this.capturedSizes;
        LannoRexCallback previewSizes = this.previewSizes;
        try {
            if (camera == null) {
                camera = Camera.open(cameraId);
            }

            Activity activity = ((Activity) context);
            int width = activity.getWindow().getDecorView().getWidth();
            int height = activity.getWindow().getDecorView().getHeight();

            // The window's short side over its long side, reduced. A 1080 by 2400 window gives
            // 9:20, which selects the size groups below.
            aspectRatio = AspectRatio.of(Math.min(width, height), Math.max(width, height));

            camera.setDisplayOrientation(getDisplayOrientation());
            Camera.Parameters parameters = camera.getParameters();

            ((ArrayMap) previewSizes.hostView).clear();

            // Sizes are stored short side first so they group under the same portrait ratio as
            // aspectRatio. Both groups are cleared first so sizes from an earlier surfaceCreated
            // do not remain.
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                previewSizes.add(new CameraSize(Math.min(size.width, size.height), Math.max(size.width, size.height)));
            }

            ((ArrayMap) capturedSizes.hostView).clear();

            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                capturedSizes.add(new CameraSize(Math.min(size.width, size.height), Math.max(size.width, size.height)));
            }

            //预览分辨率设置
            Set<CameraSize> sizes = previewSizes.sizes(aspectRatio);
            int screenWidth = getWidth();
            int screenHeight = getHeight();

            //横纵翻转处理
            if (displayRotation == Surface.ROTATION_90 || displayRotation == Surface.ROTATION_270) {
                // With the display turned a quarter, the view's sides are swapped so they are
                // compared short side first, like the stored sizes.
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }

            // Walks the group in its iteration order and stops at the first size that covers the
            // view in both dimensions. If no size covers it, the last one visited is kept; a null
            // or empty group leaves the view's own size.
            CameraSize previewSize = new CameraSize(screenWidth, screenHeight);
            if (sizes != null && !sizes.isEmpty()) {
                for (CameraSize size : sizes) {
                    previewSize = size;
                    if (!(screenWidth > size.width || screenHeight > size.height)) {
                        break;
                    }
                }
            }
            int previewHeight = previewSize.height;
            int previewWidth = previewSize.width;

            CameraSize captureSize = (CameraSize) capturedSizes.sizes(aspectRatio).last();
            // Camera.Parameters takes landscape sizes, so the long side goes in as width and the
            // short side as height.
            parameters.setPreviewSize(Math.max(previewWidth, previewHeight), Math.min(previewWidth, previewHeight));
            parameters.setPictureSize(Math.max(captureSize.width, captureSize.height), Math.min(captureSize.width, captureSize.height));
            parameters.setPictureFormat(ImageFormat.JPEG);
            // Makes the saved JPEG's orientation match the display. A front camera's preview
            // angle is mirrored, so its JPEG takes the opposite turn.
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            int orientation = getDisplayOrientation();
            parameters.setRotation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - orientation) % 360 : orientation);

            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            if (camera != null) {
                camera.startPreview();
                previewing = true;
            }
        } catch (Exception e) {
            // Any failure here, such as a camera that cannot be opened, is only logged; previewing
            // stays false and nothing is shown.
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // Restarts the preview on the held camera and does not rerun the size selection from
        // surfaceCreated. An IOException from setPreviewDisplay is logged, and startPreview is
        // still attempted.
        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        if (camera != null) {
            camera.stopPreview();
            previewing = false;
        }
        if (camera != null) {
            try {
                camera.setPreviewDisplay(this.holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (camera != null) {
            camera.startPreview();
            previewing = true;
        }
    }

    @Override
    public final void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Release happens only while previewing. It also clears capturing, and nulling camera
        // makes the next surfaceCreated open a new one.
        if (camera != null && previewing) {
            if (camera != null) {
                camera.stopPreview();
                previewing = false;
            }
            capturing = false;
            if (camera != null) {
                camera.release();
            }
            camera = null;
        }
    }
}
