/*
 * Handles the print-preparation loader and the text-input step of a tattoo print batch. On success
 * it sets the preview ratio and runs TattooPrintRunnable with action 3 on TaskExecutor. A cancel
 * re-enables printing. Text input leads to device selection, closes a finished batch or prints the
 * next item.
 */
package app.tattoo.ai;

import android.widget.Toast;

import app.codec.TextInputCallback;
import app.callback5.TaskExecutor;
import markdown.block.BlockParserList;
import app.generated.Helpers;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;
import com.pelvelix.newprint.tattoo.adapter.CropTattooImagePreviewAdapter;

import java.util.ArrayList;

import org.opencv.algorithm.LoaderCallback;

public final class TattooPrintLoaderCallback implements LoaderCallback, TextInputCallback {
    public final TattooPrintNewActivity activity;

    public TattooPrintLoaderCallback(TattooPrintNewActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess() {
        TattooPrintNewActivity p = activity;
        float x = p.paperWidthMm;
        float y = p.paperHeightMm * 1.0f;
        // x is already a float, so the ratio is not integer-divided: a 60 by 80 mm page gives
        // 0.75.
        float paperRatio = x / y;
        CropTattooImagePreviewAdapter a = p.previewAdapter;
        a.ratio = paperRatio;
        a.notifyDataSetChanged();
        p.showLoadingDialog(true);
        TaskExecutor.getInstance().execute(new TattooPrintRunnable(p, 3));
    }

    @Override
    public void onError(int code) {

    }

    @Override
    public void onCancel() {
        TattooPrintNewActivity p = activity;
        p.printData.active = true;

        p.printButton.setEnabled(true);
        p.progressDialog.dismiss();
    }

    @Override
    public void onTextInput(String text) {
        if (!Helpers.isReady()) {
            // Without a ready printer the device list opens and the progress dialog is left as it
            // is.
            activity.startActivity(DeviceListActivity.class);
            return;
        }
        TattooPrintNewActivity p = activity;
        // A finished batch has its parser list cleared and nextIndex set to 0 before the success
        // toast.
        if (p.printData.previousIndex >= ((ArrayList<?>) p.printData.parsers).size()) {
            BlockParserList list = p.printData;
            ((ArrayList<?>) list.parsers).clear();
            list.nextIndex = 0;
            Toast.makeText(p.mContext, R.string.batch_file_success, Toast.LENGTH_SHORT).show();
        } else {
            activity.printTattoo();
        }
        activity.progressDialog.dismiss();
    }
}
