package app.doodle;

import android.view.View;

/**
 * Stand-in for the hzw doodle library's after-save callback: redraws the doodle view.
 */
public final class DoodleSaveRunnable implements Runnable {
    private final View view;

    public DoodleSaveRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }
}
