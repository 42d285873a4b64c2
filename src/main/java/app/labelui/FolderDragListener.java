/*
 * Drag listener that saves a new folder order once a drag ends. Drag start records the start index
 * in activity.position. Drag end compares the end index with it, and only a real move to an index
 * inside the list sends the adapter's full current id order, together with the moved folder's id,
 * to sortCloudFolder. Moves in progress are ignored.
 */
package app.labelui;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.pelvelix.newprint.label.FolderListActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.CloudFolder;

import java.util.Iterator;
import java.util.List;

public final class FolderDragListener implements OnItemDragListener {
    public final FolderListActivity activity;

    public FolderDragListener(FolderListActivity folderListActivity) {
        this.activity = folderListActivity;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemDragListener
    public final void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        Log.e("drag", "onItemDragEnd: " + pos);
        FolderListActivity folderListActivity = this.activity;
        // A drop at the start index means nothing moved. An index below 0 or at or past the item
        // count cannot be read from the adapter, so the method stops there.
        if (pos == folderListActivity.position || pos < 0 || pos >= folderListActivity.adapter.getItemCount()) {
            return;
        }
        folderListActivity.showLoadingDialog();
        // New folder order as a comma-separated list of ids
        StringBuilder sb = new StringBuilder();
        List data = folderListActivity.adapter.getData();
        Iterator it = data.iterator();
        while (it.hasNext()) {
            int id = ((CloudFolder) it.next()).getId();
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append(id);
        }
        // The moved folder is taken from its end position, pos. Kind 5 only dismisses the dialog, on
        // success or error.
        ApiHelper.getInstance().sortCloudFolder(folderListActivity.mContext, sb.toString(), ((CloudFolder) folderListActivity.adapter.getItem(pos)).getId(), new FolderListResultCallback(folderListActivity, 5));
    }

    @Override // com.chad.library.adapter.base.listener.OnItemDragListener
    public final void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int from, RecyclerView.ViewHolder viewHolder2, int to) {
    }

    @Override // com.chad.library.adapter.base.listener.OnItemDragListener
    public final void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        Log.e("drag", "onItemDragStart: " + pos);
        // The stored index is what onItemDragEnd later uses to detect a drag that left the item in
        // place.
        this.activity.position = pos;
    }
}
