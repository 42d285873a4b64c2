/*
 * Runs one of two steps in the record screen's loading. TattooDataTask posts mode 0 after a
 * delete; it hides the loading dialog and reloads records for the selected tab. Mode 1 reads the
 * folders from the app database and hands them to ListUpdateTask mode 0 on the UI thread.
 */
package app.tattoo.ai;

import app.core.helpers.TattooLocalFolderDao;
import app.permission.PrinterConfigHelper;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;

import java.util.ArrayList;

/**
 * 文件夹加载任务
 */
public final class FolderLoadTask implements Runnable {

    // 0 关闭加载对话框并加载记录, 1 加载文件夹列表
    public final int mode;
    public final TattooEditorDataRecordActivity activity;

    public FolderLoadTask(TattooEditorDataRecordActivity activity, int type) {
        this.mode = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        TattooEditorDataRecordActivity host = activity;
        switch (mode) {
            case 0:
                host.dismissLoadingDialog();
                host.loadFolderRecords(host.tabLayout.getSelectedTabPosition());
                break;
            default: {
                TattooLocalFolderDao dao = LIDLDatabase.getInstance(host).tattooLocalFolderDao();
                PrinterConfigHelper.Companion.getInstance();
                // Folder type is 1 when isTinyTattooPrinter is true and 0 otherwise, and the
                // helper instance is fetched before that static check runs.
                ArrayList list = dao.queryByType(PrinterConfigHelper.isTinyTattooPrinter() ? 1 : 0);
                host.runOnUiThread(new ListUpdateTask(host, list, 0));
                break;
            }
        }
    }
}
