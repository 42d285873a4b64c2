/*
 * Fetches a URL through Glide's download-only pipeline and copies the cached file to a chosen
 * directory and name. The callback then receives the target file.
 */
package com.pelvelix.newprint.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvivia.common.util.FileUtils;

import java.io.File;

public class GlideUtil {
    public static void download(Context context, String url, String filePath, String fileName, Callback callback) {
        // Glide delivers onResourceReady on the main thread, so the copy runs there too.
        Glide.with(context).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                File target = new File(filePath, fileName);
                // The copy is skipped when Glide's cached file already is the target, since
                // copying a file onto itself is pointless.
                if (!TextUtils.equals(target.getAbsolutePath(), resource.getAbsolutePath())) {
                    FileUtils.copyFile(resource, target);
                }
                if (callback != null) {
                    callback.onResult(target);
                }
            }

            // Only success is handled; no failure hook is overridden, so on a failed load the
            // callback is never called.
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    public interface Callback {
        void onResult(File target);
    }
}
