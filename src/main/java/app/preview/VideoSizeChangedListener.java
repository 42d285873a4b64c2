/*
 * Refits the video to its view on every size report from the player, ignoring the reported width
 * and height here.
 */
package app.preview;

import android.media.MediaPlayer;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
   public final VideoPreviewDialog dialog;

   public VideoSizeChangedListener(VideoPreviewDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
      this.dialog.fitVideoToView();
   }
}
