/*
 * Runs one of three steps for a TextFontView, chosen by taskType. Step 0 sizes the grid items from
 * the measured recycler width. Step 1 reads the saved fonts from the local_text_font table into
 * the view's localFonts. Step 2 shows that list and hides the loading view. Step 1 uses the
 * database and is run on TaskExecutor by TextFontView; when it finishes it posts step 2 to the
 * view, so the adapter is updated from the view's thread.
 */
package com.pelvelix.newprint.editor.view;

import android.database.Cursor;
import android.view.View;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.adapter.TextFontAdapter;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;
import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.dorvivia.api.bean.TextFont;

import java.util.ArrayList;

import app.core.helpers.LocalTextFontDao;
import app.callback5.FileUtils2;

public final class TextFontViewTask implements Runnable {
    public final int taskType;
    public final TextFontView fontView;

    public TextFontViewTask(TextFontView view, int taskType) {
        this.taskType = taskType;
        this.fontView = view;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                TextFontView view = this.fontView;
                // Two columns share the width left after dp_56 is taken off. Example: a measured
                // width of 1080 px and dp_56 of 168 px give 912 / 2 = 456 px per image; the height
                // is dp_48 in pixels.
                float recyclerWith = view.recyclerView.getMeasuredWidth() - view.getResources().getDimension(R.dimen.dp_56);
                TextFontAdapter adapter = view.adapter;
                int itemHeight = view.getResources().getDimensionPixelSize(R.dimen.dp_48);
                adapter.imageWidth = (int) (recyclerWith / 2.0F);
                adapter.imageHeight = itemHeight;
                break;
            case 1:
                TextFontView textFontView = this.fontView;
                ArrayList list = textFontView.localFonts;
                // Cleared before the read, so running this again does not append a second copy.
                list.clear();
                LocalTextFontDao fontDao = LIDLDatabase.getInstance(textFontView.getContext()).localTextFontDao();
                // The column indexes read below follow this select order: id, name, image, url,
                // filePath, timestamp. Rows come oldest first by save time.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select `local_text_font`.`id` AS `id`, `local_text_font`.`name` AS `name`, `local_text_font`.`image` AS `image`, `local_text_font`.`url` AS `url`, `local_text_font`.`filePath` AS `filePath`, `local_text_font`.`timestamp` AS `timestamp` from local_text_font order by timestamp asc",
                        0);
                RoomDatabase database = (LIDLDatabase_Impl) fontDao.first;
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList<LocalTextFont> localTextFonts;
                try {
                    localTextFonts = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        LocalTextFont localTextFont = new LocalTextFont();
                        localTextFont.setId(cursor.getInt(0));
                        localTextFont.setName(cursor.isNull(1) ? null : cursor.getString(1));
                        localTextFont.setImage(cursor.isNull(2) ? null : cursor.getString(2));
                        localTextFont.setUrl(cursor.isNull(3) ? null : cursor.getString(3));
                        localTextFont.setFilePath(cursor.isNull(4) ? null : cursor.getString(4));
                        localTextFont.setTimestamp(cursor.getLong(5));
                        localTextFonts.add(localTextFont);
                    }
                } finally {
                    // The cursor and query are released even if reading a row throws.
                    cursor.close();
                    query.release();
                }
                // The built-in default font always heads the list, with id 0 and status 2.
                list.add(new TextFont(0, textFontView.getContext().getString(R.string.font_default), 2));
                for (LocalTextFont localTextFont : localTextFonts) {
                    TextFont font = new TextFont();
                    TextFont.MediaBean media = new TextFont.MediaBean();
                    media.setCover(localTextFont.getImage());
                    media.setFiles(localTextFont.getUrl());
                    // Status is 2 when a file exists at the saved path and 0 otherwise, so a saved
                    // entry whose file is gone is still listed.
                    font.setStatus(FileUtils2.fileExistsPath(localTextFont.getFilePath()) ? 2 : 0);
                    font.setId(localTextFont.getId());
                    font.setName(localTextFont.getName());
                    font.setMedia(media);
                    list.add(font);
                }
                textFontView.post(new TextFontViewTask(textFontView, 2));
                break;
            default:
                TextFontView view1 = this.fontView;
                view1.adapter.setList(view1.localFonts);
                view1.loadingView.setVisibility(View.GONE);
                break;
        }
    }
}
