/*
 * Closes the VideoPreviewDialog on any tap, ignoring coordinates; implementing both tap interfaces
 * lets one instance serve taps on the photo and taps on the rest of the view.
 */
package app.preview;

import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.OnViewTapListener;

public final class PhotoTapDismissListener implements OnViewTapListener, OnPhotoTapListener {
   public final VideoPreviewDialog dialog;

   public PhotoTapDismissListener(VideoPreviewDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onPhotoTap(ImageView view, float x, float y) {
      this.dialog.dismiss();
   }

   @Override
   public void onViewTap(View view, float x, float y) {
      this.dialog.dismiss();
   }
}
