/*
 * Stores the Flutter event sink in the plugin's speechHelper while a listener is attached and
 * clears it on cancel. Code reading speechHelper.eventSink therefore sees null whenever no Flutter
 * listener is active.
 */
package app.flutter.print;

import com.pelvelix.newprint.flutter.FlutterLabelPrintPlugin;

import io.flutter.plugin.common.EventChannel;

/**
 * 语音事件流处理器
 */
public final class SpeechEventStreamHandler implements EventChannel.StreamHandler {

    public final FlutterLabelPrintPlugin plugin;

    public SpeechEventStreamHandler(FlutterLabelPrintPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        plugin.speechHelper.eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        // After cancel the sink is null, so senders must check it before emitting.
        plugin.speechHelper.eventSink = null;
    }
}
