/*
 * Passes a daily-free load result to the quota views of one feature. The activity, key and four
 * views are captured at construction. When the quota arrives, all of them are handed to
 * IxvaLiaHelper.bindFreeQuota.
 */
package app.ixvalia;

import android.view.View;
import android.widget.TextView;

import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.api.bean.RechargeAiDailyFree;

public final class DailyFreeViewBinder implements DailyFreeCallback {
    public final InitActivity activity;
    public final String key;
    public final TextView titleView;
    public final View loadingView;
    public final View contentView;
    public final TextView countView;

    public DailyFreeViewBinder(InitActivity activity, String key, TextView titleView, View loadingView, View contentView, TextView countView) {
        this.activity = activity;
        this.key = key;
        this.titleView = titleView;
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.countView = countView;
    }

    @Override
    public final void onDailyFreeLoaded(RechargeAiDailyFree rechargeAiDailyFree) {
        InitActivity initActivity = activity;
        String freeKey = key;
        TextView title = titleView;
        View loading = loadingView;
        View content = contentView;
        TextView count = countView;
        RechargeAiDailyFree latest = rechargeAiDailyFree;
        // On a null result the binder falls back to IxvaLiaHelper.cachedFreeInfo, which may itself
        // be null; bindFreeQuota receives whichever value was chosen.
        if (rechargeAiDailyFree == null) {
            latest = IxvaLiaHelper.cachedFreeInfo;
        }
        IxvaLiaHelper.bindFreeQuota(initActivity, freeKey, title, loading, content, count, latest);
    }
}
