/*
 * Renders selected pages of a PDF to JPEG files, one "<index>.jpg" per page in a folder named
 * after the PDF's base name, and returns a DocumentPage for each page it reaches. The constructor
 * opens the document and prepares the folder. doInBackground walks the pages in order, skips those
 * not in pageIndexList (null means all), reuses images already on disk, and otherwise draws,
 * scales and rotates each page before writing it. Progress goes out through ProgressCallback,
 * setCancelTask ends the loop early, and onPostExecute or onCancelled closes the native document.
 */
package com.pelvelix.newprint.document.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.pelvelix.newprint.document.bean.DocumentPage;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ConvertPDFToBitmapTask extends AsyncTask<Void, Void, List<DocumentPage>> {
    public static final String TAG = "ConvertPDFToBitmapTask";
    // 支持最大的像素
    public static final int PDF_PAGE_BITMAP_PIXEL_SIZE = 15000;
    /**
     * A page larger than either limit is scaled down by a single factor, so it fits both while
     * keeping its aspect ratio.
     */
    public static final int BITMAP_MAX_WIDTH = 2400;
    public static final int BITMAP_MAX_HEIGHT = 3480;

    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private Callback callback;
    private boolean cancelled;
    private String folder;
    private float rotation;
    private String fileType = "";
    /**
     * Page indexes to render, where null means every page; the constructor replaces this default
     * with the caller's value, null included.
     */
    private ArrayList<Integer> pageIndexList = new ArrayList<>();
    private ProgressCallback progressCallback;
    private boolean isCancelTask = false;

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public ConvertPDFToBitmapTask(Context context, String pdfPath, String outputFolder, float rotation, ArrayList<Integer> pageIndexList, Callback callback) {
        this.callback = callback;
        this.rotation = rotation;
        this.cancelled = false;
        this.pageIndexList = pageIndexList;
        File pdf = new File(pdfPath);
        if(pdf.exists()) {
            pdfiumCore = new PdfiumCore(context.getApplicationContext());
            try {
                pdfDocument = pdfiumCore.newDocument(context.getContentResolver().openFileDescriptor(Uri.fromFile(pdf), "r"), null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String fileName = getFileName(pdf.getName());
            if(TextUtils.isEmpty(outputFolder)) {
                this.folder = context.getExternalFilesDir("document").getAbsolutePath() + File.separator + fileName;
            } else {
                this.folder = outputFolder + File.separator + fileName;
            }
            File file = new File(folder);
            if(!file.exists()) {
                file.mkdirs();

                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public ConvertPDFToBitmapTask(Context context, String pdfPath, String outputFolder, ArrayList<Integer> pageIndexList, Callback callback) {
        this(context, pdfPath, outputFolder, 0, pageIndexList, callback);
    }

    private String getFileName(String fileName) {
        if(!TextUtils.isEmpty(fileName)) {
            int start = fileName.lastIndexOf('.');
            return fileName.substring(0, start < 0 ? fileName.length() : start);
        }
        return "";
    }

    @Override
    protected List<DocumentPage> doInBackground(Void... voids) {
        Log.d(TAG, "pdf start convert to image.");
        if (pdfiumCore == null || pdfDocument == null) {
            return new ArrayList<>();
        }
        List<DocumentPage> pages = new ArrayList<>();
        int pageCount = pdfiumCore.getPageCount(pdfDocument);
        // Counts included pages, whether drawn now or found on disk, and is the numerator passed
        // to onProgress.
        int renderPageIndex = 0;
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            // 跳过不在指定页码列表中的页
            if(!(pageIndexList == null || pageIndexList.contains(pageIndex))) {
                continue;
            }
            // The flag is checked only between pages, so a page being drawn always finishes, and
            // the pages gathered so far are still returned.
            if (isCancelTask) {
                break;
            }
            renderPageIndex ++;

            File outputImg = new File(folder, pageIndex + ".jpg");
            pages.add(new DocumentPage(pageIndex, outputImg.getAbsolutePath(), pageCount));
            Log.d(TAG, pageIndex + " page start.");

            // Called on the background thread before the page is drawn; with a three-entry list
            // the calls are (1,3), (2,3), (3,3).
            if (progressCallback != null) {
                if (pageIndexList == null) {
                    progressCallback.onProgress(renderPageIndex, pageCount);
                } else {
                    progressCallback.onProgress(renderPageIndex, pageIndexList.size());
                }
            }

            // An existing image counts as already rendered: it is kept as is, but still appears in
            // the result and in progress.
            if (outputImg.exists()) {
                continue;
            }

            Size size = pdfiumCore.getPageSize(pdfDocument, pageIndex);
            int pdfPageWidth = size.getWidth();
            int pdfPageHeight = size.getHeight();

            // The outer catch drops any other exception from this page, which keeps its entry in
            // the list though no image may have been written.
            try {
                // RGB_565 has no alpha channel, so the canvas is filled white before Pdfium draws
                // the page at its reported size.
                Bitmap bmp = Bitmap.createBitmap(pdfPageWidth, pdfPageHeight, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bmp);
                PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
                canvas.setDrawFilter(pfd);
                canvas.drawColor(Color.WHITE);
                // Pdfium must open a page before it can render it; the final true asks it to draw
                // annotations too.
                pdfiumCore.openPage(pdfDocument, pageIndex);
                pdfiumCore.renderPageBitmap(pdfDocument, bmp, pageIndex, 0, 0, pdfPageWidth, pdfPageHeight, true);
                OutputStream os = null;
                // Becomes true only after the JPEG is fully written and flushed; otherwise the
                // finally block deletes the partial file so the exists check will not reuse it
                // later.
                boolean written = false;

                try {
                    int bmpWidth = bmp.getWidth();
                    int bmpHeight = bmp.getHeight();

                    os = new FileOutputStream(outputImg);
                    // For Excel, each page's shape decides the rotation: landscape pages turn 90
                    // degrees and portrait pages not at all, which overrides the rotation passed
                    // in.
                    if (TextUtils.equals(fileType, "excel")) {
                        if (bmpWidth > bmpHeight) {
                            rotation = 90;
                        } else {
                            rotation = 0;
                        }
                    }
                    float scale = 1;
                    // For example, a 3000x4000 page gives min(0.8, 0.87) = 0.8 and a 2400x3200
                    // image.
                    if (bmpWidth > BITMAP_MAX_WIDTH || bmpHeight > BITMAP_MAX_HEIGHT) {
                        scale = Math.min(BITMAP_MAX_WIDTH * 1.0f / (bmpWidth * 1.0f), BITMAP_MAX_HEIGHT * 1.0f / (bmpHeight * 1.0f));
                    }
                    if (rotation != 0 || scale != 1) {
                        // Scaling is applied first and rotation after; createBitmap sizes the new
                        // bitmap to the transformed bounds.
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale, scale);
                        matrix.postRotate(rotation);
                        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                        bitmap.recycle();
                    } else {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    }
                    os.flush();
                    written = true;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!written) {
                        outputImg.delete();
                    }
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }
            } catch (Exception e) {
            }

            Log.d(TAG, pageIndex + " page end.");
        }
        Log.d(TAG, "pdf end convert to image.");
        return pages;
    }

    @Override
    protected void onPostExecute(List<DocumentPage> documentPages) {
        super.onPostExecute(documentPages);
        if(pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        // Once onCancelled has run the callback is skipped, so a cancelled task never reports
        // pages.
        if(callback != null && !cancelled) {
            callback.onResult(documentPages);
        }
    }

    @Override
    protected void onCancelled() {
        cancelled = true;
        if(pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        super.onCancelled();
    }

    public interface Callback {
        void onResult(List<DocumentPage> pages);
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * curIndex counts from 1; pageCount is the document's page count, or the size of pageIndexList
     * when a list is given.
     */
    public interface ProgressCallback {
        void onProgress(int curIndex, int pageCount);
    }

    /**
     * Stops the loop without AsyncTask cancellation, so onPostExecute still delivers the pages
     * gathered up to that point.
     */
    public void setCancelTask(boolean cancelTask) {
        this.isCancelTask = cancelTask;
    }
}
