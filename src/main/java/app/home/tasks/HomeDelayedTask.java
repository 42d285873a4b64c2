/*
 * Runnable that the home screen posts to run one of two deferred UI actions, chosen by the action
 * code. Code 0 starts the paper type guide. Any other code shows the printer-connected dialog and
 * schedules a follow-up task on it.
 */
package app.home.tasks;

import com.pelvelix.newprint.dialog.PrinterConnectSuccessDialog;
import com.pelvelix.newprint.home.HomeActivity;
import com.pelvelix.newprint.print.dialog.ChangePaperTypeGuideHelper;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;

public final class HomeDelayedTask implements Runnable {

    public final int action;
    public final HomeActivity activity;

    public HomeDelayedTask(HomeActivity homeActivity, int action) {
        this.action = action;
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity homeActivity = activity;
        switch (this.action) {
            case 0:
                ChangePaperTypeGuideHelper.start(homeActivity);
                return;
            default:
                PrinterConnectSuccessDialog printerSuccessDialog = new PrinterConnectSuccessDialog(homeActivity);
                // The dialog's presenter is a HomeResultCallback built with code 7.
                printerSuccessDialog.presenter = new HomeResultCallback(homeActivity, 7);
                printerSuccessDialog.show();
                // The follow-up is posted 3000 ms later, so the dialog stays on screen for about
                // three seconds before it runs.
                homeActivity.postDelay(new SwitchTaskRunnable(printerSuccessDialog, 12), 3000);
                return;
        }
    }
}
