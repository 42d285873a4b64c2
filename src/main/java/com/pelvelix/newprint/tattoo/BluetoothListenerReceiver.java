/*
 * Listens for Bluetooth adapter state broadcasts and logs each of the four known transitions. Only
 * the change to on does more: it posts a Message with what set to 100019 on the default EventBus
 * so subscribers can react. Any other action, and any unknown state value, is ignored.
 */
package com.pelvelix.newprint.tattoo;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class BluetoothListenerReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        switch (action) {
            case BluetoothAdapter.ACTION_STATE_CHANGED: //蓝牙接入的状态改变
                // When the extra is missing this yields 0, which matches none of the STATE
                // constants, so it falls through to default.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_ON:
                        Log.e("BluetoothListenerReceiver", "onReceive---------蓝牙已经打开");
                        // The Message only carries the what code for EventBus subscribers. It is
                        // not sent to a Handler.
                        Message message = Message.obtain();
                        // Subscribers match on this value, so it must stay equal to the one they
                        // check.
                        message.what = 100019;
                        EventBus.getDefault().post(message);
                        break;
                    // This and the transitional states only log, so subscribers get no event when
                    // Bluetooth goes off.
                    case BluetoothAdapter.STATE_OFF:
                        Log.e("BluetoothListenerReceiver", "onReceive---------蓝牙已经关闭");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.e("BluetoothListenerReceiver", "onReceive---------蓝牙正在打开中");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.e("BluetoothListenerReceiver", "onReceive---------蓝牙正在关闭中");
                        break;
                    default:
                        break;
                }
                break;
        }

    }
}
