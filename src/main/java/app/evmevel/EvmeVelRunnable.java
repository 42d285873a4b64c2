/*
 * Runs one step on the print screen, chosen by type. It can disable or re-enable the print button,
 * or end a successful print by enabling the button, recording success and clearing the session
 * count. It can also initialise OpenCV with a PrintTaskCallback of type 2. Any other type queues
 * that initialisation on the task executor unless the activity is destroyed.
 */
package app.evmevel;

import com.pelvelix.newprint.evmevel.EvmeVelPrintActivity;

import org.opencv.algorithm.OpenCVUtils;

import app.callback5.TaskExecutor;

public final class EvmeVelRunnable implements Runnable {
   public final int type;
   public final EvmeVelPrintActivity activity;

   public EvmeVelRunnable(EvmeVelPrintActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void run() {
      EvmeVelPrintActivity activity = this.activity;
      switch (this.type) {
      case 0:
         activity.printButton.setEnabled(false);
         return;
      case 1: {
         OpenCVUtils.getInstance().initOpenCV(activity.mContext, new PrintTaskCallback(activity, 2));
         return;
      }
      case 2:
         activity.printButton.setEnabled(true);
         return;
      case 3: {
         activity.printButton.setEnabled(true);
         PrintSession session = activity.deviceCallback;
         session.helper.recordPrintEndSuccess();
         session.printCount = 0;
         return;
      }
      default: {
         if (!activity.destroyed) {
            // Checking destroyed first keeps OpenCV setup from being queued for a screen that is
            // gone; the queued runnable uses type 1.
            TaskExecutor.getInstance().execute3(new EvmeVelRunnable(activity, 1));
         }
         return;
      }
      }
   }
}
