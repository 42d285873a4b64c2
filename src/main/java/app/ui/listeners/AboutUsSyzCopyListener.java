/*
 * Copies the three contact rows of AboutUSActivitySYZ to the clipboard or counts taps toward the
 * server switch dialog, depending on the action code. The tap path shares clickCount, handler and
 * runnable with the activity, so taps from any listener instance on the screen accumulate
 * together.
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
import com.pelvelix.newprint.setting.AboutUSActivitySYZ;
import com.luck.picture.lib.utils.ToastUtils;

/**
 * Actions 0 to 2 copy item1View to item3View to the clipboard. Any other action counts taps toward
 * the server switch dialog.
 */
public final class AboutUsSyzCopyListener implements View.OnClickListener {
    /**
     * Values 0, 1 and 2 pick a row to copy; all others count taps.
     */
    public final int action;
    public final AboutUSActivitySYZ activity;

    public AboutUsSyzCopyListener(AboutUSActivitySYZ aboutUSActivitySYZ, int action) {
        this.action = action;
        this.activity = aboutUSActivitySYZ;
    }

    @Override
    public final void onClick(View view) {
        AboutUSActivitySYZ aboutUSActivitySYZ = this.activity;
        switch (action) {
            case 0:
                ((ClipboardManager) aboutUSActivitySYZ.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, aboutUSActivitySYZ.item1View.getText().toString()));
                ToastUtils.showToast(App.context, aboutUSActivitySYZ.getString(R.string.about_email_copied));
                return;
            case 1:
                ((ClipboardManager) aboutUSActivitySYZ.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, aboutUSActivitySYZ.item2View.getText().toString()));
                ToastUtils.showToast(App.context, aboutUSActivitySYZ.getString(R.string.about_qq_copied));
                return;
            case 2:
                ((ClipboardManager) aboutUSActivitySYZ.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, aboutUSActivitySYZ.item3View.getText().toString()));
                ToastUtils.showToast(App.context, aboutUSActivitySYZ.getString(R.string.about_group_number_copied));
                return;
            default:
                // five quick taps open the server switch dialog
                int taps = aboutUSActivitySYZ.clickCount + 1;
                aboutUSActivitySYZ.clickCount = taps;
                if (taps >= 5) {
                    TextInputDialog textInputDialog = new TextInputDialog(aboutUSActivitySYZ);
                    // Which server is offered depends on AppState.isTestUrl: the message names the
                    // production address when the test one is active and the test address
                    // otherwise.
                    if (AppState.isTestUrl(aboutUSActivitySYZ.mContext)) {
                        textInputDialog.setMessage("是否切换成正式地址，地址为https://api.service.example/");
                    } else {
                        textInputDialog.setMessage("是否切换成测试地址，地址为http://sandbox.service.example/");
                    }
                    // Dialog input is handed to ActivityActions with code 23, while the other
                    // About Us screens use 22, 24 and 25.
                    textInputDialog.inputListener = new ActivityActions(aboutUSActivitySYZ, 23);
                    textInputDialog.show();
                    // clickCount is cleared only once the dialog is up, so reopening takes five
                    // further taps.
                    aboutUSActivitySYZ.clickCount = 0;
                } else {
                    // Removing before posting keeps one pending runnable, always 2000 ms
                    // after the latest tap.
                    aboutUSActivitySYZ.handler.removeCallbacks(aboutUSActivitySYZ.runnable);
                    aboutUSActivitySYZ.handler.postDelayed(aboutUSActivitySYZ.runnable, 2000L);
                }
                return;
        }
    }
}
