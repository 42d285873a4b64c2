/*
 * Writes an HTTP response body to a file and returns that file, updating progress as it goes. The
 * constructor creates a DownloadResponseConverter holding the target folder and file name, and
 * points that converter's callback at this object. convertResponse fills in any missing folder or
 * name and prepares the folder. It then streams the body into the file in 8 KB chunks, updating a
 * TransferProgress after each chunk through a TaggedCallback that wraps the converter.
 */
package app.net.callback;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.net.util.DownloadUtils;
import app.tattoo.ai.TaggedCallback;

import okhttp3.Response;
import okhttp3.ResponseBody;


import response.converter.DownloadResponseConverter;

import v4.TransferProgress;

public abstract class FileDownloadConverter extends DownloadCallback {

    private DownloadResponseConverter convert;

    public FileDownloadConverter(String path, String name) {
        DownloadResponseConverter converter = new DownloadResponseConverter();
        converter.path = path;
        converter.name = name;
        this.convert = converter;
        this.convert.callback = this;
    }


    @Override
    public File convertResponse(Response response) throws Throwable {
        DownloadResponseConverter downloadResponseConverter = this.convert;
        downloadResponseConverter.getClass();
        String httpUrl = response.request().url().toString();
        // An empty or null path falls back to DM_TARGET_FOLDER under external storage, and an
        // empty name is resolved from the response and its URL.
        if (TextUtils.isEmpty(downloadResponseConverter.path)) {
            downloadResponseConverter.path = Environment.getExternalStorageDirectory() + DownloadResponseConverter.DM_TARGET_FOLDER;
        }
        if (TextUtils.isEmpty(downloadResponseConverter.name)) {
            downloadResponseConverter.name = DownloadUtils.resolveFileName(response, httpUrl);
        }
        File file = new File(downloadResponseConverter.path);
        // If a plain file sits where the folder should be, it is deleted and a directory is made
        // in its place.
        if (file.exists()) {
            if (!file.isDirectory()) {
                file.delete();
                file.mkdirs();
            }
        } else {
            file.mkdirs();
        }
        File file2 = new File(file, downloadResponseConverter.name);
        // Any existing file with the same name is replaced by a fresh empty one before writing.
        com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(file2);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        byte[] bArr = new byte[8192];
        try {
            ResponseBody body = response.body();
            if (body != null) {
                inputStream = body.byteStream();
                TransferProgress progress = new TransferProgress();
                // OkHttp reports -1 here when the response gives no length.
                progress.totalSize = body.contentLength();
                progress.fileName = downloadResponseConverter.name;
                progress.filePath = file2.getAbsolutePath();
                progress.status = 2;
                progress.url = httpUrl;
                // The request URL serves as both the url and the tag of the progress record.
                progress.tag = httpUrl;
                fileOutputStream = new FileOutputStream(file2);

                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                    long j = read;
                    // Progress is updated once per chunk with that chunk's byte count, after the
                    // bytes are written.
                    TransferProgress.update(progress, j, new TaggedCallback(downloadResponseConverter, 17));
                }
                fileOutputStream.flush();
                com.blankj.utilcode.util.CloseUtils.closeIOQuietly(inputStream);
                com.blankj.utilcode.util.CloseUtils.closeIOQuietly(fileOutputStream);
            } else {
                // With no body, null is returned instead of a file.
                file2 = null;
            }
            response.close();
            return file2;
        } catch (Throwable th) {
            com.blankj.utilcode.util.CloseUtils.closeIOQuietly(inputStream);
            com.blankj.utilcode.util.CloseUtils.closeIOQuietly(fileOutputStream);
            throw th;
        }
    }
}
