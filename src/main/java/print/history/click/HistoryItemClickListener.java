/*
 * Handles a click on one print history row. It looks up the adapter's lannoRex callback and does
 * nothing when that is null. Otherwise action 0 opens the item in the host activity, and any other
 * action sets up and shows the activity's shared more dialog for this item.
 */
package print.history.click;

import android.view.View;

import com.pelvelix.newprint.history.PrintHistoryActivity;
import com.pelvelix.newprint.history.adapter.PrintHistoryAdapter;
import com.pelvelix.newprint.history.dialog.PrintHistoryMoreDialog;
import com.pelvelix.newprint.room.entity.PrintHistoryItem;
import com.pelvelix.newprint.lannorex.LannoRexCallback;

import app.flutter.print.MultiCallbackHandler;

import java.util.List;

/**
 * Click listener for a print history item: action 0 opens the item, any other action shows the more dialog.
 */
public final class HistoryItemClickListener implements View.OnClickListener {

    public final int action;

    public final PrintHistoryAdapter adapter;

    public final PrintHistoryItem item;

    public HistoryItemClickListener(PrintHistoryAdapter adapter, PrintHistoryItem item, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // match by action.
        switch (action) {
            case 0: {
                final PrintHistoryAdapter adapter = this.adapter;
                final LannoRexCallback callback = adapter.lannoRex;
                if (callback != null) {
                    final List<PrintHistoryItem> list = adapter.getData();
                    final PrintHistoryItem bookmark = this.item;
                    // indexOf returns -1 for an item no longer in the list, and max turns that
                    // into 0.
                    final int position = Math.max(list.indexOf(bookmark), 0);
                    // callback.hostView must be a PrintHistoryActivity, or the cast throws
                    // ClassCastException.
                    PrintHistoryActivity.openHistoryItem((PrintHistoryActivity) callback.hostView, bookmark);
                }
            };
            break;
            // more action.
            default: {
                final PrintHistoryAdapter adapter = this.adapter;
                final LannoRexCallback callback = adapter.lannoRex;
                if (callback != null) {
                    final List<PrintHistoryItem> list = adapter.getData();
                    final PrintHistoryItem bookmark = this.item;
                    final int position = Math.max(list.indexOf(bookmark), 0);
                    // The same cast rule applies here: hostView must be a PrintHistoryActivity.
                    final PrintHistoryActivity activity = (PrintHistoryActivity) callback.hostView;
                    // The dialog is built once per activity and reused, so its listener and
                    // checked state are overwritten on every click.
                    if (activity.moreDialog == null) {
                        activity.moreDialog = new PrintHistoryMoreDialog(activity.mContext);
                    }
                    final PrintHistoryMoreDialog dialog = activity.moreDialog;
                    // A fresh handler carrying this item replaces the previous listener, so the
                    // dialog acts on the last clicked row.
                    final MultiCallbackHandler handler = new MultiCallbackHandler(1, activity, false, bookmark);
                    dialog.actionListener = handler;
                    // Checked only when getIsTop is exactly 1; any other value shows unchecked.
                    dialog.setChecked(bookmark.getIsTop() == 1);
                    activity.moreDialog.show();
                }
            };
            break;
        }
    }
}
