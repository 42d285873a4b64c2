/*
 * One click handler shared by many screens. An integer action code fixed at construction picks a
 * branch in onClick, and that branch casts target to the type it expects. Each branch dismisses a
 * dialog, finishes an activity, or forwards the clicked view to a static handler on the target's
 * class. A code paired with the wrong target type throws ClassCastException at click time, and any
 * code without its own case treats the target as a StickerActivity.
 */
package com.pelvelix.newprint.device.bean;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.CallbackAdapter;
import app.device.callbacks.DeviceResultHandler;
import app.home.tasks.HomeResultCallback;
import app.prefs.AppUtil;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.BottomInputDialog;
import com.pelvelix.newprint.dialog.SkipCategoryCheckDialog;
import com.pelvelix.newprint.dialog.TextInputCallback;
import com.pelvelix.newprint.dialog.LabelPaperErrorDialog;
import com.pelvelix.newprint.dialog.PrinterStateDialog;
import com.pelvelix.newprint.dialog.OptionDialog;
import com.pelvelix.newprint.history.PrintHistoryActivity;
import com.pelvelix.newprint.history.dialog.PrintHistoryMoreDialog;
import com.pelvelix.newprint.print.adapter.ChoosePaperTypeAdapter;
import com.pelvelix.newprint.print.dialog.ChangePaperTypeGuideDialog;
import com.pelvelix.newprint.print.newparam.item.DensityParamView;
import com.pelvelix.newprint.print.newparam.item.PaperTypeParamView;
import com.pelvelix.newprint.print.newparam.item.PrintModeParamView;
import com.pelvelix.newprint.print.newparam.item.PrintRangeParamView;
import com.pelvelix.newprint.print.newparam.item.SettingParamView;
import com.pelvelix.newprint.print.newparam.item.SpeedParamView;
import com.pelvelix.newprint.print.param.A4FolderPaperSizeParamView;
import com.pelvelix.newprint.print.param.A4RollPaperSizeParamView;
import com.pelvelix.newprint.shippingpdf.PdfTtlProductFragment;
import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity;
import com.pelvelix.newprint.sticker.StickerActivity;
import com.dorvivia.banber.adapter.BannerAdapter;
import com.dorvivia.common.view.DrawableEditTextView;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch; final, so one listener always does the same thing.
     */
    public final int action;

    /**
     * Object the chosen branch casts and acts on.
     */
    public final Object target;

    /**
     * Takes a banner adapter, ignores the view holder and fixes the code at 24.
     */
    public ActionClickListener(BannerAdapter bannerAdapter, RecyclerView.ViewHolder viewHolder) {
        this.action = 24;
        this.target = bannerAdapter;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            // A dialog with flag set stays open. update_or_not is stored as true in every case,
            // then the listener, if any, gets the dialog's title.
            case 0:
                InfoTextDialog infoTextDialog = (InfoTextDialog) this.target;
                if (!infoTextDialog.flag) {
                    infoTextDialog.dismiss();
                }
                AppUtil.putPrefBoolean(infoTextDialog.context, "update_or_not", true);
                HomeResultCallback homeResultCallback = infoTextDialog.listener;
                if (homeResultCallback != null) {
                    homeResultCallback.onConfirm(null, infoTextDialog.title);
                    return;
                }
                return;
            case 1:
                AgreementDialog agreementDialog = (AgreementDialog) this.target;
                agreementDialog.dismiss();
                return;
            // view must be a CallbackAdapter or null, and its target a DeviceResultHandler. When
            // present, that handler's activity is finished after the dialog closes.
            case 2:
                MultiTypeDialog multiTypeDialog = (MultiTypeDialog) this.target;
                multiTypeDialog.dismiss();
                CallbackAdapter callbackAdapter = (CallbackAdapter) multiTypeDialog.view;
                if (callbackAdapter != null) {
                    ((DeviceResultHandler) callbackAdapter.target).activity.finish();
                    return;
                }
                return;
            case 3:
                SkipCategoryCheckDialog skipCategoryCheckDialog = (SkipCategoryCheckDialog) this.target;
                skipCategoryCheckDialog.dismiss();
                return;
            // Empty input shows a toast and returns before dismiss, so the dialog stays open for
            // another try. For example, "" keeps it open, while "abc" reaches onResult("abc") and
            // then closes. With no resultCallback, the dialog closes without checking the text.
            case 4:
                BottomInputDialog inputDialog2 = (BottomInputDialog) this.target;
                if (inputDialog2.resultCallback != null) {
                    String obj = inputDialog2.editText.getText().toString();
                    if (TextUtils.isEmpty(obj)) {
                        inputDialog2.showToast(R.string.input_text);
                        return;
                    } else {
                        inputDialog2.resultCallback.onResult(obj);
                    }
                }
                inputDialog2.dismiss();
                return;
            // view must be a DrawableEditTextView, and requireNonNull throws if its text is null.
            // Empty input leaves the dialog open with no message. Non-empty input goes to
            // textView, cast to TextInputCallback, and then closes the dialog.
            case 5:
                MultiTypeDialog multiTypeDialog2 = (MultiTypeDialog) this.target;
                multiTypeDialog2.hideSoftInput();
                Editable text = ((DrawableEditTextView) multiTypeDialog2.view).getText();
                Objects.requireNonNull(text);
                String str = text.toString();
                if (!TextUtils.isEmpty(str)) {
                    TextInputCallback textInputCallback = (TextInputCallback) multiTypeDialog2.textView;
                    if (textInputCallback != null) {
                        textInputCallback.onTextInput(str);
                    }
                    multiTypeDialog2.dismiss();
                    return;
                }
                return;
            case 6:
                LabelPaperErrorDialog labelPaperErrorDialog = (LabelPaperErrorDialog) this.target;
                labelPaperErrorDialog.getClass();
                labelPaperErrorDialog.dismiss();
                return;
            case 7:
                PrinterStateDialog printerStateDialog = (PrinterStateDialog) this.target;
                printerStateDialog.dismiss();
                return;
            case 8:
                OptionDialog optionDialog = (OptionDialog) this.target;
                optionDialog.getClass();
                optionDialog.dismiss();
                return;
            // Codes 9 to 18 and 23 pass the clicked view to a static handler on the target's own
            // class.
            case 9:
                ChoosePaperTypeAdapter choosePaperTypeAdapter = (ChoosePaperTypeAdapter) this.target;
                ChoosePaperTypeAdapter.rollAutoLengthToggled(choosePaperTypeAdapter, v);
                return;
            case 10:
                ChangePaperTypeGuideDialog changePaperTypeGuideDialog = (ChangePaperTypeGuideDialog) this.target;
                ChangePaperTypeGuideDialog.onDismissClick(changePaperTypeGuideDialog, v);
                return;
            case 11:
                DensityParamView densityParamView = (DensityParamView) this.target;
                DensityParamView.onDensityClicked(densityParamView, v);
                return;
            case 12:
                PaperTypeParamView paperTypeParamView = (PaperTypeParamView) this.target;
                PaperTypeParamView.initViewClick(paperTypeParamView, v);
                return;
            case 13:
                PrintModeParamView printModeParamView = (PrintModeParamView) this.target;
                PrintModeParamView.onPrintModeClick(printModeParamView, v);
                return;
            case 14:
                PrintRangeParamView printRangeParamView = (PrintRangeParamView) this.target;
                PrintRangeParamView.onPageRangeClick(printRangeParamView, v);
                return;
            case 15:
                SettingParamView settingParamView = (SettingParamView) this.target;
                SettingParamView.handleClick(settingParamView, v);
                return;
            case 16:
                SpeedParamView speedParamView = (SpeedParamView) this.target;
                SpeedParamView.handleClick(speedParamView, v);
                return;
            case 17:
                A4FolderPaperSizeParamView a4FolderPaperSizeParamView = (A4FolderPaperSizeParamView) this.target;
                A4FolderPaperSizeParamView.onPaperSizeClick(a4FolderPaperSizeParamView, v);
                return;
            case 18:
                A4RollPaperSizeParamView a4RollPaperSizeParamView = (A4RollPaperSizeParamView) this.target;
                A4RollPaperSizeParamView.onPaperSizeClick(a4RollPaperSizeParamView, v);
                return;
            // Codes 19 to 22 were the compiled clicks of print parameter views (density, bold line,
            // L3 paper size, margin line) that now set those clicks inline.
            case 23:
                // Written out in full because the SpeedParamView imported above, used by code 16,
                // is the one in newparam.item.
                com.pelvelix.newprint.print.param.SpeedParamView speedParamView2 =
                        (com.pelvelix.newprint.print.param.SpeedParamView) this.target;
                com.pelvelix.newprint.print.param.SpeedParamView.onSpeedClick(speedParamView2, v);
                return;
            // Only calls getClass on the adapter; the banner constructor always lands here.
            case 24:
                ((BannerAdapter) this.target).getClass();
                return;
            case 25:
                String str2 = PdfTtlProductFragment.TAG;
                // Starts the fragment's print task directly, without dismissing anything.
                PdfTtlProductFragment pdfTtlProductFragment = (PdfTtlProductFragment) this.target;
                pdfTtlProductFragment.startPrintTask();
                return;
            case 26:
                ShippingPdfActivity shippingPdfActivity = (ShippingPdfActivity) this.target;
                shippingPdfActivity.finish();
                return;
            case 27:
                PrintHistoryActivity printHistoryActivity = (PrintHistoryActivity) this.target;
                printHistoryActivity.finish();
                return;
            case 28:
                PrintHistoryMoreDialog printHistoryMoreDialog = (PrintHistoryMoreDialog) this.target;
                printHistoryMoreDialog.dismiss();
                return;
            // Reached by every code that has no case above, including negative ones and those over
            // 28.
            default:
                StickerActivity stickerActivity = (StickerActivity) this.target;
                stickerActivity.finish();
                return;
        }
    }

    /**
     * The caller pairs the code with a target of the matching type, for example code 7 with a
     * PrinterStateDialog or code 27 with a PrintHistoryActivity.
     */
    public ActionClickListener(Object infoTextDialog, int action) {
        this.action = action;
        this.target = infoTextDialog;
    }


}
