// Stand-in for the Flutter engine's FlutterView (not served; no engine renders here): a plain
// FrameLayout where the Flutter UI would be drawn.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {
    public FlutterView(Context context) {
        super(context);
    }
}
