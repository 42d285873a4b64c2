/*
 * Runs one update on TextListActivity's list, chosen by action. Action 0 reads the texts whose
 * type equals position from the database, dismisses the loading dialog and hands the list to the
 * UI thread through TaskRunnable. Action 1 removes the adapter item at position. Any other action
 * refreshes that item, or the whole list when position is out of range.
 */
package app.dispatch;

import app.device.TaskRunnable;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.text.TextListActivity;

import java.util.ArrayList;

public final class ListUpdateTask implements Runnable {
    public final int action;
    public final int position;
    public final TextListActivity activity;

    @Override
    public final void run() {
        final int position = this.position;
        final TextListActivity textListActivity = this.activity;
        switch (this.action) {
            case 0:
                // For action 0, position holds a text type (0 or 1, from TabSelectedListener), not
                // a list index.
                ArrayList list = LIDLDatabase.getInstance(textListActivity.mContext).textDao().findTextsByType(position);
                textListActivity.dismissLoadingDialog();
                textListActivity.runOnUiThread(new TaskRunnable(4, textListActivity, list));
                return;
            case 1:
                // An out-of-range position, negative or past the end, is ignored rather than
                // passed to removeAt.
                if (textListActivity.adapter.getData().size() > position && position >= 0) {
                    textListActivity.adapter.removeAt(position);
                    return;
                }
                return;
            default:
                // Example: position 5 with 3 items refreshes the whole list, while position 1
                // refreshes only that row.
                if (textListActivity.adapter.getData().size() <= position || position < 0) {
                    textListActivity.adapter.notifyDataSetChanged();
                    return;
                } else {
                    textListActivity.adapter.notifyItemChanged(position);
                    return;
                }
        }
    }

    public ListUpdateTask(TextListActivity textListActivity, int position, int action) {
        this.action = action;
        this.activity = textListActivity;
        this.position = position;
    }
}
