/*
 * Bottom sheet shown after a printer connects. initViews registers the dialog itself as click
 * listener on three binding views, and picks a printer image from the saved printer_category_value
 * preference. It shows the formatted name of the current device, then asks for the printer status
 * via getBatteryLuck, with results going to a CallbackDispatcher bound to this dialog. onClick
 * dismisses for two ids. A third id calls checkPrinterStatus, which also dismisses after handing
 * work to the presenter when one is set.
 */
package com.pelvelix.newprint.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.View;

import app.device.callbacks.DeviceNameFormatter;
import app.home.tasks.HomeResultCallback;
import app.permission.PrinterManager;
import app.permission.StatusCallback;
import app.prefs.AppUtil;
import app.util.CallbackDispatcher;
import com.pelvelix.newprint.databinding.DialogPrinterConnectSuccessBinding;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog;
import com.evrivia.sdk_new.device.PrinterHelper;

public class PrinterConnectSuccessDialog extends BaseBottomSheetDialog {

    public DialogPrinterConnectSuccessBinding binding2;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_printer_connect_success;
    }

    @Override
    public final void initViews() {
        // The base class's binding is cast to this dialog's binding type. If it is null, no
        // listeners, image, name or status query are set up.
        binding2 = (DialogPrinterConnectSuccessBinding) binding;
        if (binding2 != null) {
            binding2.actionButtonText.setOnClickListener(this);
            binding2.detailText.setOnClickListener(this);
            binding2.statusIcon.setOnClickListener(this);

            int printerImage;
            // The preference defaults to 1 when unset. 1 and any category outside 2 to 8 fall to
            // the default image, so an unset value shows icon_printer_simple_mini_pocket.
            switch (AppUtil.getPrefInt(getContext(), 1, "printer_category_value")) {
                case 2:
                    printerImage = R.drawable.icon_printer_simple_a4;
                    break;
                case 3:
                    printerImage = R.drawable.icon_printer_simple_mini_label;
                    break;
                case 4:
                    printerImage = R.drawable.icon_printer_simple_a4_tattoo;
                    break;
                case 5:
                    printerImage = R.drawable.icon_printer_simple_label;
                    break;
                case 6:
                    printerImage = R.drawable.icon_printer_simple_sheet_label;
                    break;
                case 7:
                    printerImage = R.drawable.icon_printer_simple_a49;
                    break;
                case 8:
                    printerImage = R.drawable.icon_printer_simple_ai;
                    break;
                default:
                    printerImage = R.drawable.icon_printer_simple_mini_pocket;
                    break;
            }

            // Set the image based on the saved printer category
            binding2.closeIcon.setImageResource(printerImage);

            // The name comes from the current printer of the shared PrinterHelper and is shown
            // after DeviceNameFormatter.format.
            String deviceName = PrinterHelper.getInstance().getPrinter().getDeviceName();
            if (binding2 != null) {
                String str = DeviceNameFormatter.format(deviceName);
                binding2.footerText.setText(str);
            }

            CallbackDispatcher dispatcher = new CallbackDispatcher(this, 10);
            // The status request is made with StatusCallback mode 1, which forwards to a
            // dispatcher built with this dialog and code 10.
            PrinterHelper.getInstance().getBatteryLuck(new StatusCallback(1, dispatcher));
        }
    }

    @Override
    public final void onClick(View v) {
        // Clicks on views whose id matches none of the three below do nothing.
        int id = v.getId();
        if (id == R.id.close_button) {
            dismiss();
        } else if (id == R.id.confirm_button) {
            dismiss();
        } else if (id == R.id.manual_connect_text) {
            checkPrinterStatus();
        }
    }

    /**
     * With a presenter, its activity shows a loading dialog and PrinterManager runs a
     * LannoRexCallback with code 20 for that presenter. Without one, the dialog only closes.
     */
    private void checkPrinterStatus() {
        if (presenter != null) {
            presenter.activity.showLoadingDialog();
            PrinterManager.getInstance().executeTask(new LannoRexCallback(presenter, 20));
        }
        dismiss();
    }

    /**
     * Set by the caller after construction. It stays null unless assigned.
     */
    public HomeResultCallback presenter;

    public PrinterConnectSuccessDialog(Context context) {
        super(context);
    }
}
