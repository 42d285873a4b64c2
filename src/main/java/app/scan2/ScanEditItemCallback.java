/*
 * Reacts to the scan edit image list and to a loader's success for the scan edit screen. Clicking
 * an item opens the fix screen for that image's path, and MultiCallback tag 11 carries the
 * position back. Removing an item drops its path from the activity's list. Success starts a
 * ThresholdTask over all the images, writing to a threshold folder in the external cache.
 */
package app.scan2;

import android.content.Context;
import android.content.Intent;

import app.common.ThresholdTask;
import app.device.callbacks.MultiCallback;
import app.listeners.ScanImageListener;
import app.tattoo.ai.TaggedCallback;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.image.A4ScanEditActivity;
import com.pelvelix.newprint.image.A4ScanFixActivity;

import java.text.MessageFormat;

import org.opencv.algorithm.LoaderCallback;

public final class ScanEditItemCallback implements ScanImageListener, LoaderCallback {

    public final A4ScanEditActivity activity;

    public ScanEditItemCallback(A4ScanEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        A4ScanEditActivity a4ScanEditActivity = activity;
        Intent intent = new Intent(a4ScanEditActivity.mContext, A4ScanFixActivity.class);
        // The adapter's item at the clicked position must be a String path, or this cast throws.
        intent.putExtra("path", (String)a4ScanEditActivity.adapter.getItem(position));
        a4ScanEditActivity.startActivityForResult(intent, new MultiCallback(a4ScanEditActivity, position, 11));
    }

    @Override
    public void onItemRemove(int position) {
        // Removes by index, so the position must be within images, or ArrayList throws
        // IndexOutOfBoundsException.
        activity.images.remove(position);
    }

    @Override
    public void onItemCheck(int position) {}

    @Override
    public void onSelectionCleared() {
        // Clearing the selection switches the activity back into edit mode.
        activity.setEditMode(true);
    }

    @Override
    public void onError(int step) {
    }

    @Override
    public void onSuccess() {
        A4ScanEditActivity activity = this.activity;
        activity.showLoadingDialog();
        Context context = activity.mContext;
        // The folder comes from the provider's context, not the activity's, and is formatted as
        // the external cache path followed by /threshold/.
        String path = MessageFormat.format("{0}/threshold/",
                ((Context) CachePathProvider.instance.context).getExternalCacheDir().getAbsolutePath());
        // The task processes the whole images list and reports through TaggedCallback tag 21.
        ThresholdTask task = new ThresholdTask(context, path,
                new TaggedCallback(this, 21),
                activity.images);
        task.execute(new Void[0]);
    }
}
