/*
 * Serves AboutUsActivityWT taps: code 0 copies a fixed support address, and any other code counts
 * toward the server switch dialog. The count sits in the activity's clickCount and is timed by the
 * activity's handler and runnable, so it is shared by every listener built for that screen.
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
import com.pelvelix.newprint.setting.AboutUsActivityWT;
import com.luck.picture.lib.utils.ToastUtils;

public final class AboutUsWtCopyListener implements View.OnClickListener {
    /**
     * Zero copies the address; any other value counts taps.
     */
    public final int action;
    public final AboutUsActivityWT activity;

    public AboutUsWtCopyListener(AboutUsActivityWT aboutUsActivityWT, int action) {
        this.action = action;
        this.activity = aboutUsActivityWT;
    }

    @Override
    public final void onClick(View view) {
        AboutUsActivityWT aboutUsActivityWT = this.activity;
        switch (this.action) {
            case 0:
                ((ClipboardManager) aboutUsActivityWT.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, "help@service.example"));
                ToastUtils.showToast(App.context, aboutUsActivityWT.getString(R.string.about_email_copied));
                return;
            default:
                // five quick taps open the server switch dialog
                int taps = aboutUsActivityWT.clickCount + 1;
                aboutUsActivityWT.clickCount = taps;
                if (taps >= 5) {
                    TextInputDialog textInputDialog = new TextInputDialog(aboutUsActivityWT);
                    // The message offers the server that is not current, following
                    // AppState.isTestUrl.
                    if (AppState.isTestUrl(aboutUsActivityWT.mContext)) {
                        textInputDialog.setMessage("是否切换成正式地址，地址为https://api.service.example/");
                    } else {
                        textInputDialog.setMessage("是否切换成测试地址，地址为http://sandbox.service.example/");
                    }
                    // ActivityActions with code 25 receives the dialog's input.
                    textInputDialog.inputListener = new ActivityActions(aboutUsActivityWT, 25);
                    textInputDialog.show();
                    // The count is reset after the dialog opens, so another five taps are needed
                    // for the next one.
                    aboutUsActivityWT.clickCount = 0;
                } else {
                    // Removing first keeps a single pending runnable, set 2000 ms after the
                    // latest tap.
                    aboutUsActivityWT.handler.removeCallbacks(aboutUsActivityWT.runnable);
                    aboutUsActivityWT.handler.postDelayed(aboutUsActivityWT.runnable, 2000L);
                }
                return;
        }
    }
}
