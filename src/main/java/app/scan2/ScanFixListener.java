/*
 * Implements five callback interfaces for A4ScanFixActivity in one class: OpenCV loading,
 * saved-file paths, activity results from crop, the doodle view's events and pen size changes.
 * Only onResult reads kind; every other method behaves the same for each instance. On the main
 * path OpenCV loads, the bitmap is thresholded and shown in a doodle view, and then it is saved,
 * exported, or replaced by a cropped image that goes through processing again.
 */
package app.scan2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.export.ExportImageToPdfActivity;
import com.pelvelix.newprint.image.A4ScanFixActivity;
import com.dorvivia.doodle.DoodleView;

import app.bitmap.ImageSaveTask;
import app.callback5.FileUtils2;
import app.callback5.FilePathCallback;
import app.callback5.TaskExecutor;
import app.doodle.DoodleListener;
import app.doodle.DoodleSaveRunnable;
import app.doodle.DoodleBase;
import app.listeners2.FilterDialog;
import app.listeners2.PenListener;
import app.result.ActivityResultListener;

import org.opencv.algorithm.LoaderCallback;
import org.opencv.algorithm.OpenCVUtils;

public final class ScanFixListener implements LoaderCallback, FilePathCallback, ActivityResultListener, DoodleListener, PenListener {
    public final int kind;
    public final A4ScanFixActivity activity;

    public ScanFixListener(A4ScanFixActivity a4ScanFixActivity, int kind) {
        this.kind = kind;
        this.activity = a4ScanFixActivity;
    }

    @Override // org.opencv.algorithm.LoaderCallback
    public void onError(int code) {
    }

    @Override // app.listeners2.PenListener
    public void onPenSize(int size) {
        DoodleView doodleView = this.activity.doodleView;
        // A slider value of 10 becomes 10 times getUnitSize().
        doodleView.setSize(doodleView.getUnitSize() * size);
    }

    @Override // app.doodle.DoodleListener
    public void onReady(DoodleBase doodleBase) {
        // The pen starts at 10 units, which the pen dialog later shows as 10.
        doodleBase.setSize(doodleBase.getUnitSize() * 10.0f);
    }

    @Override // app.doodle.DoodleListener
    public void onRedo() {
        this.activity.doodleView.redo();
    }

    @Override // app.callback5.FilePathCallback
    public void onResult(String path) {
        A4ScanFixActivity a4ScanFixActivity = this.activity;
        switch (this.kind) {
            case 1:
                Intent intent = new Intent();
                // Kind 1 hands the path back to the activity that started this screen; kind 3 and
                // every other kind open the PDF export screen instead.
                intent.putExtra("path", path);
                a4ScanFixActivity.setResult(Activity.RESULT_OK, intent);
                a4ScanFixActivity.finish();
                break;
            default:
                Context context = a4ScanFixActivity.mContext;
                Intent intent2 = new Intent(context, (Class<?>) ExportImageToPdfActivity.class);
                intent2.putExtra("image", path);
                context.startActivity(intent2);
                break;
        }
    }

    @Override // app.result.ActivityResultListener
    public void onResultCanceled(Intent intent) {
    }

    @Override // app.result.ActivityResultListener
    public void onResultOK(Intent intent) {
        if (intent != null) {
            A4ScanFixActivity a4ScanFixActivity = this.activity;
            Bitmap bitmap = a4ScanFixActivity.bitmap;
            if (bitmap != null) {
                // The old bitmap is recycled before the field is replaced.
                bitmap.recycle();
            }
            FilterDialog filterDialog = a4ScanFixActivity.loadingDialog;
            if (filterDialog != null) {
                filterDialog.postSeekBarUpdate();
            }
            a4ScanFixActivity.imagePath = intent.getStringExtra("path");
            Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(a4ScanFixActivity.imagePath);
            a4ScanFixActivity.bitmap = bitmapDecodeFile;
            // If the returned file can't be decoded, the bitmap field stays null and no processing
            // follows.
            if (bitmapDecodeFile == null || bitmapDecodeFile.isRecycled()) {
                return;
            }
            // The OpenCV step for the newly loaded image is queued on TaskExecutor.
            TaskExecutor.getInstance().execute(new ScanFixBitmapRunnable(a4ScanFixActivity, bitmapDecodeFile, 2));
        }
    }

    @Override // app.doodle.DoodleListener
    public void onSaved(DoodleBase doodleBase, Bitmap bitmap, Runnable runnable) {
        ((DoodleSaveRunnable) runnable).run();
        String strD = CachePathProvider.instance.getPrintDir();
        FileUtils2.deleteDirByPath(strD);
        FileUtils2.createDirByPath(strD);
        // The print directory is emptied first, and the resulting path goes to DialogCallback kind
        // 1.
        new ImageSaveTask(this.activity.mContext, bitmap, app.generated.StringJoins.appendTime(app.generated.StringJoins.builderOf(strD), ".jpg"), true, new DialogCallback(this, 1)).execute(new Void[0]);
    }

    @Override // org.opencv.algorithm.LoaderCallback
    public void onSuccess() {
        OpenCVUtils openCVUtilsInstance = OpenCVUtils.getInstance();
        A4ScanFixActivity a4ScanFixActivity = this.activity;
        // threshold2 runs on the calling thread; only building the view is posted to the UI
        // thread.
        this.activity.runOnUiThread(new ScanFixBitmapRunnable(a4ScanFixActivity, openCVUtilsInstance.threshold2(a4ScanFixActivity.bitmap), 0));
    }

    @Override // app.doodle.DoodleListener
    public void onUndo() {
        this.activity.doodleView.undo();
    }
}
