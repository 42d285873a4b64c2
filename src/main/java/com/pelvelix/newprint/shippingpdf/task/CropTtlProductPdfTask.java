/*
 * Cuts each page image of a document into a grid of equal labels, laid out by a product bean's
 * paper size, label size, margins and spacing. Every label cell is saved as a JPEG in the shared
 * "pdf_crop" folder. Bean values are turned into pixels through the page image's width, and the
 * page height is derived from the paper's aspect ratio, not from the bitmap. The background pass
 * empties the folder, walks pages, then rows and columns, and collects paths in reading order;
 * onPostExecute passes them to the result callback on the main thread.
 */
package com.pelvelix.newprint.shippingpdf.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.pelvelix.newprint.document.bean.DocumentPage;
import com.pelvelix.newprint.shippingpdf.bean.LtlProductBean;
import com.pelvelix.newprint.shippingpdf.view.croplayout.CropBitmapView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CropTtlProductPdfTask extends AsyncTask<String, Integer, ArrayList<String>> {
    private List<DocumentPage> pdfImageList;
    private String cropFolderPath;
    private CropTtlProductPdfTask.Callback callback;
    private int index = 0;
    /**
     * Volatile so that a flag set from another thread is seen by the background loop.
     */
    private volatile boolean isCancelTask = false;
    private CropTtlProductPdfTask.ProgressCallback progressCallback;
    private LtlProductBean ttlBean;

    public CropTtlProductPdfTask(Context context, List<DocumentPage> imageUrlList,
                                 LtlProductBean ttlBean, CropTtlProductPdfTask.Callback callback) {
        this.pdfImageList = imageUrlList;
        this.ttlBean = ttlBean;
        this.callback = callback;
        cropFolderPath = context.getExternalFilesDir("pdf_crop").getAbsolutePath();
    }

    @Override
    protected ArrayList<String> doInBackground(String... strings) {
        // 清空裁切文件夹
        File cropFolder = new File(cropFolderPath);
        // Removes all earlier crops, including those of the single-rectangle crop task, which
        // writes into the same folder.
        if (cropFolder.exists()) {
            File[] files = cropFolder.listFiles();
            for (File file : files) {
                file.delete();
            }
        }
        ArrayList<String> cropImageUrlList = new ArrayList<>();
        // index counts pages for progress, skipped entries included; fileIndex names files and
        // advances only after a write, so names run 0, 1, 2 across all pages.
        int index = 0;
        int fileIndex = 0;
        for (DocumentPage pdfImage : pdfImageList) {
            index ++;
            if(null == pdfImage){
                continue;
            }
            String pdfPath = pdfImage.getPath();
            if(pdfPath == null || !new File(pdfPath).exists()){
                continue;
            }
            // Cancellation is seen only at pages whose file exists.
            if(isCancelTask){
                break;
            }
            if(null != progressCallback){
                progressCallback.onProgress(index, pdfImageList.size());
            }
            Bitmap pdfBitmap = CropBitmapView.decodeSampledBitmap(pdfPath);
            if(null == pdfBitmap){
                continue;
            }
            // 裁切区域
            float pdfWidth = pdfBitmap.getWidth();
            // Paper units are converted with one factor per axis. For example, a paper 100 wide
            // and 200 tall on a 1000 px image gives pdfHeight 2000, so vertical values scale
            // against that height rather than the bitmap's own height.
            float pdfHeight = ttlBean.getPaperHeight() / ttlBean.getPaperWidth() * pdfWidth;
            float cropWidth = ttlBean.getCropWidth() / ttlBean.getPaperWidth() * pdfWidth;
            float cropHeight = ttlBean.getCropHeight() / ttlBean.getPaperHeight() * pdfHeight;
            float marginLeft = ttlBean.getMarginLeft() / ttlBean.getPaperWidth() * pdfWidth;
            float marginTop = ttlBean.getMarginTop() / ttlBean.getPaperHeight() * pdfHeight;
            float horizontal = ttlBean.getSpacingHorizontal() / ttlBean.getPaperWidth() * pdfWidth;
            float vertical = ttlBean.getSpacingVertical() / ttlBean.getPaperHeight() * pdfHeight;
            int rowCount = ttlBean.getMaxRow();
            int columnCount = ttlBean.getMaxColumn();
            // Cells are visited row by row, left to right, which fixes the order of the returned
            // paths.
            for(int i = 0; i < rowCount; i++){ // 行
                for(int j = 0; j < columnCount; j++){ // 列
                    // This break only leaves the current row; each later row hits it at once, and
                    // the page loop stops at the next usable page.
                    if(isCancelTask){
                        break;
                    }
                    // Example: cropWidth 480, horizontal 20 and marginLeft 10 place column j=2 at
                    // 2*500+10 = 1010 px.
                    int start_x = (int) (j * (cropWidth + horizontal) + marginLeft);
                    int start_y = (int) (i * (cropHeight + vertical) + marginTop);
                    // A cell past the right edge ends its row, and one past the bottom ends each
                    // remaining row at its first column, so partial labels are never saved.
                    if(start_x + (int)cropWidth > pdfBitmap.getWidth()
                            || start_y + (int)cropHeight > pdfBitmap.getHeight()){
                        break;
                    }
                    // This form of createBitmap copies the region unscaled, unlike the
                    // single-rectangle task, which resizes to a fixed width.
                    Bitmap cropBitmap = Bitmap.createBitmap(pdfBitmap,
                            start_x,
                            start_y,
                            (int)cropWidth, (int)cropHeight);
                    FileOutputStream fileOutputStream = null;
                    try {
                        String cropUrl = cropFolderPath + File.separator + fileIndex + ".jpg";
                        fileOutputStream = new FileOutputStream(cropUrl);
                        cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileIndex++;
                        cropImageUrlList.add(cropUrl);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }finally {
                        if(fileOutputStream != null){
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The identity check keeps the page bitmap alive when createBitmap
                        // returned it unchanged, since later cells still read from it.
                        if(cropBitmap != pdfBitmap && !cropBitmap.isRecycled()){
                            cropBitmap.recycle();
                        }
                    }
                }
            }
            // The page bitmap is freed only once all of its cells are cut.
            if(!pdfBitmap.isRecycled()){
                pdfBitmap.recycle();
            }
        }
        return cropImageUrlList;
    }

    @Override
    protected void onPostExecute(ArrayList<String> cropImageList) {
        super.onPostExecute(cropImageList);
        if(null != callback){
            callback.onCropResult(cropImageList);
        }
    }

    public void setCancelTask(boolean cancelTask) {
        this.isCancelTask = cancelTask;
    }

    public void setProgressCallback(CropTtlProductPdfTask.ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    private int getPdfPageWidth() {
        return 1680;
    }

    public interface Callback {
        void onCropResult(ArrayList<String> cropImageList);
    }

    public interface ProgressCallback{
        void onProgress(int current, int total);
    }

}
