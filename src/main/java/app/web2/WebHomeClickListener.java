/*
 * Handles clicks on WebHomeActivity controls: mode 0 closes the activity and any other mode clears
 * the search field.
 */
package app.web2;

import android.view.View;

import com.pelvelix.newprint.web.WebHomeActivity;

public final class WebHomeClickListener implements View.OnClickListener {
    public final int mode;
    public final WebHomeActivity activity;

    public WebHomeClickListener(WebHomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebHomeActivity activity = this.activity;
        switch (mode) {
            case 0:
                int noFlag = WebHomeActivity.NO_FLAG;
                activity.finish();
                break;
            default:
                activity.searchEditText.setText("");
                break;
        }
    }
}
