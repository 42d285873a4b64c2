/*
 * Packs several unrelated deferred actions into one Runnable: the constructor stores a target and
 * a kind, and run() casts the target to the type that kind expects and acts on it. Some kinds
 * start OpenCV loading with a callback. One crops and saves an image and posts the file to the UI
 * thread, and one queries local files from the database and posts them. The others re-enable a
 * view, reset a filter dialog, fire a load-more listener, or answer a result as not implemented.
 * Each kind must be paired with a target of the matching type, or the cast throws
 * ClassCastException.
 */
package app.scan2;

import android.graphics.Bitmap;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.image.A4ScanFixActivity;
import com.pelvelix.newprint.image.FreeCropNewActivity;
import com.pelvelix.newprint.image.ImagePreViewActivity;
import com.pelvelix.newprint.image.LocalFileListActivity;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.dorvivia.common.view.EmptyView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;

import app.callback5.FileUtils2;
import app.channel.ChannelResultHolder;
import app.click.ViewClickListener;
import app.listeners2.FilterDialog;
import app.speech.NotImplementedHolder;
import app.tasks.BackgroundTask;
import app.tattoo.ai.ActionTask;

import org.opencv.algorithm.OpenCVUtils;

public final class ActivityActionRunnable implements Runnable {
    /**
     * Selects the branch of run(); any value not handled by cases 0 to 7, negatives included,
     * falls to the default branch.
     */
    public final int kind;
    public final Object target;

    public ActivityActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object activity = this.target;
        switch (this.kind) {
            case 0:
                // OpenCV loads asynchronously; ScanFixListener.onSuccess then thresholds the
                // activity's bitmap and builds the doodle view on the UI thread.
                OpenCVUtils.getInstance().initOpenCV(((A4ScanFixActivity) activity).mContext, new ScanFixListener((A4ScanFixActivity) activity, 0));
                break;
            case 1:
                FreeCropNewActivity freeCropNewActivity = (FreeCropNewActivity) activity;
                try {
                    Bitmap bitmapOptBitmap = freeCropNewActivity.cropView.cropImage();
                    String imagePath = freeCropNewActivity.imagePath;
                    File file = new File(imagePath);
                    String cropDir = CachePathProvider.instance.getCropDir();
                    FileUtils2.createDirByPath(cropDir);
                    // The name puts a millisecond timestamp before the source file name, so
                    // repeated crops of one image differ by their timestamp.
                    String fileName = MessageFormat.format("CROP_{0}_{1}", Long.valueOf(System.currentTimeMillis()), file.getName());
                    File file2 = new File(cropDir, fileName);
                    // large source files are re-encoded as low quality JPEG when compression is enabled
                    if (file.length() > 2000000 && freeCropNewActivity.useCompress) {
                        try (FileOutputStream out = new FileOutputStream(file2)) {
                            // Example: a 3,000,000-byte source with useCompress set exceeds the
                            // 2,000,000-byte limit and is written as JPEG at quality 30; a
                            // 1,500,000-byte source, or any source with useCompress off, is
                            // written as lossless PNG.
                            bitmapOptBitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
                        }
                    } else {
                        try (FileOutputStream out = new FileOutputStream(file2)) {
                            bitmapOptBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    }
                    // Only reached after the file is written; the UI-thread task receives the
                    // saved file.
                    freeCropNewActivity.runOnUiThread(new BackgroundTask(14, freeCropNewActivity, false, file2));
                } catch (Exception e) {
                    // Any failure in cropping or writing, an I/O error included, only dismisses
                    // the loading dialog, so nothing is delivered to the UI.
                    freeCropNewActivity.dismissLoadingDialog();
                    e.printStackTrace();
                }
                break;
            case 2:
                OpenCVUtils.getInstance().initOpenCV(((ImagePreViewActivity) activity).mContext, new ImagePreviewDoodleCallbacks((ImagePreViewActivity) activity));
                break;
            case 3:
                LocalFileListActivity localFileListActivity = (LocalFileListActivity) activity;
                ArrayList arrayListC = LIDLDatabase.getInstance(localFileListActivity.mContext).localFileDao().findFilesByType(0);
                localFileListActivity.dismissLoadingDialog();
                localFileListActivity.runOnUiThread(new ActionTask(24, localFileListActivity, arrayListC));
                break;
            case 4:
                ((EmptyView) ((ViewClickListener) activity).target).failView.setEnabled(true);
                break;
            case 5:
                FilterDialog filterDialog = (FilterDialog) activity;
                filterDialog.value0 = 0;
                filterDialog.value1 = 0;
                filterDialog.value2 = 0;
                // The dialog is put back into its starting state before option 2 is chosen.
                filterDialog.selectedOption = -1;
                filterDialog.selectOption(2);
                break;
            case 6:
                // The module's load-more callback; its listener field is private to the library.
                try {
                    // getDeclaredField looks the field up on BaseLoadMoreModule itself, and
                    // field.get works when the target is that module or a subclass; a missing
                    // field or an access failure becomes an IllegalStateException, and a null
                    // listener means nothing happens.
                    java.lang.reflect.Field field = BaseLoadMoreModule.class.getDeclaredField("mLoadMoreListener");
                    field.setAccessible(true);
                    com.chad.library.adapter.base.listener.OnLoadMoreListener listener =
                            (com.chad.library.adapter.base.listener.OnLoadMoreListener) field.get(activity);
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case 7:
                ((NotImplementedHolder) activity).result.notImplemented();
                break;
            default:
                ((ChannelResultHolder) activity).result.notImplemented();
                break;
        }
    }
}
