/*
 * When playback reaches the end, flags the VideoPreviewDialog with needsRewind and shows its cover
 * image again over the finished video, if the cover exists.
 */
package app.preview;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
   public final VideoPreviewDialog dialog;

   public VideoCompletionListener(VideoPreviewDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      this.dialog.needsRewind = true;
      ImageView cover = this.dialog.coverImage;
      if (cover != null) {
         cover.setVisibility(View.VISIBLE);
      }

   }
}
