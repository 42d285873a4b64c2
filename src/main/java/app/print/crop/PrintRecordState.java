package app.print.crop;

import com.pelvelix.newprint.print.RecordPrintEventHelper;
import com.pelvelix.newprint.shippingpdf.CropPdfPrintActivity;

/**
 * 裁切页打印计数与 RecordPrintEventHelper 的持有者。
 */
public final class PrintRecordState {
    /**
     * Holds the activity, a print counter starting at 0 and a RecordPrintEventHelper. The helper's
     * parameter provider reads back this object, so changes to printCount show in later parameter
     * queries.
     */
    public final CropPdfPrintActivity activity;
    public final RecordPrintEventHelper printHelper;
    public int printCount;

    public PrintRecordState(CropPdfPrintActivity activity) {
        this.activity = activity;
        // this is passed out before the constructor returns; the provider only stores the
        // reference here.
        this.printHelper = new RecordPrintEventHelper(new PrintParamProvider(this));
    }
}
