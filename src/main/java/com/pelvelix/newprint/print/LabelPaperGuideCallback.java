/*
 * Lets one PrintLabelActivity serve two callback interfaces at once, the paper guide dialog's
 * confirm callback and the ExcelIndex sticker hook, forwarding each to a static method that takes
 * the activity first.
 */
package com.pelvelix.newprint.print;

import excel.ExcelIndex;

import app.sticker.BaseSticker;

import com.pelvelix.newprint.print.dialog.LabelPaperGuideDialog;

public final class LabelPaperGuideCallback implements LabelPaperGuideDialog.Callback, ExcelIndex {
    public final PrintLabelActivity activity;

    public LabelPaperGuideCallback(PrintLabelActivity activity) {
        this.activity = activity;
    }

    @Override // excel.ExcelIndex
    public boolean callDealExcelSticker(BaseSticker sticker, int index) {
        return PrintLabelActivity.callDealExcelSticker(this.activity, sticker, index);
    }

    @Override // com.pelvelix.newprint.print.dialog.LabelPaperGuideDialog.Callback
    public void onSure(boolean remember) {
        PrintLabelActivity.saveLabelPaperGuideRemember(this.activity, remember);
    }
}
