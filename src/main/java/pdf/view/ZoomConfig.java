package pdf.view;

/**
 * 缩放配置
 */
public abstract class ZoomConfig {

    /**
     * 最大的缩放系数
     */
    public static float MAXIMUM_ZOOM = 10F;

    /**
     * 最小的缩放系数
     */
    public static float MINIMUM_ZOOM = 1F;
}
