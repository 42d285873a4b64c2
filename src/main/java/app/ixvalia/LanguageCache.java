package app.ixvalia;

/**
 * Volatile, so a language written on one thread is seen by the others; it starts out null.
 */
public final class LanguageCache {
    public static volatile String cachedLanguage;
    /** The WeChat app id of the pay request being sent, for the WeChat callback to register with. */
    public static volatile String appId;

    public static final int $stable = 0;
    public static final LanguageCache INSTANCE = new LanguageCache();
}
