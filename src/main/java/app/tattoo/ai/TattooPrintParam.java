/*
 * Supplies print-event records with the paper type "tattoo", the paper size in millimetres from
 * the holder's activity, and the holder's current printCount. getPrintLength multiplies the paper
 * height by that count, so two 80 mm sheets give 160.
 */
package app.tattoo.ai;

import com.pelvelix.newprint.print.RecordPrintEventHelper;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;

public final class TattooPrintParam implements RecordPrintEventHelper.IPrintParam {
    public final TattooPrintHolder activity;

    public TattooPrintParam(TattooPrintHolder a) {
        activity = a;
    }

    @Override
    public String getPaperType() {
        return "tattoo";
    }

    @Override
    public Integer[] getPaperSize() {
        TattooPrintHolder holder = activity;
        return new Integer[]{
                holder.activity.paperWidthMm,
                holder.activity.paperHeightMm
        };
    }

    /**
     * @return 打印的份数
     */
    @Override
    public int getPrintCount() {
        return activity.printCount;
    }

    @Override
    public Integer getPrintLength() {
        TattooPrintHolder holder = activity;
        TattooPrintNewActivity a = holder.activity;
        return a.paperHeightMm * holder.printCount;
    }
}
