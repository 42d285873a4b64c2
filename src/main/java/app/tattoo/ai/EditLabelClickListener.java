package app.tattoo.ai;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.dispatch2.DispatchTask;
import app.model3.PageSpec;
import canvas.ImageCanvas;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.BottomInputDialog;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooEditorSizeActivity;
import com.pelvelix.newprint.tattoo.TattooFrameImage;

import java.util.concurrent.Executors;

/**
 * Maps each action code to one editor button. 0 resets the scale of the selected canvas, 1 rotates
 * it and 2 and 3 mirror it. 4 runs a background task and 5 and 6 edit the label width and height.
 * 7 opens the size editor, and any other code closes the activity.
 */
public final class EditLabelClickListener implements View.OnClickListener {
    public final int action;

    public final TattooEditLabelNewActivity activity;
    public EditLabelClickListener(TattooEditLabelNewActivity a, int c) {
        action = c;
        activity = a;
    }

    @Override
    public final void onClick(View v) {
        TattooEditLabelNewActivity a = activity;
        switch (action) {
            case 0: {
                TattooFrameImage frame = a.frameImage;
                ImageCanvas ce = frame.selectedItem;
                // Resets the scale only if the selected canvas is marked touched, and no message
                // is shown otherwise.
                if (ce != null && ce.touched) {
                    frame.setScaleTo1Matrix(ce);
                }
                break;
            }
            case 1: {
                // Cases 1 to 3 need a frame with a selected canvas and show a toast instead of
                // acting when either is missing.
                if (a.frameImage == null || a.frameImage.selectedItem == null) {
                    Toast.makeText(a.mContext, a.getString(R.string.please_click_correct_label_element), Toast.LENGTH_SHORT).show();
                } else {
                    a.frameImage.rotateSelectedBy90();
                }
                break;
            }
            case 2: {
                if (a.frameImage == null || a.frameImage.selectedItem == null) {
                    Toast.makeText(a.mContext, a.getString(R.string.please_click_correct_label_element), Toast.LENGTH_SHORT).show();
                } else {
                    // Negates the y scale while keeping x, and case 3 negates x instead.
                    a.frameImage.scaleSelected(1.0F, -1.0F);
                }
                break;
            }
            case 3: {
                if (a.frameImage == null || a.frameImage.selectedItem == null) {
                    Toast.makeText(a.mContext, a.getString(R.string.please_click_correct_label_element), Toast.LENGTH_SHORT).show();
                } else {
                    a.frameImage.scaleSelected(-1.0F, 1.0F);
                }
                break;
            }
            case 4: {
                a.selectBottomItem(a.fifthBottomItem);
                // Runs DispatchTask code 22 on a new cached thread pool, so it stays off the UI
                // thread, and the same task is started by LabelEditCallback.onTextInput.
                Executors.newCachedThreadPool().execute(new DispatchTask(a,22));
                break;
            }
            case 5: {
                if (a.hasSelectedCanvas()) {
                    BottomInputDialog dlg2 = new BottomInputDialog(a);
                    dlg2.setInputType(3);
                    dlg2.applyLengthFilter();
                    // Prefills the dialog with the current width text. The typed value reaches
                    // LabelEditCallback mode 2, which sets the width and may scale the height.
                    dlg2.setInputText(a.labelWidth.displayText());
                    dlg2.resultCallback = new LabelEditCallback(a,2);
                    dlg2.show();
                } else {
                    a.showToast(R.string.select_effect_element);
                }
                break;
            }
            case 6: {
                if (a.hasSelectedCanvas()) {
                    BottomInputDialog dlg2 = new BottomInputDialog(a);
                    dlg2.setInputType(3);
                    dlg2.applyLengthFilter();
                    // The result goes to LabelEditCallback mode 3, which uses its height branch.
                    dlg2.setInputText(a.labelHeight.displayText());
                    dlg2.resultCallback = new LabelEditCallback(a,3);
                    dlg2.show();
                } else {
                    a.showToast(R.string.select_effect_element);
                }
                break;
            }
            case 7: {
                a.getClass();
                Intent intent = new Intent(a, TattooEditorSizeActivity.class);
                // Packs the current canvas and paper millimetres and the name under "param".
                // EditLabelCallbacks mode 0 reads the spec that comes back and writes these fields
                // back in reverse.
                PageSpec ld = new PageSpec();
                ld.width = a.canvasWidth.millimeters;
                ld.height = a.canvasHeight.millimeters;
                ld.defaultWidth = a.paperWidth.millimeters;
                ld.defaultHeight = a.paperHeight.millimeters;
                ld.title = a.name;
                intent.putExtra("param", ld);
                a.startActivityForResult(intent, new EditLabelCallbacks(a,0));
                break;
            }
            default: {
                // Any code not listed above closes the activity.
                a.finish();
                break;
            }
        }

    }
}
