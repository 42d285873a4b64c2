/*
 * Adapts the single ParamItemCallback method to one of thirteen static PrintParamView setters,
 * picked by the kind fixed at construction. The changed value arrives as Object and is cast to the
 * type the chosen setter takes: Boolean for kinds 4 to 6, PaperSize for kind 10, and Integer for
 * every other kind.
 */
package com.pelvelix.newprint.print.view;

import com.pelvelix.newprint.device.bean.PaperSize;
import com.pelvelix.newprint.print.param.ParamItemCallback;

public final class PrintParamCallback implements ParamItemCallback {
    public final int kind;

    public final PrintParamView view;
    public PrintParamCallback(PrintParamView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onParamChange(Object o) {
        // Kinds 0 to 11 each map to their own case; any other value, such as 12 or -1, falls
        // through to the print mode setter.
        switch (kind) {
            case 0:
                // A value of the wrong runtime type for the kind, for example a Boolean sent with
                // kind 0, throws ClassCastException at the cast before any setter runs.
                PrintParamView.callPaperType(view, (Integer) o);
                break;
            case 1:
                PrintParamView.callDensity(view, (Integer) o);
                break;
            case 2:
                PrintParamView.callSpeed(view, (Integer) o);
                break;
            case 3:
                PrintParamView.callPrintNumber(view, (Integer) o);
                break;
            case 4:
                PrintParamView.callImageBoldLine(view, (Boolean) o);
                break;
            case 5:
                PrintParamView.callImageMirror(view, (Boolean) o);
                break;
            case 6:
                PrintParamView.callMarginLine(view, (Boolean) o);
                break;
            case 7:
                PrintParamView.callLabelPaperType(view, (Integer) o);
                break;
            case 8:
                PrintParamView.callAlign(view, (Integer) o);
                break;
            case 9:
                PrintParamView.callA4PaperRollSize(view, (Integer) o);
                break;
            case 10:
                PrintParamView.callPaperFolderSize(view, (PaperSize) o);
                break;
            case 11:
                PrintParamView.callL3PaperSize(view, (Integer) o);
                break;
            default:
                PrintParamView.callPrintMode(view, (Integer) o);
                break;
        }
    }
}
