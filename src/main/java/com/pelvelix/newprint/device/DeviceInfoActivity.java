/*
 * Shows the connected printer's details and settings, and runs its upgrade. initView binds the
 * rows. initData reads those view fields, so initView must run first. It fills the rows from the
 * PrinterManager singleton, shows or hides rows by what the printer supports, starts an info query
 * and wires pull-to-refresh. initListener sends each row's click to a DeviceInfoClickListener code
 * and registers the activity for change events and connection events. A successful change event
 * sends the file at filePath to the printer, and onUpgradeStart, onProgress, onSuccess and onError
 * drive one non-cancelable progress dialog.
 */
package com.pelvelix.newprint.device;

import app.device.callbacks.DeviceInfoCallback;
import app.device.callbacks.DeviceSettingsCallback;
import app.device.callbacks.DeviceInfoClickListener;
import app.device.callbacks.DeviceNameFormatter;

import app.permission.ConnectionListener;
import app.permission.ProgressListener;
import app.permission.PrinterManager;

import lannorex.dialog.EditorDialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.generated.Helpers;
import app.prefs.AppUtil;
import app.codec.PrintUtils;
import app.callback5.FileUtils2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.bean.FirmWareDialog;
import com.pelvelix.newprint.device.bean.NumberWheelDialog;
import com.pelvelix.newprint.device.bean.IndexWheelDialog;
import com.pelvelix.newprint.device.view.ProgressWithTextView;
import com.pelvelix.newprint.dialog.MultiModeDialog;
import com.dorvivia.common.view.DrawableTextView;
import com.evrivia.sdk_new.device.normal.DP_L2Pro;
import com.evrivia.sdk_new.device.normal.DP_L2Pro_Flash;
import com.evrivia.sdk_new.device.normal.DP_L2Pro_JTKerry;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.text.MessageFormat;

import app.download.ChangeCallback;
import app.download.ChangeCallbackHolder;
import app.download.ChangeEvent;

public class DeviceInfoActivity extends InitActivity implements ConnectionListener, ChangeCallback, ProgressListener {

    public static final int DEFAULT_INDEX = 0;
    public FirmWareDialog printerConfig;
    public LinearLayout sizeLayout;
    public DrawableTextView printerSizeText;
    public String deviceName, deviceIp, connectId, deviceMac, deviceSerial;
    public TextView nameText, sizeText, typeText, countText, modelText, serialText, timeText;
    public TextView versionText, addressText;
    public boolean loading = false;
    /**
     * Zero-based density index from PrintUtils; the row shows it one higher.
     */
    public int sizeIndex = 0;
    /**
     * Zero-based speed index. It is only loaded when the printer supports setting speed; otherwise
     * it stays 0 and its row is hidden.
     */
    public int timeIndex = 0;
    public IndexWheelDialog deviceBean;
    public NumberWheelDialog printerInfo;
    public LinearLayout modelLayout, timeLayout, cloudLayout, ethernetLayout, upgradeLayout, tempLayout;
    public SmartRefreshLayout refreshLayout;

