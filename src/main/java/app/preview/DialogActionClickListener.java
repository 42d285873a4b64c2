/*
 * Click handler for VideoPreviewDialog whose action field selects one of three responses: close
 * unless the dialog shows a video, start playback, or a tap that toggles video play and pause and
 * closes a non-video preview.
 */
package app.preview;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

public final class DialogActionClickListener implements View.OnClickListener {
   public final int action;
   public final VideoPreviewDialog dialog;

   public DialogActionClickListener(VideoPreviewDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      switch (this.action) {
         case 0:
            // A video preview ignores this close action.
            if (!this.dialog.isVideoSource) {
               this.dialog.dismiss();
            }

            return;
         case 1:
            this.dialog.startPlayback();
            return;
         default:
            MediaPlayer player = this.dialog.mediaPlayer;
            // Toggling needs a video source, a player and the ready flag set by the prepared
            // callback; otherwise a video source starts playback afresh.
            if (this.dialog.isVideoSource && player != null && this.dialog.isReady) {
               ImageView cover;
               if (player.isPlaying()) {
                  player.pause();
                  cover = this.dialog.coverImage;
                  if (cover != null) {
                     cover.setVisibility(View.VISIBLE);
                  }
               } else {
                  this.dialog.startPlayback();
               }
            } else if (this.dialog.isVideoSource) {
               this.dialog.startPlayback();
            } else {
               this.dialog.dismiss();
            }
            return;
      }
   }
}
