/*
 * Reloads the text list when a tab is selected. The tab at position 1 maps to text type 1 and
 * every other tab to type 0. A loading dialog is shown, then ListUpdateTask action 0 goes to
 * TaskExecutor, and that task dismisses the dialog once the query returns.
 */
package app.dispatch;

import app.callback5.TaskExecutor;

import com.pelvelix.newprint.text.TextListActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TextListActivity activity;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Reselecting a tab or leaving one does nothing; only a new selection starts a query.
        int textType = 0;
        if (tab.getPosition() == 1) {
            textType = 1;
        }
        TextListActivity textListActivity = this.activity;
        textListActivity.showLoadingDialog();
        TaskExecutor.getInstance().execute(new ListUpdateTask(textListActivity, textType, 0));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    public TabSelectedListener(TextListActivity textListActivity) {
        this.activity = textListActivity;
    }
}
