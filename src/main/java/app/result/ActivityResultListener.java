package app.result;

import android.content.Intent;

/** The outcome of an activity started for a result: RESULT_OK or anything else. */
public interface ActivityResultListener {
    void onResultOK(Intent data);

    void onResultCanceled(Intent data);
}
