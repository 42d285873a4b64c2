package app.channel;

import io.flutter.plugin.common.MethodChannel;

/** A channel call's pending result, answered later on the main thread. */
public final class ChannelResultHolder {
    public final MethodChannel.Result result;

    public ChannelResultHolder(MethodChannel.Result result) {
        this.result = result;
    }
}
