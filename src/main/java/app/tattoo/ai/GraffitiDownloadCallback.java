/*
 * Handles the download of the generated image for TattooGraffitiImgActivity, and both outcomes
 * first close the loading dialog. On success, the downloaded file's absolute path goes to the next
 * screen, and the activity then finishes.
 */
package app.tattoo.ai;

import android.content.Intent;

import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooGraffitiImgActivity;
import com.dorvivia.api.DownLoadHelper;

import java.io.File;

public final class GraffitiDownloadCallback implements DownLoadHelper.Callback {
  public final TattooGraffitiImgActivity activity;

  public GraffitiDownloadCallback(TattooGraffitiImgActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onError(int code, String msg) {
    activity.dismissLoadingDialog();
  }

  @Override
  public final void onProgress(long progress, long max, float fraction) {
  }

  @Override
  public final void onSuccess(File file) {
    final TattooGraffitiImgActivity activity = this.activity;
    activity.dismissLoadingDialog();
    String path = file.getAbsolutePath();
    int DEFAULT_TYPE = TattooGraffitiImgActivity.DEFAULT_TYPE;
    // A type of 0 opens the label editor with the path in the "path" extra. Any other type hands
    // the path to ImageHomeActivity.start.
    if (activity.type == 0) {
      Intent intent = new Intent(activity, TattooEditLabelNewActivity.class);
      intent.putExtra("path",path);
      activity.startActivity(intent);
    } else {
      ImageHomeActivity.start(activity, path);
    }
    activity.finish();
  }
}
