package com.pelvelix.newprint.editor;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.EditorData;

import java.util.LinkedList;
import java.util.List;

import app.sticker.BaseSticker;

/**
 * Hands the editor screens' background results over: 21 puts a note's parsed stickers on the
 * note editor's panel, 22 fills the saved-notes list, 23 renames the selected note (run on a
 * worker, it writes the database), 24 adds recognised text/image stickers to the label panel.
 */
public final class EditorUiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public EditorUiTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 21: {
                EditorActivity activity = (EditorActivity) target;
                activity.editPanel.setStickers((LinkedList<BaseSticker>) payload);
                return;
            }
            case 22: {
                EditortListActivity activity = (EditortListActivity) target;
                activity.adapter.setList((List<EditorData>) payload);
                return;
            }
            case 23: {
                EditortListActivity activity = (EditortListActivity) target;
                EditorData data = activity.selectedData;
                data.setName((String) payload);
                LIDLDatabase.getInstance(activity.mContext).editorDataDao().update(data);
                activity.runOnUiThread(() -> {
                    activity.dismissLoadingDialog();
                    activity.adapter.notifyItemChanged(activity.selectedIndex);
                });
                return;
            }
            default: {
                // The stickers were already moved into the recognised area, so none is re-placed.
                LabelEditorActivity activity = (LabelEditorActivity) target;
                for (BaseSticker sticker : (LinkedList<BaseSticker>) payload) {
                    activity.stickerPanel.addSticker(sticker, false, true, false);
                }
            }
        }
    }
}
