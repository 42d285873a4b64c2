/*
 * Collects the image editing activity's dialog, sticker, save and filter callbacks in one class;
 * each instance is handed to a single dialog or task, and only the matching interface method is
 * called on it. Adjustments are stored on the activity and run through a FilterTask whose result
 * returns through onFilterDone. A saved bitmap arrives in onResult and opens the crop screen,
 * whose result goes to ImageHomeEditCallbacks. Text from the edit dialog reaches the sticker panel
 * through onTextInput.
 */
package app.scan2;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.callback5.FilePathCallback;
import app.image.filter.FilterListener;
import app.image.filter.FilterTask;
import app.listeners2.AdjustListener;
import app.sticker.BaseSticker;
import app.sticker.TextSticker3;
import listener.OnStickerCheckListener;
import listener.OnStickerClickListener;
import listener.OnStickerDoubleClickListener;
import app.dispatch2.DispatchTask;
import app.popup.BaseDialog;
import app.evmevel.BitmapTarget;
import app.meldatix.StringCallback;
import com.bumptech.glide.Glide;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.pelvelix.newprint.dialog.TextInputCallback;
import com.pelvelix.newprint.image.FreeCropActivity;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.dorvivia.common.base.BaseActivity;
import com.dorvivia.common.view.DrawableEditTextView;

import java.text.MessageFormat;
import java.util.LinkedList;

public final class ImageHomeCallbacks implements TextInputCallback, AdjustListener, StringCallback, FilePathCallback, OnStickerDoubleClickListener, FilterListener, OnStickerClickListener, OnStickerCheckListener {
    /**
     * Set by the creator: 0 text dialog, 1 adjust dialog, 2 filter list, 3 icon dialog, 4 save
     * task, 5 intensity dialog, 7 and 8 filter tasks; in this class only onFilterDone reads it.
     */
    public final int actionId;
    public final ImageHomeActivity activity;

    public ImageHomeCallbacks(ImageHomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onStickersChecked(LinkedList checkedStickers, boolean isDoubleTap) {
        // With an empty list or a single tap the sheet panel is closed; only a double tap whose
        // last checked sticker is a text sticker selects it and leaves the panel open.
        if (!checkedStickers.isEmpty()) {
            BaseSticker last = (BaseSticker) checkedStickers.getLast();
            if (isDoubleTap && last instanceof TextSticker3) {
                activity.onTextStickerSelected((TextSticker3) last);
                return;
            }
        }
        BaseDialog menu = activity.sheetPanel;
        if (menu != null) {
            menu.dismiss();
        }
    }

    @Override
    public void onSelected(String filePath) {
        BaseActivity base = activity;
        // Glide decodes the chosen file asynchronously and hands the bitmap to a BitmapTarget
        // bound to the activity.
        Glide.with(base.mContext).asBitmap().load(filePath).into(new BitmapTarget(base, 4));
    }

    @Override
    public void onFilterDone(Bitmap oldBitmap, Bitmap newBitmap) {
        switch (actionId) {
            case 7: {
                activity.dismissLoadingDialog();
                activity.showResultBitmap(newBitmap);
                break;
            }
            default: {
                activity.dismissLoadingDialog();
                activity.showResultBitmap(newBitmap);
                break;
            }
        }
    }

    @Override
    public void onAdjust(float saturation, float contrast, float brightness) {
        // Stored first so rotate and the crop result reuse the same values when they start their
        // own filter tasks.
        activity.saturation = saturation;
        activity.contrast = contrast;
        activity.brightness = brightness;
        AsyncTask filterTask = activity.filterTask;
        // Only the latest adjustment is applied. A pending or running task is cancelled, its
        // loading dialog stays up, and a new task takes over with these values.
        if (filterTask != null && filterTask.getStatus() != AsyncTask.Status.FINISHED)
            filterTask.cancel(false);
        else
            activity.showLoadingDialog();
        FilterTask task = new FilterTask();
        activity.filterTask = task;
        task.saturation = saturation;
        task.contrast = contrast;
        task.brightness = brightness;
        task.bitmap = activity.bitmap;
        task.filterType = activity.filterType;
        // Action 8 reaches onFilterDone, which closes the dialog and shows the result.
        task.listener = new ImageHomeCallbacks(activity, 8);
        task.execute();
    }

    @Override
    public void onStickerDoubleClick(BaseSticker sticker) {
        if (sticker instanceof TextSticker3) {
            String text = ((TextSticker3) sticker).getText();
            activity.prepareAction();
            // Created once and kept on the activity; later double clicks reuse it.
            if (activity.textEditDialog == null) {
                activity.textEditDialog = new MultiTypeDialog(activity.mContext, 3);
                // The dialog keeps its input listener in its textView slot.
                activity.textEditDialog.textView = new ImageHomeCallbacks(activity, 0);
            }
            // MessageFormat turns a null text into the word null before it fills the field; the
            // DispatchTask is posted with zero delay, so it runs from the view's message queue
            // after setText has returned.
            MultiTypeDialog dialog = activity.textEditDialog;
            ((DrawableEditTextView) dialog.view).setText(MessageFormat.format("{0}", text));
            ((DrawableEditTextView) dialog.view).postDelayed(new DispatchTask(dialog, 16), 0L);
            activity.textEditDialog.show();
        }
    }

    @Override
    public boolean onStickerClick(BaseSticker sticker) {
        if (sticker instanceof TextSticker3) {
            activity.onTextStickerSelected((TextSticker3) sticker);
            // True marks the click as consumed; other sticker types return false.
            return true;
        }
        return false;
    }

    @Override
    public void onResult(String filePath) {
        // Closes the dialog opened by the crop click's save; the crop screen's result goes to
        // ImageHomeEditCallbacks.onResultOK.
        activity.dismissLoadingDialog();
        FreeCropActivity.start(activity.mActivity, filePath, false, new ImageHomeEditCallbacks(activity));
    }

    @Override
    public void onTextInput(String text) {
        activity.stickerPanel.setStickerText(text);
    }
}
