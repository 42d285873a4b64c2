package app.tasks;

import com.evrivia.sdk_new.PrinterUtil;
import com.evrivia.sdk_new.bean.LJData;
import com.evrivia.sdk_new.callback.IReceiveDataClaud;
import com.evrivia.sdk_new.callback.ReadDataCallback;
import com.evrivia.sdk_new.callback.ResultSingleCallback;
import com.evrivia.sdk_new.device.newdevice.base.BaseLujiangNewDevice;
import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;

import printer.bluetooth.BtLogger;
import tasks.TaskQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Carries the bytes between the devices' commands and the Bluetooth link. Raw writes (enable,
 * raster, feed) go out as given; framed commands go out as FC FF, length of the data after the
 * first command byte (2 bytes, big endian), command, data, xor of everything before. Replies are
 * queued and handed to the one write that waits for them; unsolicited reports (FF 10 discard
 * notices, new-protocol print reports) are taken off first.
 */
public final class PrinterChannel {

    public static volatile boolean loggingEnabled = true;

    private static final PrinterChannel INSTANCE = new PrinterChannel();

    public final TaskQueue queue;
    public final TaskQueue taskQueue;
    public final TaskQueue activityLifecycleTracker;
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final BluetoothConnection connection;
    private final LinkedBlockingQueue<byte[]> inbox = new LinkedBlockingQueue<>();
    private volatile Runnable onClosed;

    private PrinterChannel() {
        queue = new TaskQueue(this);
        taskQueue = queue;
        activityLifecycleTracker = queue;
        connection = new BluetoothConnection(new BluetoothConnection.Listener() {
            @Override
            public void onReceive(byte[] data) {
                receive(data);
            }

            @Override
            public void onClosed() {
                Runnable r = onClosed;
                if (r != null) {
                    r.run();
                }
            }
        });
    }

    public static PrinterChannel getInstance() {
        return INSTANCE;
    }

    public void setOnClosed(Runnable onClosed) {
        this.onClosed = onClosed;
    }

    void receive(byte[] data) {
        for (byte[] packet : split(data)) {
            if (loggingEnabled) {
                BtLogger.log("<< " + PrinterUtil.byteToHexString(packet));
            }
            if (BaseNormalDevice.isDiscardingDataReport(packet)) {
                BaseNormalDevice.onDiscardingDataReport(packet);
                continue;
            }
            if (BaseLujiangNewDevice.dispatchServerPrintReport(packet)) {
                continue;
            }
            inbox.offer(packet);
        }
    }

    /** A read may hold several frames; each is handled alone. Anything else stays one packet. */
    private static List<byte[]> split(byte[] data) {
        List<byte[]> out = new ArrayList<>();
        int offset = 0;
        while (offset + 4 <= data.length && data[offset] == (byte) 0xFC && data[offset + 1] == (byte) 0xFF) {
            int len = PrinterUtil.byteArray2ToIntBigEndian(new byte[]{data[offset + 2], data[offset + 3]});
            int end = offset + len + 6;
            if (end > data.length) {
                break;
            }
            out.add(Arrays.copyOfRange(data, offset, end));
            offset = end;
        }
        if (offset < data.length) {
            out.add(Arrays.copyOfRange(data, offset, data.length));
        }
        return out;
    }

    public static byte[] frame(byte[] cmd, byte[] data) {
        byte[] body = PrinterUtil.combineBytes(cmd, data);
        int len = Math.max(0, body.length - 1);
        byte[] head = PrinterUtil.combineBytes(new byte[]{(byte) 0xFC, (byte) 0xFF}, PrinterUtil.intToByteArray2(len), body);
        if (body.length == 0) {
            // No command byte at all: the length field still counts one.
            head = PrinterUtil.combineBytes(head, new byte[]{0});
        }
        return PrinterUtil.combineBytes(head, new byte[]{PrinterUtil.xor(head)});
    }

    /**
     * Writes raw bytes on the printer thread. Without a callback nothing is awaited; with one, the
     * next reply (or null after 3 s) goes to it on the UI thread.
     */
    public void send(ReadDataCallback callback, byte[] data) {
        queue.send(null, data, callback, 3);
    }

