/*
 * Runs work for ParseDocumentService in one of three modes chosen by mode. Mode 11 uploads a local
 * file for PDF conversion, downloads the result and drives a ParseCallback with progress, result
 * or error. Mode 0 makes the file list activity reload its selected tab. Any other mode shows a
 * conversion-failure toast and then reloads. Convert posts a mode-0 task right after storing the
 * new document. Both UI modes do nothing when the service has no fileHomeResultListener.
 */
package document.parse;

import app.callback5.FileUtils2;
import app.document.ui.FileHomeResultListener;

import com.dorvivia.api.Api;
import com.dorvivia.api.bean.BaseRespose;
import com.dorvivia.api.bean.PdfDocument;
import com.pelvelix.newprint.room.entity.LocalDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.document.FileHomeActivity;
import com.pelvelix.newprint.document.util.DocumentCommon;
import com.pelvelix.newprint.service.ParseDocumentService;

public final class TabUpdateTask implements Runnable {
    public final int mode;
    public final ParseDocumentService service;
    // mode 11 only: the document to convert to PDF
    public final String fileName;
    public final String mimeType;
    public final String path;

    /**
     * Leaves fileName, mimeType and path null, so it only suits the UI modes; mode 11 needs all
     * three.
     */
    public TabUpdateTask(ParseDocumentService parseDocumentService, int mode) {
        this(parseDocumentService, null, null, null, mode);
    }

    public TabUpdateTask(ParseDocumentService parseDocumentService, String fileName, String mimeType, String path, int mode) {
        this.mode = mode;
        this.service = parseDocumentService;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.path = path;
    }

    /**
     * Mode 11: the file goes to the server's document-to-PDF upload; the returned PDF is saved in
     * the service's document folder and handed to ParseCallback, which also takes every failure.
     */
    private void convert() {
        File source = new File(path);
        LocalDocument document = new LocalDocument();
        document.setFileName(fileName);
        // The list's tabs and icons go by the document's kind (pdf, word, ...), not its MIME type.
        document.setType(DocumentCommon.getFileTypeFromMimeType(FileUtils2.getFileExtension(fileName)));
        document.setSize(source.length());
        document.setTimestamp(System.currentTimeMillis());
        // The path's hash is the map key; ParseCallback gets the same key so it can remove the
        // entry on failure.
        int key = path.hashCode();
        // Start time in nanoseconds, passed through ParseCallback on to ParseResultTask.
        long start = System.nanoTime();
        synchronized (service) {
            service.documents.put(key, document);
        }
        ParseDocumentService.reportConvertStart(document, path);
        service.postToMain(new TabUpdateTask(service, 0));
        ParseCallback callback = new ParseCallback(service, document, service, key, start);
        try {
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", fileName,
                    RequestBody.create(MediaType.parse(mimeType), source));
            // execute() blocks until the response arrives, so this mode must run off the main
            // thread.
            Response<BaseRespose<PdfDocument>> response = Api.getApiService(service).uploadDocument(part).execute();
            BaseRespose<PdfDocument> body = response.body();
            // A missing body, data or URL counts as a failure and reports the HTTP status code and
            // message.
            if (body == null || body.data == null || body.data.getUrl() == null) {
                callback.onError(response.code(), response.message());
                return;
            }
            // Progress is reported in two steps: 50 after the upload, which ParseCallback shows as
            // 90, and 100 after the download.
            callback.onProgress(50);
            // Strips only the last extension: 'report.final.docx' becomes 'report.final', and
            // 'notes' stays 'notes'.
            String baseName = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
            // An existing PDF with the same base name in that folder is overwritten.
            File pdf = new File(service.documentDirPath, baseName + ".pdf");
            // Both streams close on leaving the block, even when the copy throws.
            try (InputStream in = new URL(body.data.getUrl()).openStream(); OutputStream out = new FileOutputStream(pdf)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            callback.onProgress(100);
            callback.onResult(0, pdf);
        } catch (Exception e) {
            callback.onError(-1, e.getMessage());
        }
    }

    @Override
    public final void run() {
        FileHomeResultListener fileHomeResultListener;
        switch (this.mode) {
            case 11:
                convert();
                return;
            case 0:
                fileHomeResultListener = this.service.fileHomeResultListener;
                // With no listener there is no activity to update, so the task ends quietly.
                if (fileHomeResultListener != null) {
                    final FileHomeActivity fileHomeActivity = fileHomeResultListener.activity;
                    fileHomeActivity.loadByType(fileHomeActivity.tabLayout.getSelectedTabPosition());
                    return;
                }
                return;
            default:
                // Conversion failed: tell the user, then reload the current tab
                fileHomeResultListener = this.service.fileHomeResultListener;
                if (fileHomeResultListener != null) {
                    FileHomeActivity fileHomeActivity2 = fileHomeResultListener.activity;
                    fileHomeActivity2.showToast(R.string.file_convert_fail);
                    fileHomeActivity2.loadByType(fileHomeActivity2.tabLayout.getSelectedTabPosition());
                    return;
                }
                return;
        }
    }
}
