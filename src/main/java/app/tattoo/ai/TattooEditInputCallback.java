/*
 * Applies a number typed into the bottom input dialog to the page's height (mode 0) or width (any
 * other mode). When page.selectedState is true, it also scales the other dimension to keep the old
 * ratio between them. Either branch ends with updateFrameSize. execute2 separately resets every
 * item of type 0 to a scale-1 matrix.
 */
package app.tattoo.ai;

import com.pelvelix.newprint.dialog.BottomInputCallback;
import com.pelvelix.newprint.tattoo.TattooEditPageActivity;
import com.pelvelix.newprint.tattoo.TattooFrameImage;
import canvas.ImageCanvas;

import app.model3.PageLength;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public final class TattooEditInputCallback implements BottomInputCallback, TattooStateListener {
    public final int mode;

    public final TattooEditPageActivity page;
    public TattooEditInputCallback(TattooEditPageActivity p, int m) {
        mode = m;
        page = p;
    }

    @Override
    public void execute2() {
        TattooFrameImage frameImage = page.frameImage;
        List<ImageCanvas> itemList = frameImage.itemList;
        for (ImageCanvas frame : itemList) {
            if (frame.type == 0) {
                frameImage.setScaleTo1Matrix(frame);
            }
        }
    }

    @Override
    public void onResult(String text) {
        switch (mode) {
            case 0 -> {
                TattooEditPageActivity p = page;
                PageLength height = p.heightSize;
                float value = height.millimeters;

                // The ratio is taken before the new height is stored: with width 40 and height 20
                // it is 2, so typing 30 sets the width to 60. A height of 0 or less gives 0, and
                // the width is then left unchanged.
                float width = (value > 0) ? (p.widthSize.millimeters / value) : 0;
                // Text that is not a number makes new BigDecimal throw NumberFormatException
                // before any value changes.
                BigDecimal bigDecimal = new BigDecimal(text);
                float f1 = bigDecimal.floatValue();
                p.setValueByUnit((height), f1);
                if (p.selectedState && width > 0) {
                    BigDecimal temp = bigDecimal.multiply(new BigDecimal(width));
                    // new BigDecimal(float) keeps the float's exact binary value, so CEILING at
                    // two decimals can round up: a ratio of 1.1f times 10 gives 11.01, not 11.00.
                    width = temp.setScale(2, RoundingMode.CEILING).floatValue();
                    p.setValueByUnit(p.widthSize, width);
                }
                p.updateFrameSize();
                return;
            }
            default -> {
                TattooEditPageActivity p = page;

                PageLength width = p.widthSize;
                float value = width.millimeters;

                // Mirrors the height branch: the height-to-width ratio taken before the update
                // turns the new width into a height.
                float pHeight = (value > 0) ? (p.heightSize.millimeters / value) : 0;
                BigDecimal v2 = new BigDecimal(text);
                float value2 = v2.floatValue();
                p.setValueByUnit(width, value2);
                if (p.selectedState && pHeight > 0) {
                    BigDecimal temp = v2.multiply(new BigDecimal(pHeight));
                    pHeight = temp.setScale(2, RoundingMode.CEILING).floatValue();
                    p.setValueByUnit(p.heightSize, pHeight);
                }
                p.updateFrameSize();
                return;
            }
        }
    }
}
