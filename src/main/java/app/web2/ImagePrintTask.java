/*
 * Turns a bitmap into JPEG files for printing on an AsyncTask. onPreExecute shows the loading
 * dialog, doInBackground slices the bitmap and writes each slice to the print cache directory, and
 * onPostExecute hides the dialog and opens a print screen with the list of file paths. The
 * activity is held through a weak reference, and both UI steps are skipped once it has been
 * collected.
 */
package app.web2;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.callback5.FileUtils2;
import app.generated.Helpers;
import app.permission.PrinterConfigHelper;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.web.WebBrowserActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImagePrintTask extends AsyncTask {
    public WeakReference activityRef;
    public final Bitmap bitmap;

    @Override
    public final void onPostExecute(Object param) {
        ArrayList list = (ArrayList) param;
        super.onPostExecute(list);
        Reference activityRef = this.activityRef;
        if (activityRef != null) {
            InitActivity activity = ((WebBrowserActivity) activityRef.get());
            if (activity != null) {
                activity.dismissLoadingDialog();
                // The flag check picks the print screen: CommonPrintActivity with PrintType.IMAGE
                // when it passes, PrintActivity otherwise, each given the paths and 0.
                if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.start(activity, PrintType.IMAGE, list, 0);
                } else {
                    PrintActivity.start(activity, list, 0);
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Reference activityRef = this.activityRef;
        if (activityRef != null) {
            InitActivity activity = (WebBrowserActivity) activityRef.get();
            if (activity != null) {
                activity.showLoadingDialog();
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        ArrayList bitmapList = new ArrayList<>();
        Bitmap bitmap = this.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Slice tall bitmaps into pieces at most three times as high as they are wide
        int cropHeight = width * 3;
        // A bitmap no taller than three widths is added as it is, without a copy.
        if (height <= cropHeight) {
            bitmapList.add(bitmap);
        } else {
            // Example: width 1000 and height 7000 give cropHeight 3000 and slices starting at rows
            // 0, 3000 and 6000. The last slice is clipped to height minus top, 1000 rows, so it
            // never reaches past the bottom edge.
            int top = 0;
            do {
                Bitmap cropped = Bitmap.createBitmap(
                        bitmap, 0, top, width, top + cropHeight > height ? height - top : cropHeight
                );
                bitmapList.add(cropped);
                // Advancing by the slice's actual height makes top land exactly on height after
                // the last slice, which ends the loop.
                top += cropped.getHeight();
            } while (top < height);
        }

        String dirPath = CachePathProvider.instance.getPrintDir();
        // The directory is deleted and recreated so files from an earlier print job do not remain
        // beside the new ones.
        FileUtils2.deleteDirByPath(dirPath);
        FileUtils2.createDirByPath(dirPath);

        ArrayList<String> pathList = new ArrayList<>();
        int index = 0;

        for (Iterator iterator = bitmapList.iterator(); iterator.hasNext(); ++index) {
            Bitmap curBitmap = (Bitmap) iterator.next();
            // Each name joins the directory path, the current time in milliseconds and the slice
            // index, so slices saved in the same millisecond still get different names.
            String imagePath = dirPath + System.currentTimeMillis() + index + ".jpg";
            com.blankj.utilcode.util.ImageUtils.save(curBitmap, imagePath, Bitmap.CompressFormat.JPEG);
            pathList.add(imagePath);
        }
        return pathList;
    }

    public ImagePrintTask(Bitmap bitmap, WebBrowserActivity activity) {
        this.bitmap = bitmap;
        activityRef = new WeakReference(activity);
    }
}
