/*
 * Crops each page image listed in pages to one fractional rectangle on a background thread and
 * saves each crop as a numbered JPEG in outputDir. The caller fills the public fields before
 * execute. doInBackground clears the directory and then decodes, crops, scales and writes each
 * page, collecting the paths and updating the dialog held in progressDialog. onPostExecute
 * dismisses the dialog from callbacks and, unless its cancel flag is set, hands the path list to a
 * print screen.
 */
package dramevel;

import app.core.helpers.ImageSourceWrapper;
import app.generated.Helpers;
import app.print.crop.CropTaskCallback;
import app.print.crop.FragmentResultListener;
import app.permission.PrinterConfigHelper;
import com.pelvelix.newprint.R;
import model.Segment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;


import com.pelvelix.newprint.dialog.LoadingDialog;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.shippingpdf.CropPdfPrintActivity;
import com.pelvelix.newprint.shippingpdf.DrameVelFragment;
import com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView;
import com.dorvivia.common.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CropPdfTask extends AsyncTask<String, Integer, ArrayList<String>> {
    /**
     * Read only before each page starts, so a page in progress still finishes and the paths
     * written so far are returned.
     */
    public boolean cancelled;
    public List pages;
    /**
     * The four crop values are fractions of the decoded bitmap's size; for example, cropX 0.1 on a
     * 1000 px wide page gives left 100.
     */
    public float cropX;
    public float cropY;
    public float cropWidth;
    public float cropHeight;
    public String outputDir;
    /**
     * Names the next output file; it starts from the caller's value and advances only after a page
     * is written.
     */
    public int outputIndex;
    public CropTaskCallback callbacks;
    public ImageSourceWrapper progressDialog;
    public static final String TAG = "CropPdfTask";

    @Override
    public final ArrayList<String> doInBackground(String[] params) {
        // Deletes the files in outputDir first so output from an earlier run is not mixed in; the
        // directory is not created here, and if it is missing each write fails with an IOException
        // and that page is skipped.
        File file = new File(outputDir);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File file1 : files) {
                file1.delete();
            }
        }
        ArrayList<String> arrayList = new ArrayList<>();
        // One-based count over every entry, including skipped ones, used for the log and for the
        // "p of size" progress text.
        int p = 0;
        for (Object obj : pages) {
            p++;
            Segment page = (Segment) obj;
            if (page != null) {
                String filePath = page.label;
                if (filePath != null && app.generated.Paths.exists(filePath)) {
                    if (this.cancelled) {
                        return arrayList;
                    }
                    app.generated.StringJoins.log(p, "crop start page ", TAG);
                    // The progress holder keeps the cancel flag first, the dialog second and the
                    // owning fragment third.
                    ImageSourceWrapper multiCallbackHandler = progressDialog;
                    if (multiCallbackHandler != null) {
                        int size = pages.size();
                        // The dialog text is left unchanged once the cancel flag in first is set.
                        if (!((AtomicBoolean) multiCallbackHandler.first).get()) {
                            String message = String.format(
                                    ((DrameVelFragment) multiCallbackHandler.third).getString(R.string.pdf_crop_progress),
                                    Integer.valueOf(p), Integer.valueOf(size));
                            ((LoadingDialog) multiCallbackHandler.second).setMessage(message);
                        }
                    }
                    Bitmap bitmap = CropBitmapView.decodeSampledBitmap(filePath);
                    if (bitmap != null) {
                        int width = (int) (bitmap.getWidth() * this.cropWidth);
                        int height = (int) (bitmap.getHeight() * this.cropHeight);
                        int left = (int) (bitmap.getWidth() * this.cropX);
                        int top = (int) (bitmap.getHeight() * this.cropY);
                        // Example: a 1000x1400 bitmap with cropX 0.1 and cropWidth 0.95 gives left
                        // 100 and width 950; because 1050 reaches the edge, width is clamped to
                        // 900. A crop starting outside the bitmap produces no output for that
                        // page.
                        if (left < bitmap.getWidth() && top < bitmap.getHeight()) {
                            if (left + width >= bitmap.getWidth()) {
                                width = bitmap.getWidth() - left;
                            }
                            if (top + height >= bitmap.getHeight()) {
                                height = bitmap.getHeight() - top;
                            }
                            // Scale the cropped region so the full page width maps to 1680 px.
                            float scale = 1680 / (bitmap.getWidth() * 1.0f);
                            Matrix matrix = new Matrix();
                            matrix.postScale(scale, scale);
                            Bitmap createBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
                            // With a 1000 px wide page the scale is 1.68, so a 900x700 crop
                            // becomes 1512x1176; Math.max keeps each side at least 1 px.
                            Bitmap bitmapAfterCrop = Bitmap.createBitmap(Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bitmapAfterCrop);
                            // -1 is opaque white, painted first because RGB_565 has no alpha and
                            // unpainted pixels would otherwise stay black.
                            canvas.drawColor(-1);
                            canvas.drawBitmap(createBitmap, matrix, null);
                            try {
                                // Bitmap.createBitmap may return the source bitmap itself, so the
                                // crop is recycled only when it is a separate object.
                                if (createBitmap != bitmap && !createBitmap.isRecycled()) {
                                    createBitmap.recycle();
                                }
                                // bitmapAfterCrop is always a new bitmap, so this frees the
                                // decoded page once it has been drawn.
                                if (bitmapAfterCrop != bitmap) {
                                    bitmap.recycle();
                                }
                                String outFileName = outputDir + File.separator + outputIndex + ".jpg";
                                FileOutputStream fos = new FileOutputStream(outFileName);
                                bitmapAfterCrop.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.close();
                                arrayList.add(outFileName);
                                outputIndex++;
                            } catch (IOException e) {
                                // If the file cannot be opened or closed, this page is skipped and
                                // outputIndex is not advanced.
                                e.printStackTrace();
                            } finally {
                                if (!bitmapAfterCrop.isRecycled()) {
                                    bitmapAfterCrop.recycle();
                                }
                            }
                            app.generated.StringJoins.log(p, "crop end page ", TAG);
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    @Override
    public final void onPostExecute(ArrayList<String> result) {
        super.onPostExecute(result);
        CropTaskCallback callback = this.callbacks;
        if (callback != null) {
            DrameVelFragment fragment = callback.fragment;
            callback.dialog.dismiss();
            if (!callback.cancelled.get()) {
                if (Helpers.isCommonPrintEnabled(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.start(fragment.activity, PrintType.LABEL, result, 1);
                    return;
                }
                BaseActivity activity = (BaseActivity) fragment.activity;
                FragmentResultListener listener = new FragmentResultListener(fragment);
                Intent intent = new Intent(activity, CropPdfPrintActivity.class);
                // The path list reaches CropPdfPrintActivity through its static instanceList field
                // rather than the intent, so it must be set before the activity starts.
                CropPdfPrintActivity.instanceList = result;
                activity.startActivityForResult(intent, listener);
            }
        }
    }
}
