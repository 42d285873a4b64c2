/*
 * Runs A4ScanHomeActivity list updates chosen by kind: loading files of one type from the
 * database, removing an adapter row, or refreshing one row or the whole list.
 */
package app.scan2;

import com.pelvelix.newprint.image.A4ScanHomeActivity;
import com.pelvelix.newprint.room.database.LIDLDatabase;

import java.util.ArrayList;

import app.tattoo.ai.ActionTask;

public final class ScanHomeUpdateRunnable implements Runnable {
    public final int kind;
    public final A4ScanHomeActivity activity;
    /**
     * Holds a file type for kind 0 and an adapter index for the other kinds.
     */
    public final int position;

    public ScanHomeUpdateRunnable(A4ScanHomeActivity a4ScanHomeActivity, int position, int kind) {
        this.kind = kind;
        this.activity = a4ScanHomeActivity;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int position = this.position;
        A4ScanHomeActivity a4ScanHomeActivity = this.activity;
        switch (this.kind) {
            case 0:
                ArrayList arrayListC = LIDLDatabase.getInstance(a4ScanHomeActivity.mContext).localFileDao().findFilesByType(position);
                a4ScanHomeActivity.dismissLoadingDialog();
                // The query result goes to ActionTask 20 on the UI thread.
                a4ScanHomeActivity.runOnUiThread(new ActionTask(20, a4ScanHomeActivity, arrayListC));
                break;
            case 1:
                // Indexes outside 0 to size - 1 are ignored.
                if (a4ScanHomeActivity.adapter.getData().size() > position && position >= 0) {
                    a4ScanHomeActivity.adapter.removeAt(position);
                    break;
                }
                break;
            default:
                if (a4ScanHomeActivity.adapter.getData().size() > position && position >= 0) {
                    a4ScanHomeActivity.adapter.notifyItemChanged(position);
                    break;
                } else {
                    // An out-of-range index, such as -1 or size, refreshes the whole list instead.
                    a4ScanHomeActivity.adapter.notifyDataSetChanged();
                    break;
                }
        }
    }
}