    /**
     * Holds the upgrade progress dialog while one is showing. It is reset to null on success or
     * error, so onProgress stops writing to it.
     */
    public MultiModeDialog progressDialog = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_info;
    }

    @Override
    public void initView() {
        nameText = findViewById(R.id.device_name);
        sizeText = findViewById(R.id.sites);
        typeText = findViewById(R.id.model_type);
        countText = findViewById(R.id.count);
        modelText = findViewById(R.id.model_desc);
        serialText = findViewById(R.id.serial);
        timeText = findViewById(R.id.speed);
        versionText = findViewById(R.id.version);
        addressText = findViewById(R.id.address);
        sizeLayout = findViewById(R.id.layout_printer_size);
        printerSizeText = findViewById(R.id.printer_size);
        modelLayout = findViewById(R.id.layout_model_type);
        timeLayout = findViewById(R.id.layout_print_speed);
        cloudLayout = findViewById(R.id.layout_cloud_name);
        ethernetLayout = findViewById(R.id.layout_ethernet_name);
        upgradeLayout = findViewById(R.id.layout_upgrade);
        tempLayout = findViewById(R.id.layout_temp);
        refreshLayout = findViewById(R.id.refresh);
    }

    @Override
    public void initData() {
        // connectInfo is read with no null check, so a printer connection must already exist when
        // this screen fills its rows.
        deviceName = PrinterManager.getInstance().connectInfo.name;
        nameText.setText(DeviceNameFormatter.format(deviceName));
        addressText.setText(PrinterManager.getInstance().connectInfo.address);
        // The label-size row appears only when isLabelPrinterL3 is true, and shows the stored size
        // through the value_hole string.
        if (PrinterManager.getInstance().isLabelPrinterL3()) {
            sizeLayout.setVisibility(View.VISIBLE);
            int labelSize = AppUtil.getPrefInt(mContext, 77, "l3_printer_size");
            printerSizeText.setText(getString(R.string.value_hole, labelSize));
        } else {
            sizeLayout.setVisibility(View.GONE);
        }
        // The density row always shows; the stored default index is displayed plus one.
        sizeIndex = PrintUtils.getDefaultDensityIndex();
        updateSizeText(sizeIndex);
        if (PrinterManager.getInstance().supportsSetSpeed()) {
            timeIndex = PrintUtils.getDefaultSpeedIndex();
            updateTimeText(timeIndex);
            timeLayout.setVisibility(View.VISIBLE);
        } else {
            timeLayout.setVisibility(View.GONE);
        }

        // When isSheetLabelPrinter2 is true, the temperature, Ethernet and cloud rows are hidden;
        // otherwise all three show.
        if (PrinterManager.getInstance().isSheetLabelPrinter2()) {
            tempLayout.setVisibility(View.GONE);
            ethernetLayout.setVisibility(View.GONE);
            cloudLayout.setVisibility(View.GONE);
        } else {
            tempLayout.setVisibility(View.VISIBLE);
            ethernetLayout.setVisibility(View.VISIBLE);
            cloudLayout.setVisibility(View.VISIBLE);
        }
        // The types are tested in this order, so a device that matches more than one takes the
        // label of the first match. Any other device hides the model row.
        if (Helpers.getCurrentDevice() instanceof DP_L2Pro || Helpers.getCurrentDevice() instanceof DP_L2Pro_JTKerry || Helpers.getCurrentDevice() instanceof DP_L2Pro_Flash) {
            if (Helpers.getCurrentDevice() instanceof DP_L2Pro) {
                typeText.setText(R.string.rl);
            } else if (Helpers.getCurrentDevice() instanceof DP_L2Pro_JTKerry) {
                typeText.setText(R.string.zzz);
            } else if (Helpers.getCurrentDevice() instanceof DP_L2Pro_Flash) {
                typeText.setText(R.string.zjl);
            }
            modelLayout.setVisibility(View.VISIBLE);
        } else {
            modelLayout.setVisibility(View.GONE);
        }
        // The upgrade row is only offered when isLpd50Series is true.
        if (PrinterManager.getInstance().isLpd50Series()) {
            upgradeLayout.setVisibility(View.VISIBLE);
        } else {
            upgradeLayout.setVisibility(View.GONE);
        }
        // Asks for every printer value, handing this activity to a DeviceInfoCallback built with
        // code 1.
        PrinterManager.getInstance().queryAllInfo(new DeviceInfoCallback(this,1));
        refreshLayout.setOnRefreshListener(new DeviceSettingsCallback(this));
    }

    @Override
    public void initListener() {
        // The holder keeps one callback field, so this replaces any earlier activity until
        // onDestroy clears it.
        ChangeCallbackHolder.getInstance(mContext).callback = this;
        PrinterManager.getInstance().addListener(this, getLifecycle());
        // Each click goes to a DeviceInfoClickListener whose code picks the handler: 1 back, 2
        // right button, 3 temperature, 4 count, 5 density, 6 label size, 7 model type, 8 speed, 0
        // upgrade.
        findViewById(R.id.btn_back).setOnClickListener(new DeviceInfoClickListener(this, 1));
        findViewById(R.id.btn_right).setOnClickListener(new DeviceInfoClickListener(this, 2));
        tempLayout.setOnClickListener(new DeviceInfoClickListener(this, 3));
        countText.setOnClickListener(new DeviceInfoClickListener(this, 4));
        sizeText.setOnClickListener(new DeviceInfoClickListener(this, 5));
        printerSizeText.setOnClickListener(new DeviceInfoClickListener(this, 6));
        typeText.setOnClickListener(new DeviceInfoClickListener(this, 7));
        timeText.setOnClickListener(new DeviceInfoClickListener(this, 8));
        upgradeLayout.setOnClickListener(new DeviceInfoClickListener(this, 0));
    }

    @Override
    public void onSuccess() {
        PrinterManager.getInstance().executeTask(null);
        showToast(getString(R.string.upgrade_success));
        // Clearing the field after dismissing lets onProgress skip late updates and lets a later
        // onUpgradeStart begin fresh.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onUpgradeStart() {
        // Any earlier dialog is dismissed first so only one is on screen. Cancelable is off so the
        // user cannot close it while the upgrade runs.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new MultiModeDialog(DeviceInfoActivity.this);
        progressDialog.setTexts(deviceIp, connectId);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Shows the mmrv string for a count of 0, otherwise formats i into the ooo pattern.
     * MessageFormat groups digits, so 1234 can show as "1,234" in an English locale.
     */
    public static void showCount(DeviceInfoActivity activity, int i) {
        if (i == 0) {
            activity.countText.setText(R.string.mmrv);
        } else {
            activity.countText.setText(MessageFormat.format(activity.getString(R.string.ooo), i));
        }
    }

    /**
     * The int sum is computed before concatenation, so index 2 shows "3", not "21".
     */
    public void updateSizeText(int sizeIndex) {
        sizeText.setText(sizeIndex + 1 + "");
    }

    public void updateTimeText(int timeIndex) {
        timeText.setText(timeIndex + 1 + "");
    }

    public EditorDialog dialog, pendingDialog, tipDialog;

    @Override
    public void onChanged(ChangeEvent event, boolean success) {
        // Closes the loading dialog whatever the outcome. On success with no file at filePath,
        // nothing else happens and no message is shown.
        dismissLoadingDialog();
        if (success) {
            if (FileUtils2.fileExistsPath(filePath)) {
                PrinterManager.getInstance().updatePrinter(new File(filePath), this);
            }
        } else {
            showToast(getString(com.dorvivia.common.R.string.oper_error));
        }

    }

    /**
     * Path of the file onChanged hands to updatePrinter; it must be set before a successful change
     * event arrives.
     */
    public String filePath;


    @Override
    public void onError() {
        showToast(getString(R.string.eerrr));
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onProgress(int percent) {
        // thirdView must be a ProgressWithTextView, or the cast throws.
        if (progressDialog != null) {
            ((ProgressWithTextView) progressDialog.thirdView).setProgress(percent);
        }
    }

    @Override
    public void onConnected(String addr, String port) {

    }

    /** Every row describes the connected printer, so a disconnect closes the screen. */
    @Override
    public void onDisconnect() {
        dismissLoadingDialog();
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the holder no longer calls back into this activity, and the progress dialog
        // is dismissed so its window does not outlive the activity.
        ChangeCallbackHolder.getInstance(mContext).callback = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
