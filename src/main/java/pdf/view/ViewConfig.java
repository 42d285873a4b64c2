/*
 * Holds mutable static display settings for the PDF view: preload offset, thumbnail scale, debug
 * switch and part size.
 */
package pdf.view;

/**
 * PDFView的显示配置
 * 局部预加载页面系数
 * 缩略图和PDFView的大小比例
 * 每个布局的尺寸
 * 是否打开调试模式
 */
public abstract class ViewConfig {

    public static int PRELOAD_OFFSET = 20;

    public static float THUMBNAIL_RATIO = 0.3f;

    public static boolean DEBUG_MODE = false;

    /**
     * 对于每个块的大小
     */
    public static float PART_SIZE = 256;
}
