/*
 * Static entry points for a UseCaseCamera's active flag; updateActive passes its arguments
 * straight to setActive.
 */
package androidx.camera.camera2.impl;

/**
 * UseCaseCamera 激活状态的静态入口。
 */
public abstract class UseCaseCameraState {

    /**
     * 空实现。
     */
    public static void setActive(UseCaseCamera useCaseCamera, boolean active) {
    }

    /**
     * 对外入口，转发到 setActive。
     */
    public static void updateActive(UseCaseCamera useCaseCamera, boolean active) {
        setActive(useCaseCamera, active);
    }
}
