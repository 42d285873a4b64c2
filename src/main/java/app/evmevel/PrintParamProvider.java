/*
 * Describes a PrintSession's paper to RecordPrintEventHelper: a fixed type "mini_label", a size
 * from the activity's label height and width, and the count from the session's printCount, which
 * is read fresh on each call.
 */
package app.evmevel;

import com.pelvelix.newprint.print.RecordPrintEventHelper;

public final class PrintParamProvider implements RecordPrintEventHelper.IPrintParam {
    public final PrintSession session;

    public PrintParamProvider(PrintSession printSession) {
        this.session = printSession;
    }

    @Override
    public final Integer[] getPaperSize() {
        PrintSession session = this.session;
        // Height comes first and width second, so index 1 holds labelWidth.
        return new Integer[]{session.activity.labelHeight, session.activity.labelWidth};
    }

    @Override
    public final String getPaperType() {
        return "mini_label";
    }

    @Override
    public final int getPrintCount() {
        return this.session.printCount;
    }

    @Override
    public final Integer getPrintLength() {
        // Length is labelWidth times the print count: a width of 40 and 3 prints give 120; a null
        // width gives 0.
        Integer num = getPaperSize()[1];
        if (num != null) {
            return num.intValue() * this.session.printCount;
        }
        return 0;
    }
}
