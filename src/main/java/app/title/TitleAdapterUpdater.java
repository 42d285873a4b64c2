/*
 * Applies one deferred change to the title list's local-file adapter when run: mode 0 removes the
 * item at position, and any other mode redraws that item. The position is checked against the
 * adapter's data size at run time, so an index that has gone stale is skipped or, for a redraw,
 * replaced by a full refresh.
 */
package app.title;

import com.pelvelix.newprint.title.TitleListActivity;

public final class TitleAdapterUpdater implements Runnable {
    public final int mode;
    public final TitleListActivity activity;
    public final int position;

    public TitleAdapterUpdater(TitleListActivity titleListActivity, int itemPosition, int mode) {
        this.mode = mode;
        this.activity = titleListActivity;
        this.position = itemPosition;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                TitleListActivity activity = this.activity;
                int size = activity.localFileAdapter.getData().size();
                int pos = position;
                // An index that is negative or not below the list size is ignored, so removeAt
                // never receives a bad position.
                if (size > pos && pos >= 0) {
                    activity.localFileAdapter.removeAt(pos);
                    return;
                }
                return;
            default:
                TitleListActivity activity2 = this.activity;
                int size2 = activity2.localFileAdapter.getData().size();
                int position2 = position;
                if (size2 > position2 && position2 >= 0) {
                    activity2.localFileAdapter.notifyItemChanged(position2);
                    return;
                } else {
                    activity2.localFileAdapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
