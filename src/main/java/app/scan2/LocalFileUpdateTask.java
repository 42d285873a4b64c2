/*
 * Updates the local file list adapter at one position, with code 0 removing the item and any other
 * code refreshing it.
 */
package app.scan2;

import com.pelvelix.newprint.image.LocalFileListActivity;

public final class LocalFileUpdateTask implements Runnable {
    public final int actionId;
    public final LocalFileListActivity activity;
    public final int position;

    public LocalFileUpdateTask(LocalFileListActivity activity, int position, int type) {
        this.actionId = type;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        final int p = position;
        final LocalFileListActivity a = activity;

        switch (actionId) {
            case 0: {
                // Out-of-range positions are ignored here but trigger a full refresh in the
                // default branch: with 3 items, position 3 does nothing for code 0 and reloads
                // every row otherwise.
                if (a.adapter.getData().size() > p && p >= 0) {
                    a.adapter.removeAt(p);
                }
                break;
            }
            default: {
                if (a.adapter.getData().size() > p && p >= 0) {
                    a.adapter.notifyItemChanged(p);
                } else {
                    a.adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