    public void sendBitmapData(IReceiveDataClaud filter, byte[] data, ReadDataCallback callback, int timeoutSeconds) {
        queue.send(filter, data, callback, timeoutSeconds);
    }

    public void sendWithTimeout(IReceiveDataClaud filter, byte[] data, ReadDataCallback callback, int timeoutSeconds) {
        queue.send(filter, data, callback, timeoutSeconds);
    }

    /** Sends a framed command on the printer thread; the parsed reply (or null) goes to the callback. */
    public void sendCommand(byte[] cmd, byte[] data, ResultSingleCallback<LJData> callback) {
        queue.add(() -> {
            LJData reply = send(cmd, data, 3, callback != null);
            if (callback != null) {
                PrinterUtil.runOnUi(() -> callback.onResult(reply));
            }
        });
    }

    public void sendForResult(byte[] cmd, byte[] data, ResultSingleCallback<LJData> callback) {
        sendCommand(cmd, data, callback);
    }

    /**
     * Sends a framed command on the caller's thread and, when waitReply, blocks for the reply of the
     * same command (null on timeout or a dropped link).
     */
    public LJData send(byte[] cmd, byte[] data, int timeoutSeconds, boolean waitReply) {
        if (waitReply) {
            inbox.clear();
        }
        if (!write(frame(cmd, data)) || !waitReply) {
            return null;
        }
        long deadline = System.currentTimeMillis() + timeoutSeconds * 1000L;
        byte[] packet;
        while ((packet = poll(deadline)) != null) {
            LJData reply = parse(cmd, packet);
            if (reply != null) {
                return reply;
            }
        }
        return null;
    }

    private static LJData parse(byte[] cmd, byte[] packet) {
        if (packet.length < 6 || packet[0] != (byte) 0xFC || packet[1] != (byte) 0xFF) {
            return null;
        }
        int n = cmd.length == 0 ? 1 : cmd.length;
        if (packet.length < 5 + n) {
            return null;
        }
        for (int i = 0; i < cmd.length; i++) {
            if (packet[4 + i] != cmd[i]) {
                return null;
            }
        }
        byte[] data = Arrays.copyOfRange(packet, 4 + n, packet.length - 1);
        boolean sumOk = packet[packet.length - 1] == PrinterUtil.xor(Arrays.copyOf(packet, packet.length - 1));
        return new LJData(cmd, sumOk ? 0 : 1, data.length == 0 ? null : data);
    }

    /** Called on the printer thread: writes, then waits for the reply the filter accepts. */
    public void writeAndWait(IReceiveDataClaud filter, byte[] data, ReadDataCallback callback, int timeoutSeconds) {
        // A write that expects a reply must not be answered by an older, unclaimed one.
        if (callback != null && data != null && data.length > 0) {
            inbox.clear();
        }
        // An empty command that awaits an answer (a query whose bytes the tree lacks) goes out as
        // the empty frame sendCommand writes for one, so the printer sees it is asked.
        boolean asked = callback != null && (data == null || data.length == 0);
        boolean written = asked ? write(frame(new byte[0], null)) : data == null || data.length == 0 || write(data);
        if (callback == null) {
            return;
        }
        byte[] reply = null;
        if (written) {
            long deadline = System.currentTimeMillis() + timeoutSeconds * 1000L;
            byte[] packet;
            while ((packet = poll(deadline)) != null) {
                if (filter == null || filter.isFilter(packet)) {
                    reply = packet;
                    break;
                }
            }
        }
        byte[] result = reply;
        PrinterUtil.runOnUi(() -> callback.onReadData(result));
    }

    private byte[] poll(long deadline) {
        try {
            while (connection.isConnected() || !inbox.isEmpty()) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                byte[] packet = inbox.poll(Math.min(left, 100), TimeUnit.MILLISECONDS);
                if (packet != null) {
                    return packet;
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    private boolean write(byte[] data) {
        if (loggingEnabled) {
            BtLogger.log(">> " + PrinterUtil.byteToHexString(data.length > 64 ? Arrays.copyOf(data, 64) : data));
        }
        return connection.sendData(data);
    }
}
