/*
 * Runs one database action for a font shown in a TextFontView, chosen by taskType. Type 0 saves
 * the font as a local row if no row with its id exists yet. Any other value passes the stored row
 * to the handle method of the dao's third helper inside a transaction. Both paths reach the
 * database through the view's context. The saved timestamp sets where the font appears when the
 * local list is read back in ascending timestamp order.
 */
package com.pelvelix.newprint.editor.view;

import androidx.room.RoomDatabase;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.dorvivia.api.bean.TextFont;

import app.core.helpers.EntityDeleteUpdateAdapter;
import app.core.helpers.LocalTextFontDao;

public final class LocalFontTask implements Runnable {
    public final int taskType;
    public final TextFontView view;
    public final TextFont font;

    public LocalFontTask(TextFontView view, TextFont font, int taskType) {
        this.taskType = taskType;
        this.view = view;
        this.font = font;
    }

    @Override
    public final void run() {
        TextFont textFont = this.font;
        TextFontView view = this.view;
        // Type 0 inserts only if the id is absent, so running it twice for the same id leaves a
        // single row; the second run finds the row and stops.
        switch (this.taskType) {
            case 0:
                LocalTextFont localTextFont = LIDLDatabase.getInstance(view.getContext()).localTextFontDao().findFontById(textFont.getId());
                if (localTextFont == null) {
                    localTextFont = new LocalTextFont();
                    localTextFont.setId(textFont.getId());
                    localTextFont.setName(textFont.getName());
                    // The path comes from the font id alone, so it is stored even before any file
                    // exists there; the local list later checks that path to set each font's
                    // status.
                    localTextFont.setFilePath(CachePathProvider.instance.getTextFontFile(textFont.getId()));
                    if (textFont.getMedia() != null) {
                        localTextFont.setImage(textFont.getMedia().getCover());
                        localTextFont.setUrl(textFont.getMedia().getFiles());
                    }
                    localTextFont.setTimestamp(System.currentTimeMillis());
                    LIDLDatabase.getInstance(view.getContext()).localTextFontDao().insertFont(localTextFont);
                    break;
                }
                break;
            default:
                LocalTextFont fontById = LIDLDatabase.getInstance(view.getContext()).localTextFontDao().findFontById(textFont.getId());
                LocalTextFontDao fontDao = LIDLDatabase.getInstance(view.getContext()).localTextFontDao();
                RoomDatabase database = (LIDLDatabase_Impl) fontDao.first;
                // The transaction commits only after setTransactionSuccessful; if handle throws,
                // endTransaction runs without it and the work is not committed.
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    ((EntityDeleteUpdateAdapter) fontDao.third).handle(fontById);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                break;
        }
    }
}
