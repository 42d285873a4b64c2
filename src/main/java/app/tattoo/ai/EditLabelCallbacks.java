/*
 * Serves as one callback object for several roles of the label editor activity. The callbacks are
 * image picking, activity results, size changes, bitmap delivery and ruler drawing. It works only
 * through the activity's shared fields: frameImage and its selected canvas, the canvas, label and
 * paper lengths, and the reused pendingDialog. Picked images are added to the frame and the last
 * canvas in the list becomes the touch target. A result in mode 0 writes a returned PageSpec back
 * into the lengths. Any other mode opens the name dialog for the returned folder.
 */
package app.tattoo.ai;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.model3.PageSpec;
import app.picker.ImageInfo;
import app.picker.PickCallback;
import app.prefs.AppUtil;
import app.result.ActivityResultListener;
import canvas.CanvasDrawer;
import canvas.ImageCanvas;

import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.util.BitmapUtils;
import app.device.callbacks.MultiCallback;
import app.media.PrintHandler;

import java.util.ArrayList;
import java.util.List;

import org.opencv.algorithm.LoaderCallback;

/**
 * Only onResultOK uses the mode to pick a branch, so the other callbacks act the same whatever
 * mode an instance was built with.
 */
public final class EditLabelCallbacks implements ActivityResultListener, LoaderCallback, PickCallback, OnSizeChangedListener, OnBitmapListener, OnActionListener, CanvasDrawer {
    /**
     * In onResultOK, 0 reads the PageSpec sent back by the size editor, and any other value
     * handles a folder choice.
     */
    public final int mode;
    public final TattooEditLabelNewActivity activity;
    public EditLabelCallbacks(TattooEditLabelNewActivity a, int c) {
        mode = c;
        activity = a;
    }

    private final void handleReturnIntent(Intent intent) {

    }

    private final void handleIntent(Intent intent) {

    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Both values are stored as millimetres, and both side labels are then refreshed so their
        // text shows the new size.
        TattooEditLabelNewActivity a = activity;
        a.labelWidth.setMillimeters(width);
        a.labelHeight.setMillimeters(height);
        a.getClass();
        a.updateLeftLabel();
        a.updateRightLabel();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int error) {
        TattooEditLabelNewActivity a = activity;
        // Runs SwitchTaskRunnable code 19 on the frame view's UI thread after a 300 ms delay, not
        // at once.
        a.frameImage.postDelayed(new SwitchTaskRunnable(this, 19), 300L);
    }

    @Override
    public void onResult(ArrayList images) {
        TattooEditLabelNewActivity a = activity;
        // Does nothing while the activity has no context.
        if (a.mContext != null) {
            ImageCanvas old = a.frameImage.selectedItem;
            // Clears the touched flag on the canvas selected before this pick, before the last
            // canvas in the list is made the touch target.
            if (old != null && old.touched) {
                old.touched = false;
            }

            ArrayList<String> paths = new ArrayList<>();
            // Collects the path of each ImageInfo in list order and passes them to addImages in
            // one call.
            for (Object item : (ArrayList<ImageInfo>)images) {
                paths.add(((ImageInfo) item).path);
            }
            a.addImages(paths);
            // Runs only if the frame holds at least one canvas. The last entry in its list becomes
            // the touch target, the canvas height is recomputed, and ActionTask code 1 is posted
            // for that canvas.
            if (a.frameImage.getmList().size() > 0) {
                ImageCanvas last =
                        (ImageCanvas) a.frameImage.getmList().get(a.frameImage.getmList().size() - 1);
                a.frameImage.setTouchCanvas(last);
                a.frameImage.updateCanvasHeight(true);
                a.frameImage.post(new ActionTask(1,this,last));
            }
        }
    }

    @Override
    public void onResultCanceled(Intent data) {
    }

    @Override
    public void onResultOK(Intent data) {
        TattooEditLabelNewActivity a = activity;
        switch (mode) {
            case 0: {
                // Reads the "param" extra, the same key EditLabelClickListener case 7 uses when it
                // sends the spec, and skips everything if it is absent.
                PageSpec spec = (PageSpec) data.getSerializableExtra("param");
                if (spec != null) {
                    TattooEditLabelNewActivity act = activity;
                    act.params = spec;
                    // Re-reads the unit from preferences, with "mm" as the default, and sets it on
                    // the canvas and label lengths before any value is written.
                    act.unitType = AppUtil.getPrefString(
                            act.mContext, null, "unit_type", "mm");
                    act.canvasWidth.unit = act.unitType;
                    act.canvasHeight.unit = act.unitType;
                    act.labelWidth.unit = act.unitType;
                    act.labelHeight.unit = act.unitType;
                    // Maps width and height to the canvas lengths and defaultWidth and
                    // defaultHeight to the paper lengths, which is the reverse of how case 7
                    // builds the spec.
                    act.canvasWidth.setMillimeters(act.params.width);
                    act.canvasHeight.setMillimeters(act.params.height);
                    act.paperWidth.setMillimeters(act.params.defaultWidth);
                    act.paperHeight.setMillimeters(act.params.defaultHeight);
                    act.updateSizeText();
                    act.updateLeftLabel();
                    act.updateRightLabel();
                    PageSpec spec2 = act.params;
                    if (spec2 != null) {
                        String label = spec2.label;
                        // Only when the spec carries a label, it is decoded to a sampled bitmap
                        // and added to the editor as a new canvas.
                        if (label != null) {
                            Bitmap bmp =
                                    BitmapUtils.decodeSampledBitmap(act, label);
                            act.addBitmapCanvas(bmp);
                        }
                    }

                    // Posted only after every length, label and bitmap has been updated.
                    a.postFrameAction(new ParamSwitchAdapter(12));
                }
                break;
            }
            default: {
                // A null intent skips the dialog entirely, and folderId falls back to 0 when the
                // extra is missing.
                if (data != null) {
                    int folderId = data.getIntExtra("folderId", 0);
                    // The input dialog is created once and reused; its listener takes the
                    // folderId of each call, so the name goes to the folder picked last.
                    if (a.pendingDialog == null) {
                        a.pendingDialog = new InputDialog(a.mContext);
                    }
                    a.pendingDialog.inputListener = new MultiCallback(a, folderId, 7);
                    new PrintHandler(a, 15);
                    // Prefills the dialog with the current name when one is set, so the field
                    // shows it for editing.
                    if (a.name != null) {
                        a.pendingDialog.setInputText(a.name);
                    }
                    a.pendingDialog.show();
                }
                break;
            }
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void draw(Canvas canvas, boolean enabled, int width, int height) {
        switch (mode) {
            case 10: {
                TattooEditLabelNewActivity.drawRuler(activity, canvas, enabled, width, height);
                break;
            }
            default: {
                TattooEditLabelNewActivity.drawRuler(activity, canvas, enabled, width, height);
                break;
            }
        }

    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        TattooEditLabelNewActivity a = activity;
        // Closes the loading dialog only if it is still showing, so a repeated delivery is
        // harmless.
        if (a.loadingDialog != null && a.loadingDialog.isShowing()) {
            a.loadingDialog.dismiss();
        }

        a.getClass();
        ImageCanvas element = a.frameImage.selectedItem;
        // With no selected canvas the bitmap is dropped, but the canvas height is still
        // recomputed.
        if (element != null) {
            element.setBitmap(bitmap);
        }

        a.frameImage.updateCanvasHeight(true);
    }

    @Override
    public void onAction() {
        activity.hideOverlays();
    }
}
