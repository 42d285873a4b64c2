package org.opencv.android;

/**
 * Stand-in for OpenCV Manager's org.opencv.android.LoaderCallbackInterface, which no served OpenCV
 * build still has (removed with OpenCV Manager). Only what OpenCVUtils uses.
 */
public interface LoaderCallbackInterface {
    int SUCCESS = 0;
    int INIT_FAILED = 0xFF;

    void onManagerConnected(int status);

    void onPackageInstall(int operation, InstallCallbackInterface callback);
}
