/*
 * Fills the activity's address field when the callback fires: true shows the page url and false
 * shows its title. MessageFormat turns a null value into the text "null".
 */
package app.web2;

import com.pelvelix.newprint.web.WebBrowserActivity;

import java.text.MessageFormat;

import app.imageview.FocusChangeCallback;

public final class WebBrowserTitleListener implements FocusChangeCallback {
    public final WebBrowserActivity activity;

    public WebBrowserTitleListener(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChanged(boolean isTitleMode) {
        WebBrowserActivity activity = this.activity;
        if (isTitleMode) {
            activity.urlEditText.setText(MessageFormat.format("{0}", activity.url));
        } else {
            activity.urlEditText.setText(MessageFormat.format("{0}", activity.title));
        }
    }
}
