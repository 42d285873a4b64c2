/*
 * Completes a font download for a TextFontView. On success the font is marked status 2 and added
 * once to the view's local fonts, and its list row is refreshed. A LocalTextFont record is then
 * built from the downloaded file and saved on TaskExecutor through FontRunnable. On error the
 * status goes back to 0 and the row is refreshed. Both paths then tell the host through
 * onDownloadFinished.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.dorvivia.api.DownLoadHelper;
import com.dorvivia.api.bean.TextFont;

import java.io.File;

import app.callback5.TaskExecutor;

public final class FontDownloadCallback implements DownLoadHelper.Callback {
    public final TextFontView view;
    public final TextFont textFont;

    public FontDownloadCallback(TextFontView view, TextFont textFont) {
        this.view = view;
        this.textFont = textFont;
    }

    @Override
    public void onProgress(long total, long current, float speed) {
    }

    @Override
    public void onSuccess(File file) {
        // Status 2 is also the value FontListCallback gives fonts whose file is already in the
        // cache.
        textFont.setStatus(2);
        // The contains check keeps a font from being listed twice when it is downloaded again.
        if (!view.localFonts.contains(textFont)) {
            view.localFonts.add(textFont);
        }
        view.adapter.notifyItemChanged(view.adapter.getItemPosition(textFont));
        LocalTextFont localFont = new LocalTextFont();
        localFont.setId(textFont.getId());
        localFont.setName(textFont.getName());
        localFont.setFilePath(file.getAbsolutePath());
        localFont.setImage(textFont.getMedia().getCover());
        localFont.setTimestamp(System.currentTimeMillis());
        localFont.setUrl(textFont.getMedia().getFiles());
        // Action 1 makes FontRunnable insert the record into the database, off the calling thread.
        TaskExecutor.getInstance().execute(new FontRunnable(view, localFont, 1));
        FontCallback callback = view.fontCallback;
        if (callback != null) {
            callback.onDownloadFinished();
        }
    }

    @Override
    public void onError(int code, String message) {
        // Setting status 0 lets the row show the font as not downloaded again.
        textFont.setStatus(0);
        view.adapter.notifyItemChanged(view.adapter.getItemPosition(textFont));
        FontCallback callback = view.fontCallback;
        if (callback != null) {
            callback.onDownloadFinished();
        }
    }
}
