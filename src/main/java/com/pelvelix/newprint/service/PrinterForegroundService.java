/*
 * Keeps the app in the foreground as a started-only service of the connected-device type. Each
 * start call creates the notification channel where channels exist. It then enters the foreground
 * with notification id 1000, which differs from the parse service's 1002. Finally it asks the
 * system to restart the service if it is killed.
 */
package com.pelvelix.newprint.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.ServiceCompat;

import com.pelvelix.newprint.R;

public class PrinterForegroundService extends Service {
    public final static String TAG = PrinterForegroundService.class.getSimpleName();

    public final static int NOTIFY_ID = 1000;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means bindService calls cannot bind to this service.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        String channelName = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelName = getString(R.string.click_to_print);
            // One channel for this service, named for the user and keyed by the service's name.
            notificationManager.createNotificationChannel(
                    new NotificationChannel(TAG, channelName, NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(TAG);
        }
        try {
            // API 34 and later require a service type, and connected device is declared here.
            // Failures to enter the foreground are printed and swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(this, NOTIFY_ID, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
            } else {
                startForeground(NOTIFY_ID, builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_STICKY makes the system recreate the service after killing it and call
        // onStartCommand again, possibly with a null intent; this method never reads the intent.
        return START_STICKY;
    }

    @Override
    public final void onTimeout(int startId, int fgsType) {
        super.onTimeout(startId, fgsType);
        stopSelf();
    }
}
