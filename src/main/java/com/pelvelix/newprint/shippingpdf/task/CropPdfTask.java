/*
 * Crops each usable page image of a document to one shared rectangle, given as fractions of the
 * page size. It rescales each crop to a fixed 1680 px width and saves it as a JPEG in the app's
 * "pdf_crop" external files folder. The constructor fixes the pages, ratios and folder; a caller
 * may attach a progress callback and later set the cancel flag from another thread, which the
 * background loop reads before each page. doInBackground empties the folder and builds the list of
 * saved paths, which onPostExecute hands to the result callback on the main thread.
 */
package com.pelvelix.newprint.shippingpdf.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;

import com.pelvelix.newprint.document.bean.DocumentPage;
import com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CropPdfTask extends AsyncTask<String, Integer, ArrayList<String>> {
    private List<DocumentPage> pdfImageList;
    private float offsetXRatio;
    private float offsetYRatio;
    private float cropWithRatio;
    private float cropHeightRatio;
    private String cropFolderPath;
    public static final String TAG = "CropPdfTask";
    private CropPdfTask.Callback callback;
    /**
     * Names the output files; it advances only after a JPEG has been written, so file names stay
     * consecutive even when pages are skipped.
     */
    private int index = 0;
    /**
     * Volatile because setCancelTask runs on a different thread from the background loop that
     * reads it.
     */
    private volatile boolean isCancelTask = false;
    private ProgressCallback progressCallback;

    public CropPdfTask(Context context, List<DocumentPage> imageUrlList, float offsetXRatio, float offsetYRatio, float cropWithRatio, float cropHeightRatio, CropPdfTask.Callback callback) {
        this.pdfImageList = imageUrlList;
        this.offsetXRatio = offsetXRatio;
        this.offsetYRatio = offsetYRatio;
        this.cropWithRatio = cropWithRatio;
        this.cropHeightRatio = cropHeightRatio;
        this.callback = callback;
        cropFolderPath = context.getExternalFilesDir("pdf_crop").getAbsolutePath();
    }

    @Override
    protected ArrayList<String> doInBackground(String... strings) {
            // 清空裁切文件夹
            File cropFolder = new File(cropFolderPath);
            // Deletes the previous run's files so the folder, which the grid-crop task also writes
            // to, holds only this run's output.
            if (cropFolder.exists()) {
                File[] files = cropFolder.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }

            ArrayList<String> cropImageUrlList = new ArrayList<>();
            // This local page counter shadows the file-name field; it counts every list entry,
            // skipped ones included, and feeds the log and the progress callback.
            int index = 0;
            for (DocumentPage pdfImage : pdfImageList) {
                index ++;
                if(null == pdfImage){
                    continue;
                }
                String pdfPath = pdfImage.getPath();
                if(pdfPath == null || !new File(pdfPath).exists()){
                    continue;
                }
                // Cancellation is checked only after the null and missing-file checks, so it takes
                // effect at the next page that exists on disk.
                if(isCancelTask){
                    break;
                }
                Log.d(TAG, "crop start page " + index);
                if(null != progressCallback){
                    progressCallback.onProgress(index, pdfImageList.size());
                }
                Bitmap pdfBitmap = CropBitmapView.decodeSampledBitmap(pdfPath);
                if(null == pdfBitmap){
                    continue;
                }
                // Example: a 1000 px wide bitmap with offsetXRatio 0.1 and cropWithRatio 0.95
                // gives cropX 100 and cropWidth 950.
                int cropWidth = (int)(pdfBitmap.getWidth() * cropWithRatio);
                int cropHeight = (int)(pdfBitmap.getHeight() * cropHeightRatio);
                int cropX = (int)(pdfBitmap.getWidth() * offsetXRatio);
                int cropY = (int)(pdfBitmap.getHeight() * offsetYRatio);
                // An offset at or beyond the edge leaves nothing to crop, so the page is skipped
                // with no output.
                if(cropX >= pdfBitmap.getWidth() || cropY >= pdfBitmap.getHeight()){
                    continue;
                }
                // Clamps the crop to the bitmap edge; in the example 100 + 950 >= 1000, so
                // cropWidth becomes 900.
                if(cropX + cropWidth >= pdfBitmap.getWidth()){
                    cropWidth = pdfBitmap.getWidth() - cropX;
                }
                if(cropY + cropHeight >= pdfBitmap.getHeight()){
                    cropHeight = pdfBitmap.getHeight() - cropY;
                }
                // The scale maps the source width to 1680 px: a 1000 px page gives 1.68, so the
                // 900 px crop is saved about 1512 px wide.
                float scale = 1.0f * getPdfPageWidth() / pdfBitmap.getWidth();
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Bitmap cropBitmap = Bitmap.createBitmap(pdfBitmap, cropX, cropY, cropWidth, cropHeight, matrix, false);
                // createBitmap can return the source itself when nothing changes, so the source is
                // freed here only when it is a separate object.
                if(cropBitmap != pdfBitmap){
                    pdfBitmap.recycle();
                }
                FileOutputStream fileOutputStream = null;
                try {
                    // The path comes from the field counter, giving 0.jpg, 1.jpg and so on inside
                    // the crop folder.
                    String cropUrl = cropFolderPath + File.separator + this.index + ".jpg";
                    fileOutputStream = new FileOutputStream(cropUrl);
                    cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    cropImageUrlList.add(cropUrl);
                    this.index++;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }finally {
                    if(null != fileOutputStream){
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The crop is freed whether or not saving succeeded, so each page's memory is
                    // released before the next decode.
                    if(!cropBitmap.isRecycled()){
                        cropBitmap.recycle();
                    }
                }
                Log.d(TAG, "crop end page " + index);
            }
            return cropImageUrlList;
    }

    @Override
    protected void onPostExecute(ArrayList<String> cropImageList) {
        super.onPostExecute(cropImageList);
        // Runs on the main thread; after a cancel the list holds only the crops saved before the
        // flag was seen.
        if(null != callback){
            callback.onCropResult(cropImageList);
        }
    }

    public void setCancelTask(boolean cancelTask) {
        this.isCancelTask = cancelTask;
    }

    private int getPdfPageWidth() {
        return 1680;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public interface Callback {
        void onCropResult(ArrayList<String> cropImageList);
    }

    public interface ProgressCallback{
        void onProgress(int current, int total);
    }

}
