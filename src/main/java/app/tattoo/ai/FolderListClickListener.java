/*
 * Handles two folder-list buttons by mode: 0 closes the activity, and any other value opens the
 * folder dialog with null as the folder.
 */
package app.tattoo.ai;

import android.view.View;

import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity;

public final class FolderListClickListener implements View.OnClickListener {
    public final int mode;

    public final TattooLocalFolderListActivity activity;
    public FolderListClickListener(TattooLocalFolderListActivity a, int c) {
        mode = c;
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                TattooLocalFolderListActivity.showFolderDialog(activity, null);
                break;
            }
        }

    }
}
