/*
 * Click handler for the print screen: type 0 toggles the parameter view, 1 finishes the activity,
 * and any other value starts printing. Without a printer connection the device list opens instead.
 * When connected, counters reset and a print start is recorded. While no history record is
 * pending, a preview image is saved and a history record is written. The printer status is then
 * queried with a PrintTaskCallback that carries the job on.
 */
package app.evmevel;

import android.graphics.Bitmap;
import android.view.View;

import app.permission.PrinterManager;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.evmevel.EvmeVelPrintActivity;
import com.dorvivia.sticker.panel.view.StickerPanelView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class EvmeVelClickListener implements View.OnClickListener {

   public final int type;
   public final EvmeVelPrintActivity activity;

   public EvmeVelClickListener(EvmeVelPrintActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EvmeVelPrintActivity activity = this.activity;
      switch (this.type) {
         case 0: {
            activity.paramView.toogle();
            return;
         }
         case 1: {
            activity.finish();
            return;
         }
         default: {
            PrinterManager.getInstance();
            if (PrinterManager.isConnected()) {
               // Both the activity's and the session's print counts restart at zero for each new
               // print.
               activity.printedCount = 0;
               PrintSession session = activity.deviceCallback;
               session.printCount = 0;
               session.helper.recordPrintStart();
               // pending turns true once a history record is written, so later clicks skip saving
               // another preview and record.
               if (!activity.pending) {
                  Bitmap bitmap = activity.previewBitmap;
                  if (bitmap == null || bitmap.isRecycled()) {
                     bitmap = null;
                  }
                  // Falls back to rendering the first panel when no usable preview exists; the
                  // earlier check nulls a recycled preview so this branch treats it as missing.
                  if (bitmap == null || bitmap.isRecycled()) {
                     ArrayList panels = activity.panelViews;
                     if (panels != null && !panels.isEmpty()) {
                        try {
                           bitmap = ((StickerPanelView) panels.get(0)).createStickerBitmap(false);
                        } catch (Exception e) {
                           // no preview image when the panel cannot be drawn
                        }
                     }
                  }
                  List paths;
                  if (bitmap != null && !bitmap.isRecycled()) {
                     // A random UUID in the name keeps each saved preview distinct in the print
                     // preview folder.
                     String path = CachePathProvider.instance.getPrintPreviewDir() + "old_tiny_label_" + UUID.randomUUID()
                           + ".png";
                     // A failed save leaves the path list empty, which skips the history record
                     // while printing still goes ahead.
                     if (!com.bumptech.glide.FileHelpers.saveBitmapAsPng(bitmap, path)) {
                        paths = new ArrayList<>();
                     } else {
                        ArrayList savedPaths = new ArrayList<>();
                        savedPaths.add(path);
                        paths = savedPaths;
                     }
                  } else {
                     paths = new ArrayList<>();
                  }
                  if (!paths.isEmpty()) {
                     activity.pending = true;
                     // Records history only when at least one image path was saved, tagged as a
                     // tiny label with the label's width, height and history JSON.
                     com.bumptech.glide.PrintHelpers.recordPrintHistory(activity.mContext, PrintType.TINY_LABEL, 2, paths, activity.historyDataJson, null, activity.labelWidth, activity.labelHeight);
                  }
               }
               // The loading dialog opens before the status query whether or not a preview was
               // saved.
               activity.showLoadingDialog();
               PrinterManager.getInstance();
               PrintTaskCallback callback = new PrintTaskCallback(activity, 1);
               PrinterManager.queryStatus(callback);
            } else {
               activity.startActivity(DeviceListActivity.class);
            }
            return;
         }
      }
   }
}
