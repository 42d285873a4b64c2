/*
 * Support check whose answer ignores the WindowBackend passed in, including null.
 */
package app.window;

import androidx.window.layout.adapter.WindowBackend;

public abstract class WindowExtensionsChecker {
    // 始终返回 false
    public static boolean isSupported(WindowBackend record) {
        return false;
    }
}
