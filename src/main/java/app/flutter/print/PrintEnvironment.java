package app.flutter.print;

import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Flutter Print 模块运行时上下文。
 *
 * <p>持有进程内共享的 {@link FlutterEngine}、{@link BinaryMessenger} 与主线程 {@link Handler}。
 */
@SuppressWarnings("FieldMayBeFinal")
public final class PrintEnvironment {
    /**
     * Fields are static, so INSTANCE holds no state; messenger and flutterEngine stay null until
     * something assigns them.
     */
    public static final PrintEnvironment INSTANCE = new PrintEnvironment();

    /** Dart 消息通道。 */
    public static BinaryMessenger messenger;

    /** Flutter 引擎。 */
    public static FlutterEngine flutterEngine;

    /** 主线程 Handler。 */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
