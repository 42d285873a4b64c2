/*
 * Runs one of two ImageHomeActivity actions: showing the activity's bitmap on the sticker panel,
 * or exporting the panel and cutting the export into vertical strips. The strip path saves each
 * strip as a JPEG in the print directory and then opens a print screen with the saved paths. The
 * activity's stickers list is cleared and reused as the list of output paths, so its earlier
 * contents are lost. The export path dismisses the loading dialog whether or not the export
 * produced a bitmap.
 */
package app.scan2;

import android.graphics.Bitmap;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import app.callback5.FileUtils2;
import app.generated.Helpers;
import app.permission.PrinterConfigHelper;

public final class ImageSplitPrintRunnable implements Runnable {
    public final int kind;
    public final ImageHomeActivity activity;

    public ImageSplitPrintRunnable(ImageHomeActivity imageHomeActivity, int kind) {
        this.kind = kind;
        this.activity = imageHomeActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageHomeActivity imageHomeActivity = this.activity;
        switch (this.kind) {
            case 0:
                Bitmap bitmap = imageHomeActivity.bitmap;
                // A missing or recycled bitmap leaves the panel unchanged.
                if (bitmap != null && !bitmap.isRecycled()) {
                    imageHomeActivity.stickerPanel.setPanelBitmap(imageHomeActivity.bitmap);
                }
                break;
            default:
                ArrayList arrayList = imageHomeActivity.stickers;
                arrayList.clear();
                String strD = CachePathProvider.instance.getPrintDir();
                // The print directory is wiped and recreated, so only this run's strips are in it
                // when printing starts.
                FileUtils2.deleteDirByPath(strD);
                FileUtils2.createDirByPath(strD);
                Bitmap bitmapO = imageHomeActivity.stickerPanel.exportBitmap(true);
                if (bitmapO != null && !bitmapO.isRecycled()) {
                    // The panel's split overlay (multiCallback) holds the chosen split index.
                    int maxIndex = imageHomeActivity.multiCallback.index;
                    // the image is cut into (maxIndex + 1) strips side by side
                    int iWidth = (int) Math.ceil(bitmapO.getWidth() * 1.0f / (maxIndex + 1));
                    for (int strip = 0; strip <= maxIndex; strip++) {
                        int iWidth2 = bitmapO.getWidth();
                        int x = iWidth * strip;
                        // The last strip takes the width that remains, 1000 - 668 = 332 in the
                        // example above; when rounding up overshoots, the width drops to zero or
                        // below and the strip is skipped, e.g. width 5 and index 3 give strips of
                        // 2, 2, 1 and -1.
                        int iMin = Math.min(iWidth, iWidth2 - x);
                        if (iMin > 0) {
                            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapO, x, 0, iMin, bitmapO.getHeight());
                            File file = new File(strD, app.generated.StringJoins.appendTime(new StringBuilder(), ".jpg"));
                            if (bitmapCreateBitmap != null && !bitmapCreateBitmap.isRecycled()) {
                                OutputStream outputStream = null;
                                try {
                                    outputStream = new FileOutputStream(file);
                                    bitmapCreateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    outputStream.flush();
                                    // A path is added only after its strip compresses without an
                                    // IOException, so the print list holds just the files that
                                    // were written.
                                    arrayList.add(file.getAbsolutePath());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    if (outputStream != null) {
                                        try {
                                            outputStream.close();
                                        } catch (IOException e2) {
                                            e2.printStackTrace();
                                        }
                                    }
                                    // Each strip is recycled in finally, whether or not the write
                                    // succeeded.
                                    bitmapCreateBitmap.recycle();
                                }
                            }
                        }
                    }
                    bitmapO.recycle();
                    imageHomeActivity.dismissLoadingDialog();
                    // Helpers.checkFlags chooses between the two print screens; both receive the
                    // same path list and 0.
                    if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                        CommonPrintActivity.start(imageHomeActivity.mContext, PrintType.IMAGE, arrayList, 0);
                    } else {
                        PrintActivity.start(imageHomeActivity.mContext, arrayList, 0);
                    }
                } else {
                    imageHomeActivity.dismissLoadingDialog();
                }
                break;
        }
    }
}
