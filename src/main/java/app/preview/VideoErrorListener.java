/*
 * On a playback error, clears the dialog's preparing flag, resets playback and shows the photo and
 * cover views again. Returning true marks the error handled, so MediaPlayer skips its completion
 * callback.
 */
package app.preview;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
   public final VideoPreviewDialog dialog;

   public VideoErrorListener(VideoPreviewDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      this.dialog.isPreparing = false;
      this.dialog.resetPlayback();
      View photo = this.dialog.photoView;
      if (photo != null) {
         photo.setVisibility(View.VISIBLE);
      }

      ImageView cover = this.dialog.coverImage;
      if (cover != null) {
         cover.setVisibility(View.VISIBLE);
      }

      return true;
   }
}
