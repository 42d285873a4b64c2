/*
 * Presents a print-settings dialog that edits one PrintSetting object in place. The caller passes
 * the setting in. onCreate inflates the layout, lets ButterKnife fill the view fields and then
 * calls bindSetting to copy the setting into the selection states. Every tap routed through
 * onViewClicked(View) changes that same object, refreshes the summary text and hands the object to
 * the abstract notifySettingChanged, so a subclass sees each change as it happens. The print
 * button takes a separate path: it sets the print flag, notifies once more and dismisses.
 * Thickness choices are also pushed to the PrintManager singleton.
 */
package com.pelvelix.newprint.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.printer.PrintSettingViewHelper;
import com.pelvelix.newprint.constants.AppConstants;
import com.pelvelix.newprint.entity.PrintSetting;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.utils.AppUtils;
import com.pelvelix.newprint.utils.ColorUtils;

/**
 * Abstract because a subclass must supply notifySettingChanged, which is the only way edits leave
 * the dialog.
 */
public abstract class DialogPrintSet extends Dialog {
    private final Context context;
    /**
     * The dialog keeps the caller's reference and writes to it directly, so the caller's object
     * reflects edits even before notifySettingChanged runs.
     */
    private final PrintSetting printSetting;

    /**
     * These view fields are package-private and stay null until ButterKnife.bind runs in onCreate.
     * DialogPrintSet_ViewBinding assigns them and nulls them again in unbind.
     */
    TextView textMode1;
    TextView textMode2;
    EditText textNum;
    FrameLayout flThick1;
    FrameLayout flThick2;
    FrameLayout flThick3;
    TextView printOritation1;
    TextView printOritation2;
    RelativeLayout framePrintDirection;
    RelativeLayout frame_mode;
    TextView tvSetting;
    TextView tvSettingLenthPiece;
    Button bt_print;
    private boolean printEnabled;


    public DialogPrintSet(Context context, PrintSetting printSetting) {
        // The second argument is the theme resource id handed to Dialog.
        super(context, 2131886917);
        this.context = context;
        this.printSetting = printSetting;
    }

    public abstract void notifySettingChanged(PrintSetting currentPrintSetting);

    /**
     * Returns all three thickness frames to the unselected background so that only the frame a
     * click then marks stands out.
     */
    private void resetThickBackgrounds() {
        flThick1.setBackgroundResource(2131230931);
        flThick2.setBackgroundResource(2131230931);
        flThick3.setBackgroundResource(2131230931);
    }

    public void updateSettingText(PrintSetting currentPrintSetting) {
        PrintSettingViewHelper.showSetting(context, currentPrintSetting, tvSetting, tvSettingLenthPiece, false);
    }

