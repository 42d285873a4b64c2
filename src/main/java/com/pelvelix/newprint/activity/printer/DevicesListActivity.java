/*
 * Lets the user find and connect a printer, either by Bluetooth discovery or by scanning a code
 * that yields an SSID and password for PrintManager.connect. initData registers a broadcast
 * receiver and EventBus, hands the devices list to the adapter, and starts a search unless the
 * screen was opened from main, in which case onCreate opens the scanner at once. A search clears
 * the list and starts discovery plus a countdown. The receiver adds matching printers and ends the
 * searching state, while the countdown shows the empty view if still searching. A successful Wi-Fi
 * connect saves the device name and address to SpHelper, and when Bluetooth is off the wanted
 * action is kept in mode, pendingPosition and connectOnResume and rerun on event 100019.
 */
package com.pelvelix.newprint.activity.printer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.adapter.DeviceAdapter;
import com.pelvelix.newprint.constant.AppConstants;
import com.pelvelix.newprint.entity.DeviceInfo;
import com.pelvelix.newprint.listener.ItemClickListener;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.util.PermissionUtil;
import com.pelvelix.newprint.util.SpHelper;
import com.pelvelix.newprint.util.ToastUtils;
import com.skateboard.zxinglib.CaptureActivity;

import f.a.b.e_2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ItemClickListener so the adapter's row taps arrive in onItemClick.
 */
