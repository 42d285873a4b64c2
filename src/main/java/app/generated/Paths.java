package app.generated;

import android.content.Context;
import android.os.Bundle;

import app.common.FileReadyCallback;

import com.dorvivia.api.DownLoadHelper;

import java.io.File;
import java.util.List;

/** Small shared file steps: a path's file, a download into a folder, a one-entry Bundle, a list's tail. */
public final class Paths {
    private Paths() {
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    public static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** The element fromEnd places from the end (1 = the last). */
    public static Object fromEnd(List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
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
