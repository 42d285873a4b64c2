/*
 * Handles the reply to submitting a graffiti-to-image task for TattooGraffitiImgActivity. On
 * success it stores the returned task id in uploadedUrl and posts loadTimeoutTask to run 10
 * seconds later. GraffitiPollCallback removes that task once a final status arrives.
 */
package app.tattoo.ai;

import android.os.Handler;

import com.pelvelix.newprint.tattoo.TattooGraffitiImgActivity;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.TattooGraffitiResultBean;

public final class GraffitiSubmitCallback implements OnResultCallback {
  public final TattooGraffitiImgActivity activity;

  public GraffitiSubmitCallback(TattooGraffitiImgActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(int code, String msg) {
    final TattooGraffitiImgActivity activity = this.activity;
    activity.dismissLoadingDialog();
    // Only a 429 error shows its message and the error state; other errors just close the dialog.
    if (code == 429) {
      activity.showToast(msg);
      TattooGraffitiImgActivity.showErrorState(activity);
    }
  }

  @Override
  public final void onResult(int code, Object result) {
    final TattooGraffitiImgActivity activity = this.activity;
    TattooGraffitiResultBean it = (TattooGraffitiResultBean) result;
    if (it != null && it.getOutput() != null) {
      Handler handler = activity.handler;
      Runnable runnable = activity.loadTimeoutTask;
      handler.postDelayed(runnable, 10000L);
      activity.uploadedUrl = it.getOutput().getTask_id();
    }
  }
}
