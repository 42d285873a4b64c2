package app.common;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.callback5.FileUtils2;
import target.ResourceTarget;
import transition.ResourceTransition;

import java.io.File;

/**
 * Puts a loaded file at directory/fileName and reports that location.
 */
public final class FileTarget extends ResourceTarget<File> {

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
    public void onResourceReady(File from, ResourceTransition transition) {
        File to = new File(this.directory, this.fileName);
        // The copy is skipped when the source already is the destination. The callback gets the
        // destination path in both cases.
        if (!TextUtils.equals(to.getAbsolutePath(), from.getAbsolutePath())) {
            FileUtils2.copyFile(from, to);
        }
        this.callback.onFileReady(to);
    }
}
