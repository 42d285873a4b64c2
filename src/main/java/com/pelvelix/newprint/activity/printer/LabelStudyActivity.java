/*
 * Opens a test screen that drops the PrintManager connection, waits four seconds behind a loading
 * dialog, then connects its own BluetoothService to the address saved under "DeviceAdress". The
 * button sends a fixed hex byte sequence through that service, one byte per write, only while
 * getState() returns 3. handler is given to BluetoothService and also schedules the delayed
 * connect, which onDestroy cancels before disconnecting the service.
 */
package com.pelvelix.newprint.activity.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.print.PrintManager;
import com.pelvelix.newprint.util.LogUtils;
import com.pelvelix.newprint.util.SpHelper;

public class LabelStudyActivity extends ParentActivity {
    TextView textTitle;
    private BluetoothAdapter bluetoothAdapter = null;
    private BluetoothService service = null;
    String address = null;
    private final Handler handler = new BluetoothHandler(this);
    /**
     * Removed in onDestroy so it cannot run after the screen closes.
     */
    private final Runnable connectRunnable = () -> {
        dismissLoadingDialog();
        connectLastDevice();
    };

    private void connectLastDevice() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //如果bluetoothService 为空则为这对象赋值
        if (service == null) {
            service = new BluetoothService(handler);
        }
        // With an empty saved address nothing is attempted; the loading dialog was already
        // dismissed by connectRunnable.
        String adress = SpHelper.getInstance().getString("DeviceAdress", "");
        LogUtils.d("adress=====" + adress);
        if (TextUtils.isEmpty(adress)) {
            return;
        }
        // getRemoteDevice throws IllegalArgumentException for a malformed address.
        BluetoothDevice dev = bluetoothAdapter.getRemoteDevice(adress);
        if (null != dev && null != service) {
            service.connect(dev);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(tag, "onActivityResult");
        switch (requestCode) {
            case 0x02:// 打开蓝牙的
                // RESULT_OK for request 2 replaces the service with a new instance even if one
                // exists.
                if (RESULT_OK == resultCode) {
                    // 初始化
                    service = new BluetoothService(handler);
                } else {
                    Toast.makeText(this, "拒绝打开蓝牙", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(connectRunnable);
        if (service != null) {
            service.disconnect();
        }
    }


    public void onViewClicked() {
        //检查绑定设备是否已连接
        if (null != service && service.getState() == 3) {
            // Each space-separated token is read as one hex byte.
            String msg = "1F 28 4C 03 00 6C FE 92";
            String[] octstring = msg.split(" ");

            for (String anOctstring : octstring) {
                if (anOctstring.length() == 0)
                    continue;
                // Integer.valueOf(..., 16) gives 0 to 255 and the cast wraps values above 127,
                // e.g. "FF" gives 255 and then -1; each byte goes out in its own write call.
                byte intValue = (byte) Integer.valueOf(anOctstring, 16).intValue();
                byte[] send = new byte[]{intValue};
                service.write(send);
            }

        } else {
            Toast.makeText(this, "未连接到任何蓝牙设备", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_morprint;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, LabelStudyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        textTitle.setText(R.string.print_test);
        PrintManager.getInstance().disconnect();
        showLoadingDialog();
        // After 4000 ms connectRunnable dismisses the dialog and connects.
        handler.postDelayed(connectRunnable, 4000L);
}

    @Override
    protected void initWidgets() {
       
    }
}
