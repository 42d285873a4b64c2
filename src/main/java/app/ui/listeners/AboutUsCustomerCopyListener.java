/*
 * Copies contact details shown on AboutUSOfCustomerActivity and counts taps toward a server switch
 * dialog, using the action code fixed at construction. The tap count lives in the activity's
 * clickCount and a delayed runnable on the activity's handler, so every listener instance of the
 * screen adds to the same count.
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
import com.pelvelix.newprint.setting.AboutUSOfCustomerActivity;
import com.luck.picture.lib.utils.ToastUtils;

/**
 * Actions 0 and 2 copy item1View and item3View. Any action above 2 counts taps toward the server
 * switch dialog.
 */
public final class AboutUsCustomerCopyListener implements View.OnClickListener {
    /**
     * 0 copies item1View, 1 throws, 2 copies item3View, and any other value counts taps.
     */
    public final int action;
    public final AboutUSOfCustomerActivity activity;

    public AboutUsCustomerCopyListener(AboutUSOfCustomerActivity aboutUSOfCustomerActivity, int action) {
        this.action = action;
        this.activity = aboutUSOfCustomerActivity;
    }

    @Override
    public final void onClick(View view) {
        AboutUSOfCustomerActivity aboutUSOfCustomerActivity = this.activity;
        switch (this.action) {
            case 0:
                ((ClipboardManager) aboutUSOfCustomerActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, aboutUSOfCustomerActivity.item1View.getText().toString()));
                ToastUtils.showToast(App.context, aboutUSOfCustomerActivity.getString(R.string.about_email_copied));
                return;
            case 1:
                // always fails with a NullPointerException
                throw null;
            case 2:
                ((ClipboardManager) aboutUSOfCustomerActivity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, aboutUSOfCustomerActivity.item3View.getText().toString()));
                ToastUtils.showToast(App.context, aboutUSOfCustomerActivity.getString(R.string.about_group_number_copied));
                return;
            default:
                // five quick taps open the server switch dialog
                int taps = aboutUSOfCustomerActivity.clickCount + 1;
                aboutUSOfCustomerActivity.clickCount = taps;
                if (taps >= 5) {
                    TextInputDialog textInputDialog = new TextInputDialog(aboutUSOfCustomerActivity);
                    // The message offers the server that is not current, as reported by
                    // AppState.isTestUrl.
                    if (AppState.isTestUrl(aboutUSOfCustomerActivity.mContext)) {
                        textInputDialog.setMessage("是否切换成正式地址，地址为https://api.service.example/");
                    } else {
                        textInputDialog.setMessage("是否切换成测试地址，地址为http://sandbox.service.example/");
                    }
                    // The input goes to ActivityActions created with code 24; the other About Us
                    // listeners pass 22, 23 and 25.
                    textInputDialog.inputListener = new ActivityActions(aboutUSOfCustomerActivity, 24);
                    textInputDialog.show();
                    // The count restarts only after the dialog is shown, so five more taps are
                    // needed to open it again.
                    aboutUSOfCustomerActivity.clickCount = 0;
                } else {
                    // Only one runnable is ever pending. Each tap moves it to 2000 ms after
                    // that tap.
                    aboutUSOfCustomerActivity.handler.removeCallbacks(aboutUSOfCustomerActivity.runnable);
                    aboutUSOfCustomerActivity.handler.postDelayed(aboutUSOfCustomerActivity.runnable, 2000L);
                }
                return;
        }
    }
}
