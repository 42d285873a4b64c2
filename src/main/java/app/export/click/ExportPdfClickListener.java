/*
 * Click handler for the image-to-PDF export screen, with its action fixed by the mode given at
 * construction. Mode 0 closes the activity, and any other mode hands a SwitchTaskRunnable, built
 * with the activity and the value 3, to TaskExecutor's shared instance.
 */
package app.export.click;

import android.view.View;

import com.pelvelix.newprint.export.ExportImageToPdfActivity;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;

import app.callback5.TaskExecutor;

public final class ExportPdfClickListener implements View.OnClickListener {

    public final ExportImageToPdfActivity activity;

    public final int mode;

    public ExportPdfClickListener(ExportImageToPdfActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ExportImageToPdfActivity activity = this.activity;
        // Mode 0 closes the screen, any other mode starts the export task.
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                TaskExecutor.getInstance().execute(new SwitchTaskRunnable(activity, 3));
                break;
            }
        }
    }
}
