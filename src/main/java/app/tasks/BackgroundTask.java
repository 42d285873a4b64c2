package app.tasks;

import android.app.Activity;
import android.content.Intent;

import com.pelvelix.newprint.base.InitActivity;

import java.io.File;

/**
 * Main-thread follow-up of a background step. Kind 14: the free crop screen's cropped file is
 * ready; the loading dialog closes and the screen returns the file's path under "path".
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object arg;

    public BackgroundTask(int kind, Object target, boolean flag, Object arg) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 14) {
            InitActivity activity = (InitActivity) target;
            activity.dismissLoadingDialog();
            Intent data = new Intent();
            data.putExtra("path", ((File) arg).getAbsolutePath());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
