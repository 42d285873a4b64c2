/*
 * Copy and navigation handler for AboutUSActivity, chosen by the action code: 0 and 2 put fixed
 * text on the clipboard and toast, 1 shows an EditorDialog backed by AboutUsUpdateCallback, 3
 * counts taps toward the server switch dialog, and any other code opens the version history page.
 * Tap counting shares clickCount, handler and runnable with the activity, so the count persists
 * between taps until reset.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import actions.ActivityActions;
import android.content.Context;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.setting.AboutUSActivity;
import com.pelvelix.newprint.web.WebViewActivity;
import com.dorvivia.api.Api;
import com.luck.picture.lib.utils.ToastUtils;
import lannorex.dialog.EditorDialog;

public final class AboutUsCopyListener implements View.OnClickListener {
    public final int action;
    public final AboutUSActivity activity;

    public AboutUsCopyListener(AboutUSActivity aboutUSActivity, int action) {
        this.action = action;
        this.activity = aboutUSActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutUSActivity aboutUSActivity = this.activity;
        switch (action) {
            case 0:
                ((ClipboardManager) aboutUSActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, aboutUSActivity.getString(R.string.app_contact_email)));
                ToastUtils.showToast(App.context, aboutUSActivity.getString(R.string.about_email_copied));
                return;
            case 1:
                EditorDialog editorDialog = new EditorDialog(aboutUSActivity);
                // host is assigned before show(), so the dialog has its callback from the moment
                // it appears.
                editorDialog.host = new AboutUsUpdateCallback(aboutUSActivity);
                editorDialog.show();
                return;
            case 2:
                ((ClipboardManager) aboutUSActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, "123456789"));
                ToastUtils.showToast(App.context, aboutUSActivity.getString(R.string.about_number_copied));
                return;
            case 3:
                // five quick taps open the server switch dialog
                int count = aboutUSActivity.clickCount + 1;
                aboutUSActivity.clickCount = count;
                if (count >= 5) {
                    TextInputDialog textInputDialog = new TextInputDialog(aboutUSActivity);
                    // The message names whichever server is not current, chosen by
                    // AppState.isTestUrl; ActivityActions with code 22 receives the dialog input.
                    if (AppState.isTestUrl(aboutUSActivity.mContext)) {
                        textInputDialog.setMessage("是否切换成正式地址，地址为https://api.service.example/");
                    } else {
                        textInputDialog.setMessage("是否切换成测试地址，地址为http://sandbox.service.example/");
                    }
                    textInputDialog.inputListener = new ActivityActions(aboutUSActivity, 22);
                    textInputDialog.show();
                    // Resetting after show() means five new taps are needed to open the dialog
                    // again.
                    aboutUSActivity.clickCount = 0;
                } else {
                    // Removing before posting keeps a single pending runnable, always 2000
                    // ms after the latest tap below five.
                    aboutUSActivity.handler.removeCallbacks(aboutUSActivity.runnable);
                    aboutUSActivity.handler.postDelayed(aboutUSActivity.runnable, 2000L);
                }
                return;
            default:
                // The language from Api.getLanguage() is appended as the lang query parameter of
                // the version history URL.
                WebViewActivity.open(aboutUSActivity.mContext, "https://www.service.example/appversion?platform=android&lang=" + Api.getLanguage(), aboutUSActivity.getString(R.string.about_version_history));
                return;
        }
    }
}
