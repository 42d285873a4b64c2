/*
 * Receives printer query replies for DeviceInfoActivity and writes them into the activity's fields
 * and text views. It also handles a pick in the density or speed chooser; selectMode decides which
 * of the two onItemSelect changes. onFinish ends the pull-to-refresh and may start a firmware
 * check.
 */
package app.device.callbacks;

import android.text.TextUtils;

import app.permission.PrinterInfoListener;
import app.permission.PrinterManager;
import app.prefs.AppUtil;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.DeviceInfoActivity;
import com.pelvelix.newprint.device.bean.IntChoiceListener;
import com.pelvelix.newprint.device.bean.ItemPickListener;
import com.pelvelix.newprint.device.bean.ItemSelectListener;

import java.text.MessageFormat;

/**
 * DeviceInfoActivity 的打印机状态回调，收到状态后更新界面。
 */
public final class DeviceInfoCallback implements IntChoiceListener, PrinterInfoListener, ItemPickListener,
        ItemSelectListener {
    public final int selectMode;    // 2=密度选择，其它=时间选择
    public final DeviceInfoActivity activity;

    public DeviceInfoCallback(DeviceInfoActivity a, int mode) {
        this.selectMode = mode;
        this.activity = a;
    }

    @Override
    public void onChoice(int index) {
        DeviceInfoActivity a = activity;
        // The picked index is saved under the l3_printer_size preference key and also passed as
        // the format argument of printer_paper_width.
        AppUtil.putPrefInt(a.mContext, index, "l3_printer_size");
        a.printerSizeText.setText(a.getString(R.string.printer_paper_width, index));
    }

    @Override
    public void onSpeed(int mode) {
        activity.timeIndex = mode;
        activity.updateTimeText(mode);
    }

    @Override // 电量更新
    public void onBattery(String percent) {
        // Stays 100 when percent is null or empty, and also when it does not parse. For example,
        // "57" shows 57%, while "abc" shows 100%.
        int val = 100;
        try {
            if (!TextUtils.isEmpty(percent)) val = Integer.parseInt(percent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.modelText.setText(MessageFormat.format("{0}%", val));
    }

    @Override // 打印密度
    public void onDensity(int density) {
        activity.sizeIndex = density;
        activity.updateSizeText(density);
    }

    @Override // 查询完成
    public void onFinish() {
        DeviceInfoActivity info = activity;
        info.refreshLayout.finishRefresh();
        if (!info.loading) {
            // Runs a silent firmware check, with no loading dialog and no toast when there is no
            // update. FirmwareResultCallback sets loading to true once a result arrives, which
            // stops these automatic checks.
            info.runOnUiThread(new DeviceTask(0, false, false, info));
        }
    }

    @Override
    public void onItemSelect(int index) {
        switch (selectMode) {
            case 2: {
                // 打印密度
                activity.sizeIndex = index;
                activity.updateSizeText(index);

                PrinterManager pm = PrinterManager.getInstance();
                // The view shows the new index before the printer answers the request.
                pm.setDensity(index, new ValueFormatter(2));
                break;
            }
            default: {
                activity.timeIndex = index;
                activity.updateTimeText(index);

                PrinterManager pm = PrinterManager.getInstance();
                pm.setSpeed(index, new ValueFormatter(3));
                break;
            }
        }
    }

    @Override // 固件版本
    public void onVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            // The version is stored in deviceIp. DeviceTask needs deviceIp, deviceSerial (set from
            // the model) and deviceMac (set from the serial number) all non-empty before it
            // queries firmware.
            activity.deviceIp = version;
            activity.serialText.setText(MessageFormat.format("{0}", version));
        }
    }

    @Override // 关机时间
    public void onShutTime(int seconds) {
        DeviceInfoActivity.showCount(activity, seconds);
    }

    @Override // 设备型号
    public void onModel(String model) {
        activity.deviceSerial = model;
    }

    @Override
    public void onSn(String sn) {
        activity.deviceMac = sn;
        activity.versionText.setText(MessageFormat.format("{0}", sn));
    }
}