public class DevicesListActivity extends ParentActivity implements ItemClickListener {
    TextView text_title;
    RecyclerView recyclerDevices;
    LinearLayout layNoDevices;
    LinearLayout layoutSearching;
    ImageView ivLoading;
    private AnimationDrawable loadingAnimation;
    ImageView ivReSearch;
    DeviceAdapter adapter;
    List<DeviceInfo> devices = new ArrayList<>();
    private BluetoothAdapter bluetoothAdapter;
    private boolean fromMain;
    /**
     * Search timer subscription; it is disposed when ivAdd interrupts a search, when a tick finds
     * searching false, and in onDestroy.
     */
    private Disposable countdown;
    /**
     * True from startSearch until the first printer is found, the timer gives up or ivAdd
     * interrupts; it gates re-search taps and the timer's ticks.
     */
    private boolean searching;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_list;
    }

    /**
     * Only type is put in the extras; isFromMain is not set here, so fromMain stays false and
     * initData starts a search.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, DevicesListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private int type;
    @Override
    protected void initWidgets() {

    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // This receiver is the one onDestroy unregisters.
        registerBluetoothReceiver2();
        registerEventBus();
        registerBluetoothReceiver();
        // Reassigned before the adapter is built so the adapter gets this instance; later code
        // clears and adds to it in place rather than replacing it.
        devices = new ArrayList<>();
        text_title.setText(R.string.set_device);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerDevices.setLayoutManager(layoutManager);
        adapter = new DeviceAdapter(activity, devices);
        adapter.setItemClickListener(this);
        recyclerDevices.setAdapter(adapter);
        // Set as ivLoading's background; startSearchTimer starts it and resetSearchState stops it.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_loading_blue);
        ivLoading.setBackground(loadingAnimation);
        layoutSearching.setVisibility(View.GONE);
        // From main, onCreate has already opened the scanner, so no Bluetooth search starts.
        if(!fromMain) {
            startConnect(0,"","");
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivAdd:
                // While a printer is connected, ivAdd first asks to disconnect and then scan, via
                // showConnectDialog(true).
                if (PrintManager.getInstance().isConnected()) {
                    showConnectDialog(true);
                } else {
                    // A running search is stopped before scanning, so the timer cannot show the
                    // empty view while the scanner is open.
                    if (searching) {
                        if (countdown != null && !countdown.isDisposed()) {
                            countdown.dispose();
                            countdown = null;
                        }
                        searching = false;
                        resetSearchState();
                    }
                    // If checkPermission returns true an explanation dialog is shown instead of
                    // the scanner; this call and onRequestPermissionsResult both use code 3.
                    if (PermissionUtil.checkPermission(activity, 3)) {
                        ConfirmDialog dialog = new ConfirmDialog(this, activity, 1);
                        dialog.setTitle(R.string.tip_no_camera_title);
                        dialog.setMessage(R.string.tip_no_camera_desc);
                        dialog.setButtonStyle(8);
                        dialog.setButtonText(getString(R.string.confirm));
                        dialog.show();
                    } else {
                        startActivityForResult(new Intent(this, CaptureActivity.class), 1001);
                    }
                }
                break;
            case R.id.ivReSearch:
                if (PrintManager.getInstance().isConnected()) {
                    showConnectDialog(false);
                } else {
                    // A second tap during a search only shows a toast, so discovery and the timer
                    // are not restarted.
                    if (searching) {
                        ToastUtils.show(activity, R.string.tip_on_printer_seaching);
                    } else {
                        startConnect(0,"","");
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Mode 0 means Bluetooth search and any other value a Wi-Fi connect; mode is saved first so
     * event 100019 can rerun the same action, and both modes need checkBluetoothEnabled to return
     * true.
     */
    private void startConnect(int mode, String scanSsid, String scanPassword) {
        this.mode = mode;
        if (checkBluetoothEnabled()) {
            if (mode == 0) {
                startSearch();
            } else {
                connectWifi(scanSsid, scanPassword);
            }
        }
    }

    /**
     * These remember the last attempt for the retry in onEvent; scanSsid and scanPassword are set
     * only from a scan result.
     */
    private int mode;
    private String scanSsid;
    private String scanPassword;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001, the scanner, is parsed; a cancel or any other
        // request just shows the re-search button again.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data != null) {
                String scanResult = data.getStringExtra(CaptureActivity.b);
                // An empty result closes the screen only when it was opened straight into the
                // scanner; otherwise it fails isPrinterName and shows the scan error toast.
                if (TextUtils.isEmpty(scanResult) && fromMain) {
                    finish();
                    return;
                }
                // The whole text must match a printer name: e.g. "ABC_P11?1234" contains "P11", so
                // it splits into SSID "ABC_P11" and password "1234" and calls startConnect(1,
                // ...); text without '?' gives one part and nothing happens.
                if (isPrinterName(scanResult)) {
                    String[] results = scanResult.split("\\?");
                    if (results != null && results.length > 1) {
                        scanSsid = results[0];
                        scanPassword = results[1];
                        startConnect(1, scanSsid, scanPassword);
                    }
                } else {
                    ToastUtils.show(activity, getResources().getString(R.string.scan_error));
                }
            } else {
                LogUtils.d("scanResult===");
            }
        } else {
            ivReSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so fromMain is already set if initData runs from there.
        fromMain = getIntent().getBooleanExtra("isFromMain", false);
        type = getIntent().getIntExtra("type", 0);
        super.onCreate(savedInstanceState);
        if(fromMain) startActivityForResult(new Intent(this, CaptureActivity.class), 1001);
    }

    public String deviceAddress;
    public String deviceName;
    /**
     * Row index to connect once Bluetooth is on; used only while connectOnResume is false.
     */
    private int pendingPosition;
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onItemClick(View view, int position) {
        // Discovery is cancelled before either branch runs.
        if (bluetoothAdapter != null) bluetoothAdapter.cancelDiscovery();
        DeviceInfo info = devices.get(position);
        // With a printer already connected, a tap opens the device info screen instead of
        // connecting.
        if (PrintManager.getInstance().isConnected()) {
            MyDeviceInfoActivity.start(activity);
            finish();
        } else {
            deviceAddress = info.getAddress();
            deviceName = info.getName();

            // Rows missing a name or an address are ignored.
            if (!TextUtils.isEmpty(deviceAddress) && !TextUtils.isEmpty(deviceName)) {
                if (checkBluetoothEnabled()) {
                    showLoadingDialog2();
                    connectDevice(position);
                } else {
                    // Bluetooth was off, so the row is remembered; event 100019 then shows the
                    // loading dialog, connects it and sets connectOnResume back to true.
                    connectOnResume = false;
                    pendingPosition = position;
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        if(countdown!=null&&!countdown.isDisposed()){
            countdown.dispose();
            countdown=null;
        }
        bluetoothAdapter = null;
    }

    /**
     * False only while a row tap waits for Bluetooth; true makes event 100019 rerun the last
     * startConnect mode instead.
     */
    private boolean connectOnResume = true;

    /**
     * Refreshes the bluetoothAdapter field that startSearch, showNoDevices and onItemClick use.
     * Returns true only when Bluetooth is already on; if it is off, enable() is requested and
     * false is returned either way, with a toast only when the request is refused, so callers do
     * nothing for now.
     */
    private boolean checkBluetoothEnabled() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 如果本地蓝牙没有开启，则开启
        if (bluetoothAdapter == null) {
            ToastUtils.show(activity, getResources().getString(R.string.tip_bluetooth_not_available));
            return false;
        }
        if (!bluetoothAdapter.isEnabled()) {
            if (bluetoothAdapter.enable()) {
                return false;
            } else {
                ToastUtils.show(activity, getResources().getString(R.string.tip_bluetooth_not_available));
                return false;
            }
        } else {
            return true;
        }
    }

    private void connectDevice(int position) {
        new ConnectTask(this,position).execute();
    }

    private void showNoDevices() {
        // Discovery is cancelled here so it stops together with the timer.
        bluetoothAdapter.cancelDiscovery();
        LogUtils.d("noDevicefindView");
        layNoDevices.setVisibility(View.VISIBLE);
    }

    private void registerBluetoothReceiver2() {
        receiver = new BluetoothReceiver();
        // 注册广播，监听返回的蓝牙设备
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // Discovery-finished is only logged by the receiver; the search ends on the first match or
        // through the timer.
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        registerReceiver(receiver, filter);
    }

    private BluetoothReceiver receiver = null;

    private void startSearch() {
        // Any running discovery is cancelled before the list is cleared, and selection -1 leaves
        // no row selected.
        bluetoothAdapter.cancelDiscovery();
        devices.clear();
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
        bluetoothAdapter.startDiscovery();
        layoutSearching.setVisibility(View.VISIBLE);
        startSearchTimer();
        searching = true;
        layNoDevices.setVisibility(View.GONE);
        ivReSearch.setVisibility(View.GONE);
    }

    /**
     * Unnamed devices and names failing isPrinterName are ignored.
     */
    private class BluetoothReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 返回的蓝牙设备的信息
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) return;
                if (device.getName() == null) return;
                LogUtils.d("BluetoothReceiver==device.getName():" + device.getName());
                // 将搜索到的设备添加到列表中
                String devicesName = device.getName();
                if (isPrinterName(devicesName)) {
                    // The first match ends the searching state, yet discovery keeps running, so
                    // later matches are still appended, with repeats dropped by addDevice.
                    addDevice(device);
                    resetSearchState();
                    searching = false;
                    if (devices.size() > 0) {
                        recyclerDevices.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                LogUtils.d("BluetoothReceiver=Start=");
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {
                LogUtils.d("BluetoothReceiver=Finish=");
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {//每次状态改变时，系统都会发的广播
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Of the bond states, only BOND_NONE acts, closing the current dialog.
                if (device.getBondState() == BluetoothDevice.BOND_BONDING) {
                } else if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                } else if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                    dismissDialog();
                }
            }
        }
    }

    /**
     * Returns the screen to idle after a match, a timeout or an interrupted search; callers set
     * the searching flag themselves.
     */
    private void resetSearchState() {
        stopLoadingAnimation();
        ivReSearch.setVisibility(View.VISIBLE);
        layoutSearching.setVisibility(View.GONE);
    }

    protected void stopLoadingAnimation() {
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
    }

    protected void startLoadingAnimation() {
        if (loadingAnimation != null && !loadingAnimation.isRunning()) {
            loadingAnimation.start();
        }
    }

    private void startSearchTimer() {
        startLoadingAnimation();
        startCountdown(12);
    }

    public void startCountdown(int time) {
        // ticks once per second; when nothing was found after 11 seconds the search ends
        countdown = f.a.e_2.a(0L, 1L, TimeUnit.SECONDS)
                .a(time)
                .b(f.a.f.b_2.b())
                .a(f.a.a.b.b_2.a())
                .a((e_2<Long>) aLong -> {
                    // While searching, tick 11 or later ends the search with the empty view; once
                    // searching is false, the next tick disposes this subscription.
                    if (searching) {
                        if (aLong >= 11L && com.blankj.utilcode.util.a_2.a(activity)) {
                            searching = false;
                            resetSearchState();
                            LogUtils.d("===aLong==" + aLong);
                            showNoDevices();
                        }
                    } else {
                        if (countdown != null && !countdown.isDisposed()) {
                            countdown.dispose();
                            countdown = null;
                        }
                    }
                });

    }

    /**
     * Repeats are found by address: a second broadcast for an address already listed sets repeat
     * and adds nothing, even if the name differs.
     */
    private void addDevice(BluetoothDevice device) {
        boolean repeat = false;
        for (DeviceInfo info : devices) {
            if (info.getAddress().equals(device.getAddress())) {
                repeat = true;
            }
        }
        if (!repeat) {
            DeviceInfo info = new DeviceInfo();
            info.setName(device.getName());
            info.setAddress(device.getAddress());
            devices.add(info);
        }
    }

    /**
     * Replaces the list with the connected device, selects row 0 and saves its name and address
     * under "DeviceName" and "DeviceAdress", the key LabelStudyActivity reads back.
     */
    private void selectDevice(DeviceInfo info) {
        devices.clear();
        devices.add(info);
        adapter.setSelectedPosition(0);
        ivReSearch.setVisibility(View.VISIBLE);
        layNoDevices.setVisibility(View.GONE);
        String devicesName = info.getName();
        SpHelper nameHelper = SpHelper.getInstance();
        nameHelper.put("DeviceName", (Object) info.getName());
        nameHelper.apply();
        SpHelper addressHelper = SpHelper.getInstance();
        addressHelper.put("DeviceAdress", (Object) info.getAddress());
        addressHelper.apply();

    }

    /**
     * POSTING delivers on the thread that posts the event, so these branches run there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(Message message) {
        switch (message.what) {
            case 10006:
                {
                    String name = (String) message.obj;
                    if (activity != null && !TextUtils.isEmpty(name) && !com.blankj.utilcode.util.a_2.a(activity)) {
                        return;
                    }
                }
                break;
            // The list is emptied only when arg1 equals AppConstants.DEVICE_LIST_CLEAR.
            case 10004:
                if (activity != null && message.arg1 == AppConstants.DEVICE_LIST_CLEAR) {
                    devices.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            // Reruns what was waiting for Bluetooth: a pending row connect first, otherwise the
            // last startConnect mode with the stored scan values.
            case 100019:
                if (!connectOnResume) {
                    showLoadingDialog2();
                    connectDevice(pendingPosition);
                    connectOnResume = true;
                } else {
                    if (mode == 0) {
                        startSearch();
                    } else {
                        connectWifi(scanSsid, scanPassword);
                    }
                }
                break;
        }
    }


    /**
     * Case-sensitive match on a non-null name: "ABC_P11" passes, "ABC_P11BLE" fails on the BLE
     * suffix and "abc_p11" matches no pattern.
     */
    private boolean isPrinterName(String devicesName) {
        boolean printerName = devicesName.startsWith("LuckP") || devicesName.contains("MIN") || devicesName.contains("Flash") || devicesName.contains("P11");
        return printerName && !devicesName.endsWith("BLE");
    }

    /**
     * PrintManager.connect runs on a thread from a new cached pool; each outcome returns to the UI
     * thread to close the loading dialog and either record the device or show a failure toast.
     */
    private void connectWifi(String scanSsid, String scanPassword) {
        showLoadingDialog2();

        Executors.newCachedThreadPool().execute(() -> {
            if (PrintManager.getInstance().connect(scanSsid, scanPassword)) {
                runOnUiThread(() -> {
                    if (com.blankj.utilcode.util.a_2.a(activity)) {
                        dismissDialog();
                        selectDevice(new DeviceInfo(scanSsid, scanPassword));
                    }
                });
            } else
                runOnUiThread(() -> {
                    if (com.blankj.utilcode.util.a_2.a(activity)) {
                        dismissDialog();
                        ToastUtils.show(activity, R.string.tip_connect_device_fail);
                    }
                });
        });

    }

    /**
     * Confirm disconnects the printer and cancels discovery, then opens the scanner when isScan is
     * true or starts a search, and closes the dialog; cancel only closes it.
     */
    private void showConnectDialog(boolean isScan) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_connect_device, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView confirm = view.findViewById(R.id.confirm);
        cancel.setOnClickListener(v -> dismissDialog());
        confirm.setOnClickListener(v -> {
            PrintManager.getInstance().disconnect();
            if (bluetoothAdapter != null) bluetoothAdapter.cancelDiscovery();
            if (isScan) {
                startActivityForResult(new Intent(this, CaptureActivity.class), 1001);
            } else {
               startConnect(0,"","");
            }
            dismissDialog();
        });

        createDialog(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            // The scanner opens only if at least three results came back and the first three are
            // all granted; otherwise a toast is shown.
            if (grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, CaptureActivity.class), 1001);
            } else {
                Toast.makeText(activity, getString(R.string.permission_read_write_camera), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The waiting layout goes through the inherited createDialog, and dismissDialog closes it.
     */
    private void showLoadingDialog2() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_waiting, null);
        createDialog(view);
    }

    /**
     * Closes what the inherited dialog field holds and does nothing when it is null.
     */
    final void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null)
            dialog.dismiss();
    }
}
