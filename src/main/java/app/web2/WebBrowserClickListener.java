/*
 * Handles clicks on WebBrowserActivity controls by mode: 0 acts as back, 1 opens the print range
 * dialog, and any other mode clears the address field.
 */
package app.web2;

import android.view.View;

import app.print.dialog.PrintRangeDialog;
import com.pelvelix.newprint.web.WebBrowserActivity;

public final class WebBrowserClickListener implements View.OnClickListener {
    public final int mode;
    public final WebBrowserActivity activity;

    public WebBrowserClickListener(WebBrowserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WebBrowserActivity activity = this.activity;
        switch (mode) {
            case 0:
                int NO_FLAG = WebBrowserActivity.NO_FLAG;
                activity.onBackPressed();
                break;
            case 1:
                // The dialog is built once per activity, with a WebBrowserTitleListener as its
                // print callback, and the same dialog is reused on later clicks.
                if (activity.helper == null) {
                    activity.helper = new PrintRangeDialog(activity.mContext);
                    activity.helper.printCallback = new WebBrowserTitleListener(activity);
                }
                activity.helper.show();
                break;
            default:
                activity.urlEditText.setText("");
                break;
        }
    }
}
