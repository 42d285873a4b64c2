/*
 * Mode 0 saves the editor. It checks the rendered bitmap, clears this name's save directory, and
 * writes PNG files for local-picture and items stickers, storing each file's path on its sticker.
 * It then writes a scaled JPEG preview and inserts or updates the EditorData record before
 * finishing the activity. A failed file write at any step dismisses the loading dialog and returns
 * before the database is touched. Any other mode instead wraps the bitmap in a DrawableSticker
 * scaled to half the panel width and adds it to the panel, with fileName used as the sticker's
 * picPath.
 */
package com.pelvelix.newprint.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.EditorData;
import com.dorvivia.sticker.panel.bean.PanelData;

import app.callback5.FileUtils2;
import app.generated.Helpers;
import app.sticker.BaseSticker;
import app.sticker.DrawableSticker;
import app.sticker.ItemsDrawableSticker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class SaveEditorTask implements Runnable {

    public final EditorActivity activity;

    public final Bitmap bitmap;

    public final String fileName;

    public final int mode;

    public SaveEditorTask(EditorActivity editorActivity, Bitmap bitmap, String fileName, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        int existing = 1;
        String fileName = this.fileName;
        Bitmap bitmap = this.bitmap;
        EditorActivity editorActivity = this.activity;
        switch (this.mode) {
            case 0:
                editorActivity.getClass();
                // A null, recycled or empty bitmap ends the save here, before anything is written,
                // after dismissing the loading dialog.
                if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    editorActivity.dismissLoadingDialog();
                    return;
                }
                CachePathProvider cachePathProvider = CachePathProvider.instance;
                // Deleting this name's directory first removes files from an earlier save under
                // the same name. It must come before the sticker images are written into that
                // directory.
                FileUtils2.deleteDirectory(new File(cachePathProvider.getSaveDir(), fileName));
                for (BaseSticker canvasElement : editorActivity.editPanel.getStickers()) {
                    if (canvasElement instanceof DrawableSticker) {
                        DrawableSticker imageElement = (DrawableSticker) canvasElement;
                        // Only local-picture DrawableStickers are written here, and a null PNG
                        // simply skips the sticker. A DrawableSticker that is not a local picture
                        // falls through to the ItemsDrawableSticker check below.
                        if (imageElement.isLocalPicture()) {
                            byte[] pngBytes = imageElement.toPngBytes();
                            if (pngBytes != null) {
                                // Each image goes under the save directory as fileName, then "/",
                                // then the appendTime result with ".png". mkdirs recreates the
                                // just-deleted folder.
                                File file = new File(cachePathProvider.getSaveDir(), app.generated.StringJoins.appendTime(Helpers.newBuilderStrings(fileName, "/"), ".png"));
                                File parentFile = file.getParentFile();
                                Objects.requireNonNull(parentFile);
                                parentFile.mkdirs();
                                if (FileUtils2.writeBytes(file, pngBytes)) {
                                    imageElement.picPath = file.getAbsolutePath();
                                    continue;
                                }
                                // One failed write aborts the whole save, so no preview or record
                                // is written.
                                editorActivity.dismissLoadingDialog();
                                return;
                            }
                            continue;
                        }
                    }
                    if (canvasElement instanceof ItemsDrawableSticker) {
                        ItemsDrawableSticker sticker = (ItemsDrawableSticker) canvasElement;
                        // Items stickers whose picPath file still exists are left alone; only those
                        // without one, or whose file is gone, are rendered to a file.
                        if (TextUtils.isEmpty(sticker.picPath) || !new File(sticker.picPath).exists()) {
                            byte[] imageBytes = sticker.toPngBytes();
                            File file = new File(cachePathProvider.getSaveDir(), app.generated.StringJoins.appendTime(Helpers.newBuilderStrings(fileName, "/"), ".png"));
                            File parentFile = file.getParentFile();
                            Objects.requireNonNull(parentFile);
                            parentFile.mkdirs();
                            if (FileUtils2.writeBytes(file, imageBytes)) {
                                sticker.picPath = file.getAbsolutePath();
                                continue;
                            }
                            editorActivity.dismissLoadingDialog();
                            return;
                        }
                    }
                }
                // The scale fits the bitmap to the screen width minus the edge padding. For
                // example, 1080 - 48 = 1032 px over a 516-px-wide bitmap gives 2.0, so 516x300
                // becomes 1032x600 in RGB_565, without alpha.
                float targetWidth = editorActivity.getResources().getDisplayMetrics().widthPixels - editorActivity.getResources().getDimension(R.dimen.global_dimen_padding_edge1);
                Matrix matrix = new Matrix();
                float scale = targetWidth / bitmap.getWidth();
                matrix.postScale(scale, scale);
                Bitmap scaledBitmap = Bitmap.createBitmap((int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(scaledBitmap);
                // Flags 3 are Paint.ANTI_ALIAS_FLAG and Paint.FILTER_BITMAP_FLAG, which smooth the
                // scaled drawing.
                canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                canvas.drawBitmap(bitmap, matrix, null);
                // The source bitmap is recycled once drawn, so the caller must not use it after
                // this task runs.
                bitmap.recycle();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                scaledBitmap.recycle();
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The preview goes to fileName/fileName_ plus the appendTime result with ".jpg"
                // inside the save directory.
                File previewFile = new File(cachePathProvider.getSaveDir(), app.generated.StringJoins.appendTime(new StringBuilder().append(fileName).append("/").append(fileName).append("_"), ".jpg"));
                File previewDir = previewFile.getParentFile();
                Objects.requireNonNull(previewDir);
                previewDir.mkdirs();
                if (!FileUtils2.writeBytes(previewFile, byteArray)) {
                    editorActivity.dismissLoadingDialog();
                    return;
                }
                PanelData data = editorActivity.editPanel.createPanelData();
                // existing stays 1 for an existing record (update) and becomes 0 for a new one (insert)
                if (editorActivity.editorData == null) {
                    editorActivity.editorData = new EditorData();
                    existing = 0;
                }
                editorActivity.editorData.setType(0);
                editorActivity.editorData.setImage(previewFile.getAbsolutePath());
                // Width and height are stored in units, like EditorPanelCallback.onResult: panel
                // pixels divided by scaleFactor, then by dpUnit, rounded up.
                editorActivity.editorData.setHeight((int) Math.ceil(data.getHeight() / editorActivity.scaleFactor / editorActivity.dpUnit));
                editorActivity.editorData.setWidth((int) Math.ceil(data.getWidth() / editorActivity.scaleFactor / editorActivity.dpUnit));
                editorActivity.editorData.setScale(data.getScale());
                editorActivity.editorData.setName(fileName);
                editorActivity.editorData.setStickers(JSON.toJSONString(data.getStickers()));
                editorActivity.editorData.setTimestamp(System.currentTimeMillis());
                editorActivity.editorData.setFixHeight(data.isFixHeight());
                editorActivity.editorData.setText(data.getText());
                editorActivity.editorData.setGravity(data.getGravity());
                editorActivity.editorData.setSkew(data.isSkew());
                editorActivity.editorData.setBold(data.isBold());
                editorActivity.editorData.setUnderline(data.isUnderline());
                editorActivity.editorData.setTextSize(data.getTextSize());
                editorActivity.editorData.setTypeface(data.getTypeface());
                editorActivity.editorData.setLetterSpacing(data.getLetterSpacing());
                editorActivity.editorData.setLineSpacing(data.getLineSpacing());
                // The record is updated when it already existed and inserted when it was created
                // above. The dialog is dismissed and the activity finished only after that
                // database call.
                if (existing != 0) {
                    LIDLDatabase.getInstance(editorActivity.mContext).editorDataDao().update(editorActivity.editorData);
                } else {
                    LIDLDatabase.getInstance(editorActivity.mContext).editorDataDao().insert(editorActivity.editorData);
                }
                editorActivity.dismissLoadingDialog();
                editorActivity.finish();
                return;
            default:
                DrawableSticker imageSticker = new DrawableSticker(new BitmapDrawable(editorActivity.getResources(), bitmap));
                // The sticker is scaled so its width equals half the panel's width: a 1000-px
                // panel and a 250-px image give 2.0. Scaling is about (0, 0), so the top-left
                // corner stays put.
                float halfPanelWidth = editorActivity.editPanel.getWidth() / 2.0f;
                float imageWidth = imageSticker.width;
                float stickerScale = halfPanelWidth / imageWidth;
                Matrix stickerMatrix = new Matrix();
                stickerMatrix.postScale(stickerScale, stickerScale, 0.0f, 0.0f);
                imageSticker.setMatrix(stickerMatrix, false);
                imageSticker.picPath = fileName;
                editorActivity.editPanel.addSticker(imageSticker, true);
                return;
        }
    }
}
