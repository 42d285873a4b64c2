// Stand-in for the Flutter engine's io.flutter.util.ViewUtils (not served): the visitor type and
// the check the app's dispatcher calls.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }

    /** Whether the view takes text input (the engine's test before it shows its keyboard). */
    public static boolean a(View view) {
        return view.onCheckIsTextEditor();
    }
}
