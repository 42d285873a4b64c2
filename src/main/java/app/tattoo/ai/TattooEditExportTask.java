/*
 * Background job that renders a tattoo editor's print bitmap, packs the editor's current state
 * into a JSON string, and hands both to the UI thread. Mode 0 works with the label editor and any
 * other mode with the page editor, so the activity passed in must be of the matching class or the
 * cast fails. Both branches show the loading dialog first. If rendering returns null, the dialog
 * is dismissed and a failure toast is shown; otherwise a TaskRunnable with selector 6 (label) or 7
 * (page) receives the bitmap, both size arrays and the JSON string.
 */
package app.tattoo.ai;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.permission.PrinterConfigHelper;
import app.evmevel.TaskRunnable;
import canvas.ImageCanvas;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;
import com.pelvelix.newprint.tattoo.TattooFrameImage;

public final class TattooEditExportTask implements Runnable {
    public final int mode;
    public final InitActivity activity;
    /**
     * Area of the frame to render, passed to createPrintBitmap.
     */
    public final RectF bounds;
    /**
     * Canvas and paper sizes as {width, height} in whole millimetres, forwarded unchanged to the
     * TaskRunnable.
     */
    public final int[] canvasSize;
    public final int[] paperSize;

    public TattooEditExportTask(InitActivity initActivity, RectF rectF, int[] iArr, int[] iArr2, int mode) {
        this.mode = mode;
        this.activity = initActivity;
        this.bounds = rectF;
        this.canvasSize = iArr;
        this.paperSize = iArr2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TattooEditLabelNewActivity tattooEditLabelNewActivity = (TattooEditLabelNewActivity) this.activity;
                tattooEditLabelNewActivity.showLoadingDialog();
                Bitmap createPrintBitmap = TattooEditLabelNewActivity.createPrintBitmap(tattooEditLabelNewActivity, this.bounds);
                if (createPrintBitmap == null) {
                    tattooEditLabelNewActivity.dismissLoadingDialog();
                    tattooEditLabelNewActivity.showToast(R.string.tattoo_image_failed);
                } else {
                    String data = null;
                    try {
                        TattooFrameImage frameImage = tattooEditLabelNewActivity.frameImage;
                        if (frameImage != null) {
                            // Layer history is saved before the stickers are read from the same
                            // frame below.
                            frameImage.saveLayerHistory();
                        }
                        JSONObject jSONObject = new JSONObject();
                        TattooEditorData tattooEditorData = new TattooEditorData();
                        // The (int) casts truncate the millimetre values, so 52.8 mm is stored as
                        // 52.
                        tattooEditorData.setCanvasWidth((int) tattooEditLabelNewActivity.canvasWidth.millimeters);
                        tattooEditorData.setCanvasHeight((int) tattooEditLabelNewActivity.canvasHeight.millimeters);
                        tattooEditorData.setPaperWidth((int) tattooEditLabelNewActivity.paperWidth.millimeters);
                        tattooEditorData.setPaperHeight((int) tattooEditLabelNewActivity.paperHeight.millimeters);
                        tattooEditorData.setName(tattooEditLabelNewActivity.name);
                        PrinterConfigHelper.Companion.getInstance();
                        // Type 1 marks a label for the tiny tattoo printer and 0 any other
                        // printer; the page branch uses 3 and 2, so the two editors' records never
                        // share a type value.
                        tattooEditorData.setType(PrinterConfigHelper.isTinyTattooPrinter() ? 1 : 0);
                        TattooFrameImage currentFrame = tattooEditLabelNewActivity.frameImage;
                        if (currentFrame != null) {
                            // Stickers are stored as a JSON string of the frame's list strings.
                            // The image path comes only from the selected item and stays unset
                            // when nothing is selected.
                            tattooEditorData.setStickers(JSON.toJSONString(currentFrame.getListString()));
                            ImageCanvas imageCanvas = tattooEditLabelNewActivity.frameImage.selectedItem;
                            if (imageCanvas != null) {
                                tattooEditorData.setImage(imageCanvas.bitmapPath);
                            }
                        }
                        // The outer object records which editor produced the data and nests the
                        // editor record as a string, so editorDataJson holds JSON text rather than
                        // a nested object.
                        jSONObject.put("tattooEditor", "label");
                        jSONObject.put("editorDataJson", JSON.toJSONString(tattooEditorData));
                        data = jSONObject.toJSONString();
                    } catch (Exception e) {
                        // the editor data stays null if it cannot be built
                    }
                    // run works off the UI thread, so the result is posted back with
                    // runOnUiThread; the bitmap is handed over even when building the JSON failed.
                    tattooEditLabelNewActivity.runOnUiThread(new TaskRunnable(this, createPrintBitmap, this.canvasSize, this.paperSize, data, 6));
                }
                return;
            }
            default: {
                TattooEditPageActivity tattooEditPageActivity2 = (TattooEditPageActivity) this.activity;
                tattooEditPageActivity2.showLoadingDialog();
                Bitmap printGraph = TattooEditPageActivity.createPrintBitmap(tattooEditPageActivity2, this.bounds);
                if (printGraph == null) {
                    tattooEditPageActivity2.dismissLoadingDialog();
                    tattooEditPageActivity2.showToast(R.string.tattoo_image_failed);
                } else {
                    String data = null;
                    try {
                        TattooFrameImage frameImage = tattooEditPageActivity2.frameImage;
                        if (frameImage != null) {
                            frameImage.saveLayerHistory();
                        }
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("tattooEditor", "page");
                        TattooEditorData tattooEditorData2 = new TattooEditorData();
                        tattooEditorData2.setCanvasWidth((int) tattooEditPageActivity2.canvasSize.millimeters);
                        tattooEditorData2.setCanvasHeight((int) tattooEditPageActivity2.canvasHeightSize.millimeters);
                        tattooEditorData2.setPaperWidth((int) tattooEditPageActivity2.paperSize.millimeters);
                        tattooEditorData2.setPaperHeight((int) tattooEditPageActivity2.paperHeightSize.millimeters);
                        // Only the page editor records row and column counts; the label branch
                        // never sets them.
                        tattooEditorData2.setRowLine(tattooEditPageActivity2.rowCount);
                        tattooEditorData2.setColumnLine(tattooEditPageActivity2.columnCount);
                        tattooEditorData2.setName(tattooEditPageActivity2.designName);
                        PrinterConfigHelper.Companion.getInstance();
                        // Type 3 for the tiny tattoo printer and 2 otherwise.
                        tattooEditorData2.setType(PrinterConfigHelper.isTinyTattooPrinter() ? 3 : 2);
                        TattooFrameImage currentFrame = tattooEditPageActivity2.frameImage;
                        if (currentFrame != null) {
                            tattooEditorData2.setStickers(JSON.toJSONString(currentFrame.getListString()));
                            ImageCanvas imageCanvas2 = tattooEditPageActivity2.frameImage.selectedItem;
                            if (imageCanvas2 != null) {
                                tattooEditorData2.setImage(imageCanvas2.bitmapPath);
                            }
                        }
                        jSONObject2.put("editorDataJson", JSON.toJSONString(tattooEditorData2));
                        data = jSONObject2.toJSONString();
                    } catch (Exception e2) {
                        // the editor data stays null if it cannot be built
                    }
                    // Same hand-off as the label branch, with selector 7.
                    tattooEditPageActivity2.runOnUiThread(new TaskRunnable(this, printGraph, this.canvasSize, this.paperSize, data, 7));
                }
                return;
            }
        }
    }
}
