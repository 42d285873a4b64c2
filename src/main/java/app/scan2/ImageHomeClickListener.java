/*
 * Dispatches the image editing screen's buttons on a fixed action code given at construction. Most
 * dialogs are built on first use, stored on the activity and reused, each wired to an
 * ImageHomeCallbacks or ImageHomeEditCallbacks with its own code. The crop button saves the
 * current bitmap to a fresh crop directory before the crop screen opens, and the print button
 * hands the work to a background task.
 */
package app.scan2;

import android.os.Looper;
import android.view.View;

import app.analytics.TrackEvent;
import app.device.TaskRunnable;
import app.bitmap.ImageSaveTask;
import app.callback5.FileUtils2;
import app.callback5.TaskExecutor;
import app.generated.Helpers;
import app.imagepick.ImagePickDialog;
import app.listeners2.FilterDialog;
import app.listeners2.FilterListDialog;
import app.listeners2.IntensityDialog;
import app.scan.ScannerCallbacks;
import app.sticker.TextSticker3;
import app.meldatix.StickerIconSelectDialog;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView;

public final class ImageHomeClickListener implements View.OnClickListener {
    /**
     * 0 adjust, 1 filter list, 2 image pick, 3 intensity, 4 crop, 5 text sticker, 6 icon sticker,
     * 7 close; any other value prints.
     */
    public final int actionId;
    public final ImageHomeActivity activity;

    public ImageHomeClickListener(ImageHomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                // prepareAction runs before the adjust, filter list, pick and intensity dialogs
                // and before printing, but not for crop, stickers or close.
                activity.prepareAction();
                if (activity.adjustDialog == null) {
                    activity.adjustDialog = new FilterDialog(activity.mContext);
                    activity.adjustDialog.listener = new ImageHomeCallbacks(activity, 1);
                }
                activity.adjustDialog.show();
                break;
            }
            case 1: {
                activity.prepareAction();
                if (activity.filterListDialog == null) {
                    FilterListDialog dialog = new FilterListDialog(activity.mContext);
                    // Set only when the dialog is first built, so later opens don't reset it here.
                    dialog.selectedIndex = 0;
                    activity.filterListDialog = dialog;
                    dialog.listener = new ImageHomeCallbacks(activity, 2);
                }
                activity.filterListDialog.show();
                break;
            }
            case 2: {
                activity.prepareAction();
                if (activity.pickDialog == null) {
                    activity.pickDialog = new ImagePickDialog(activity.mContext, 11);
                    activity.pickDialog.callback = new ImageHomeEditCallbacks(activity);
                }
                activity.pickDialog.show();
                break;
            }
            case 3: {
                activity.prepareAction();
                if (activity.intensityDialog == null) {
                    IntensityDialog dialog = activity.intensityDialog = new IntensityDialog(activity.mContext);
                    ImageHomeCallbacks callbacks = new ImageHomeCallbacks(activity, 5);
                    dialog.editorHost = callbacks;
                }
                activity.intensityDialog.show();
                break;
            }
            case 4: {
                // The loading dialog stays up until ImageHomeCallbacks.onResult, reached through
                // action 4, closes it and opens the crop screen.
                activity.showLoadingDialog();
                String dir = CachePathProvider.instance.getCropDir();
                // Deleting and recreating the directory leaves only this save's file in it; the
                // name joins the directory, the CROP_ prefix, a time value and .png.
                FileUtils2.deleteDirByPath(dir);
                FileUtils2.createDirByPath(dir);
                new ImageSaveTask(activity.mContext, activity.bitmap,
                        app.generated.StringJoins.appendTime(Helpers.newBuilderStrings(dir, "CROP_"), ".png"), false,
                        new ImageHomeCallbacks(activity, 4)).execute();
                break;
            }
            case 5: {
                TextSticker3 sticker = new TextSticker3(activity.getString(R.string.double_click),
                        activity.getResources().getDimensionPixelSize(R.dimen.sp_16));
                sticker.setShowSideControls(true, false, true, false);
                // Each color assignment is followed by applyStyle; the sticker starts with the
                // double_click text at the sp_16 size and side controls on two sides.
                sticker.color = -7829368;
                sticker.applyStyle();
                sticker.placeholderColor = -7829368;
                sticker.applyStyle();
                AutoHeightStickerPanelView panel = activity.stickerPanel;
                // The sticker must be added on the main thread
                if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                    panel.handler.post(new TaskRunnable(11, panel, sticker));
                } else {
                    panel.addSticker(sticker);
                }
                break;
            }
            case 6:
                // Built once with confirm disabled and group 2; unlike the other dialogs, no
                // prepareAction runs first.
                if (activity.iconSelectDialog == null) {
                    StickerIconSelectDialog dialog = new StickerIconSelectDialog(activity);
                    activity.iconSelectDialog = dialog;
                    dialog.confirmEnabled = false;
                    dialog.groupId = 2;
                    dialog.selectListener = new ScannerCallbacks(18);
                    dialog.callback = new ImageHomeCallbacks(activity, 3);
                }
                // Reset on every open, including when the dialog already exists.
                activity.drawableSticker = null;
                activity.iconSelectDialog.show();
                activity.onRecordClick(TrackEvent.clk_img_print_sticker, null);
                break;
            case 7: {
                activity.finish();
                break;
            }
            default: {
                // Recorded before preparation; the loading dialog stays up while
                // ImageHomePrintTask runs on the TaskExecutor.
                activity.onRecordClick(TrackEvent.clk_img_print_print, null);
                activity.prepareAction();
                activity.showLoadingDialog();
                TaskExecutor.getInstance().execute(new ImageHomePrintTask(activity, 1));
                break;
            }
        }
    }
}
