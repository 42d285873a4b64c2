package com.pelvelix.newprint.camera;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/** Stands in for the camera device: a shot hands over the JPEG the test put in front of it. */
@Implements(Camera.class)
public class PictureCameraShadow extends ShadowCamera {
    public static byte[] picture;

    @RealObject
    Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        jpeg.onPictureTaken(picture, camera);
    }
}
