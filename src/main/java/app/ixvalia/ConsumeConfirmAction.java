package app.ixvalia;

import android.app.Activity;

import app.prefs.AppUtil;
import app.kotlin.result.J_2;
import dialogs.reward.IxvaLiaConsumeDialog;
import dialogs.reward.IxvaLiaInsufficientDialog;

/**
 * Given a feature cost, either runs the action, asks the user to confirm it, or reports too little
 * balance.
 */
public final class ConsumeConfirmAction implements kotlin.jvm.functions.Function1 {
    public final Activity activity;
    public final String productId;
    public final int limit;
    public final kotlin.jvm.functions.Function0 onConfirm;

    public ConsumeConfirmAction(Activity activity, String productId, int limit, kotlin.jvm.functions.Function0 onConfirm) {
        this.activity = activity;
        this.productId = productId;
        this.limit = limit;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj) {
        int cost = (Integer) obj;
        Activity current = activity;
        if (current.isFinishing() || current.isDestroyed()) {
            return J_2.INSTANCE;
        }
        // A negative cost means it is unknown; the cached cost is tried and, if that is also
        // negative, nothing happens.
        if (cost < 0) {
            cost = IxvaLiaHelper.getFeatureCost(productId);
        }
        if (cost < 0) {
            return J_2.INSTANCE;
        }
        // A cost of 0 runs the action without any dialog.
        if (cost > 0) {
            int balance = this.limit;
            // For example, a balance of 5 against a cost of 8 shows the insufficient dialog.
            if (balance < cost) {
                new IxvaLiaInsufficientDialog(current, balance).show();
            } else {
                kotlin.jvm.functions.Function0 confirm = onConfirm;
                if (cost > 0) {
                    // Once the user has set the "don't remind" preference, the action runs without
                    // the confirm dialog.
                    if (!AppUtil.getPrefBoolean(IxvaLiaHelper.getAppContext(), "lucky_star_dont_remind_consume")) {
                        new IxvaLiaConsumeDialog(current, cost, new StarActionCallback(1, confirm)).show();
                    } else {
                        confirm.invoke();
                    }
                } else {
                    confirm.invoke();
                }
            }
        } else {
            onConfirm.invoke();
        }
        return J_2.INSTANCE;
    }
}
