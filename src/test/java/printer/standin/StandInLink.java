package printer.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import app.tasks.PrinterChannel;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * Puts the stand-in printer within Robolectric's Bluetooth: the adapter is on, the printer's
 * device has its name and type, a scan finds it, and whenever the app opens an RFCOMM socket the
 * printer takes its two ends.
 */
public final class StandInLink {
    private StandInLink() {}

    /** The printer's device as the adapter hands it out, named and typed like the real one. */
    public static BluetoothDevice device(Context context, StandInPrinter printer) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(printer.address);
        ShadowBluetoothDevice shadow = shadowOf(device);
        shadow.setName(printer.name);
        shadow.setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        return device;
    }

    /** Answers a discovery the app started. */
    public static void announce(Context context, StandInPrinter printer) {
        printer.announce(context, device(context, printer), (short) -50);
    }

    /** Attaches the printer to the next socket the app opens (waits for it on a thread). */
    public static void attachOnConnect(StandInPrinter printer) {
        BluetoothSocket before = PrinterChannel.getInstance().connection.socket;
        Thread waiter = new Thread(() -> {
            BluetoothSocket socket;
            while ((socket = PrinterChannel.getInstance().connection.socket) == null || socket == before) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
            ShadowBluetoothSocket shadow = shadowOf(socket);
            printer.attach(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
        }, "stand-in-attach");
        waiter.setDaemon(true);
        waiter.start();
    }
}
