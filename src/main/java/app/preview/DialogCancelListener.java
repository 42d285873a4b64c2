/*
 * Cancel listener that ResultDialog attaches to itself in initDataOld, keeping a reference to that
 * dialog for back-press or outside-touch cancels.
 */
package app.preview;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
   public final ResultDialog dialog;

   public DialogCancelListener(ResultDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      this.dialog.getClass();
   }
}
