/*
 * Handles taps on the tattoo editor's buttons, with the action code set at construction choosing
 * the behaviour: unit toggle, image adjustment, tool panel, material list, export, print,
 * save-name dialog, image picker, and adding a text item for any other code. The image-only
 * actions need frameImage to have a selected item that is not text (type 1) and otherwise show a
 * select-image toast. Export and print first turn off image touch and need a bounding rect for the
 * design, and they run their work off the main thread.
 */
package app.tattoo.ai;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.background.BackgroundTask;
import app.close.CloseHandler;
import app.generated.Helpers;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.device.DeviceListActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.tattoo.TattooAdjustmentsActivity;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;
import com.pelvelix.newprint.tattoo.TattooFrameImage;
import com.pelvelix.newprint.tattoo.TattooMaterialListActivity;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import canvas.CanvasListener;
import canvas.EnhancedImageText;
import canvas.ImageCanvas;

import java.util.concurrent.Executors;

public final class TattooEditClickListener2 implements View.OnClickListener {
    public final TattooEditPageActivity activity;

    public TattooEditClickListener2(TattooEditPageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Picks the branch in onClick; codes 0 to 7 have their own branches, and any other value adds
     * a text item.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        TattooEditPageActivity activity = this.activity;
        switch (action) {
            case 0:
                // Flips the stored state and mirrors it on the toggle view, so the field and the
                // view stay in step.
                boolean selected = !activity.selectedState;
                activity.selectedState = selected;
                activity.unitToggle.setSelected(selected);
                break;
            case 1: {
                TattooFrameImage frameImage = activity.frameImage;
                if (frameImage != null && frameImage.selectedItem != null && frameImage.selectedItem.type != 1) {
                    // The selected bitmap is written to a JPEG in the crop directory, named by the
                    // current time in milliseconds, and that path goes to the adjustment screen,
                    // whose result returns through a CloseHandler with code 1.
                    final String imagePath = CachePathProvider.instance.getCropDir() + System.currentTimeMillis() + ".jpg";
                    com.bumptech.glide.FileHelpers.saveBitmapAsJpeg(activity.frameImage.selectedItem.bitmap, imagePath);
                    TattooAdjustmentsActivity.launch(activity, imagePath, new CloseHandler(this, 1));
                } else {
                    Toast.makeText(activity.mContext, activity.getString(R.string.select_image_first), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                TattooFrameImage frameImage = activity.frameImage;
                if (frameImage != null && frameImage.selectedItem != null && frameImage.selectedItem.type != 1) {
                    // Toggles the tool panel and keeps checkButton checked exactly while the panel
                    // is visible.
                    int visibility = activity.toolPanel.getVisibility();
                    if (visibility == View.VISIBLE) {
                        activity.toolPanel.setVisibility(View.GONE);
                        activity.checkButton.setCheck(false);
                        break;
                    } else {
                        activity.toolPanel.setVisibility(View.VISIBLE);
                        activity.checkButton.setCheck(true);
                    }
                } else {
                    Toast.makeText(activity.mContext, activity.getString(R.string.select_image_first), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 3:
                // The material list opens with fromEdit and isTattoo set to true, and its result
                // goes to a LannoRexCallback with code 25.
                LannoRexCallback callback = new LannoRexCallback(this, 25);
                activity.startActivityForResult(new Intent(activity, TattooMaterialListActivity.class)
                                .putExtra("fromEdit", true)
                                .putExtra("isTattoo", true),
                        callback);
                break;
            case 4:
                // Image touch is turned off before the bounds are read; a null rect shows the crop
                // hint and nothing is exported.
                activity.frameImage.setImageTouch(false);
                RectF boundRect = activity.frameImage.getBoundRect();
                if (boundRect == null) {
                    activity.showToast(R.string.take_photo_crop_hint);
                } else {
                    // BackgroundTask code 9 gets the bounding rect and runs on a pool thread, not
                    // the main thread.
                    Executors.newCachedThreadPool().execute(new BackgroundTask(9, activity, false, boundRect));
                }
                break;
            case 5:
                // While Helpers.isReady is false, the tap opens the device list instead of
                // printing.
                if (!Helpers.isReady()) {
                    activity.startActivity(new Intent(activity, DeviceListActivity.class));
                } else {
                    activity.frameImage.setImageTouch(false);
                    RectF frameRect = activity.frameImage.getBoundRect();
                    if (frameRect == null) {
                        activity.showToast(R.string.take_photo_crop_hint);
                    } else {
                        // Sizes are cast to whole millimetres, so 120.7 becomes 120, and passed as
                        // width-and-height pairs for the canvas and the paper.
                        int[] canvasSizeMm = new int[]{(int) activity.canvasSize.millimeters, (int) activity.canvasHeightSize.millimeters};
                        int[] paperSizeMm = new int[]{(int) activity.paperSize.millimeters, (int) activity.paperHeightSize.millimeters};
                        Executors.newCachedThreadPool().execute(new TattooEditExportTask(activity, frameRect, canvasSizeMm, paperSizeMm, 1));
                    }
                }
                break;
            case 6:
                // The name dialog is built once and reused; its listener is a TattooEditCallback
                // with action 2, whose onTextInput starts the save.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = new InputDialog(activity.mContext);
                    activity.loadingDialog.inputListener = new TattooEditCallback(activity, 2);
                }
                String designName = activity.designName;
                // A known design name prefills the dialog; with none, the dialog keeps whatever
                // text it already had.
                if (designName != null) {
                    activity.loadingDialog.setInputText(designName);
                }
                activity.loadingDialog.show();
                break;
            case 7:
                if (activity.mContext != null) {
                    // Picked images come back through TattooEditCallback action 3, whose
                    // onResult(ArrayList) adds them to the canvas.
                    activity.getPictureSelectionModel().pick(new TattooEditCallback(activity, 3));
                }
                break;
            default:
                // Adds a text item holding the default text string, centred in the view and
                // selected. Any exception is logged and not rethrown, so a failure part way leaves
                // whatever steps had already run.
                TattooFrameImage frameImage = this.activity.frameImage;
                String text = this.activity.getString(R.string.text);
                try {
                    if (frameImage.getContext() == null) {
                        Log.e("TattooFrameImage", "addTextItem: Context is null");
                    } else {
                        // The old selection is cleared first, so only the new item ends up
                        // touched.
                        frameImage.clearSelection();
                        ImageCanvas textItem = new ImageCanvas(text, frameImage.getContext());
                        textItem.type = 1;
                        if (textItem.textLayer != null) {
                            EnhancedImageText layer = textItem.textLayer;
                            layer.text = text;
                            layer.applyPaint();
                            layer.updateStaticLayout();
                            textItem.updateTextBounds();
                            Log.d("TattooFrameImage", "Text item added: width=" + textItem.width + ", height=" + textItem.height);
                        }
                        // Centring clamps at 0: a 300 px wide item in a 1080 px view goes to x
                        // 390, while an item wider than the view stays at 0.
                        int posX = Math.max(0, (frameImage.viewWidth  - textItem.width ) / 2);
                        int posY = Math.max(0, (frameImage.viewHeight - textItem.height) / 2);
                        // A new matrix holds only this translation, and updateCenter runs after it
                        // so the centre matches the final position.
                        textItem.matrix = new Matrix();
                        textItem.matrix.postTranslate(posX, posY);
                        textItem.updateCenter();
                        textItem.touched = true;
                        // The item is appended, selected and marked for touch directly through the
                        // view's fields, then the redraw is requested and the listener, when set,
                        // is told of the selection.
                        frameImage.itemList.add(textItem);
                        frameImage.selectedItem = textItem;
                        frameImage.imageTouch = true;
                        frameImage.invalidate();
                        CanvasListener listener = frameImage.imageLabelListener;
                        if (listener != null) {
                            listener.onCanvasSelected(frameImage.selectedItem);
                        }
                        Log.d("TattooFrameImage", "Text added at position: x=" + posX + ", y=" + posY);
                    }
                } catch (Exception exception) {
                    Log.e("TattooFrameImage", "addTextItem error: ", exception);
                }
                break;
        }
    }
}
