/*
 * Renders pages of a PDF file to JPEG images on an AsyncTask background thread using Pdfium. The
 * constructor opens the document and creates an output folder named after the file without its
 * extension, under the app's external "document" files directory or under a given folder.
 * doInBackground walks pages in order, skips those outside the optional page list, renders each
 * image not yet on disk and reports progress, returning one Segment per visited page even when its
 * image existed already or failed. The document is closed in onPostExecute or onCancelled, and the
 * listener is called only when the task was not cancelled.
 */
package app.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import model.Segment;

public final class PdfToImageTask extends AsyncTask<Void, Void, List<Segment>> {
    /**
     * Largest width and height in pixels for a page bitmap; bigger pages are scaled down keeping
     * their aspect ratio.
     */
    public static final int BITMAP_MAX_HEIGHT = 5000;
    public static final int BITMAP_MAX_WIDTH = 5000;
    public static final String TAG = "ConvertPDFToBitmapTask";
    public final ConvertListener callback;
    /**
     * Set by onCancelled; suppresses the callback in onPostExecute.
     */
    public boolean cancelled;
    /**
     * Output mode; when it equals "excel", each page's rotation is chosen from its own shape and
     * overwrites rotation.
     */
    public String format = "";
    /**
     * Zero-based page indexes to convert; null means every page.
     */
    public final ArrayList<Integer> pageNumbers;
    public PdfiumCore pdfiumCore;
    public PdfDocument pdfDocument;
    public ConvertProgressListener progressListener;
    /**
     * Rotation in degrees applied to each image before saving; zero saves the rendered bitmap as
     * is.
     */
    public float rotation;
    /**
     * Checked before each page; setting it true ends the loop after the page in progress.
     */
    public boolean stopped = false;
    /**
     * Output directory; stays null when the source file does not exist.
     */
    public String targetPath;

    /**
     * Convenience constructor with no rotation.
     */
    public PdfToImageTask(FragmentActivity activity, String path, String subFolder, ArrayList<Integer> pageNumbers2, ConvertListener callback2) {
        this(activity, path, subFolder, 0.0f, pageNumbers2, callback2);
    }

