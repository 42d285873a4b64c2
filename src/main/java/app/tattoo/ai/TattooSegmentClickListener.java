/*
 * Handles the segmentation screen's two buttons by action code. Code 0 prints: it does nothing
 * while there is no source bitmap, opens the device list while Helpers.isReady is false, and
 * otherwise starts TattooSegmentRunnable code 1 on the TaskExecutor. Any other code closes the
 * screen.
 */
package app.tattoo.ai;

import android.content.Intent;
import android.view.View;

import app.callback5.TaskExecutor;
import app.generated.Helpers;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.tattoo.TattooSegmentationActivity;

public final class TattooSegmentClickListener implements View.OnClickListener {

    public final TattooSegmentationActivity activity;

    public TattooSegmentClickListener(TattooSegmentationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final int action;

    @Override
    public final void onClick(View view) {
        TattooSegmentationActivity activeActivity;
        switch (action) {
            case 0:
                activeActivity = this.activity;
                if (activeActivity.sourceBitmap != null) {
                    if (!Helpers.isReady()) {
                        Intent intent = new Intent(activeActivity, DeviceListActivity.class);
                        activeActivity.startActivity(intent);
                    } else {
                        // Code 1 runs off the main thread and reposts the runnable as code 2 on
                        // the UI thread, which crops tiles or opens the print screen.
                        TaskExecutor.getInstance().execute(new TattooSegmentRunnable(activeActivity, 1));
                    }
                }
                break;
            default:
                TattooSegmentationActivity finalActivity = this.activity;
                finalActivity.finish();
                break;
        }
    }
}
