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

import app.callback5.FileUtils2;
import app.generated.Helpers;
import app.permission.PrinterConfigHelper;

/**
 * Print from the image screen: the picture with its stickers is written as a JPEG into the print
 * folder (emptied first) and opened in the print screen the printer uses. The loading dialog the
 * click showed is closed either way.
 */
public final class ImageHomePrintTask implements Runnable {
    private final ImageHomeActivity activity;
    private final int kind;

    public ImageHomePrintTask(ImageHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // in picture-canvas mode the photo is the panel's own picture, which only the crop draws
        Bitmap bitmap = activity.stickerPanel.exportBitmap(true);
        String dir = CachePathProvider.instance.getPrintDir();
        FileUtils2.deleteDirByPath(dir);
        FileUtils2.createDirByPath(dir);
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            saved = bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        final boolean ok = saved;
        activity.runOnUiThread(() -> {
            activity.dismissLoadingDialog();
            if (!ok) {
                return;
            }
            if (Helpers.isCommonPrint(PrinterConfigHelper.Companion)) {
                CommonPrintActivity.start(activity.mContext, PrintType.IMAGE, file.getAbsolutePath(), 1);
            } else {
                PrintActivity.start(activity.mContext, file.getAbsolutePath(), 1);
            }
        });
    }
}
