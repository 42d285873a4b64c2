/*
 * Reacts when the dialog's player finishes preparing: it sets the ready, rewind and preparing
 * flags, then runs action kind 2 for the dialog and player once the texture view has a size.
 */
package app.preview;

import android.media.MediaPlayer;
import android.view.TextureView;

import app.device.callbacks.TicketClickAction;
import app.dispatch.RunnableDispatcher;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
   public final VideoPreviewDialog dialog;
   public final TextureView videoView;

   public VideoPreparedListener(VideoPreviewDialog dialog, TextureView videoView) {
      this.dialog = dialog;
      this.videoView = videoView;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      // A stale player that was replaced since prepare began, or a closed dialog, makes the
      // callback do nothing.
      if (this.dialog.mediaPlayer == player && this.dialog.isShowing()) {
         this.dialog.isReady = true;
         this.dialog.needsRewind = false;
         this.dialog.isPreparing = true;
         TicketClickAction action = new TicketClickAction(2, this.dialog, player);
         TextureView view = this.videoView;
         // Run now if the view is already laid out, otherwise wait for layout.
         if (view.getWidth() > 0 && view.getHeight() > 0) {
            action.invoke();
         } else {
            view.post(new RunnableDispatcher(action, 8));
         }
      }

   }
}
