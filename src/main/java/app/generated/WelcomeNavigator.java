/*
 * Runnable that leaves the welcome screen: target 0 starts HomeActivity and any other target
 * starts ConnectGuideActivity. Both branches use the same liveness guard and finish the welcome
 * activity right after the start, so a run that comes after the welcome screen has finished starts
 * nothing.
 */
package app.generated;

import com.pelvelix.newprint.ConnectGuideActivity;
import com.pelvelix.newprint.WelcomeActivity;
import com.pelvelix.newprint.home.HomeActivity;

public final class WelcomeNavigator implements Runnable {
  public final int target;
  public final WelcomeActivity activity;

  public WelcomeNavigator(WelcomeActivity activity, int target) {
    this.target = target;
    this.activity = activity;
  }

  @Override
  public final void run() {
    WelcomeActivity welcomeActivity = this.activity;
    switch (this.target) {
      case 0:
        {
          int stable = WelcomeActivity.initialValue;
          // Only navigate while the welcome screen is still alive
          if (!welcomeActivity.isFinishing() && !welcomeActivity.isDestroyed()) {
            welcomeActivity.startActivity(HomeActivity.class);
            // Finishing after the start takes the welcome screen off the back stack, so going back
            // from the next screen does not return here.
            welcomeActivity.finish();
          }
          return;
        }
      default:
        {
          int stable = WelcomeActivity.initialValue;
          if (!welcomeActivity.isFinishing() && !welcomeActivity.isDestroyed()) {
            welcomeActivity.startActivity(ConnectGuideActivity.class);
            welcomeActivity.finish();
          }
          return;
        }
    }
  }
}
