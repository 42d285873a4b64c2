/*
 * Click handler for the mistake-label dialog: type 0 dismisses it, 1 opens a notebook-name input
 * dialog, and any other value reports the chosen settings and then dismisses.
 */
package app.mistakes;

import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.InputDialog;

public final class DialogClickListener implements View.OnClickListener {

   public final int type;
   public final MistakeLabelDialog dialog;

   public DialogClickListener(MistakeLabelDialog dialog, int type) {
      this.type = type;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            this.dialog.dismiss();
            return;
         case 1: {
            MistakeLabelDialog dialog = this.dialog;
            // The input dialog is built once and reused; its title and its
            // MistakeLabelClickListener of type 4 are set only on creation, and later clicks just
            // show it again.
            if (dialog.inputDialog == null) {
               (dialog.inputDialog = new InputDialog(dialog.getContext())).setTitle(dialog.getString(R.string.tips_input_notebook_name));
               InputDialog created = dialog.inputDialog;
               if (created != null) {
                  created.resultListener = new MistakeLabelClickListener(dialog, 4);
               }
            }

            InputDialog shown = dialog.inputDialog;
            if (shown != null) {
               shown.show();
            }
            return;
         }
         default: {
            MistakeLabelDialog dialog = this.dialog;
            OnSettingsConfirmedListener listener = dialog.selectionListener;
            // With no listener set the choices are dropped, but the dialog still closes.
            if (listener != null) {
               // Passes the ids for notebook, grade, proficiency and error source, then the typed
               // book name and the proficiency, error source and grade texts, in the listener's
               // parameter order.
               listener.onSettingsConfirmed(
                  dialog.notebookId,
                  dialog.gradeId,
                  dialog.proficiencyId,
                  dialog.errorSourceId,
                  dialog.getBinding().inputEditText.getText().toString(),
                  dialog.getProficiencyLevel(),
                  dialog.getErrorSourceText(),
                  dialog.getGradeName()
               );
            }
            dialog.dismiss();
            return;
         }
      }
   }
}
