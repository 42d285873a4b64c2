package historytasks;

import com.pelvelix.newprint.history.PrintHistoryActivity;
import com.pelvelix.newprint.room.entity.PrintHistoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Background step of the print history screen. Type 0 reads every entry (pinned first, newest
 * first) off the UI thread, then replaces the screen's full list and re-applies the search on the
 * UI thread.
 */
public final class ActivityLifecycleTracker implements Runnable {
    private final PrintHistoryActivity activity;
    private final int type;

    public ActivityLifecycleTracker(PrintHistoryActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (type != 0) {
            return;
        }
        final List<PrintHistoryItem> items = activity.dao.getAllItems();
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.allItems.clear();
            if (items != null) {
                activity.allItems.addAll(new ArrayList<>(items));
            }
            activity.filterHistory();
        });
    }
}
