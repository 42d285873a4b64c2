/*
 * Full-screen camera screen: the shutter asks CameraPreview for a picture, the light button
 * toggles its flash, and the gallery button picks an image whose path goes to CropActivity unless
 * the flag is AppConstants.FLAG_NO_CROP. The flag arrives as an Intent extra set by start and is
 * handed to CameraPreview in initData. A sensor listener is registered in onStart and removed in
 * onStop, with one more removal in onDestroy.
 */
package com.pelvelix.newprint.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.constant.AppConstants;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.utils.UriPathUtils;
import com.pelvelix.newprint.views.CameraLineView;
import com.pelvelix.newprint.views.CameraPreview;
import com.pelvelix.newprint.views.FocusView;

public class CameraActivity extends ParentActivity implements View.OnClickListener{

    private static String EXTRA_FLAG = "flag";
    CameraPreview cameraPreview;
    FocusView focusView;
    ImageView takePicture;
    ImageView close;
    ImageView ivPortroitText;
    ImageView ivLandText;
    ImageView btnCameraLight;
    ImageView pic;
    CameraLineView cropImage;

    private boolean lightOn;
    SensorManager sensorManager;
    Sensor lightSensor;
    /**
     * Crop bounds start at the full 0 to 1 range on both axes and are not changed in this class;
     * initData passes them to cropImage with a PointF of 1 by 1 while hiding it.
     */
    private float cropLeft = 0.0f;
    private float cropRight = 1.0f;
    private float cropTop = 0.0f;
    private float cropBottom = 1.0f;

    int cameraFlag;
    boolean ready = true;

    private SensorEventListener sensorListener = new CameraSensorListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String filePath = UriPathUtils.getPath(this, data.getData());
            if (cameraFlag != AppConstants.FLAG_NO_CROP) {
                Log.e(tag, "filePath:" + filePath);
                CropActivity.start(this, filePath, cameraFlag, true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.takePicture:
                cameraPreview.takePicture();
                break;
            case R.id.close:
                finish();
                break;
            case R.id.btnCameraLight:
                // lightOn is flipped before it is used, so the first tap swaps the icon and turns
                // the flash on.
                lightOn = !lightOn;
                if (lightOn) {
                    btnCameraLight.setBackgroundResource(2131623965);
                } else {
                    btnCameraLight.setBackgroundResource(2131623964);
                }
                cameraPreview.setFlashEnabled(lightOn);
                break;
            case R.id.pic:
                // The pick result returns to onActivityResult with request code 2.
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These run before super.onCreate because requestWindowFeature must be called before any
        // content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sensorManager.unregisterListener(sensorListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so readings arrive only while the
        // screen is visible; SENSOR_DELAY_FASTEST asks for the highest rate.
        sensorManager.registerListener(sensorListener, lightSensor, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    protected void onStop() {
        sensorManager.unregisterListener(sensorListener);
        super.onStop();
    }

    public static void start(Activity activity, int flag) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(EXTRA_FLAG, flag);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidgets() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is missing, as when the activity is launched without start.
        cameraFlag = getIntent().getIntExtra(EXTRA_FLAG, 0);
        cameraPreview.setFlag(cameraFlag);
        // This replaces the listener that the view binding put on takePicture, so shutter clicks
        // go straight to onClick.
        takePicture.setOnClickListener(this);

        cropImage.setVisibility(View.GONE);
        cropImage.setCropAreaRect(new RectF(cropLeft, cropTop, cropRight, cropBottom), new PointF(1.0f, 1.0f));

    }

    @Override
    protected int getLayoutId() {
        return 2131558431;
    }
}
