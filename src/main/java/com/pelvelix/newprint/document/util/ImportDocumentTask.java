/*
 * Copies the document behind a content Uri into a local folder, under the display name the
 * provider reports. copyPdfFromUri looks up that name, rejects names that resolve outside the
 * folder, replaces any same-named file and copies the bytes with copyStream. It records in
 * isExists whether a file was replaced, and onPostExecute passes the negated flag, with the new
 * path or null, to the callback.
 */
package com.pelvelix.newprint.document.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImportDocumentTask extends AsyncTask<Void, Void, String> {
    private ContentResolver resolver;
    private String savePath;
    private Callback callback;
    private Uri uri;
    /**
     * Written in doInBackground and read in onPostExecute, which AsyncTask runs afterwards.
     */
    private boolean isExists = false;

    public ImportDocumentTask(Uri uri, ContentResolver resolver, String savePath, Callback callback) {
        this.uri = uri;
        this.resolver = resolver;
        this.savePath = savePath;
        this.callback = callback;
    }

    public String copyPdfFromUri(ContentResolver resolver, Uri uri, String dirPath) {
        isExists = false;
        String path = null;
        if(uri != null && resolver != null) {
            // 1、通过uri获取文档名
            Cursor cursor = resolver.query(uri, null, null, null, null);
            try {
            // Only the first row is read; an empty cursor gives a null path.
            if(cursor.moveToFirst()) {
              String fileName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
                try {
                    // 2、copy文件到自己工程目录
                    InputStream inputStream = resolver.openInputStream(uri);
                    File pdfDirFile = new File(dirPath);
                    if(!pdfDirFile.exists()) {
                        // mkdir creates only the last level, so the parent of dirPath must already
                        // exist for the copy to work.
                        pdfDirFile.mkdir();
                    }
                    File pdfFile = new File(pdfDirFile.getPath(), fileName);
                    // Keeps the file inside dirPath: a name such as "../x.pdf" resolves elsewhere,
                    // and the method returns null without copying.
                    if(!pdfFile.getCanonicalPath().startsWith(pdfDirFile.getCanonicalPath() + File.separator)) {
                        if(inputStream != null) {
                            inputStream.close();
                        }
                        return path;
                    }
                    if(pdfFile.exists()) {
                        isExists = true;
                        pdfFile.delete();
                    }
                    // A copy that moves zero bytes yields a null path.
                    if(copyStream(inputStream, new FileOutputStream(pdfFile)) > 0) {
                        path = pdfFile.getPath();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    @Override
    protected String doInBackground(Void... voids) {
        return copyPdfFromUri(resolver, uri, savePath);
    }

    @Override
    protected void onPostExecute(String pdfPath) {
        super.onPostExecute(pdfPath);
        if(callback != null) {
            // isCopy is true only when no file of that name existed before the copy.
            callback.onResult(!isExists, pdfPath);
        }
    }

    /**
     * Returns the number of bytes copied and closes both wrapped streams; read or write errors are
     * swallowed, so a partial copy returns a partial count.
     */
    public int copyStream(InputStream inputStream, OutputStream outputStream) {
        byte [] buffer = new byte[2048];
        BufferedInputStream bufferedInput = new BufferedInputStream(inputStream, 2048);
        BufferedOutputStream bufferedOutput = new BufferedOutputStream(outputStream, 2048);
        int count;
        int total = 0;
        try {
            while((count = bufferedInput.read(buffer, 0, 2048)) != -1) {
                bufferedOutput.write(buffer, 0, count);
                total += count;
            }
            bufferedOutput.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedOutput.close();
                bufferedInput.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return total;
    }

    public interface Callback {
        void onResult(boolean isCopy, String pdfPath);
    }
}
