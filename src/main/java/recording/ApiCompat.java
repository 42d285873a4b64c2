/*
 * Static helpers that each wrap a single Android or Java platform call. They cover foreground
 * services, audio focus requests, broadcast receivers, notification channels, bitmap decode
 * options, autofill and text reading. Most forward their arguments unchanged or set one field, but
 * several fill in fixed flag or constant values that callers cannot change.
 */
package recording;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;
import android.view.ViewStructure;

import io.flutter.embedding.android.FlutterView;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public abstract class ApiCompat {
    public static void noop() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void abandonAudioFocusRequest(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void canBypassDnd(NotificationChannel notificationChannel) {
        notificationChannel.canBypassDnd();
    }

    /**
     * With null, the decoder is given no preferred color space. setPreferredColorSpace further
     * down sets one explicitly.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    /**
     * Accepting delayed gain also needs a focus listener: AudioFocusRequest.Builder.build() throws
     * IllegalStateException otherwise, so pair this with setOnAudioFocusChangeListener.
     */
    public static void setAcceptsDelayedFocusGain(AudioFocusRequest.Builder builder) {
        builder.setAcceptsDelayedFocusGain(true);
    }

    public static void setAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes audioAttributes) {
        builder.setAudioAttributes(audioAttributes);
    }

    /**
     * The handler chooses the thread on which focus-change callbacks are delivered.
     */
    public static void setOnAudioFocusChangeListener(AudioFocusRequest.Builder builder, AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
        builder.setOnAudioFocusChangeListener(listener, handler);
    }

    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.requestAudioFocus(audioFocusRequest);
    }

    public static void registerReceiver(Context context, BroadcastReceiver btReceiver, IntentFilter intentFilter) {
        context.registerReceiver(btReceiver, intentFilter, 2);
    }

    public static void setAutofillType(ViewStructure viewStructure) {
        viewStructure.setAutofillType(1);
    }

    public static void setImportantForAutofill(FlutterView flutterView) {
        flutterView.setImportantForAutofill(1);
    }

    public static void setBypassDnd(NotificationChannel notificationChannel) {
        notificationChannel.setBypassDnd(true);
    }

    public static void setLockscreenVisibility(NotificationChannel notificationChannel) {
        notificationChannel.setLockscreenVisibility(0);
    }

    public static void setLightColor(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(-16776961);
    }

    /**
     * Always decodes as UTF-8, whatever the platform default is. Input that is not valid UTF-8
     * makes reads throw MalformedInputException, which is an IOException.
     */
    public static BufferedReader newUtf8Reader(Path path) throws IOException {
        return Files.newBufferedReader(path, StandardCharsets.UTF_8);
    }

    /**
     * Throws IllegalArgumentException when the string is not a well-formed language range. The
     * range gets the default maximum weight of 1.0.
     */
    public static Locale.LanguageRange createLanguageRange(String str) {
        return new Locale.LanguageRange(str);
    }

    /**
     * The decoder fills the out fields during a decode, and this method and the next one reset
     * them on an Options object.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Watch the argument order: i becomes the importance and str the channel id, while the display
     * name is always the same fixed string.
     */
    public static NotificationChannel createNotificationChannel(int i, String str) {
        return new NotificationChannel(str, "com.luck.picture.lib", i);
    }

    /**
     * Id, name and importance are fixed, so every call describes the same channel.
     */
    public static NotificationChannel createAudioRecordingChannel() {
        return new NotificationChannel("AudioRecordingChannel", "Audio Capture", 2);
    }
}
