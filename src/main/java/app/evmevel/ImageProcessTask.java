/*
 * Runs one image-processing pass on a rendered bitmap and hands the output back. processType 0
 * applies OpenCVUtils.getFlyodBitmapNew; otherwise a threshold with thresholdValue runs, or
 * threshold2 when useThreshold is false. A PrintTaskRunnable with code 4 is then posted to the
 * panel, so the callback gets the result on the UI thread.
 */
package app.evmevel;

import android.graphics.Bitmap;

import app.dispatch.PrintTaskRunnable;

import com.dorvivia.sticker.panel.view.StickerPanelView;

import org.opencv.algorithm.OpenCVUtils;

public final class ImageProcessTask implements Runnable {
   public final PrintTaskCallback callback;
   public final int processType;
   public final Bitmap source;
   public final boolean useThreshold;
   public final int thresholdValue;
   public final StickerPanelView panel;
   public final int id;

   public ImageProcessTask(PrintTaskCallback callback, int processType, Bitmap source, boolean useThreshold, int thresholdValue, StickerPanelView panel, int id) {
      this.callback = callback;
      this.processType = processType;
      this.source = source;
      this.useThreshold = useThreshold;
      this.thresholdValue = thresholdValue;
      this.panel = panel;
      this.id = id;
   }

   @Override
   public final void run() {
      PrintTaskCallback callback = this.callback;
      Bitmap source = this.source;
      Bitmap processed;
      if (this.processType == 0) {
         processed = OpenCVUtils.getInstance().getFlyodBitmapNew(source);
      } else if (this.useThreshold) {
         processed = OpenCVUtils.getInstance().threshold(source, this.thresholdValue);
      } else {
         processed = OpenCVUtils.getInstance().threshold2(source);
      }

      // Recycles only when a new bitmap came back, since recycling a returned source would destroy
      // the result.
      if (processed != source) {
         source.recycle();
      }

      PrintTaskRunnable task = new PrintTaskRunnable(this.id, 4, callback, processed);
      this.panel.post(task);
   }
}
