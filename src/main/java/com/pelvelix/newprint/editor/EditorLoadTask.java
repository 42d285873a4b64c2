/*
 * Rebuilds editor state off the UI thread. Both editor branches follow the same pipeline between
 * showLoadingDialog and dismissLoadingDialog. They pick the primary or fallback data, map it
 * through PanelDataMapper, load the template bitmap, fetch and register missing fonts, and set
 * crop padding. PrintUtils then turns the mapped panel into stickers, which are restored at the
 * sticker rectangle's top-left. The cable branch also stores the scene links as stickerList and
 * posts a DispatchTask 110 ms later. The list branch reads rows from Room and hands the finished
 * list to the UI thread through EditorUiTask.
 */
package com.pelvelix.newprint.editor;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bumptech.glide.Glide;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.EditorData;
import com.pelvelix.newprint.room.entity.LocalTextFont;
import com.dorvivia.api.DownLoadHelper;
import com.dorvivia.api.bean.TextFont;
import com.dorvivia.sticker.panel.bean.PanelData;

import app.codec.PrintUtils;
import app.core.helpers.WheelListenerHolder;
import app.dispatch2.DispatchTask;
import app.scene.PanelDataMapper;
import app.callback5.FileUtils2;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutionException;

// Background work of the editors: mode 0 loads a cable label, mode 1 the saved editor list, any other mode a label template.
public final class EditorLoadTask implements Runnable {

    /**
     * The mode also fixes the type the activity is cast to: 0 needs CableLabelEditorActivity, 1
     * needs EditortListActivity, and anything else needs LabelEditorActivity. A mismatch throws
     * ClassCastException.
     */
    public final int mode;
    public final InitActivity activity;

