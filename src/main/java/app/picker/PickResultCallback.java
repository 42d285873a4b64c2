/*
 * Turns a photo-picker result into calls on the owner's PickCallback; mode 0 reads a list of Uris
 * and any other mode a single Uri. Each branch converts Uris to file paths. When cropping is
 * enabled it hands the first image to FreeCropActivity, otherwise it reports ImageInfo objects
 * straight away. An empty or null pick reports onCancel, and nothing happens when the owner has no
 * callback.
 */
package app.picker;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import app.callback5.CallbackDispatcher;

import com.bumptech.glide.FileHelpers;
import com.pelvelix.newprint.image.FreeCropActivity;
import com.dorvivia.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class PickResultCallback implements ActivityResultCallback {
    public final int mode;
    public final MediaPicker owner;

    @Override
    public final void onActivityResult(java.lang.Object result) {
        switch (mode) {
            case 0: {
                // multiple-media picker result
                MediaPicker owner = this.owner;
                List list = (List)result;
                // Checked first, so a result arriving without a prior pick call is dropped.
                if (owner.callback == null) return;

                if (list != null && !list.isEmpty()) {
                    // Cropping uses only the first Uri even if several were picked.
                    if (owner.cropEnabled) {
                        // crop mode: only first image
                        FragmentActivity context = owner.activity;
                        Uri uri = (Uri)list.get(0);
                        String path = FileHelpers.getPathFromUri(context, uri);
                        PickCallback callback = owner.callback;
                        FragmentActivity activity = owner.activity;
                        // If the host is not a BaseActivity the crop is skipped and neither
                        // onResult nor onCancel fires.
                        if (activity instanceof BaseActivity) {
                            FreeCropActivity.start((BaseActivity)activity, path, owner.cropSquare,
                                    new CallbackDispatcher(29, owner, false, callback));
                        }
                    } else {
                        // multiple results
                        PickCallback callback = owner.callback;
                        ArrayList results = new ArrayList();
                        int maxSelect = owner.maxSelect;
                        // A maxSelect of 1 or less means no cap, so every returned Uri is kept.
                        if (maxSelect <= 1) {
                            maxSelect = list.size();
                        }
                        // With 5 Uris and maxSelect 3 the target is 3; with 2 Uris and maxSelect 3
                        // it is 2.
                        int target = Math.min(list.size(), maxSelect);
                        for (int i = 0; i < target; i++) {
                            FragmentActivity context = owner.activity;
                            Uri u = (Uri)list.get(i);
                            String path = FileHelpers.getPathFromUri(context, u);
                            results.add(new ImageInfo(path));
                        }
                        callback.onResult(results);
                    }
                } else {
                    owner.callback.onCancel();
                }
                return;
            }
            default: {
                // single-media picker result
                MediaPicker owner = this.owner;
                Uri uri = (Uri)result;
                PickCallback callback = owner.callback;
                if (callback == null) return;

                // The single picker yields null when nothing is chosen, which is reported as a
                // cancel.
                if (uri != null) {
                    if (owner.cropEnabled) {
                        FragmentActivity context = owner.activity;
                        String path = FileHelpers.getPathFromUri(context, uri);
                        PickCallback cropCallback = owner.callback;
                        FragmentActivity activity = owner.activity;
                        if (activity instanceof BaseActivity) {
                            FreeCropActivity.start((BaseActivity)activity, path, owner.cropSquare,
                                    new CallbackDispatcher(29, owner, false, cropCallback));
                        }
                    } else {
                        FragmentActivity context = owner.activity;
                        String path = FileHelpers.getPathFromUri(context, uri);
                        ArrayList results = new ArrayList();
                        // A single result is still wrapped in a list so both modes share onResult.
                        results.add(new ImageInfo(path));
                        callback.onResult(results);
                    }
                } else {
                    callback.onCancel();
                }
                return;
            }
        }
    }

    public PickResultCallback(MediaPicker owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
