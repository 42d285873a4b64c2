/*
 * Routes the record screen's buttons by action: 0 closes the screen, 1 opens the new-label editor,
 * and any other value opens the local folder list. Before that last launch folderLoaded is
 * cleared, so it reads false until ListUpdateTask mode 0 sets it true after the next folder load.
 */
package app.tattoo.ai;

import android.view.View;

import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooEditorDataRecordActivity;
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity;

public final class EditorRecordClickListener implements View.OnClickListener {
    // 0 关闭页面, 1 创建新纹身标签, 2 点击"选择文件夹"按钮来管理文件夹
    public final int action;
    public final TattooEditorDataRecordActivity activity;

    public EditorRecordClickListener(TattooEditorDataRecordActivity activity, int type) {
        this.action = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TattooEditorDataRecordActivity host = activity;
        switch (action) {
            case 0:
                host.finish();
                break;
            case 1:
                host.startActivity(TattooEditLabelNewActivity.class);
                break;
            default:
                host.folderLoaded = false;
                host.startActivity(TattooLocalFolderListActivity.class);
                break;
        }
    }
}
