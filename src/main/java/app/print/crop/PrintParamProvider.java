/*
 * Supplies print parameters to RecordPrintEventHelper by reading PrintRecordState and the revise
 * view on every call, so values reflect the state at query time. The paper type is always
 * "sheet_label".
 */
package app.print.crop;

import com.pelvelix.newprint.print.RecordPrintEventHelper;

/**
 * RecordPrintEventHelper 的打印参数适配器
 */
public final class PrintParamProvider implements RecordPrintEventHelper.IPrintParam {
    public final PrintRecordState holder;

    public PrintParamProvider(PrintRecordState holder) {
        this.holder = holder;
    }

    @Override
    public int getPrintCount() {
        return holder.printCount;
    }

    @Override
    public String getPaperType() {
        return "sheet_label";
    }

    @Override
    public Integer[] getPaperSize() {
        int[] tag = holder.activity.reviseView.getTagSize();
        // Width first, then height, as given by getTagSize.
        return new Integer[] { tag[0], tag[1] };
    }

    @Override
    public Integer getPrintLength() {
        int[] tag = holder.activity.reviseView.getTagSize();
        // Height times the print count: height 40 and count 3 give 120, and a count of 0 gives 0.
        return tag[1] * holder.printCount;
    }
}
