/*
 * Dispatches taps in the label editor to one action, picked by the mode fixed at construction:
 * toggling the filter panel, opening the brightness or contrast slider, starting a print, opening
 * the local folder list, showing the image filter dialog, picking a picture, or flipping the
 * filterSelected flag. Every branch reads and writes fields of the one activity passed in. The
 * brightness and contrast branches share a single slider panel and replace its callback on each
 * tap, so whichever was opened last receives slider changes.
 */
package app.tattoo.ai;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.Toast;

import app.codec.TattooFilterDialog;
import app.core.helpers.NorvaNexCallback;
import app.flutter.print.MultiCallbackHandler;
import app.permission.PrinterManager;
import canvas.ImageCanvas;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.print.newparam.item.DispatchCallback;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooFrameImage;
import com.pelvelix.newprint.tattoo.TattooLocalFolderListActivity;
import com.pelvelix.newprint.tattoo.adapter.TattooImageFilterAdapter;
import com.dorvivia.common.view.AutoSeekBar;

import java.util.concurrent.Executors;

public final class TattooEditLabelClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch: values 0 to 6 each have a case, and any other value takes the
     * default branch.
     */
    public final int mode;
    public final TattooEditLabelNewActivity activity;

    public TattooEditLabelClickHandler(TattooEditLabelNewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TattooEditLabelNewActivity tattooEditLabelNewActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Panel visibility follows isSelected as read after both selectBottomItem and
                // setHasSelectedFilter have run.
                tattooEditLabelNewActivity.selectBottomItem(tattooEditLabelNewActivity.sixthBottomItem);
                tattooEditLabelNewActivity.sixthBottomItem.setHasSelectedFilter(!tattooEditLabelNewActivity.sixthBottomItem.isSelected());
                if (tattooEditLabelNewActivity.sixthBottomItem.isSelected()) {
                    tattooEditLabelNewActivity.filterPanel.setVisibility(View.VISIBLE);
                } else {
                    tattooEditLabelNewActivity.filterPanel.setVisibility(View.GONE);
                }
                return;
            case 1: {
                tattooEditLabelNewActivity.selectBottomItem(tattooEditLabelNewActivity.thirdBottomItem);
                TattooFrameImage frameImage = tattooEditLabelNewActivity.frameImage;
                if (frameImage != null) {
                    ImageCanvas selectedItem = frameImage.selectedItem;
                    if (selectedItem != null) {
                        // A selected item that is not touched gets the same toast as no selection,
                        // and no slider opens.
                        if (!selectedItem.touched) {
                            tattooEditLabelNewActivity.showToast(R.string.tattoo_select_picture_first);
                            return;
                        }
                        // isSelected is read once: when it is true the panel is hidden with GONE,
                        // otherwise it is shown with 0, which is View.VISIBLE.
                        boolean isSelected = tattooEditLabelNewActivity.thirdBottomItem.isSelected();
                        tattooEditLabelNewActivity.thirdBottomItem.setHasSelectedFilter(!isSelected);
                        NorvaNexCallback norvaNexCallback = tattooEditLabelNewActivity.seekBarPanel;
                        View panelView = (View) norvaNexCallback.second;
                        int visibility = isSelected ? View.GONE : 0;
                        panelView.setVisibility(visibility);
                        norvaNexCallback = tattooEditLabelNewActivity.seekBarPanel;
                        // A fresh DispatchCallback with selector 26 becomes the panel's callback,
                        // routing later slider changes back to this handler.
                        norvaNexCallback.third = new DispatchCallback(this, 26);
                        ImageCanvas currentItem = tattooEditLabelNewActivity.frameImage.selectedItem;
                        // Seeds the slider with the selected item's brightness so it opens at the
                        // current value.
                        if (currentItem != null) {
                            ((AutoSeekBar) norvaNexCallback.first).updateProgress(currentItem.brightness, false);
                        }
                        return;
                    }
                }
                tattooEditLabelNewActivity.showToast(R.string.tattoo_select_picture_first);
                return;
            }
            case 2: {
                tattooEditLabelNewActivity.selectBottomItem(tattooEditLabelNewActivity.fourthBottomItem);
                TattooFrameImage frameImage = tattooEditLabelNewActivity.frameImage;
                if (frameImage != null) {
                    ImageCanvas selectedItem = frameImage.selectedItem;
                    if (selectedItem != null) {
                        if (!selectedItem.touched) {
                            tattooEditLabelNewActivity.showToast(R.string.tattoo_select_picture_first);
                            return;
                        }
                        // Same flow as the brightness branch, but for contrast, using the fourth
                        // bottom item and DispatchCallback selector 27.
                        boolean isSelected = tattooEditLabelNewActivity.fourthBottomItem.isSelected();
                        tattooEditLabelNewActivity.fourthBottomItem.setHasSelectedFilter(!isSelected);
                        NorvaNexCallback norvaNexCallback = tattooEditLabelNewActivity.seekBarPanel;
                        View panelView = (View) norvaNexCallback.second;
                        int visibility = isSelected ? View.GONE : 0;
                        panelView.setVisibility(visibility);
                        norvaNexCallback = tattooEditLabelNewActivity.seekBarPanel;
                        norvaNexCallback.third = new DispatchCallback(this, 27);
                        ImageCanvas currentItem = tattooEditLabelNewActivity.frameImage.selectedItem;
                        // Seeds the slider with the selected item's contrast.
                        if (currentItem != null) {
                            ((AutoSeekBar) norvaNexCallback.first).updateProgress(currentItem.contrast, false);
                        }
                        return;
                    }
                }
                tattooEditLabelNewActivity.showToast(R.string.tattoo_select_picture_first);
                return;
            }
            case 3: {
                // Without a connected printer, the device list opens instead of printing.
                PrinterManager.getInstance();
                if (!PrinterManager.isConnected()) {
                    tattooEditLabelNewActivity.startActivity(new Intent(tattooEditLabelNewActivity, DeviceListActivity.class));
                } else {
                    // Image touch is switched off before the print bounds are read, and nothing in
                    // this branch turns it back on.
                    tattooEditLabelNewActivity.frameImage.setImageTouch(false);
                    RectF boundRect = tattooEditLabelNewActivity.frameImage.getBoundRect();
                    // A null bounding rectangle ends the print with a failure toast.
                    if (boundRect == null) {
                        tattooEditLabelNewActivity.showToast(R.string.tattoo_image_failed);
                    } else {
                        // Sizes are truncated to whole millimetres. The export starts at once only
                        // when the canvas fits the paper in both directions: a 60x40 canvas on
                        // 60x50 paper prints directly, while 61x40 shows the dialog below.
                        int[] iArr = new int[]{(int) tattooEditLabelNewActivity.canvasWidth.millimeters, (int) tattooEditLabelNewActivity.canvasHeight.millimeters};
                        int[] iArr2 = new int[]{(int) tattooEditLabelNewActivity.paperWidth.millimeters, (int) tattooEditLabelNewActivity.paperHeight.millimeters};
                        if (iArr[0] <= iArr2[0] && iArr[1] <= iArr2[1]) {
                            // The export runs on a newly created cached thread pool, in mode 0,
                            // the label branch of TattooEditExportTask.
                            Executors.newCachedThreadPool().execute(new TattooEditExportTask(tattooEditLabelNewActivity, boundRect, iArr, iArr2, 0));
                        } else {
                            // Canvas is larger than the paper: ask before continuing
                            TextInputDialog textInputDialog = new TextInputDialog(tattooEditLabelNewActivity.mContext);
                            textInputDialog.setMessage(tattooEditLabelNewActivity.getString(R.string.tattoo_canvas_larger_than_paper));
                            // The dialog's answer goes to a LabelEditCallback with selector 0; no
                            // export is started here.
                            textInputDialog.inputListener = new LabelEditCallback(tattooEditLabelNewActivity, 0);
                            textInputDialog.show();
                        }
                    }
                }
                return;
            }
            case 4: {
                Intent intent = new Intent(tattooEditLabelNewActivity.mContext, TattooLocalFolderListActivity.class);
                // The folder list is opened for a result, which is delivered to EditLabelCallbacks
                // with selector 3.
                tattooEditLabelNewActivity.startActivityForResult(intent, new EditLabelCallbacks(tattooEditLabelNewActivity, 3));
                return;
            }
            case 5: {
                TattooFrameImage frameImage = tattooEditLabelNewActivity.frameImage;
                // The filter dialog needs a selected item; without one, a short toast is shown
                // instead.
                if (frameImage != null && frameImage.selectedItem != null) {
                    tattooEditLabelNewActivity.selectBottomItem(tattooEditLabelNewActivity.secondBottomItem);
                    // The dialog is built only once and kept in the activity's loadingDialog
                    // field; later taps reuse it and only refresh its contents below.
                    if (tattooEditLabelNewActivity.loadingDialog == null) {
                        TattooFilterDialog tattooFilterDialog = new TattooFilterDialog(tattooEditLabelNewActivity.mContext);
                        // defaultProgress is the seek bar value used when the item's borderColor
                        // is -1; see below.
                        tattooFilterDialog.defaultProgress = 31;
                        tattooEditLabelNewActivity.loadingDialog = tattooFilterDialog;
                        EditLabelCallbacks filterListener = new EditLabelCallbacks(tattooEditLabelNewActivity, 6);
                        tattooFilterDialog.imageFilter = filterListener;
                        TattooImageFilterAdapter adapter = tattooFilterDialog.adapter;
                        // The dialog and its adapter's loader share one EditLabelCallbacks
                        // listener with selector 6. The adapter starts at position 0 with the seek
                        // bar hidden.
                        adapter.filterLoader = new MultiCallbackHandler(22, tattooFilterDialog, false, filterListener);
                        adapter.selectedPosition = 0;
                        adapter.notifyDataSetChanged();
                        tattooFilterDialog.setSeekBarVisible(false);
                        // sessionCount is reached through the class, so this reset is not tied to
                        // this one activity instance.
                        TattooEditLabelNewActivity.sessionCount = 0;
                    }
                    TattooFrameImage currentFrame = tattooEditLabelNewActivity.frameImage;
                    ImageCanvas selectedItem;
                    // Runs on every tap, not just the first, so the reused dialog always reflects
                    // the item that is currently selected.
                    if (currentFrame != null && (selectedItem = currentFrame.selectedItem) != null) {
                        TattooFilterDialog filterDialog = tattooEditLabelNewActivity.loadingDialog;
                        Bitmap bitmap = selectedItem.bitmap;
                        TattooImageFilterAdapter adapter = filterDialog.adapter;
                        if (adapter != null) {
                            // The adapter works on the selected item's bitmap; if the adapter is
                            // null, this step is skipped.
                            adapter.sourceBitmap = bitmap;
                            adapter.notifyDataSetChanged();
                        }
                        int tintColor = tattooEditLabelNewActivity.frameImage.selectedItem.tintColor;
                        TattooFilterDialog indexDialog = tattooEditLabelNewActivity.loadingDialog;
                        TattooImageFilterAdapter indexAdapter = indexDialog.adapter;
                        // The item's tintColor is used directly as the adapter position, and only
                        // position 2 shows the seek bar.
                        indexAdapter.selectedPosition = tintColor;
                        indexAdapter.notifyDataSetChanged();
                        if (tintColor == 2) {
                            indexDialog.setSeekBarVisible(true);
                        } else {
                            indexDialog.setSeekBarVisible(false);
                        }
                        TattooFilterDialog progressDialog = tattooEditLabelNewActivity.loadingDialog;
                        int borderColor = tattooEditLabelNewActivity.frameImage.selectedItem.borderColor;
                        AutoSeekBar seekBar = progressDialog.seekBar;
                        if (seekBar != null) {
                            // A borderColor of -1 falls back to defaultProgress, which is 31 as
                            // set above; any other value is shown unchanged.
                            seekBar.updateProgress(borderColor == -1 ? progressDialog.defaultProgress : borderColor, false);
                        }
                    } else {
                        tattooEditLabelNewActivity.loadingDialog.setSeekBarVisible(false);
                    }
                    tattooEditLabelNewActivity.loadingDialog.show();
                } else {
                    Context context = tattooEditLabelNewActivity.mContext;
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, context.getResources().getString(R.string.tattoo_select_picture_first), 0).show();
                }
                return;
            }
            case 6:
                tattooEditLabelNewActivity.selectBottomItem(tattooEditLabelNewActivity.firstBottomItem);
                // Picking a picture requires a context; the picked result goes to
                // EditLabelCallbacks with selector 5.
                if (tattooEditLabelNewActivity.mContext != null) {
                    tattooEditLabelNewActivity.getPictureSelectionModel().pick(new EditLabelCallbacks(tattooEditLabelNewActivity, 5));
                }
                return;
            default:
                // Flips filterSelected and copies the new value into filterToggleText's selected
                // state.
                tattooEditLabelNewActivity.filterSelected = !tattooEditLabelNewActivity.filterSelected;
                tattooEditLabelNewActivity.filterToggleText.setSelected(tattooEditLabelNewActivity.filterSelected);
                return;
        }
    }
}
