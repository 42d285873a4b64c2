/*
 * A Glide target that takes a file Glide has loaded and makes it available as directory/fileName.
 * It copies the file there through FileUtils2 unless it already is that file, then passes the
 * destination to callback. onLoadCleared does nothing because no view or resource is held.
 */
package app.common;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.callback5.FileUtils2;

import java.io.File;

public final class FileTarget extends com.bumptech.glide.request.target.CustomTarget<File> {

    public final String           directory;
    public final String           fileName;
    public final FileReadyCallback callback;

    public FileTarget(String directory, String fileName, FileReadyCallback callback) {
        this.directory = directory;
        this.fileName = fileName;
        this.callback = callback;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(File from, com.bumptech.glide.request.transition.Transition transition) {
        File to = new File(this.directory, this.fileName);
        // Comparing absolute paths keeps a file from being copied onto itself.
        if (!TextUtils.equals(to.getAbsolutePath(), from.getAbsolutePath())) {
            FileUtils2.copyFile(from, to);
        }
        this.callback.onFileReady(to);
    }
}
