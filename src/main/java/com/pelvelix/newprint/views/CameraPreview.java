/*
 * Runs a camera2 preview on this SurfaceView and captures stills as JPEG. surfaceCreated drives
 * startup: it starts a background handler thread, reads the characteristics of camera id 0, picks
 * an output size, creates a one-image JPEG ImageReader and opens the camera; onOpened then builds
 * a session holding both the preview surface and the reader surface. takePicture sends a still
 * request to the reader, and onImageAvailable decodes the result off the main thread, posts it on
 * EventBus and may start the crop screen. surfaceDestroyed closes the device and stops the
 * background looper.
 */
package com.pelvelix.newprint.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvelix.newprint.activity.home.CropActivity;
import com.pelvelix.newprint.constants.AppConstants;
import com.pelvelix.newprint.entity.event.CropBitmapEvent;
import com.pelvelix.newprint.utils.DisplayUtils;
import com.pelvelix.newprint.utils.ThreadPool;
import com.pelvelix.newprint.utils.ToastUtils;
import com.pelvelix.newprint.utils.Utils;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback,
        ImageReader.OnImageAvailableListener {
    private final Context context;
    private SurfaceHolder surfaceHolder;
    private CameraCharacteristics cameraCharacteristics;
    private CameraManager cameraManager;
    CameraCaptureSession captureSession;
    public CameraDevice cameraDevice;
    Handler backgroundHandler;
    CaptureRequest.Builder previewRequestBuilder;
    private Size previewSize;

    private Handler mainHandler;
    public String cameraId;
    private ImageReader imageReader;
    /**
     * Set by setFlag; onImageAvailable skips starting CropActivity when it equals
     * AppConstants.FLAG_SKIP_CROP.
     */
    private int captureFlag;

    /**
     * Maps the display rotation returned by getRotation to the JPEG_ORIENTATION degrees set in
     * takePicture; for example, ROTATION_0 gives 90.
     */
    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }

    /**
     * Display size from DisplayUtils, read once in the constructor and used only by
     * chooseOptimalSize.
     */
    private final Size targetSize;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    FocusView focusView;

    /**
     * Display rotation saved by takePicture and sent with the decoded bitmap, so it reflects the
     * last capture request.
     */
    public int rotation;

    /**
     * Set through setOritation and passed unchanged in each CropBitmapEvent.
     */
    public boolean portrait = true;

    View.OnTouchListener touchListener = new PreviewTouchListener(this);

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        surfaceHolder = getHolder();
        // Registering the callback lets surfaceCreated start the camera only once the surface
        // exists.
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        targetSize = DisplayUtils.getDisplaySize(context);
    }

    /**
     * onOpened stores the device before creating the session, because createSession and later
     * requests read cameraDevice; the disconnect and error callbacks do nothing.
     */
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            createSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {

        }

        @Override
        public void onError(CameraDevice camera, int error) {

        }
    };


    /**
     * The preview request targets only the holder surface, but the session is created with the
     * reader surface too. A capture session can only send requests to surfaces it was configured
     * with, and takePicture relies on that.
     */
    final void createSession() {
        try {
            CaptureRequest.Builder captureRequestBuilder = this.cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            captureRequestBuilder.addTarget(surfaceHolder.getSurface());

            List<Surface> surfaceList = Arrays.asList(surfaceHolder.getSurface(), imageReader.getSurface());
            cameraDevice.createCaptureSession(surfaceList, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    // surfaceDestroyed may have closed and cleared the device while configuration
                    // ran on the background thread; in that case no repeating request is started.
                    if (cameraDevice == null) {
                        return;
                    }
                    captureSession = session;
                    try {
                        captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,1);
                        captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE,2);
                        CaptureRequest request = captureRequestBuilder.build();
                        session.setRepeatingRequest(request, null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {

                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Camera id is fixed to 0. If reading the characteristics fails, the exception is only printed
     * and cameraCharacteristics stays null, which chooseOptimalSize then dereferences.
     */
    private void getCameraInstance() {
        cameraManager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        cameraId = "0";
        try {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onImageAvailable(final ImageReader reader) {
        ThreadPool.getInstance().execute(() -> {
            try {
                Image image = reader.acquireLatestImage();
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                // The reader holds at most one image, so closing it after copying the bytes is
                // what allows the next capture to be delivered.
                image.close();

                EventBus.getDefault().post(new CropBitmapEvent(bitmap, rotation, portrait));
                // The event is posted before CropActivity is started; with FLAG_SKIP_CROP the
                // event is the only output.
                if (captureFlag != AppConstants.FLAG_SKIP_CROP)
                    CropActivity.start((Activity) getContext(), null, captureFlag, true);
            } catch (IllegalStateException e) {
                com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> {
                });
            }
        });
    }

    /**
     * Whatever the parent's measure modes, the view takes the full offered size as an exact size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY));
    }

    public void setFlag(int flag) {
        captureFlag = flag;
    }

    /**
     * Requires setFocusView first, since focusView is read outside the try. The AF mode is written
     * only to previewRequestBuilder, which takePicture creates; before that the call throws, and
     * the catch leaves the focus view untouched. Otherwise the focus view is centered on the
     * screen and startFocus is called.
     */
    public void setFocus() {
        if (focusView.isFocusing()) return;

        try {
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            focusView.setX((Utils.getScreenWidth(getContext()) - focusView.getWidth()) / 2);
            focusView.setY((Utils.getScreenHeight(getContext()) - focusView.getHeight()) / 2);
            focusView.startFocus();
        } catch (Exception ignored) {

        }
    }

    public void setFocusView(FocusView focusView) {
        this.focusView = focusView;
    }

    public void setOritation(boolean orientation) {
        this.portrait = orientation;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!Utils.hasCamera(getContext())) {
            ToastUtils.show(getContext(), "摄像头打开失败");
            return;
        }

        // Order matters: the background handler must exist before the session callbacks, the
        // characteristics before chooseOptimalSize, and previewSize before the reader is sized.
        // The reader must also exist before openCamera, because onOpened builds the session from
        // the reader surface.
        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread backgroundThread = new HandlerThread("Camera2");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());

        getCameraInstance();
        chooseOptimalSize();
        adjustAspectRatio(this);

        imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(),
                ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(this, mainHandler);

        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Nulling the device makes takePicture and a pending onConfigured return early; quitSafely
        // lets messages already due be handled before the looper stops.
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quitSafely();
        }
    }

    /**
     * First picks the JPEG size whose width is closest to twice the display height. Then, among
     * sizes with that exact width, it picks the one whose height is closest to twice the display
     * width; ties keep the earlier entry because of the strict comparison. Example: a 1080x2340
     * display gives targets 4680 and 2160, and from 4000x3000, 4000x2250 and 1920x1080 the first
     * pass picks width 4000 and the second 4000x2250.
     */
    private void chooseOptimalSize() {
        StreamConfigurationMap map = cameraCharacteristics .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        List<Size> sizeList = Arrays.asList(map.getOutputSizes(ImageFormat.JPEG));
        int difference[] = new int[sizeList.size()];

        int targetHeight = targetSize.getHeight() * 2;
        int targetWidth = targetSize.getWidth() * 2;
        for (int i = 0; i < sizeList.size(); i++) {
            difference[i] = sizeList.get(i).getWidth() - targetHeight;
        }
        int minDif = Integer.MAX_VALUE;
        int closestSizePosition = 0;
        for (int i = 0; i < difference.length; i++) {
            int dif = Math.abs(difference[i]);
            if(dif<minDif){
                minDif = dif;
                closestSizePosition = i;
            }
        }

        // 在宽度相同的尺寸中选高度最接近的
        minDif = Integer.MAX_VALUE;
        for (int i = 0; i < sizeList.size(); i++) {
            final Size size = sizeList.get(i);
            if (size.getWidth() == sizeList.get(closestSizePosition).getWidth()) {
                int dif = Math.abs(targetWidth - size.getHeight());
                if(dif<minDif){
                    minDif = dif;
                    closestSizePosition = i;
                }
            }
        }

        previewSize = sizeList.get(closestSizePosition);
    }

    /**
     * stateCallback runs on the main handler; a failure to open is only printed.
     */
    private void openCamera() {
        try {
            if (checkPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            cameraManager.openCamera(cameraId, stateCallback, mainHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    // 始终视为已授权
    private int checkPermission(final String permission) {
        return 0;
    }

    /**
     * Returns silently until a session exists. The request targets only the reader surface, so the
     * preview keeps running from its repeating request while the still goes to onImageAvailable.
     * The display rotation is stored in rotation for that callback and mapped through
     * ORIENTATIONS; for example, ROTATION_90 sets JPEG orientation 0.
     */
    public void takePicture() {
        if (cameraDevice == null || captureSession == null) {
            return;
        }
        try {
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            previewRequestBuilder.addTarget(imageReader.getSurface());

            previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

            Activity activity = (Activity) getContext();
            rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            Log.e("CameraPreview", "rotation:" + rotation);
            previewRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, ORIENTATIONS.get(rotation) );
            CaptureRequest request = previewRequestBuilder.build();
            captureSession.capture(request, null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the session's repeating preview request with a new one that keeps the torch on or
     * off; it needs an opened device and a configured session, as neither is null-checked.
     */
    public void setFlashEnabled(boolean enabled) {
        try {
            CaptureRequest.Builder captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            captureRequestBuilder.addTarget(surfaceHolder.getSurface());
            captureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
            captureRequestBuilder.set(CaptureRequest.FLASH_MODE, enabled ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
            captureSession.setRepeatingRequest(captureRequestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stretches the view to a 4:3 frame along its shorter side: a view 1080 wide and 1920 high
     * gets scaleX 1920 / (1080 * 4 / 3) = 1.33.
     */
    private void adjustAspectRatio(View v) {
        int h = v.getHeight();
        int w = v.getWidth();
        if (h > w) {
            float d = h / (w * 4.0F / 3.0F);
            this.setScaleX(d);
        } else {
            float d = w / (h * 4.0F / 3.0F);
            this.setScaleY(d);
        }
    }

    /**
     * Requires the parent to be a RelativeLayout; it passes the raw screen touch point and the
     * parent's on-screen bounds to Utils.calculateTapArea, once with scale 1.0 and once with 1.5.
     */
    public void handleFocusTouch(MotionEvent event) {
        int location[] = new int[2];
        RelativeLayout cameraBaseLayout = (RelativeLayout) getParent();
        cameraBaseLayout.getLocationOnScreen(location);
        int focusWidth = focusView.getWidth();
        int focusHeight = focusView.getHeight();

        float x = event.getRawX();
        float y = event.getRawY();

        int left = location[0];
        int top = location[1];
        int right = location[0] + cameraBaseLayout.getWidth();
        int bottom = location[1] + cameraBaseLayout.getHeight();

        Utils.calculateTapArea(focusWidth, focusHeight, 1.0F, x, y, left, right, top, bottom);

        Utils.calculateTapArea(focusView.getWidth(), focusView.getHeight(), 1.5F, event.getRawX(), event.getRawY(),
                location[0], location[0] + cameraBaseLayout.getWidth(), location[1],
                location[1] + cameraBaseLayout.getHeight());
    }
}
