package app.ixvalia;

/**
 * Volatile, so a language written on one thread is seen by the others; it starts out null.
 */
public final class LanguageCache {
    public static volatile String cachedLanguage;

    public static final int $stable = 0;
    public static final LanguageCache INSTANCE = new LanguageCache();
}
