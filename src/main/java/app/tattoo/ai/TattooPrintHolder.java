/*
 * Holds the print screen, a print counter and a RecordPrintEventHelper built around a
 * TattooPrintParam that receives this holder, which gives it access to the screen and the counter.
 */
package app.tattoo.ai;

import com.pelvelix.newprint.print.RecordPrintEventHelper;
import com.pelvelix.newprint.tattoo.TattooPrintNewActivity;

public final class TattooPrintHolder {

    public final TattooPrintNewActivity activity;
    public int printCount;
    public final RecordPrintEventHelper printEventHelper;

    public TattooPrintHolder(TattooPrintNewActivity activity) {
        this.activity = activity;
        this.printEventHelper = new RecordPrintEventHelper(new TattooPrintParam(this));
    }
}
