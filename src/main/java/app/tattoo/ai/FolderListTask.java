/*
 * Runs folder-list work chosen by mode, on whatever thread executes it. Mode 0 queries folders for
 * the current printer type and hands them to the list view. Mode 1 saves the adapter's order as
 * sort values and then schedules a reload on the UI thread. Every other mode calls loadFolders.
 */
package app.tattoo.ai;

import app.core.helpers.TattooLocalFolderDao;
import app.permission.PrinterConfigHelper;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.TattooLocalFolder;
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity;

import java.util.ArrayList;

public final class FolderListTask implements Runnable {
    public final int mode;

    public final TattooLocalFolderListActivity activity;
    public FolderListTask(TattooLocalFolderListActivity a, int c) {
        mode = c;
        activity = a;
    }

    @Override
    public final void run() {
        TattooLocalFolderListActivity a = activity;
        switch (mode) {
            case 0: {
                TattooLocalFolderDao dao = LIDLDatabase.getInstance(a).tattooLocalFolderDao();
                PrinterConfigHelper.Companion.getInstance();
                // Queries type 1 for a tiny tattoo printer and 0 for any other printer.
                ArrayList<TattooLocalFolder> folders = dao.queryByType(PrinterConfigHelper.isTinyTattooPrinter() ? 1 : 0);
                a.dismissLoadingDialog();
                // Posted to the list view so that ActionTask code 5 gets the folders on the UI
                // thread.
                a.folderList.post(new ActionTask(5, a, folders));
                break;
            }
            case 1: {
                int sortOrder = 0;
                // Sort values follow the adapter's order from 0, so three folders get 0, 1 and 2,
                // and each folder is saved with its own update call.
                for (TattooLocalFolder f : a.folderAdapter.getData()) {
                    f.setSort(sortOrder++);
                    LIDLDatabase.getInstance(a).tattooLocalFolderDao().update(f);
                }
                // Set before the reload so the activity knows the order changed.
                a.pendingChange = true;
                a.dismissLoadingDialog();
                // Mode 2 only calls loadFolders, and runOnUiThread makes it run on the UI thread.
                a.runOnUiThread(new FolderListTask(a, 2));
                break;
            }
            case 2: {
                a.loadFolders();
                break;
            }
            case 3: {
                a.loadFolders();
                break;
            }
            default: {
                a.loadFolders();
                break;
            }
        }
    }
}
