package stream;

import com.evrivia.sdk_new.callback.IReceiveDataClaud;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The read side of a printer link, drained by RunnableDispatcher type 14 on its own thread. What
 * the printer reports on its own (ReadTaskHelper.isValid) is handled here; any other chunk goes to
 * the one thread that, while running is set, waits on lock for a reply its filter accepts.
 */
public final class LoopReader {

    public volatile InputStream input;
    public final AtomicBoolean running = new AtomicBoolean();
    public final Object lock = new Object();
    public final AtomicReference<IReceiveDataClaud> filterRef = new AtomicReference<>();
    public final AtomicReference<byte[]> lastData = new AtomicReference<>();

    public LoopReader(InputStream input) {
        this.input = input;
    }

    /** Hands an unsolicited report to the SDK part that tracks it, as the channel's reader does. */
    public void handleData(byte[] data) {
        if (BaseNormalDevice.isDiscardingDataReport(data)) {
            BaseNormalDevice.onDiscardingDataReport(data);
        } else {
            BaseLujiangNewDevice.dispatchServerPrintReport(data);
        }
    }
}
