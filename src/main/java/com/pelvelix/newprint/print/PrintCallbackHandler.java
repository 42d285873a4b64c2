/*
 * Implements four unrelated callback interfaces and forwards each to a static method, casting the
 * one shared target to a different type per method: PrintContinuousLabelActivity for ExcelIndex,
 * CommonPrintActivity for print-continue, PrintActivity$2 for selection changes and PrintActivity
 * for text input. Calling a method whose cast type the target does not match throws
 * ClassCastException.
 */
package com.pelvelix.newprint.print;

import excel.ExcelIndex;

import app.sticker.BaseSticker;

import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.print.adapter.PrintPreviewAdapter;
import com.evrivia.sdk_new.callback.OnPrintContinueCallback;

import java.util.List;

public final class PrintCallbackHandler implements PrintPreviewAdapter.OnSelectDataChangeCallback, OnPrintContinueCallback, OnTextInputListener, ExcelIndex {
    public final Object target;

    public PrintCallbackHandler(Object target) {
        this.target = target;
    }

    @Override // excel.ExcelIndex
    public boolean callDealExcelSticker(BaseSticker sticker, int index) {
        return PrintContinuousLabelActivity.callDealExcelSticker((PrintContinuousLabelActivity) this.target, sticker, index);
    }

    @Override // com.evrivia.sdk_new.callback.OnPrintContinueCallback
    public void onPrintContinue(int index, int total) {
        CommonPrintActivity.handlePrintContinue((CommonPrintActivity) this.target, index, total);
    }

    @Override // com.pelvelix.newprint.print.adapter.PrintPreviewAdapter.OnSelectDataChangeCallback
    public void onSelectDataChanged(List list) {
        // The list is raw here; the preview adapter passes the checked paths from getSelectData.
        PrintActivity$2.runInitPrintHeight((PrintActivity$2) this.target, list);
    }

    @Override // com.pelvelix.newprint.dialog.OnTextInputListener
    public void onTextInput(String text) {
        PrintActivity.openDeviceListFromDisconnect((PrintActivity) this.target, text);
    }
}
