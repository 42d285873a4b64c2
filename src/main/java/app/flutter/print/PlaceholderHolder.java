/*
 * Holds only a shared singleton instance; the class has no state or behaviour.
 */
package app.flutter.print;

@SuppressWarnings("unused")
// 占位符 / Placeholder
public final class PlaceholderHolder {

    public static final PlaceholderHolder INSTANCE = new PlaceholderHolder();

}
