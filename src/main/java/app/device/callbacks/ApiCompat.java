/*
 * Static one-call wrappers around platform and java.nio.file APIs, so callers can reach them from
 * one place.
 */
package app.device.callbacks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;

import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.document.FileHomeActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class ApiCompat {
    public static NotificationChannel createNotificationChannel(String id, String key) {
        // The second constructor argument is the channel name shown to users, and 3 equals
        // NotificationManager.IMPORTANCE_DEFAULT.
        NotificationChannel channel = new NotificationChannel(id, key, 3);
        return channel;
    }

    public static Path createTempFile(FileAttribute[] record) throws IOException {
        // The name has a random part after the fixed prefix and no suffix. Any IOException goes to
        // the caller.
        return Files.createTempFile("tika-external2-", "", record);
    }

    public static void registerReceiver(DeviceListActivity activity, DeviceBroadcastReceiver receiver, IntentFilter intentFilter) {
        // Flag 2 equals Context.RECEIVER_EXPORTED, so the receiver is registered as able to get
        // broadcasts sent by other apps.
        activity.registerReceiver(receiver, intentFilter, 2);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void createSymbolicLink(Path path, Path path2, FileAttribute[] objArr) {
        try {
            // Any failure, including a checked IOException, leaves through rethrow with its
            // original type, even though this method declares no exceptions.
            Files.createSymbolicLink(path, path2, objArr);
        } catch (Throwable t) {
            // 原样抛出（包括受检异常）
            throw rethrow(t);
        }
    }

    public static void startService(FileHomeActivity activity, Intent intent) {
        activity.startForegroundService(intent);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
