/*
 * Glide target that routes a loaded bitmap to a screen chosen by type. Sticker panels take it as
 * their panel bitmap, and the icon picker saves it as a PNG and reports the path. The result
 * screen shows a mutable copy. The image home screen either swaps its pending sticker's bitmap or
 * adds a new sticker. The target is cast to the class matching type, so the constructor's two
 * arguments must agree; clearing releases nothing.
 */
package app.evmevel;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import app.device.TaskRunnable;
import app.sticker.DrawableSticker;
import app.meldatix.StickerIconSelectDialog;
import app.meldatix.TextCallback;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.editor.LabelEditorListener2;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.norvanex.NorvaNexResultActivity;
import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView;
import com.dorvivia.sticker.panel.view.StickerPanelView;

public final class BitmapTarget extends com.bumptech.glide.request.target.CustomTarget {

   public final int type;
   public final Object target;

   public BitmapTarget(Object target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onLoadCleared(Drawable placeholder) {
      // nothing to release
   }

   @Override
   public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Object target = this.target;
        switch (this.type) {
        case 0: {
            Bitmap bitmap = (Bitmap) resource;
            ((StickerPanelView) target).setPanelBitmap(bitmap);
            return;
        }
        case 1: {
            Bitmap bitmap = (Bitmap) resource;
            // Names the file after the current time in milliseconds inside the sticker cache
            // folder, so separate picks get separate files unless they fall in the same
            // millisecond.
            String path = CachePathProvider.instance.getOrCreateDir("sticker", System.currentTimeMillis() + ".png");
            com.bumptech.glide.FileHelpers.saveBitmapAsPng(bitmap, path);
            StickerIconSelectDialog dialog = (StickerIconSelectDialog) target;
            TextCallback listener = dialog.selectListener;
            if (listener != null) {
                listener.onPicked(path);
            }
            // The dialog closes whether or not a listener received the saved path.
            dialog.dismiss();
            return;
        }
        case 2: {
            // The copy gives the result screen its own mutable ARGB_8888 bitmap; copy can return
            // null, hence the check before showing it.
            Bitmap bitmap = ((Bitmap) resource).copy(Bitmap.Config.ARGB_8888, true);
            if (bitmap != null && !bitmap.isRecycled()) {
                NorvaNexResultActivity.Companion companion = NorvaNexResultActivity.Companion;
                ((NorvaNexResultActivity) target).showResultBitmap(bitmap);
            }
            return;
        }
        case 3: {
            Bitmap bitmap = (Bitmap) resource;
            ((LabelEditorListener2) target).activity.stickerPanel.setPanelBitmap(bitmap);
            return;
        }
        default: {
            Bitmap bitmap = ((Bitmap) resource).copy(Bitmap.Config.ARGB_8888, true);
            ImageHomeActivity activity = (ImageHomeActivity) target;
            // When a sticker from an earlier load is still pending, only its bitmap is replaced,
            // so repeated loads update one sticker instead of stacking new ones.
            if (activity.pendingSticker != null) {
                activity.stickerPanel.setBitmap(bitmap, null, true);
            } else {
                DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
                sticker.setShowSideControls(true, false, true, false);
                // Scales the sticker to half the panel width, e.g. a 1000-pixel panel and a
                // 250-pixel sticker give 1000 / 2 / 250 = 2.0.
                float scale = activity.stickerPanel.getWidth() / 2.0F / sticker.width;
                Matrix matrix = new Matrix();
                matrix.postScale(scale, scale, 0.0F, 0.0F);
                sticker.setMatrix(matrix, false);
                AutoHeightStickerPanelView panel = activity.stickerPanel;
                // Views must be changed on the main thread, so a callback on another thread posts
                // the add through the panel's handler.
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    panel.handler.post(new TaskRunnable(11, panel, sticker));
                } else {
                    panel.addSticker(sticker);
                }
                // Stored as pending even while the add is still queued, so the next load takes the
                // replace branch.
                activity.pendingSticker = sticker;
            }
            return;
        }
        }
    }
}
