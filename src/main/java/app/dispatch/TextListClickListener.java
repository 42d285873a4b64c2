/*
 * Handles clicks on TextListActivity controls. Action 0 closes the activity. Any other action
 * calls openEditor("add", ...) with whether the second tab is selected, then starts
 * TextEditorActivity with an int extra "type".
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvelix.newprint.text.TextEditorActivity;
import com.pelvelix.newprint.text.TextListActivity;

public final class TextListClickListener implements View.OnClickListener {
    public final int action;
    public final TextListActivity activity;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TextListActivity textListActivity = this.activity;
        switch (action) {
            case 0:
                textListActivity.finish();
                return;
            default:
                // getSelectedTabPosition returns -1 when no tab is selected, and here that counts
                // as the first tab.
                int selectedTabPosition = textListActivity.tabLayout.getSelectedTabPosition();
                boolean secondTab = true;
                if (selectedTabPosition != 1) {
                    secondTab = false;
                }
                textListActivity.openEditor("add", secondTab);
                Context mContext = textListActivity.mContext;
                Intent intent = new Intent(mContext, TextEditorActivity.class);
                // Uses the same tab-to-type mapping as TabSelectedListener: tab 1 becomes type 1
                // and anything else type 0, so the editor opens on the kind of text the list is
                // showing.
                intent.putExtra("type", secondTab ? 1 : 0);
                mContext.startActivity(intent);
                return;
        }
    }

    public TextListClickListener(TextListActivity textListActivity, int action) {
        this.action = action;
        this.activity = textListActivity;
    }
}
