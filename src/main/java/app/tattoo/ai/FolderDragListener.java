/*
 * Saves drag-reordering of the folder list. The start position is stored on the activity, and at
 * drag end a background FolderListTask in mode 1 rewrites the sort order. The rewrite runs only if
 * the item landed on a different position that is within the adapter's range.
 */
package app.tattoo.ai;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.callback5.TaskExecutor;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity;

public final class FolderDragListener implements OnItemDragListener {
    public final TattooLocalFolderListActivity activity;

    public FolderDragListener(TattooLocalFolderListActivity a) {
        activity = a;
    }

    @Override
    public final void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        Log.e("drag", "onItemDragEnd: " + pos);
        TattooLocalFolderListActivity a = activity;
        // Dropping an item where it started does nothing, for example a drag from 2 to 2. A
        // position outside the adapter also does nothing, so no loading dialog is shown for it.
        if (pos != a.pendingPosition && pos >= 0 && pos < a.folderAdapter.getItemCount()) {
            a.showLoadingDialog();
            TaskExecutor.getInstance().execute(new FolderListTask(a, 1));
        }
    }

    @Override
    public final void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        Log.e("drag", "onItemDragStart: " + pos);
        activity.pendingPosition = pos;
    }

    @Override
    public final void onItemDragMoving(RecyclerView.ViewHolder dragged, int dragPos, RecyclerView.ViewHolder target,
            int targetPos) {
    }
}
