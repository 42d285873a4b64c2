/*
 * An enum with exactly two constants, BACK and FRONT.
 */
package com.google.zxing.decode.camera.open;

public enum CameraFacing {
    BACK, FRONT
}
