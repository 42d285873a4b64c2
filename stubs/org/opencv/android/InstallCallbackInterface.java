package org.opencv.android;

/**
 * Stand-in for OpenCV Manager's org.opencv.android.InstallCallbackInterface, absent from every
 * served OpenCV build. OpenCVUtils only receives it; it calls no member of it.
 */
public interface InstallCallbackInterface {
}
