/*
 * Tries the default printer connection every three seconds on the main thread while not connected.
 * startAutoConnect clears pending messages and posts message 1 after one second. The handler runs
 * one attempt and reposts itself, so the loop runs until release() or destroy(). After destroy(),
 * isReleased stays true, so even a later startAutoConnect posts a message that the handler
 * ignores.
 */
package com.pelvelix.newprint.device.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.base.AppState;

public class AutoConnectController {
    public static final String TAG = "AutoConnectController";
    private boolean ignoreAutoConnect = false;
    private boolean isReleased = false;

    private Handler autoConnectHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                if (!isReleased){
                    doAutoConnect();

                    // Reposted after every attempt, even when skipped, so polling continues across
                    // connects and disconnects.
                    autoConnectHandler.sendEmptyMessageDelayed(1,3000);
                }
            }
        }
    };

    private void doAutoConnect(){
        if (ignoreAutoConnect) return;

        PrinterManager manager = PrinterManager.getInstance();
        if (manager.isConnected()) return;

        // Attempts only when a default connection exists and AppState.isIsDoDisconnect() is false.
        if (manager.hasDefaultConnection()){
            if (!AppState.isIsDoDisconnect()){
                Log.d(TAG,"do default connect...");
                manager.defaultConnection(null);
            }
        }
    }

    public void startAutoConnect(){
        // Clearing first keeps repeated calls from running several loops at once.
        release();
        ignoreAutoConnect = false;
        autoConnectHandler.sendEmptyMessageDelayed(1,1000);
    }

    public void setIgnoreAutoConnect(boolean ignoreAutoConnect) {
        this.ignoreAutoConnect = ignoreAutoConnect;
    }

    public void release(){
        autoConnectHandler.removeCallbacksAndMessages(null);
    }

    public void destroy(){
        isReleased = true;
        autoConnectHandler.removeCallbacksAndMessages(null);
    }
}
