/*
 * Handles each status reply for a graffiti-to-image task started from TattooGraffitiImgActivity.
 * An error reply shows the activity's error state. Otherwise the task_status string decides the
 * outcome. FAILED or UNKNOWN clears the handler and shows the error. SUCCEEDED clears the handler
 * and displays the first result image. Any other status leaves the handler's queued callbacks in
 * place.
 */
package app.tattoo.ai;

import android.os.Handler;
import android.view.View;

import com.pelvelix.newprint.tattoo.TattooGraffitiImgActivity;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.TattooGraffitiResultBean;

public final class GraffitiPollCallback implements OnResultCallback {
  public final TattooGraffitiImgActivity activity;

  public GraffitiPollCallback(TattooGraffitiImgActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(int code, String msg) {
    final TattooGraffitiImgActivity activity = this.activity;
    TattooGraffitiImgActivity.showErrorState(activity);
    activity.dismissLoadingDialog();
  }

  @Override
  public final void onResult(int code, Object result) {
    final TattooGraffitiImgActivity activity = this.activity;
    TattooGraffitiResultBean it = (TattooGraffitiResultBean) result;
    // A reply without output closes the screen at once, before any status is read.
    if (it.getOutput() == null) {
      activity.finish();
      return;
    }
    if (it.getOutput().getTask_status().equals("FAILED")
            || it.getOutput().getTask_status().equals("UNKNOWN")) {
      TattooGraffitiImgActivity.showErrorState(activity);
      Handler handler = activity.handler;
      // A null token removes every callback and message queued on this handler, including
      // loadTimeoutTask posted by GraffitiSubmitCallback.
      handler.removeCallbacksAndMessages(null);
      TattooGraffitiImgActivity.showErrorState(activity);
      activity.dismissLoadingDialog();
    } else if (it.getOutput().getTask_status().equals("SUCCEEDED")) {
      activity.handler.removeCallbacksAndMessages(null);
      // Only the first entry of results is used; its URL is kept in resultUrl and Glide loads it
      // as a bitmap.
      activity.resultUrl = ((TattooGraffitiResultBean.Output.Result) it.getOutput().getResults().get(0)).getUrl();
      com.bumptech.glide.Glide.with(activity.mContext).asBitmap()
              .load(activity.resultUrl)
              .into(activity.imageView);
      activity.textView.setVisibility(View.INVISIBLE);
      activity.styleView.setVisibility(View.VISIBLE);
      activity.dismissLoadingDialog();
    }
  }
}
