/*
 * Saves changes to the record held in activity.editorData, then hands control back to the UI
 * thread. A positive folderId moves the record to that folder, and a non-empty name renames it.
 * Zero or negative ids and null or empty names leave those fields unchanged. After the database
 * update, CallbackRunner mode 4 runs on the UI thread with the refresh flag.
 */
package app.tattoo.ai;

import android.text.TextUtils;

import app.permission.CallbackRunner;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;

public final class RenameFolderTask implements Runnable {

    public final TattooEditorDataRecordActivity activity;
    public final int folderId;
    public final String name;
    public final boolean refresh;

    public RenameFolderTask(TattooEditorDataRecordActivity activity, int folderId, String name, boolean refresh) {
        this.activity = activity;
        this.folderId = folderId;
        this.name = name;
        this.refresh = refresh;
    }

    @Override
    public final void run() {
        TattooEditorDataRecordActivity self = activity;
        int folderId = this.folderId;
        if (folderId > 0) {
            self.editorData.setFolderId(folderId);
        }

        String name = this.name;
        if (!TextUtils.isEmpty(name)) {
            self.editorData.setName(name);
        }

        LIDLDatabase db = LIDLDatabase.getInstance(self);
        db.tattooEditorDataDao().update(self.editorData);

        self.dismissLoadingDialog();

        self.runOnUiThread(new CallbackRunner(4, self, refresh));
    }
}
