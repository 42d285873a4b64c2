/*
 * Reacts to the WebHomeActivity search field. Submitted text opens WebBrowserActivity with that
 * text as both the url and title extras, and focus changes show or hide the search button.
 */
package app.web2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.generated.Helpers;
import app.imageview.EditFieldCallback;

import com.pelvelix.newprint.web.WebBrowserActivity;
import com.pelvelix.newprint.web.WebHomeActivity;

import java.util.regex.Pattern;

public final class WebHomeCallbacks implements EditFieldCallback {
    public final WebHomeActivity activity;

    public WebHomeCallbacks(WebHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String text) {
        if (!Pattern.compile("[a-zA-z]+://[^\\s]*").matcher(text).matches()) {
            text = Helpers.concatStrings("https://", text);
        }
        Context context = activity.mContext;
        Intent intent = Helpers.createIntentWithExtra(context, WebBrowserActivity.class, "url", text);
        intent.putExtra("title", text);
        context.startActivity(intent);
    }

    @Override
    public void onTextEdited(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
    }

    @Override
    public void onFocusedWithText(boolean focusedWithText) {
        activity.searchButton.setVisibility(focusedWithText ? View.VISIBLE : View.GONE);
    }
}