    /**
     * Returns without touching any view when given null. It only ever sets selected states to
     * true, so it expects the views to start unselected. The thickness mark comes from
     * AppUtils.getPrintThick rather than from the passed setting, and a value outside 0 to 2 marks
     * no frame.
     */
    public void bindSetting(PrintSetting printSetting) {
        if (printSetting == null) return;
        int printMode = printSetting.getPrintMode();
        int printOritation = printSetting.getPrintOritation();
        int printPiece = printSetting.getPrintPiece();
        // Only the direction source swaps the mode frame for the direction frame; for any other
        // source, visibility stays as the layout defines it.
        if (printSetting.getPrintFrom() == AppConstants.PRINT_FROM_DIRECTION) {
            frame_mode.setVisibility(View.GONE);
            framePrintDirection.setVisibility(View.VISIBLE);
        }

        // Mode 0 selects the first mode view and any other value selects the second. Likewise,
        // orientation 1 selects the first orientation view and any other value selects the second.
        if (printMode == 0) {
            textMode1.setSelected(true);
        } else {
            textMode2.setSelected(true);
        }
        if (printOritation == 1) {
            printOritation1.setSelected(true);
        } else {
            printOritation2.setSelected(true);
        }

        int printThick = AppUtils.getPrintThick(context);
        switch (printThick) {
            case 0:
                flThick1.setBackgroundResource(2131231989);
                break;
            case 1:
                flThick2.setBackgroundResource(2131231989);
                break;
            case 2:
                flThick3.setBackgroundResource(2131231989);
                break;
        }

        // The watcher is attached before setText below, so the initial piece count also passes
        // through it.
        textNum.addTextChangedListener(new PrintNumTextWatcher(DialogPrintSet.this, printSetting));
        PrintSettingViewHelper.showSetting(context, printSetting, tvSetting, tvSettingLenthPiece, false);
        textNum.setText(printPiece + "");
        ColorUtils.applyColor(context, tvSetting, 2131232366);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558539);
        // Must come before bindSetting, which dereferences the bound view fields.
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(2131886920);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // x is set to 0 and y to the full display height, the window is made full width and
        // content height, and onWindowAttributesChanged applies these attributes.
        lp.y = dialogWindow.getWindowManager().getDefaultDisplay().getHeight();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        setCanceledOnTouchOutside(true);
        bindSetting(printSetting);
    }

    /**
     * Shared click handler for every bound view except the print button. After the switch it
     * always refreshes the summary and calls notifySettingChanged, even for the close button,
     * whose dismiss has already been requested.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                dismiss();
                break;

            case R.id.print_increase:
                // Keeps the piece count within 1 to 10. At 10 an increase changes nothing and at 1
                // a decrease changes nothing, but the summary refresh and the notification at the
                // end still run.
                if (printSetting.getPrintPiece() < 10) {
                    printSetting.setPrintPiece(printSetting.getPrintPiece() + 1);
                    textNum.setText(printSetting.getPrintPiece() + "");
                    printSetting.setPrintPiece(printSetting.getPrintPiece());
                }
                break;

            case R.id.print_decrease:
                if (printSetting.getPrintPiece() > 1) {
                    printSetting.setPrintPiece(printSetting.getPrintPiece() - 1);
                    textNum.setText(printSetting.getPrintPiece() + "");
                }
                break;

            case R.id.text_1:
                clearModeSelection();
                textMode1.setSelected(true);
                printSetting.setPrintMode(0);
                break;

            case R.id.text_2:
                clearModeSelection();
                textMode2.setSelected(true);
                printSetting.setPrintMode(1);
                break;

            case R.id.print_orientation_1:
                clearOrientationSelection();
                printOritation1.setSelected(true);
                printSetting.setPrintOritation(1);
                break;

            case R.id.print_orientation_2:
                clearOrientationSelection();
                printOritation2.setSelected(true);
                printSetting.setPrintOritation(2);
                break;

            // Thickness is recorded both in the setting and on the PrintManager singleton, so
            // PrintManager gets the choice whether or not the subclass acts on the notification.
            case R.id.layout_thick_1:
                resetThickBackgrounds();
                flThick1.setBackgroundResource(2131231989);
                printSetting.setPrintThick(0);
                PrintManager.getInstance().setThick(0);
                break;

            case R.id.layout_thick_2:
                resetThickBackgrounds();
                flThick2.setBackgroundResource(2131231989);
                printSetting.setPrintThick(1);
                PrintManager.getInstance().setThick(1);
                break;

            case R.id.layout_thick_3:
                resetThickBackgrounds();
                flThick3.setBackgroundResource(2131231989);
                printSetting.setPrintThick(2);
                PrintManager.getInstance().setThick(2);
                break;
        }
        updateSettingText(printSetting);
        notifySettingChanged(printSetting);
    }

    private void clearModeSelection() {
        textMode1.setSelected(false);
        textMode2.setSelected(false);
    }

    /**
     * Stores the flag and mirrors it onto the print button's enabled state.
     */
    public void setPrintEnabled(boolean enable) {
        printEnabled = enable;
        if (enable) {
            bt_print.setEnabled(true);
        } else {
            bt_print.setEnabled(false);
        }
    }

    private void clearOrientationSelection() {
        printOritation1.setSelected(false);
        printOritation2.setSelected(false);
    }

    /**
     * Bound only to the print button. The print flag is set before notifying, so the subclass
     * receives the setting with the flag already true, and then the dialog closes.
     */
    public void onViewClicked() {
        printSetting.setPrint(true);
        notifySettingChanged(printSetting);
        dismiss();
    }
}
