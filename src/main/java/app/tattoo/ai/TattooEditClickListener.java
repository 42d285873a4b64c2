/*
 * Turns taps on the tattoo edit page into edits of the selected layer or into navigation, with the
 * behaviour chosen by the action code fixed at construction. Layer edits go through
 * page.frameImage and its selectedItem, and most of them show a toast when nothing is selected.
 * Size edits open a BottomInputDialog whose result TattooEditInputCallback applies. The size
 * screen and the export path send their results to callback objects built here. Fields of the page
 * are read at click time, so each tap sees the page's current state.
 */
package app.tattoo.ai;

import android.content.Intent;
import android.graphics.Matrix;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import app.ixvalia.IxvaLiaHelper;
import app.model3.PageLength;
import app.prefs.AppUtil;
import canvas.ImageCanvas;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.dialog.BottomInputDialog;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;
import com.pelvelix.newprint.tattoo.TattooFrameImage;
import com.pelvelix.newprint.tattoo.TattooSplitPrintingActivity;
import com.dorvivia.api.ApiHelper;

/**
 * One instance is made per button, and any action value without its own case falls to the default
 * branch.
 */
public final class TattooEditClickListener implements View.OnClickListener {
    public final int action;
    public final TattooEditPageActivity page;

    public TattooEditClickListener(TattooEditPageActivity p, int a) {
        action = a;
        page = p;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Resets the selected layer to scale 1, but only after it has been touched; an
            // untouched or missing selection is ignored without a toast.
            case 0 -> {
                TattooFrameImage frameImage = page.frameImage;
                ImageCanvas imageCanvas = frameImage.selectedItem;
                if (imageCanvas != null && imageCanvas.touched) {
                    frameImage.setScaleTo1Matrix(imageCanvas);
                }
            }
            case 1 -> {
                TattooFrameImage frameImage = page.frameImage;
                if (frameImage != null && frameImage.selectedItem != null) {
                    // Passes -1, 1 to scaleSelected; the default branch passes 1, -1, so the two
                    // actions differ only in which argument is negated.
                    frameImage.scaleSelected(-1, 1);
                } else {
                    Toast.makeText(page.mContext, page.getString(R.string.select_layer), Toast.LENGTH_SHORT).show();
                }

            }
            case 2 -> {
                // Edits the width: the dialog is seeded with the current width text, and its
                // result goes to TattooEditInputCallback mode 1, whose default branch updates
                // widthSize. Case 3 does the same for height with mode 0.
                if (!page.hasSelectedSticker()) {
                    page.showToast(R.string.pls_select_layer);
                    return;
                }

                BottomInputDialog input = new BottomInputDialog(page);
                input.setInputType(InputType.TYPE_CLASS_PHONE);
                input.applyLengthFilter();
                input.setInputText(page.widthSize.displayText());
                input.resultCallback = new TattooEditInputCallback(page, 1);
                input.show();
            }
            case 3 -> {
                if (!page.hasSelectedSticker()) {
                    page.showToast(R.string.pls_select_layer);
                    return;
                }

                BottomInputDialog input = new BottomInputDialog(page);
                input.setInputType(InputType.TYPE_CLASS_PHONE);
                input.applyLengthFilter();
                input.setInputText(page.heightSize.displayText());
                input.resultCallback = new TattooEditInputCallback(page, 0);
                input.show();
            }
            case 4 -> {
                TattooEditPageActivity p = page;
                boolean fromSplit = p.isFromSplit;
                PageLength heightSize = p.paperHeightSize;
                PageLength widthSize = p.paperSize;
                PageLength height = p.canvasHeightSize;
                PageLength width = p.canvasSize;

                // A split layout goes to TattooSplitPrintingActivity with row and column counts
                // and canvas and paper sizes in millimetres, and TattooEditParamsHandler handles
                // the result under tag 4. Otherwise AdjustSizeLauncher opens the size screen and
                // TattooEditSizeCallback receives the result. paperSize supplies the paper width
                // here.
                if (fromSplit) {
                    Integer row = p.rowCount;
                    Integer column = p.columnCount;
                    Float canvasWidth = width.millimeters;
                    Float canvasHeight = height.millimeters;
                    Float paperWidth = widthSize.millimeters;
                    Float paperHeight = heightSize.millimeters;
                    TattooEditParamsHandler paramsHandler = new TattooEditParamsHandler(p);
                    Intent intent = new Intent(p, TattooSplitPrintingActivity.class);
                    intent.putExtra("row", row);
                    intent.putExtra("column", column);
                    intent.putExtra("canvasWidth", canvasWidth);
                    intent.putExtra("canvasHeight", canvasHeight);
                    intent.putExtra("paperWidth", paperWidth);
                    intent.putExtra("paperHeight", paperHeight);
                    p.startActivityForResult(intent, new TaggedCallback(paramsHandler, 4));
                } else {
                    Float canvasWidth = width.millimeters;
                    Float canvasHeight = height.millimeters;
                    Float paperWidth = widthSize.millimeters;
                    Float paperHeight = heightSize.millimeters;
                    TattooEditSizeCallback sizeCallback = new TattooEditSizeCallback(p);
                    AdjustSizeLauncher.startAdjustSize(
                            p, canvasWidth, canvasHeight, paperWidth, paperHeight, sizeCallback
                    );
                }
            }
            case 5 -> page.finish();
            case 6 -> {
                TattooFrameImage frameImage = page.frameImage;
                // Export needs a bound rectangle on the frame; without one only the empty_text
                // toast is shown.
                if (frameImage != null && frameImage.getBoundRect() != null) {
                    IxvaLiaHelper ixvaLiaHelper = IxvaLiaHelper.INSTANCE;
                    // Only a logged-in user not flagged is_tourist in preferences may export;
                    // anyone else is sent to the login screen.
                    if (AppState.isLogin && !AppUtil.getPrefBoolean(page, "is_tourist")) {
                        if (page.fromSplit) {
                            page.exportTattoo();
                        } else if (!page.isTextEdit) {
                            page.isTextEdit = true;
                            page.showLoadingDialog();
                            TattooEditCallback callback = new TattooEditCallback(page, 4);
                            ApiHelper.getInstance().getTattoo3dStatus(page, callback);
                        }
                    } else {
                        LJLoginActivity.start(page);
                    }
                } else {
                    page.showToast(R.string.empty_text);
                }
            }
            case 7 -> {
                TattooFrameImage frameImage = page.frameImage;
                if (frameImage != null && frameImage.selectedItem != null) {
                    frameImage.rotateSelectedBy90();
                } else {
                    Toast.makeText(page.mContext, page.getString(R.string.select_layer), Toast.LENGTH_SHORT).show();
                }
            }
            case 8 -> {
                TattooFrameImage frameImage = page.frameImage;
                if (frameImage != null) {
                    ImageCanvas imageCanvas = frameImage.selectedItem;
                    if (imageCanvas != null) {
                        // As in case 0, an untouched layer is left alone without a toast.
                        if (!imageCanvas.touched) {
                            return;
                        }
                        // The layer matrix is copied through workMatrix into a fresh Matrix, so
                        // the rotation is built on a copy and written back to selectedItem.matrix
                        // only when complete.
                        Matrix matrix = frameImage.workMatrix;
                        matrix.set(imageCanvas.matrix);

                        matrix = new Matrix();
                        matrix.set(frameImage.workMatrix);
                        ImageCanvas selectedItem = frameImage.selectedItem;
                        // A 270-degree turn about the layer centre equals a -90-degree turn;
                        // invalidate then redraws with the new matrix.
                        matrix.postRotate(270, selectedItem.centerX, selectedItem.centerY);

                        frameImage.selectedItem.matrix.set(matrix);
                        frameImage.invalidate();
                        return;
                    }
                }
                // Reached when frameImage or its selection is null.
                Toast.makeText(page.mContext, page.getString(R.string.select_layer), Toast.LENGTH_SHORT).show();
            }
            default -> {
                TattooFrameImage frameImage = page.frameImage;
                if (frameImage != null && frameImage.selectedItem != null) {
                    frameImage.scaleSelected(1, -1);
                } else {
                    Toast.makeText(page.mContext, page.getString(R.string.select_layer), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
