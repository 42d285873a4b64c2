package app.generated;

import android.content.Context;

import app.common.FileReadyCallback;

import com.dorvivia.api.DownLoadHelper;

import java.io.File;

/** Template files fetched into a folder, for screens that only care about the finished file. */
public final class Downloads {
    private Downloads() {
    }

    /** Downloads url to dir/fileName; the callback hears only of a file that arrived. */
    public static void download(Context context, String url, String dir, String fileName, FileReadyCallback callback) {
        DownLoadHelper.download(url, dir, fileName, new DownLoadHelper.Callback() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onProgress(long current, long total, float progress) {
            }

            @Override
            public void onSuccess(File file) {
                callback.onFileReady(file);
            }
        });
    }
}
