/*
 * Saves the label editor's design as a draft. Each layer's PNG is written into a folder named
 * after the design and the current time, then a scaled JPEG snapshot of the whole frame is written
 * beside them, and a TattooEditorData row pointing at that snapshot is inserted into the database.
 * Layers that yield no PNG bytes are skipped, while a failed layer write stops the loop and skips
 * both the snapshot and the database steps. The loading dialog is dismissed on every path; the
 * activity finishes only after the row is inserted, and otherwise a save-failure toast is shown.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;

import app.callback5.FileUtils2;
import app.callback5.TaskExecutor;
import app.model3.PageLength;
import app.permission.PrinterConfigHelper;
import app.permission.PrinterManager;
import canvas.ImageCanvas;
import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.util.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class TattooLabelSaveTask implements Runnable {
    public final TattooEditLabelNewActivity activity;
    /**
     * Folder id stored on the new database row.
     */
    public final int folderId;
    public final String name;

    public TattooLabelSaveTask(TattooEditLabelNewActivity tattooEditLabelNewActivity, int folderId, String name) {
        this.activity = tattooEditLabelNewActivity;
        this.folderId = folderId;
        this.name = name;
    }

    @Override
    public final void run() {
        TattooEditLabelNewActivity tattooEditLabelNewActivity = this.activity;
        tattooEditLabelNewActivity.showLoadingDialog();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // A single timestamp names both the folder and the snapshot file: name "rose" at 1234
        // gives folder rose_1234 holding rose_1234.jpg.
        String folderName = this.name + "_" + timestamp;
        CachePathProvider cachePaths = CachePathProvider.instance;
        FileUtils2.clearDirectory(new File(cachePaths.getSaveDir(), folderName));
        boolean allWritten = true;
        boolean saved = false;
        int layerIndex = 0;
        // Each layer is written as its own PNG; stop on the first failed write
        for (ImageCanvas imageCanvas : tattooEditLabelNewActivity.frameImage.getList()) {
            byte[] toPngBytes = imageCanvas.toPngBytes();
            // Each layer file name joins the current time with a running index, so two layers
            // written in the same millisecond still get distinct names; the index also advances
            // for skipped layers.
            String nowString = String.valueOf(System.currentTimeMillis()) + "_" + (layerIndex++);
            if (toPngBytes == null) {
                continue;
            }
            File pngFile = new File(cachePaths.getSaveDir(), folderName + "/" + nowString + ".png");
            File parentFile = pngFile.getParentFile();
            Objects.requireNonNull(parentFile);
            // Parent folders are created before each write, because the folder may not exist yet.
            parentFile.mkdirs();
            if (!FileUtils2.writeBytes(pngFile, toPngBytes)) {
                allWritten = false;
                break;
            }
            // After a successful write, the layer's bitmapPath points at its new file.
            imageCanvas.bitmapPath = pngFile.getAbsolutePath();
            imageCanvas.bitmapPath = pngFile.getAbsolutePath();
        }
        if (allWritten) {
            PrinterManager.getInstance();
            boolean is304Dpi2 = PrinterManager.is304Dpi2();
            PageLength canvasWidth = tattooEditLabelNewActivity.canvasWidth;
            // Millimetres become pixels at 12 per mm when is304Dpi2 is true, and at 8 otherwise: a
            // 50x30 mm canvas gives 600x360 or 400x240.
            int widthPx = (int) (canvasWidth.millimeters * (is304Dpi2 ? 12 : 8));
            PageLength canvasHeight = tattooEditLabelNewActivity.canvasHeight;
            int heightPx = (int) (canvasHeight.millimeters * (is304Dpi2 ? 12 : 8));
            Bitmap createScaledBitmap = Bitmap.createScaledBitmap(BitmapUtils.captureView(tattooEditLabelNewActivity.frameImage), widthPx, heightPx, true);
            // The snapshot is fitted to the screen width minus the dp_44 dimension with one
            // uniform scale: 948 px of space and a 600 px capture give 948 / 600 = 1.58, so the
            // result is 948 px wide.
            float dimension = tattooEditLabelNewActivity.getResources().getDisplayMetrics().widthPixels - tattooEditLabelNewActivity.getResources().getDimension(R.dimen.dp_44);
            Matrix matrix = new Matrix();
            float width = dimension / createScaledBitmap.getWidth();
            matrix.postScale(width, width);
            // RGB_565 has no alpha channel, and the JPEG written from it stores none either.
            Bitmap createBitmap = Bitmap.createBitmap((int) (createScaledBitmap.getWidth() * width), (int) (createScaledBitmap.getHeight() * width), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(createBitmap);
            // Flags 3 combine Paint's anti-aliasing (1) and bitmap filtering (2) for the scaled
            // draw.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            canvas.drawBitmap(createScaledBitmap, matrix, null);
            // Each intermediate bitmap is recycled as soon as it has been drawn or compressed,
            // which frees its pixel memory before the file write.
            createScaledBitmap.recycle();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG at quality 80 into memory; the bytes are written to disk below.
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            byte[] toByteArray = byteArrayOutputStream.toByteArray();
            createBitmap.recycle();
            try {
                byteArrayOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            File file = new File(cachePaths.getSaveDir(), folderName + "/" + this.name + "_" + timestamp + ".jpg");
            File parentFile2 = file.getParentFile();
            Objects.requireNonNull(parentFile2);
            parentFile2.mkdirs();
            if (FileUtils2.writeBytes(file, toByteArray)) {
                // A reopened draft is replaced by the row written below.
                if (tattooEditLabelNewActivity.editorData != null) {
                    LIDLDatabase.getInstance(tattooEditLabelNewActivity.mContext).tattooEditorDataDao().delete(tattooEditLabelNewActivity.editorData);
                }
                TattooEditorData tattooEditorData = new TattooEditorData();
                tattooEditorData.setFolderId(this.folderId);
                // The sizes reuse the canvas values read for the snapshot, truncated to whole
                // millimetres.
                tattooEditorData.setCanvasWidth((int) canvasWidth.millimeters);
                tattooEditorData.setCanvasHeight((int) canvasHeight.millimeters);
                tattooEditorData.setPaperWidth((int) tattooEditLabelNewActivity.paperWidth.millimeters);
                tattooEditorData.setPaperHeight((int) tattooEditLabelNewActivity.paperHeight.millimeters);
                PrinterConfigHelper.Companion.getInstance();
                // Type 1 for the tiny tattoo printer and 0 otherwise, the same values as the label
                // branch of TattooEditExportTask.
                tattooEditorData.setType(PrinterConfigHelper.isTinyTattooPrinter() ? 1 : 0);
                tattooEditorData.setImage(file.getAbsolutePath());
                tattooEditorData.setName(this.name);
                tattooEditorData.setStickers(JSON.toJSONString(tattooEditLabelNewActivity.frameImage.getListString()));
                // The row gets its own time, taken after the file writes, not the timestamp in the
                // file names.
                tattooEditorData.setTimestamp(System.currentTimeMillis());
                LIDLDatabase.getInstance(tattooEditLabelNewActivity.mContext).tattooEditorDataDao().insert(tattooEditorData);
                saved = true;
            }
        }
        tattooEditLabelNewActivity.dismissLoadingDialog();
        if (saved) {
            tattooEditLabelNewActivity.finish();
        } else {
            tattooEditLabelNewActivity.showToast(tattooEditLabelNewActivity.getString(R.string.save_fail));
        }
    }
}
