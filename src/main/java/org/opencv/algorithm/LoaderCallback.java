package org.opencv.algorithm;

/**
 * Result of {@link OpenCVUtils#initOpenCV}: onSuccess once OpenCV is ready, onError with the
 * loader's status or install operation otherwise.
 */
public interface LoaderCallback {
    void onSuccess();

    void onError(int code);
}
