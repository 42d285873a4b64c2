/*
 * Static hooks that take a BtReceiver.Listener plus Bluetooth event details such as state, device
 * or error. Each body is empty, so a call returns without touching the listener.
 */
package galnevik;

import android.bluetooth.BluetoothDevice;

import com.evrivia.sdk_new.BtReceiver;

public abstract class BtListenerDispatch {

    public static void notifyState(BtReceiver.Listener target,int state) {

    }

    public static void notifyDeviceFound(BtReceiver.Listener target,BluetoothDevice device) {

    }

    public static void notifyError(BtReceiver.Listener target,int code, String message, String detail) {

    }

    public static void notifyDisconnected(BtReceiver.Listener target) {

    }


    public static void notifyScanFinished(BtReceiver.Listener target) {
    }

    public static void notifyDeviceConnected(BtReceiver.Listener target,BluetoothDevice device) {
    }

    public static void notifyReady(BtReceiver.Listener target) {
    }

}
