package app.ixvalia;

import android.app.Activity;

import com.dorvivia.api.bean.RechargeAiDailyFree;

/**
 * Runs the action straight away while free uses remain; otherwise it checks the balance and cost
 * first.
 */
public final class IxvaLiaRetryCallback implements DailyFreeCallback, RechargeCountCallback {
    public final Activity activity;
    public final String productId;
    public final kotlin.jvm.functions.Function0 callback;

    public IxvaLiaRetryCallback(Activity activity, String productId, kotlin.jvm.functions.Function0 callback) {
        this.activity = activity;
        this.productId = productId;
        this.callback = callback;
    }

    @Override
    public void onDailyFreeLoaded(RechargeAiDailyFree rechargeAiDailyFree) {
        Activity current = activity;
        // Skips everything once the activity is finishing or destroyed.
        if (!current.isFinishing() && !current.isDestroyed()) {
            String id = productId;
            boolean hasFree = IxvaLiaHelper.getFreeUsage(id).remaining > 0;
            kotlin.jvm.functions.Function0 action = callback;
            if (hasFree) {
                action.invoke();
            } else {
                // A new instance receives the balance through onCountChanged.
                IxvaLiaHelper.refreshBalance(current, new IxvaLiaRetryCallback(current, id, action));
            }
        }
    }

    @Override
    public void onCountChanged(int count) {
        String id = productId;
        kotlin.jvm.functions.Function0 action = callback;
        Activity current = activity;
        // The refreshed count is used as the balance that the cost is compared against.
        ConsumeConfirmAction consumeConfirmAction = new ConsumeConfirmAction(current, id, count, action);
        IxvaLiaHelper.fetchFeatureCost(current, id, consumeConfirmAction);
    }
}
