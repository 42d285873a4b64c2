/*
 * Logs a print-start event and a print-end event through AnalyticsLogger. End events carry a
 * status, plus the paper type, count, size and length from printParam, the printer category code
 * and the Bluetooth name prefix. Success events add a duration in milliseconds measured from
 * recordPrintStart. Fail events add a failure reason instead.
 */
package com.pelvelix.newprint.print;

import android.os.Bundle;

import app.analytics.AnalyticsLogger;
import com.pelvelix.newprint.firebase.RecordTimeBean;
import app.analytics.TrackEvent;
import app.prefs.AppUtil;

import com.pelvelix.newprint.base.App;
import com.evrivia.sdk_new.device.PrinterHelper;

/**
 * 记录打印过程埋点帮助类
 */
public class RecordPrintEventHelper {

    public interface IPrintParam {
        String getPaperType();

        int getPrintCount();

        Integer[] getPaperSize();

        Integer getPrintLength();

    }

    private final IPrintParam printParam;
    /**
     * Holds nanoTime stamps. Each helper has one bean, so calling recordPrintStart again replaces
     * the earlier start.
     */
    private RecordTimeBean recordTimeBean = new RecordTimeBean();

    public RecordPrintEventHelper(IPrintParam printParam) {
        this.printParam = printParam;
    }


    private String getCodeByPrinterCategory() {
        // Category 6 and any other unlisted value map to an empty string.
        int category = AppUtil.getPrefInt(App.context, 1, "printer_category_value");
        if (category == 1) {
            return "mini_pocket";
        } else if (category == 2) {
            return "a4";
        } else if (category == 3) {
            return "mini_label";
        } else if (category == 4) {
            return "tattoo";
        } else if (category == 5) {
            return "label";
        } else if (category == 7) {
            return "a4_tattoo";
        } else {
            return "";
        }
    }

    private Bundle getExtraValues() {
        String paperType = printParam.getPaperType();
        int printCount = printParam.getPrintCount();
        Integer[] paperSize = printParam.getPaperSize();
        Integer width = null;
        Integer height = null;
        // Width and height are added only when exactly two entries are present. A null entry, or a
        // null print length, is left out of the bundle and not written as zero.
        if (paperSize != null && paperSize.length == 2) {
            width = paperSize[0];
            height = paperSize[1];
        }
        Integer printLength = printParam.getPrintLength();
        String printerType = getCodeByPrinterCategory();
        Bundle params = new Bundle();
        params.putString("bluetooth_name_prefix", PrinterHelper.getInstance().getNamePrefix());
        params.putString("printer_type", printerType);
        params.putString("paper_type", paperType);
        params.putInt("print_count", printCount);
        if (width != null) {
            params.putInt("paper_width", width);
        }
        if (height != null) {
            params.putInt("paper_height", height);
        }
        if (printLength != null) {
            params.putInt("print_length", printLength);
        }
        return params;
    }

    /**
     * Maps printer error codes 0 to 3 to reason strings. Any other code gives an empty string.
     */
    private String getPrinterErrorStatusCode(int error) {
        String reason = "";
        if (error == 0) {
            reason = "no_paper";
        } else if (error == 1) {
            reason = "open_cover";
        } else if (error == 2) {
            reason = "over_heat";
        } else if (error == 3) {
            reason = "low_val";
        }
        return reason + "";
    }

    public void recordPrintStart() {
        recordTimeBean.startTime = System.nanoTime();
        AnalyticsLogger.logEnumEvent(TrackEvent.clk_print_start, null);
    }


    public void recordPrintEndSuccess() {
        recordTimeBean.endTime = System.nanoTime();
        Bundle bundle = app.generated.Paths.bundle(
                "status",
                "success"
        );
        // Converts nanoseconds to milliseconds: 2,500,000,000 ns gives 2500.
        bundle.putLong("duration", (recordTimeBean.endTime - recordTimeBean.startTime) / 1000 / 1000);
        bundle.putAll(getExtraValues());

        AnalyticsLogger.logEnumEvent(TrackEvent.clk_print_end, bundle);
    }

    /**
     * Does not touch endTime and logs no duration, so a start is not needed for a fail event.
     */
    public void recordPrintEndFail(int error) {
        Bundle bundle = app.generated.Paths.bundle(
                "status",
                "fail"
        );
        bundle.putString("fail_reason", getPrinterErrorStatusCode(error));
        bundle.putAll(getExtraValues());
        AnalyticsLogger.logEnumEvent(TrackEvent.clk_print_end, bundle);
    }
}
