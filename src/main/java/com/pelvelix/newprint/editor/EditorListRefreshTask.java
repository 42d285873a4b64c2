/*
 * Applies one adapter change for a list position on the EditortListActivity when run. Mode 0
 * removes the item at that position; any other mode redraws that item, or the whole list when the
 * position is out of range.
 */
package com.pelvelix.newprint.editor;

public final class EditorListRefreshTask implements Runnable {

    public final EditortListActivity activity;

    public final int mode;

    public final int position;

    public EditorListRefreshTask(EditortListActivity editortListActivity, int position, int i2) {
        this.mode = i2;
        this.activity = editortListActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                EditortListActivity editortListActivity = this.activity;
                int size = editortListActivity.adapter.getData().size();
                int i = this.position;
                // Only positions from 0 to size-1 are removed: with 5 items, -1 or 5 is ignored,
                // so removeAt never gets an out-of-range index.
                if (size > i && i >= 0) {
                    editortListActivity.adapter.removeAt(i);
                }
                break;
            }
            default: {
                EditortListActivity editortListActivity2 = this.activity;
                int size = editortListActivity2.adapter.getData().size();
                int i2 = this.position;
                // An out-of-range position, such as -1, falls back to a full notifyDataSetChanged
                // rather than being dropped.
                if (size > i2 && i2 >= 0) {
                    editortListActivity2.adapter.notifyItemChanged(i2);
                } else {
                    editortListActivity2.adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
