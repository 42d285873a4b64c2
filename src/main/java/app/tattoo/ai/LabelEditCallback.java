/*
 * Takes results from the label editor's size dialogs. onResult applies a typed size: mode 2 sets
 * the width and any other mode sets the height. When filterSelected is on, the other side is
 * scaled to keep the previous ratio. onTextInput starts DispatchTask 22 in the background, and
 * execute2 resets the scale of every type 0 canvas.
 */
package app.tattoo.ai;

import app.dispatch2.DispatchTask;
import app.model3.PageLength;
import canvas.ImageCanvas;

import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.dialog.BottomInputCallback;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.pelvelix.newprint.tattoo.TattooFrameImage;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.concurrent.Executors;

public final class LabelEditCallback implements OnTextInputListener, TattooStateListener, BottomInputCallback {
    /**
     * EditLabelClickListener passes 2 for its width dialog and 3 for its height dialog.
     */
    public final int mode;
    public final TattooEditLabelNewActivity activity;

    public LabelEditCallback(TattooEditLabelNewActivity a, int c) {
        mode = c;
        activity = a;
    }

    @Override
    public final void onTextInput(String returnMessage) {
        TattooEditLabelNewActivity a = activity;
        a.getClass();
        Executors.newCachedThreadPool().execute(new DispatchTask(a,22));
    }

    @Override
    public void execute2() {
        TattooFrameImage frame = activity.frameImage;
        for (ImageCanvas ce : (List<ImageCanvas>)frame.itemList) {
            if (ce.type == 0) {
                frame.setScaleTo1Matrix(ce);
            }
        }
    }

    @Override
    public void onResult(String value) {
        switch (mode) {
            case 2: {
                TattooEditLabelNewActivity a = activity;
                PageLength width = a.labelWidth;
                float prevWidth = width.millimeters;
                PageLength height = a.labelHeight;
                // The height-to-width ratio is read before the width changes. It stays 0 when the
                // old width is 0, and that turns the proportional step off.
                float ratio = 0.0F;
                if (prevWidth > 0.0F)
                    ratio = height.millimeters / prevWidth;

                // BigDecimal parses the typed text, and text that is not a number throws
                // NumberFormatException before anything is set.
                float mmValue = new BigDecimal(value).floatValue();
                a.setUnitValue(width, mmValue);
                if (a.filterSelected && ratio > 0.0F) {
                    // Scales the height and rounds it up to 2 decimals. For example, 30 by 10
                    // gives a ratio of about 0.3333, so typing 40 sets the height to 13.34.
                    mmValue = new BigDecimal(mmValue).multiply(new BigDecimal(ratio))
                            .setScale(2, RoundingMode.CEILING).floatValue();
                    a.setUnitValue(height, mmValue);
                }

                a.updateLabelSize();
                break;
            }
            default: {
                TattooEditLabelNewActivity a = activity;
                PageLength height = a.labelHeight;
                float prevHeight = height.millimeters;
                PageLength width = a.labelWidth;
                // Mirrors the width branch with the roles swapped, so the ratio here is the old
                // width over the old height.
                float ratio = 0.0F;
                if (prevHeight > 0.0F)
                    ratio = width.millimeters / prevHeight;

                float mmValue = new BigDecimal(value).floatValue();
                a.setUnitValue(height, mmValue);
                if (a.filterSelected && ratio > 0.0F) {
                    mmValue = new BigDecimal(mmValue).multiply(new BigDecimal(ratio))
                            .setScale(2, RoundingMode.CEILING).floatValue();
                    a.setUnitValue(width, mmValue);
                }

                a.updateLabelSize();
                break;
            }
        }
    }
}
