package com.dorvivia.common.view.themeview;

/** Supplies the text a themed seek bar shows for a progress value. */
public interface ShowProgressListener {
    String getProgressText(int progress);
}
