package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnCanceledListener;

/**
 * A task listener chosen by kind. Kind 6 is the OCR task's cancel listener: a cancelled
 * recognition has no result to deliver, so it is only logged beside OcrManager's submit log.
 */
public final class MultiListener implements OnCanceledListener {
    public final int kind;

    public MultiListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCanceled() {
        Log.i("OcrManager", "cancel");
    }
}