    public PdfToImageTask(Context context, String path, String subFolder, float cropAngle, ArrayList<Integer> pageNumbers2, ConvertListener callback2) {
        new ArrayList();
        this.callback = callback2;
        this.rotation = cropAngle;
        this.cancelled = false;
        this.pageNumbers = pageNumbers2;
        File file = new File(path);
        String name = "";
        // For a missing file no engine, document or folder is set up, so doInBackground returns an
        // empty list.
        if (file.exists()) {
            this.pdfiumCore = new PdfiumCore(context.getApplicationContext());
            try {
                // If opening throws IOException the document stays null; the folder is still
                // created and doInBackground later returns an empty list.
                this.pdfDocument = this.pdfiumCore.newDocument(context.getContentResolver().openFileDescriptor(Uri.fromFile(file), "r"), (String) null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            String fileName = file.getName();
            if (!TextUtils.isEmpty(fileName)) {
                // 46 is the '.' character; the name is cut at the last dot, e.g. report.v2.pdf
                // gives report.v2, and a name with no dot is kept whole.
                int dotIndex = fileName.lastIndexOf(46);
                if (dotIndex < 0) {
                    dotIndex = fileName.length();
                }
                name = fileName.substring(0, dotIndex);
            }
            // An empty or null subFolder puts output under the app-specific external files
            // directory of type "document".
            if (TextUtils.isEmpty(subFolder)) {
                this.targetPath = context.getExternalFilesDir("document").getAbsolutePath() + File.separator + name;
            } else {
                this.targetPath = subFolder + File.separator + name;
            }
            File temp = new File(this.targetPath);
            if (!temp.exists()) {
                temp.mkdirs();
                try {
                    temp.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final List<Segment> doInBackground(Void... voids) {
        Log.d(TAG, "pdf start convert to image.");
        ArrayList<Segment> resultList = new ArrayList<>();
        // Returns an empty list when the document could not be opened.
        if (this.pdfiumCore == null || this.pdfDocument == null) {
            return resultList;
        }
        int pageCount = this.pdfiumCore.getPageCount(this.pdfDocument);
        int current = 0;
        for (int pid = 0; pid < pageCount; pid++) {
            ArrayList<Integer> pageNumbers = this.pageNumbers;
            // Page indexes here are zero-based, so the page list must hold the same zero-based
            // values.
            if (pageNumbers != null && !pageNumbers.contains(Integer.valueOf(pid))) {
                continue;
            }
            // stopped, and a cancel(true) of the task running this loop (which interrupts its
            // thread), are checked before each page, so a page already being rendered still
            // finishes.
            if (this.stopped || Thread.currentThread().isInterrupted()) {
                break;
            }
            // current counts only visited pages, so progress runs from 1 over the selected pages.
            current++;
            // The image file is named by the zero-based page index, e.g. page 0 writes 0.jpg in
            // targetPath.
            String name = pid + ".jpg";
            File file = new File(this.targetPath, name);
            // The Segment is added before rendering, so the result includes pages whose image
            // already exists or fails to render.
            resultList.add(new Segment(pid, file.getAbsolutePath(), pageCount));
            Log.d(TAG, pid + " page start.");
            if (this.progressListener != null) {
                // The total is the document's page count when every page is converted, otherwise
                // the size of the page list.
                if (pageNumbers == null) {
                    this.progressListener.onProgress(current, pageCount);
                } else {
                    this.progressListener.onProgress(current, pageNumbers.size());
                }
            }
            // An existing image is reused as is; it is neither re-rendered nor rotated again.
            if (file.exists()) {
                continue;
            }
            Size size = this.pdfiumCore.getPageSize(this.pdfDocument, pid);
            int width = size.getWidth();
            int height = size.getHeight();
            // Scales by the tighter of the two ratios so both sides fit, e.g. 10000x4000 gives
            // min(0.5, 1.25) = 0.5 and a 5000x2000 bitmap.
            if (width > 5000 || height > 5000) {
                float scale = Math.min(1.0f * 5000.0f / ((float) width), 5000.0f / ((float) height));
                width = (int) (((float) width) * scale);
                height = (int) (((float) height) * scale);
            }
            try {
                // RGB_565 has no alpha channel and uses two bytes per pixel.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                // Clearing no flags and setting 3 enables anti-aliasing and bitmap filtering for
                // drawing on this canvas.
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                // -1 is opaque white, filling the background before the page is drawn.
                canvas.drawColor(-1);
                // The page must be opened before renderPageBitmap can draw it.
                this.pdfiumCore.openPage(this.pdfDocument, pid);
                // The final true asks Pdfium to render annotations as well.
                this.pdfiumCore.renderPageBitmap(this.pdfDocument, bitmap, pid, 0, 0, width, height, true);
                OutputStream outputStream = null;
                try {
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    outputStream = new FileOutputStream(file);
                    // In excel mode a landscape page turns 90 degrees and a portrait or square one
                    // stays unrotated; the value also carries into later pages.
                    if (TextUtils.equals(this.format, "excel")) {
                        if (bitmapWidth > bitmapHeight) {
                            this.rotation = 90.0f;
                        } else {
                            this.rotation = 0.0f;
                        }
                    }
                    if (this.rotation != 0.0f) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(this.rotation);
                        // Rotation produces a new filtered bitmap, which is recycled right after
                        // compressing.
                        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        // Quality 100 gives the least lossy JPEG.
                        rotated.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        rotated.recycle();
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    }
                    outputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partly written file is deleted so a later run does not skip it as already
                    // converted.
                    file.delete();
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The page bitmap is released whether or not writing succeeded.
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            } catch (Exception e) {
                // A page that fails to render is left without an image.
            }
            Log.d(TAG, pid + " page end.");
        }
        Log.d(TAG, "pdf end convert to image.");
        return resultList;
    }

    @Override
    public final void onCancelled() {
        // AsyncTask calls this instead of onPostExecute after cancellation, so the document is
        // closed here too.
        this.cancelled = true;
        if (this.pdfiumCore != null && this.pdfDocument != null) {
            this.pdfiumCore.closeDocument(this.pdfDocument);
        }
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(List<Segment> segments) {
        super.onPostExecute(segments);
        // Closes the document once the background loop has finished.
        if (this.pdfiumCore != null && this.pdfDocument != null) {
            this.pdfiumCore.closeDocument(this.pdfDocument);
        }
        // The segments reach the callback only when the task was not cancelled.
        if (this.callback != null && !this.cancelled) {
            this.callback.onConverted(segments);
        }
    }
}
