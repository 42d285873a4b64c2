package app.speech;

import io.flutter.plugin.common.MethodChannel;

/** A plugin call's pending result, answered later on the main thread. */
public final class NotImplementedHolder {
    public final MethodChannel.Result result;

    public NotImplementedHolder(MethodChannel.Result result) {
        this.result = result;
    }
}
