/*
 * Callbacks for the scan preview's doodle view, pen dialog, crop result and OpenCV loading. Pen
 * sizes move between dialog units and view size by multiplying by the view's unit size. A save
 * from the doodle view writes a .jpg file to the crop directory whose path returns to
 * ImagePreviewCallbacks, and a cropped image replaces the activity's bitmap and goes back through
 * OpenCV processing.
 */
package app.scan2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.callback5.FileUtils2;
import app.callback5.TaskExecutor;
import app.bitmap.ImageSaveTask;
import app.doodle.DoodleBase;
import app.doodle.DoodleListener;
import app.listeners2.FilterDialog;
import app.listeners2.PenListener;
import app.result.ActivityResultListener;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.image.ImagePreViewActivity;

import org.opencv.algorithm.LoaderCallback;
import org.opencv.algorithm.OpenCVUtils;

public final class ImagePreviewDoodleCallbacks implements LoaderCallback, DoodleListener, ActivityResultListener, PenListener {
    public final ImagePreViewActivity activity;

    public ImagePreviewDoodleCallbacks(ImagePreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errId) {

    }

    @Override
    public void onPenSize(int size) {
        // Inverse of the eraser click: dialog size 10 with a unit of 5 gives a view size of 50.
        activity.doodleView.setSize(activity.doodleView.getUnitSize() * size);
    }

    @Override
    public void onReady(DoodleBase doodle) {
        final float unit = doodle.getUnitSize();
        // New views start at 10 units, e.g. 30 with a unit size of 3.
        doodle.setSize(unit * 10.0F);
    }

    @Override
    public void onRedo() {
        activity.doodleView.redo();
    }

    @Override
    public void onResultCanceled(Intent data) {

    }

    @Override
    public void onResultOK(Intent data) {

        if (data != null) {
            // Strokes are cleared and the old bitmap recycled before the cropped file is decoded;
            // filePath is updated too.
            activity.doodleView.clear();
            Bitmap oldBitmap = activity.bitmap;
            if (oldBitmap != null) {
                oldBitmap.recycle();
            }
            FilterDialog filterDialog = activity.filterDialog;
            if (filterDialog != null) {
                filterDialog.reset();
            }
            Bitmap bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(activity.filePath = data.getStringExtra("path")));
            activity.bitmap = bitmap;
            if (bitmap != null && !bitmap.isRecycled()) {
                TaskExecutor.getInstance().execute(new ImagePreviewTask(activity, bitmap, 1));
            }
        }
    }

    @Override
    public void onSaved(DoodleBase doodle, Bitmap bitmap, Runnable callback) {
        // The doodle's callback runs before the crop directory is emptied and the file is written.
        callback.run();

        String dir = CachePathProvider.instance.getCropDir();
        FileUtils2.deleteDirByPath(dir);
        FileUtils2.createDirByPath(dir);
        new ImageSaveTask(activity.mContext, bitmap,
                app.generated.StringJoins.appendTime(app.generated.StringJoins.builderOf(dir), ".jpg"), true,
                new ImagePreviewCallbacks(activity)).execute();
    }

    @Override
    public void onSuccess() {
        // Grayscale, anti-alias and adaptive threshold run in order, each on the previous output;
        // the result replaces the activity's bitmap and ImagePreviewTask 0 builds the doodle view
        // with it on the UI thread.
        Bitmap grayBitmap = OpenCVUtils.getInstance().gray(activity.bitmap);
        Bitmap antiAliasBitmap = OpenCVUtils.getInstance().antiAlias(grayBitmap);
        Bitmap imageInfo = activity.bitmap = OpenCVUtils.getInstance().adaptiveThreshold(antiAliasBitmap);
        activity.runOnUiThread(new ImagePreviewTask(activity, imageInfo, 0));
    }

    @Override
    public void onUndo() {
        activity.doodleView.undo();
    }
}
