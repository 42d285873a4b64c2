/*
 * Receives the daily free quota info once it has been loaded.
 */
package app.ixvalia;

import com.dorvivia.api.bean.RechargeAiDailyFree;

public interface DailyFreeCallback {
    void onDailyFreeLoaded(RechargeAiDailyFree rechargeAiDailyFree);
}
