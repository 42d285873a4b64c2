/*
 * Screen listing operation-guide videos for a printer model, with a label showing whether a
 * printer is connected. initData registers the activity for connection callbacks bound to its
 * lifecycle, shows the current state, and loads the stored machine list on a pool thread. The
 * machine whose isThisMachine matches the connected device name is saved and its guides requested;
 * when none matches, the previously selected machine is used. Connection events repeat this
 * matching, and tapping the device area opens either a model-picking dialog or the device list
 * screen. machineList is shared by the loader, the callbacks and the dialog.
 */
package com.pelvelix.newprint.operation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.DeviceListActivity;
import app.permission.ConnectionListener;
import app.permission.PrinterManager;
import com.pelvelix.newprint.device.bean.DeviceMachineDialog;
import com.pelvelix.newprint.operation.adapter.GuideOperationAdapter;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.VideoCategory;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.common.util.ThreadManager;
import com.dorvivia.common.view.StyleTextView;

import java.util.ArrayList;
import java.util.List;

public class GuideOperationActivity extends InitActivity implements ConnectionListener {

    private StyleTextView tvDeviceStatus;
    // 操作指南列表
    private GuideOperationAdapter adapter;
    // 打印机列表
    private final List<DeviceMachine> machineList = new ArrayList<>();
    // 设备列表弹窗
    private DeviceMachineDialog deviceMachineDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_operation;
    }

    @Override
    public void initView() {
        // The adapter made here is used by initListener for item clicks and filled by
        // getArticleList.
        adapter = new GuideOperationAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 设备状态
        tvDeviceStatus = findViewById(R.id.tv_device_status);
    }

    @Override
    public void initData() {
        // 设置设备状态回调
        PrinterManager.getInstance().addListener(this, getLifecycle());
        // 设置设备连接状态
        setDeviceStatus(PrinterManager.getInstance().isConnected());
        // 获取打印列表
        getPrinterMachine();
    }

    @Override
    public void initListener() {
        // 返回
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // 操作指南播放页面
        adapter.setOnItemClickListener((adapter, view, position) -> GuideOperationPlayActivity.start(mContext, this.adapter.getItem(position)));
        // 打印设备列表
        findViewById(R.id.bg_device).setOnClickListener(v -> {
            // Connected means a model can be picked in the dialog; otherwise the user is sent to
            // find a device first.
            if (PrinterManager.getInstance().isConnected()) {
                // 已连接打印机
                showDeviceMachineDialog();
            } else {
                // 未连接
                startActivity(DeviceListActivity.class);
            }
        });
    }

    @Override
    public void onConnected(String name, String address) {
        // 设置设备连接状态
        setDeviceStatus(true);
        if (!machineList.isEmpty()) {
            for (DeviceMachine machine : machineList) {
                if (machine.isThisMachine(name)) {
                    // 存储连接成功的机型
                    AppState.setMachine(mContext, machine);
                    // 获取数据
                    getArticleList(machine.getName());
                    return;
                }
            }
            // The fallback runs only when no machine matches: it reuses the saved selection, and
            // does nothing when none was saved.
            if (AppState.getSelectedMachine(mContext) != null) {
                getArticleList(AppState.getSelectedMachine(mContext).getName());
            }
        }
    }

    @Override
    public void onDisconnect() {
        // 断开连接
        setDeviceStatus(false);
    }

    /**
     * 设置设备连接状态
     */
    private void setDeviceStatus(boolean status) {
        // Skips quietly when the label or context is not set.
        if (tvDeviceStatus != null && mContext != null) {
            if (status) {
                tvDeviceStatus.setText(R.string.txt_connected);
                tvDeviceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_0be443));
            } else {
                tvDeviceStatus.setText(R.string.txt_not_connected);
                tvDeviceStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ed2c1e));
            }
        }
    }

    /**
     * 获取操作指南列表
     */
    private void getArticleList(String model) {
        // Shows the loading dialog, then requests the guide list for the model. Success replaces
        // the adapter's contents with the returned data; an error leaves the old list. The loading
        // dialog is dismissed on both paths.
        showLoadingDialog();
        ApiHelper.getInstance().getArticleList(mContext, 3, model, 1, new OnResultCallback<List<VideoCategory>>() {
            @Override
            public void onResult(int code, List<VideoCategory> data) {
                adapter.setList(data);
                dismissLoadingDialog();
            }

            @Override
            public void onError(int code, String errorMsg) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 设备列表弹窗
     */
    private void showDeviceMachineDialog() {
        if (deviceMachineDialog == null) {
            deviceMachineDialog = new DeviceMachineDialog(mContext);
            deviceMachineDialog.setData(machineList);
            DeviceMachine deviceMachine = AppState.getSelectedMachine(mContext);
            // The index comes from DeviceMachine equality with the saved selection; with no match,
            // -1 is passed.
            deviceMachineDialog.setItem(machineList.indexOf(deviceMachine));
            // Picking a model saves it as the selection and reloads the guides for it.
            deviceMachineDialog.setCallback(machine -> {
                AppState.setMachine(mContext, machine);
                getArticleList(machine.getName());
            });
        }
        deviceMachineDialog.show();
    }

    /**
     * 获取打印列表
     */
    private void getPrinterMachine() {
        // The list is cleared and refilled from AppState on a pool thread, then matched against
        // PrinterManager's current device name. The matching mirrors onConnected: first match
        // wins, else the saved selection, else nothing.
        ThreadManager.getShortPool().execute(() -> {
            machineList.clear();
            machineList.addAll(AppState.getMachineList(mContext));
            if (!machineList.isEmpty()) {
                for (DeviceMachine machine : machineList) {
                    if (machine.isThisMachine(PrinterManager.getInstance().getDeviceName())) {
                        // 存储连接成功的机型
                        AppState.setMachine(mContext, machine);
                        // 获取数据
                        getArticleList(machine.getName());
                        return;
                    }
                }
                if (AppState.getSelectedMachine(mContext) != null) {
                    getArticleList(AppState.getSelectedMachine(mContext).getName());
                }
            }
        });
    }

}
