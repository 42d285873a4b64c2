/*
 * Routes a click on the device info screen to one of nine actions, chosen by the integer fixed at
 * construction. The actions open the time-style template screen, close the screen, queue a printer
 * task, refresh device info, or open one of the input or wheel dialogs. Each dialog is built on
 * its first click, stored in a field of the activity and reused afterwards, so later clicks only
 * reselect and show it. Results come back through DeviceSettingsCallback and DeviceInfoCallback,
 * which both hold the same activity as this listener.
 */
package app.device.callbacks;

import android.text.TextUtils;
import android.view.View;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.DeviceInfoActivity;
import com.pelvelix.newprint.device.bean.IndexWheelDialog;
import com.pelvelix.newprint.device.bean.NumberWheelDialog;
import com.pelvelix.newprint.templateprint.TimeStyleTemplatePrintActivity;
import com.evrivia.sdk_new.device.PrinterHelper;

import app.permission.PrinterManager;
import lannorex.dialog.EditorDialog;

import java.util.ArrayList;

public final class DeviceInfoClickListener implements View.OnClickListener {
    public final DeviceInfoActivity activity;
    /**
     * Selects the branch in onClick; values 0 to 7 have their own cases and every other value
     * falls through to the speed wheel in default.
     */
    public final int action;

    public DeviceInfoClickListener(DeviceInfoActivity activity, int index) {
        this.action = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DeviceInfoActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.startActivity(TimeStyleTemplatePrintActivity.class);
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            case 2: {
                activity.showLoadingDialog();
                // The global flag is raised before the task is queued, so it is already set when
                // the task runs; DeviceSettingsCallback's refresh is what dismisses the loading
                // dialog shown just above.
                AppState.isDoDisconnect = true;
                PrinterManager.getInstance().executeTask(new DeviceSettingsCallback(activity));
                break;
            }
            case 3:
                // The printer query is skipped only when MAC, serial and IP are all non-empty, and
                // the stored values are then used on the UI thread; a single empty or null value
                // sends a queryAllInfo request instead.
                if (!TextUtils.isEmpty(activity.deviceMac) && !TextUtils.isEmpty(activity.deviceSerial) && !TextUtils.isEmpty(activity.deviceIp)) {
                    activity.runOnUiThread(new DeviceTask(0, true, true, activity));
                    break;
                } else {
                    PrinterManager.getInstance().queryAllInfo(new DeviceInfoCallback(activity, 1));
                    break;
                }
            case 4:
                // The editor dialog and its callback are wired only on the first click; later
                // clicks show the same instance stored on the activity.
                if (activity.pendingDialog == null) {
                    EditorDialog editorDialog = new EditorDialog(activity.mContext, 3);
                    activity.pendingDialog = editorDialog;
                    editorDialog.host = new DeviceSettingsCallback(activity);
                }
                activity.pendingDialog.show();
                break;
            case 5:
                if (activity.deviceBean == null) {
                    activity.deviceBean = new IndexWheelDialog(activity.mContext);
                    int size = PrinterHelper.getInstance().getDensityList().size();
                    ArrayList arrayList = new ArrayList();
                    // The loop body is empty: i advances only through the value addLabel returns,
                    // and the list is handed to it for each index below the density count.
                    for (int i = 0; i < size; i = app.generated.StringJoins.addLabel(i, arrayList, i, 1)) {
                    }
                    activity.deviceBean.wheelView.setData(arrayList);
                    activity.deviceBean.listener = new DeviceInfoCallback(activity, 2);
                }
                // The stored density index is preselected every time the dialog opens, whether it
                // was just built or reused.
                activity.deviceBean.selectIndex(activity.sizeIndex);
                activity.deviceBean.show();
                break;
            case 6:
                if (activity.dialog == null) {
                    EditorDialog editorDialog = new EditorDialog(activity.mContext, 2);
                    activity.dialog = editorDialog;
                    editorDialog.host = new DeviceInfoCallback(activity, 0);
                }
                activity.dialog.show();
                break;
            case 7:
                if (activity.tipDialog == null) {
                    EditorDialog editorDialog = new EditorDialog(activity.mContext, 4);
                    activity.tipDialog = editorDialog;
                    editorDialog.host = new DeviceSettingsCallback(activity);
                }
                activity.tipDialog.show();
                break;
            // Any action outside 0 to 7 opens the speed wheel, which is built like the density
            // wheel in case 5 but preselected from timeIndex and answered through
            // DeviceInfoCallback mode 3.
            default:
                if (activity.printerInfo == null) {
                    activity.printerInfo = new NumberWheelDialog(activity.mContext);
                    ArrayList arrayList2 = new ArrayList();
                    int size2 = PrinterHelper.getInstance().getSpeedList().size();
                    for (int i2 = 0; i2 < size2; i2 = app.generated.StringJoins.addLabel(i2, arrayList2, i2, 1)) {
                    }
                    activity.printerInfo.wheelView.setData(arrayList2);
                    activity.printerInfo.listener = new DeviceInfoCallback(activity, 3);
                }
                activity.printerInfo.selectIndex(activity.timeIndex);
                activity.printerInfo.show();
                break;
        }
    }
}
