/*
 * Applies data loaded on a worker thread to the record screen, posted through runOnUiThread. Mode
 * 0 marks folders loaded, appends them to host.folderList and rebuilds the tab titles. Any other
 * mode replaces the record adapter's list. Both modes hide the loading dialog first.
 */
package app.tattoo.ai;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.TattooLocalFolder;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;

import java.util.ArrayList;

/**
 * 列表更新任务。
 */
public final class ListUpdateTask implements Runnable {

    // 0 更新文件夹列表独立任务, 1 记录列表加载结束更新UI
    public final int mode;
    public final TattooEditorDataRecordActivity activity;
    public final ArrayList items;

    public ListUpdateTask(TattooEditorDataRecordActivity activity, ArrayList items, int type) {
        this.mode = type;
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        ArrayList items = this.items;
        TattooEditorDataRecordActivity host = activity;
        switch (mode) {
            case 0: {
                host.folderLoaded = true;
                host.dismissLoadingDialog();
                ArrayList folders = host.folderList;
                // Items are appended, not swapped in, so folderList keeps whatever it already
                // held.
                if (!items.isEmpty()) {
                    folders.addAll(items);
                }
                // 第一个标签为固定标题，其后为各文件夹名称
                String[] titles = new String[folders.size() + 1];
                titles[0] = host.getString(R.string.filter_all);
                for (int index = 0; index < folders.size(); index++) {
                    titles[index + 1] = ((TattooLocalFolder) folders.get(index)).getName();
                }
                // Tab 0, the all-records tab, is selected once the texts are set.
                host.tabLayout.setTabTextsAndSelect(0, titles);
                break;
            }
            default:
                host.dismissLoadingDialog();
                host.recordAdapter.setList(items);
                break;
        }
    }
}
