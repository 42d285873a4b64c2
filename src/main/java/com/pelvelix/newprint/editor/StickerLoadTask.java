/*
 * Turns saved editor data back into panel stickers on a worker thread. Mode 1 only checks that
 * editorData exists and queues mode 0 on TaskExecutor. Mode 0 parses the stored JSON sticker list
 * and builds each sticker by its type code with a density-based scale. It then hands the result to
 * the UI thread through EditorUiTask code 21. Any other mode copies textContent into the edit
 * panel.
 */
package com.pelvelix.newprint.editor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dorvivia.sticker.panel.bean.StickerData;

import app.media.SwitchingHandler;
import app.scan.ScannerCallbacks;
import app.sticker.BaseSticker;
import app.callback5.TaskExecutor;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.room.entity.EditorData;

import java.util.LinkedList;
import java.util.List;

public final class StickerLoadTask implements Runnable {

    public final int mode;
    public final EditorActivity activity;

    public StickerLoadTask(EditorActivity editorActivity, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
    }

    @Override
    public final void run() {
        EditorActivity editorActivity = this.activity;
        CachePathProvider cachePathProvider;
        switch (mode) {
            case 0:
                // Mode 1 saw editorData set, but the UI thread may clear it before this runs (for
                // example onTextInput), so it is read once here.
                EditorData editorData = editorActivity.editorData;
                if (editorData == null) {
                    return;
                }
                // The ratio density / scale converts sizes saved at the stored scale to this
                // screen. A stored scale of 0 or less falls back to density, giving a ratio of 1.
                // With density 3 and stored scale 2, sizes grow by 1.5.
                float density = editorActivity.getResources().getDisplayMetrics().density;
                float scale;
                if (editorData.getScale() > 0.0f) {
                    scale = editorData.getScale();
                } else {
                    scale = density;
                }
                LinkedList linkedList = new LinkedList();
                // The stored JSON is parsed as a list of StickerData. An anonymous TypeReference
                // keeps the element type that generic erasure would otherwise lose.
                for (StickerData stickerData : JSON.parseObject(editorData.getStickers
                                                   (), new TypeReference<List<StickerData>>() {
                                                   })) {
                    BaseSticker textSticker;
                    // Type codes are matched one by one. Codes 1 and 2 share the drawable path,
                    // which loads images through a mode-3 EditorListener, and any unlisted code
                    // yields null and is skipped.
                    if (stickerData.getStickerType() == 0) {
                        String string = editorActivity.getString(R.string.double_click);
                        cachePathProvider =
                            CachePathProvider.instance;
                        textSticker = stickerData.getTextSticker(density
                                                    / scale, string, cachePathProvider.getTextFontDir(),
                                                    false);
                    } else if (stickerData.getStickerType() == 7) {
                        String textFontDir = CachePathProvider.instance.getTextFontDir();
                        textSticker = stickerData.getTableSticker(density / scale,
                                                    textFontDir);
                    } else if (stickerData.getStickerType() == 1 ||
                               stickerData.getStickerType() == 2) {
                        textSticker = stickerData.getDrawableSticker(density / scale,
                                                    new EditorListener(editorActivity, 3));
                    } else if (stickerData.getStickerType() == 6) {
                        cachePathProvider = CachePathProvider.instance;
                        textSticker = stickerData.getNumberSticker(density / scale,
                                                    cachePathProvider.getTextFontDir());
                    } else if (stickerData.getStickerType() == 5) {
                        textSticker = stickerData.getDateSticker(density / scale);
                    } else if (stickerData.getStickerType() == 8) {
                        textSticker = stickerData.getLineSticker(density / scale);
                    } else if (stickerData.getStickerType() == 9) {
                        textSticker = stickerData.getShapeSticker(density / scale);
                    } else if (stickerData.getStickerType() == 4) {
                        // Barcodes receive density and scale separately rather than their ratio.
                        textSticker = stickerData.getBarCodeSticker(density,
                                                    scale, new SwitchingHandler(9));
                    } else if (stickerData.getStickerType() == 3) {
                        textSticker = stickerData.getQRCodeSticker(density / scale,
                                                new ScannerCallbacks(9));
                    } else {
                        textSticker = null;
                    }
                    if (textSticker != null) {
                        linkedList.addLast(textSticker);
                    }
                }
                // editorData is checked again after parsing. If it was cleared in the meantime,
                // the built stickers are discarded instead of posted.
                if (editorActivity.editorData != null) {
                    editorActivity.runOnUiThread(new EditorUiTask(21, editorActivity, linkedList));
                    return;
                }
                return;
            case 1:
                // Mode 1 does no parsing itself; it only queues mode 0 when there is data to load.
                if (editorActivity.editorData != null) {
                    TaskExecutor taskExecutor = TaskExecutor.getInstance();
                    taskExecutor.execute(new StickerLoadTask(editorActivity, 0));
                    return;
                }
                return;
            default:
                editorActivity.editPanel.setText(editorActivity.textContent);
                return;
        }
    }
}
