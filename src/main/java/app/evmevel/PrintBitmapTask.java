/*
 * Renders a sticker panel to a bitmap and queues an ImageProcessTask on the shared TaskExecutor
 * with the same callback, panel, processing options and id. If rendering yields null or a recycled
 * bitmap, nothing is queued and the callback is never called.
 */
package app.evmevel;

import android.graphics.Bitmap;

import app.callback5.TaskExecutor;


import com.dorvivia.sticker.panel.view.StickerPanelView;

public final class PrintBitmapTask implements Runnable {
   public final PrintTaskCallback callback;
   public final StickerPanelView panel;
   public final int processType;
   public final boolean useThreshold;
   public final int thresholdValue;
   public final int id;

   public PrintBitmapTask(PrintTaskCallback callback, StickerPanelView panel, int processType, boolean useThreshold, int thresholdValue, int id) {
      this.callback = callback;
      this.panel = panel;
      this.processType = processType;
      this.useThreshold = useThreshold;
      this.thresholdValue = thresholdValue;
      this.id = id;
   }

   @Override
   public final void run() {
      PrintTaskCallback callback = this.callback;
      StickerPanelView panel = this.panel;
      Bitmap bitmap = panel.createStickerBitmap(false);
      if (bitmap != null && !bitmap.isRecycled()) {
         TaskExecutor queue = TaskExecutor.getInstance();
         int thresholdValue = this.thresholdValue;
         int id = this.id;
         int processType = this.processType;
         boolean useThreshold = this.useThreshold;
         queue.execute3(new ImageProcessTask(callback, processType, bitmap, useThreshold, thresholdValue, panel, id));
      }
   }
}
