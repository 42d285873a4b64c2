/*
 * Forwards info code 3 to the dialog's onVideoReady and ignores all other codes, returning false
 * for every event.
 */
package app.preview;

import android.media.MediaPlayer;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
   public final VideoPreviewDialog dialog;

   public VideoInfoListener(VideoPreviewDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final boolean onInfo(MediaPlayer player, int what, int extra) {
      if (what == 3) {
         this.dialog.onVideoReady();
      }

      return false;
   }
}
