package pdf.view;

/**
 * 缓存配置类
 */
public abstract class CacheConfig {

    /**
     * 缓存大小
     */
    public static int CACHE_SIZE = 12 * 10;

    /**
     * 缩略图缓存大小
     */
    public static int THUMBNAILS_CACHE_SIZE = 8;
}
