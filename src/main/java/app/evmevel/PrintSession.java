/*
 * Holds the print counting state for one EvmeVelPrintActivity. printCount starts at 0, and the
 * RecordPrintEventHelper is built around a PrintParamProvider that reads back this same session,
 * so the helper sees the count as it changes.
 */
package app.evmevel;

import com.pelvelix.newprint.print.RecordPrintEventHelper;
import com.pelvelix.newprint.evmevel.EvmeVelPrintActivity;

public final class PrintSession {
    public final EvmeVelPrintActivity activity;
    public int printCount;
    public final RecordPrintEventHelper helper;

    public PrintSession(EvmeVelPrintActivity evmeVelPrintActivity) {
        this.activity = evmeVelPrintActivity;
        this.printCount = 0;
        this.helper = new RecordPrintEventHelper(new PrintParamProvider(this));
    }
}
