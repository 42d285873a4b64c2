/*
 * Builds the page list for a PDF without rendering anything. The constructor opens the document
 * with Pdfium and works out a per-document image folder. doInBackground then pairs each page index
 * with the "<index>.jpg" path it would have in that folder. onPostExecute or onCancelled closes
 * the native document, and only an uncancelled run reaches the callback. ConvertPDFToBitmapTask
 * uses the same folder and file naming, so with the same arguments both tasks produce the same
 * paths.
 */
package com.pelvelix.newprint.document.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.pelvelix.newprint.document.bean.DocumentPage;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ConvertPDFInfoTask extends AsyncTask<Void, Void, List<DocumentPage>> {
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private Callback callback;
    private boolean cancelled;
    private String folder;
    private float rotation;
    private String fileType = "";

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public ConvertPDFInfoTask(Context context, String pdfPath, String outputFolder, float rotation, Callback callback) {
        this.callback = callback;
        this.rotation = rotation;
        this.cancelled = false;
        File pdf = new File(pdfPath);
        // When the file is missing, pdfiumCore, pdfDocument and folder stay null, and
        // doInBackground returns an empty list.
        if(pdf.exists()) {
            pdfiumCore = new PdfiumCore(context.getApplicationContext());
            try {
                // An IOException while opening leaves pdfDocument null, which every later step
                // treats as a document with no pages.
                pdfDocument = pdfiumCore.newDocument(context.getContentResolver().openFileDescriptor(Uri.fromFile(pdf), "r"), null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each PDF gets its own subfolder named after its base name, e.g. "/x/report.pdf" with
            // outputFolder "/out" gives "/out/report"; with no outputFolder the root is the app's
            // external "document" files directory.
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

    public ConvertPDFInfoTask(Context context, String pdfPath, String outputFolder, Callback callback) {
        this(context, pdfPath, outputFolder, 0, callback);
    }

    /**
     * Cuts the name at its last dot, e.g. "a.b.pdf" gives "a.b"; a name without a dot is kept
     * whole, and an empty or null name gives "".
     */
    private String getFileName(String fileName) {
        if(!TextUtils.isEmpty(fileName)) {
            int start = fileName.lastIndexOf('.');
            return fileName.substring(0, start < 0 ? fileName.length() : start);
        }
        return "";
    }

    @Override
    protected List<DocumentPage> doInBackground(Void... voids) {
        System.out.println("pdf start convert to image.");
        List<DocumentPage> pages = new ArrayList<>();
        if(pdfiumCore != null && pdfDocument != null) {
            int pageCount = pdfiumCore.getPageCount(pdfDocument);
            for(int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                // Only the path is built here and no image is written, so the file may not exist
                // yet.
                File outputImg = new File(folder, pageIndex + ".jpg");
                pages.add(new DocumentPage(pageIndex, outputImg.getAbsolutePath(), pageCount));
            }
        }
        System.out.println("pdf end convert to image.");
        return pages;
    }

    @Override
    protected void onPostExecute(List<DocumentPage> documentPages) {
        super.onPostExecute(documentPages);
        if(pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        // The cancelled check stops a result from being delivered once onCancelled has run.
        if(callback != null && !cancelled) {
            callback.onResult(documentPages);
        }
    }

    @Override
    protected void onCancelled() {
        cancelled = true;
        // onPostExecute is skipped for a cancelled task, so the native document is closed here.
        if(pdfiumCore != null && pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        super.onCancelled();
    }

    public interface Callback {
        void onResult(List<DocumentPage> pages);
    }
}
