package L5;

/**
 * Shared singleton three-argument function whose invoke ignores its arguments and always returns
 * null.
 */
public final class g_2 implements kotlin.jvm.functions.Function3 {
    public static final g_2 a = new g_2();

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return null;
    }
}