    public EditorLoadTask(InitActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Blocks on network and database work: Glide's submit().get() and DownLoadHelper.download wait
     * for their results. Run it on a worker thread, as CableEditorLoadCallback does through
     * TaskExecutor.
     */
    @Override
    public final void run() {
        CachePathProvider cachePathProvider = CachePathProvider.instance;
        Bitmap bitmap = null;
        switch (mode) {
            case 0:
                CableLabelEditorActivity cableLabelEditorActivity = (CableLabelEditorActivity) activity;
                cableLabelEditorActivity.showLoadingDialog();
                PanelDataMapper panelDataMapper = new PanelDataMapper();
                float cropPadding = 0.0f;
                String fontPath;
                // loadedData takes priority over sourceData. When both are null, no data is
                // applied to the mapper and cropPadding stays 0.
                if (cableLabelEditorActivity.loadedData != null) {
                    cableLabelEditorActivity.stickerList = cableLabelEditorActivity.loadedData.getScene().getLinks();
                    cropPadding = cableLabelEditorActivity.loadedData.getScene().getCropPadding();
                    panelDataMapper.applyCloudData(cableLabelEditorActivity.loadedData);
                } else if (cableLabelEditorActivity.sourceData != null) {
                    cableLabelEditorActivity.stickerList = cableLabelEditorActivity.sourceData.getScene().getLinks();
                    cropPadding = cableLabelEditorActivity.sourceData.getScene().getCropPadding();
                    panelDataMapper.applyCloudData(cableLabelEditorActivity.sourceData);
                }
                PanelData panelData = panelDataMapper.panel;
                // The assignment also stores the template URL on the activity. An empty or null
                // URL clears the panel background.
                if (TextUtils.isEmpty(cableLabelEditorActivity.templateUrl =
                                              panelData.getTemplateUrl())) {
                    cableLabelEditorActivity.stickerPanel.setPanelBitmap(null);
                } else {
                    Bitmap templateBitmap = null;
                    // A failed or interrupted load is only printed and leaves templateBitmap null.
                    // The panel background is then cleared, just as for an empty URL.
                    try {
                        templateBitmap = Glide.with(cableLabelEditorActivity.mContext).asBitmap().load
                                (cableLabelEditorActivity.templateUrl).submit().get();
                    } catch (ExecutionException | InterruptedException e) {
                        e.printStackTrace();
                    }
                    cableLabelEditorActivity.stickerPanel.setPanelBitmap(templateBitmap);
                }
                // A font is fetched only when it has media and its file is not yet in the font
                // cache, so fonts already on disk cause no download.
                for (TextFont textFont : (ArrayList<TextFont>) panelDataMapper.fontAttributes) {
                    if (textFont.getMedia() != null && !FileUtils2.fileExistsPath
                                (cachePathProvider.getTextFontFile(textFont.getId()))) {
                        // The download is written to the font directory as the font id plus .ttf.
                        // A null return counts as failure: no row is written, and because the file
                        // is still missing, a later load tries again.
                        fontPath = DownLoadHelper.download(textFont.getMedia().getFiles(),
                                                           cachePathProvider.getTextFontDir(), textFont.getId() + ".ttf");
                        // A row is inserted only when none exists for this id, so downloading a
                        // font again does not add a second record.
                        if (fontPath != null && LIDLDatabase.getInstance(cableLabelEditorActivity.mContext).textFontDao().findFontById
                            (textFont.getId()) == null) {
                            LocalTextFont localTextFont = new LocalTextFont();
                            localTextFont.setId(textFont.getId());
                            localTextFont.setName(textFont.getName());
                            localTextFont.setFilePath(cachePathProvider.getTextFontFile(textFont.getId()));
                            localTextFont.setImage(textFont.getMedia().getCover());
                            localTextFont.setTimestamp(System.currentTimeMillis());
                            localTextFont.setUrl(textFont.getMedia().getFiles());
                            LIDLDatabase.getInstance(cableLabelEditorActivity.mContext).textFontDao().insertFont
                                (localTextFont);
                        }
                        Log.e("downTextFont", MessageFormat.format("{0}", fontPath));
                    }
                }
                float stickerScale = cableLabelEditorActivity.stickerPanel.getStickerScale();
                float scale = panelData.getScale();
                // Stored padding is rescaled from the saved panel scale to the current sticker
                // scale. Padding 10 saved at scale 4, on a panel with sticker scale 2, becomes 5.
                // Zero or negative padding falls back to the dp_5 dimension.
                if (cropPadding > 0.0f) {
                    cableLabelEditorActivity.stickerPanel.setCropPadding
                    ((stickerScale / scale) * cropPadding);
                } else {
                    cableLabelEditorActivity.stickerPanel.setCropPadding(cableLabelEditorActivity.getResources()
                                                                                .getDimension(R.dimen.dp_5));
                }
                // Stickers are built from the mapped panel with both the saved scale and the
                // current sticker scale. They are then restored with a delay, using the sticker
                // rectangle's left and top as their origin.
                LinkedList createStickerList = PrintUtils.createStickerList
                                                   (cableLabelEditorActivity.mContext, scale, stickerScale,
                                                    panelData, false);
                cableLabelEditorActivity.stickerPanel.restoreStickersDelayed(createStickerList,
                        cableLabelEditorActivity.stickerPanel.getStickerRect().left,
                        cableLabelEditorActivity.stickerPanel
                        .getStickerRect().top, false);
                // The task is posted 110 ms after the delayed restore is requested, and only this
                // cable branch posts it.
                cableLabelEditorActivity.stickerPanel.postDelayed(new DispatchTask
                        (cableLabelEditorActivity, 17), 110L);
                cableLabelEditorActivity.dismissLoadingDialog();
                return;
            case 1:
                EditortListActivity editortListActivity = (EditortListActivity) activity;
                WheelListenerHolder editorDataDao = LIDLDatabase.getInstance(editortListActivity.mContext).editorDataDao();
                // The activity's type is bound as the single query argument, so only rows of that
                // type are listed, newest id first.
                int type = editortListActivity.type;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * from lidl_editor_data where type in (?) order by id desc",
                                                1);
                query.bindLong(1, type);
                RoomDatabase roomDatabase = editorDataDao.database;
                roomDatabase.assertNotSuspendingTransaction();
                // The cursor is not copied (false) and has no cancellation signal (null).
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                ArrayList editorDataList;
                try {
                    // Column indexes are looked up once by name before the loop. A missing column
                    // makes getColumnIndexOrThrow throw IllegalArgumentException.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int widthColumn = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                    int heightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                    int fixHeightColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fix_height");
                    int stickersColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stickers");
                    int scaleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "scale");
                    int imageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                    int textSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "textSize");
                    int gravityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gravity");
                    int boldColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bold");
                    int underlineColumn = CursorUtil.getColumnIndexOrThrow(cursor, "underline");
                    int skewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "skew");
                    int typefaceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeface");
                    int lineSpacingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "line_spacing");
                    int letterSpacingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "letter_spacing");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    // The list is presized to the cursor's row count.
                    editorDataList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        EditorData editorData = new EditorData();
                        editorData.setId(cursor.getInt(idColumn));
                        editorData.setWidth(cursor.getInt(widthColumn));
                        editorData.setHeight(cursor.getInt(heightColumn));
                        // SQLite has no boolean type, so flags stored as integers map to true for
                        // any non-zero value.
                        editorData.setFixHeight(cursor.getInt(fixHeightColumn) != 0);
                        String text = null;
                        // Nullable text columns are checked with isNull first, so a SQL NULL stays
                        // null.
                        editorData.setStickers(cursor.isNull(stickersColumn) ? null : cursor
                                       .getString(stickersColumn));
                        editorData.setScale(cursor.getFloat(scaleColumn));
                        editorData.setImage(cursor.isNull(imageColumn) ? null : cursor
                                            .getString(imageColumn));
                        editorData.setName(cursor.isNull(nameColumn) ? null : cursor
                                           .getString(nameColumn));
                        editorData.setTimestamp(cursor.getLong(timestampColumn));
                        if (!cursor.isNull(textColumn)) {
                            text = cursor.getString(textColumn);
                        }
                        editorData.setText(text);
                        editorData.setTextSize(cursor.getFloat(textSizeColumn));
                        editorData.setGravity(cursor.getInt(gravityColumn));
                        editorData.setBold(cursor.getInt(boldColumn) != 0);
                        editorData.setUnderline(cursor.getInt(underlineColumn) != 0);
                        editorData.setSkew(cursor.getInt(skewColumn) != 0);
                        editorData.setTypeface(cursor.getInt(typefaceColumn));
                        editorData.setLineSpacing(cursor.getFloat(lineSpacingColumn));
                        editorData.setLetterSpacing(cursor.getFloat(letterSpacingColumn));
                        editorData.setType(cursor.getInt(typeColumn));
                        editorDataList.add(editorData);
                    }
                } finally {
                    // Closing the cursor and releasing the query in finally returns the pooled
                    // RoomSQLiteQuery, even when a column lookup throws.
                    cursor.close();
                    query.release();
                }
                editortListActivity.dismissLoadingDialog();
                // The list is built on this worker thread and handed to the activity on the UI
                // thread through EditorUiTask code 22.
                editortListActivity.runOnUiThread(new EditorUiTask(22, editortListActivity, editorDataList));
                return;
            default:
                String tag = LabelEditorActivity.TAG;
                LabelEditorActivity labelEditorActivity = (LabelEditorActivity) activity;
                labelEditorActivity.showLoadingDialog();
                PanelDataMapper panelDataMapper2 = new PanelDataMapper();
                float cropPadding2 = 0.0f;
                // The order matches the cable branch: cloudData wins over templateData, and
                // cropPadding2 stays 0 when neither is set.
                if (labelEditorActivity.cloudData != null) {
                    cropPadding2 = labelEditorActivity.cloudData.getScene().getCropPadding();
                    panelDataMapper2.applyCloudData(labelEditorActivity.cloudData);
                } else if (labelEditorActivity.templateData != null) {
                    cropPadding2 = labelEditorActivity.templateData.getScene().getCropPadding();
                    panelDataMapper2.applyCloudData(labelEditorActivity.templateData);
                }
                PanelData panelData2 = panelDataMapper2.panel;
                // The URL is stored as backgroundUrl. An empty URL clears the background, and a
                // failed load below leaves bitmap null with the same effect.
                if (TextUtils.isEmpty(labelEditorActivity.backgroundUrl =
                                              panelData2.getTemplateUrl())) {
                    labelEditorActivity.stickerPanel.setPanelBitmap(null);
                } else {
                    try {
                        bitmap = Glide.with(labelEditorActivity.mContext).asBitmap().load
                              (labelEditorActivity.backgroundUrl).submit().get();
                    } catch (ExecutionException | InterruptedException e2) {
                        e2.printStackTrace();
                    }
                    labelEditorActivity.stickerPanel.setPanelBitmap(bitmap);
                }
                // These are the same font fetch and register steps as in the cable branch.
                for (TextFont textFont2 : (ArrayList<TextFont>) panelDataMapper2.fontAttributes) {
                    if (textFont2.getMedia() != null && !FileUtils2.fileExistsPath
                                (cachePathProvider.getTextFontFile(textFont2.getId()))) {
                        String download = DownLoadHelper.download(textFont2.getMedia().getFiles(),
                                           cachePathProvider.getTextFontDir(), textFont2.getId() +
                                           ".ttf");
                        if (download != null && LIDLDatabase.getInstance(labelEditorActivity.mContext).textFontDao()
                            .findFontById(textFont2.getId()) == null) {
                            LocalTextFont localTextFont2 = new LocalTextFont();
                            localTextFont2.setId(textFont2.getId());
                            localTextFont2.setName(textFont2.getName());
                            localTextFont2.setFilePath(cachePathProvider.getTextFontFile(textFont2.getId()));
                            localTextFont2.setImage(textFont2.getMedia().getCover());
                            localTextFont2.setTimestamp(System.currentTimeMillis());
                            localTextFont2.setUrl(textFont2.getMedia().getFiles());
                            LIDLDatabase.getInstance(labelEditorActivity.mContext).textFontDao().insertFont
                                (localTextFont2);
                        }
                        Log.e("downTextFont", MessageFormat.format("{0}", download));
                    }
                }
                float stickerScale2 = labelEditorActivity.stickerPanel.getStickerScale();
                float scale2 = panelData2.getScale();
                // This is the same rescaling as in the cable branch; padding 8 saved at scale 2,
                // with sticker scale 3, becomes 12.
                if (cropPadding2 > 0.0f) {
                    labelEditorActivity.stickerPanel.setCropPadding
                    ((stickerScale2 / scale2) * cropPadding2);
                } else {
                    labelEditorActivity.stickerPanel.setCropPadding(labelEditorActivity.getResources()
                                                                        .getDimension(R.dimen.dp_5));
                }
                LinkedList createStickerList2 = PrintUtils.createStickerList
                                                    (labelEditorActivity.mContext, scale2, stickerScale2,
                                                     panelData2, false);
                // Unlike the cable branch, no stickerList is stored and no follow-up task is
                // posted. The loading dialog closes right after the restore is requested.
                labelEditorActivity.stickerPanel.restoreStickersDelayed(createStickerList2,
                        labelEditorActivity.stickerPanel.getStickerRect().left,
                        labelEditorActivity.stickerPanel
                        .getStickerRect().top, false);
                labelEditorActivity.dismissLoadingDialog();
                return;
        }
    }
}
