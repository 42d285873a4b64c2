/*
 * Reacts to printer category changes by saving the value under "printer_category_value" and then
 * refreshing the home tabs on the UI thread.
 */
package app.home.tasks;

import androidx.lifecycle.Observer;

import app.prefs.AppUtil;

import com.pelvelix.newprint.home.HomeActivity;

public final class PrinterCategoryObserver implements Observer {

    public final HomeActivity activity;

    public PrinterCategoryObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        Integer category = (Integer) value;
        // Null values are ignored, and a non-Integer value throws at the cast above.
        if (category != null) {
            AppUtil.putPrefInt(this.activity, category, "printer_category_value");
            HomeTabsUpdater runnable = new HomeTabsUpdater(this.activity, false, category);
            activity.runOnUiThread(runnable);
        }
    }
}
