package app.ui.listeners;

import actions.ActivityActions;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.setting.AboutUSActivity;

/**
 * What AboutUSActivity's version taps end in (its PreviewRetryScheduler's session): the
 * server-switch dialog, as the other About screens open it, offering the server not in use.
 */
public final class ServerSwitchPrompt implements Runnable {
    public final AboutUSActivity activity;
    public final int kind;

    public ServerSwitchPrompt(AboutUSActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        TextInputDialog dialog = new TextInputDialog(activity);
        if (Boolean.TRUE.equals(AppState.isTestUrl(activity.mContext))) {
            dialog.setMessage("是否切换成正式地址，地址为https://api.service.example/");
        } else {
            dialog.setMessage("是否切换成测试地址，地址为http://sandbox.service.example/");
        }
        dialog.inputListener = new ActivityActions(activity, kind);
        dialog.show();
    }
}
