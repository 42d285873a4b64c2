/*
 * Wraps the photo picker for an InitActivity or InitFragment host. It registers a multi-select and
 * a single-select launcher at construction and routes both results through PickResultCallback.
 * Callers set the limit and cropping with configure, then call pick with a callback, which is
 * stored for the result handler to read. pick uses the multi launcher when maxSelect exceeds 1,
 * else the single one, and both request images only.
 */
package app.picker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import app.prefs.AppUtil;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.InitFragment;

public final class MediaPicker {
    /**
     * Upper bound given to the multi-select contract; results are trimmed again to maxSelect when
     * handled.
     */
    public static final int DEFAULT_MULTI_MAX_SELECT = 9;

    public final ActivityResultLauncher singlePicker;
    public final ActivityResultLauncher multiPicker;
    public final ActivityLauncherHost launcherHost;
    public final FragmentActivity activity;

    /**
     * 1 by default, so pick uses the single picker until configure raises it.
     */
    public int maxSelect = 1;
    public boolean cropSquare;
    public boolean cropEnabled;
    public PickCallback callback;

    public void pick(PickCallback callback) {
        // Stored before launch because the result arrives later in PickResultCallback, which reads
        // this field; a later pick replaces the earlier callback.
        this.callback = callback;
        if (maxSelect > 1) {
            PickVisualMediaRequest multiRequest = new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build();
            multiPicker.launch(multiRequest);
            return;
        }
        PickVisualMediaRequest singleRequest = new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build();
        singlePicker.launch(singleRequest);
    }

    public void configure(final int maxSelect, final boolean requireCrop, final boolean cropSquare) {
        this.cropEnabled = requireCrop;
        this.maxSelect = maxSelect;
        this.cropSquare = cropSquare;
    }

    public MediaPicker(InitActivity host) {
        this.activity = host;
        ActivityLauncherHost launcher = new ActivityLauncherHost(0);
        launcher.host = host;
        this.launcherHost = launcher;
        // Registration happens in the constructor because AndroidX requires result launchers to be
        // registered before the host is started.
        this.multiPicker = launcher.registerResultLauncher(
                new ActivityResultContracts.PickMultipleVisualMedia(DEFAULT_MULTI_MAX_SELECT),
                new PickResultCallback(this, 0));
        // Mode 0 handles the Uri list from multi-select, mode 1 the single Uri.
        this.singlePicker = launcher.registerResultLauncher(
                new ActivityResultContracts.PickVisualMedia(),
                new PickResultCallback(this, 1));
    }

    public MediaPicker(InitFragment fragment) {
        this.activity = fragment.getActivity();
        ActivityLauncherHost launcher = new ActivityLauncherHost(1);
        launcher.host = fragment;
        this.launcherHost = launcher;
        this.multiPicker = launcher.registerResultLauncher(
                new ActivityResultContracts.PickMultipleVisualMedia(DEFAULT_MULTI_MAX_SELECT),
                new PickResultCallback(this, 0));
        this.singlePicker = launcher.registerResultLauncher(
                new ActivityResultContracts.PickVisualMedia(),
                new PickResultCallback(this, 1));
    }
}
