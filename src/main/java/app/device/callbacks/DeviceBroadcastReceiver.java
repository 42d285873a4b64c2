package app.device.callbacks;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvelix.newprint.device.DeviceListActivity;

/**
 * kind=0: 蓝牙开关状态变化时开始/停止扫描
 */
public final class DeviceBroadcastReceiver extends BroadcastReceiver {
    public final int kind;

    /** 创建方：DeviceListActivity。 */
    public final Object owner;

    /**
     * owner must be a DeviceListActivity for kind 0. A mismatch throws ClassCastException in
     * onReceive.
     */
    public DeviceBroadcastReceiver(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        switch (kind) {
            case 0: {
                String action = intent.getAction();
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    // A missing extra gives ERROR. That value and the turning-on or turning-off
                    // states match neither branch and are ignored.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                            BluetoothAdapter.ERROR);
                    DeviceListActivity a = (DeviceListActivity) owner;
                    if (state == BluetoothAdapter.STATE_ON) {
                        // 蓝牙已打开：搜索模式下开始扫描
                        if (a.mode == ScanState.SEARCH) {
                            a.startScanIfReady();
                        }
                    } else if (state == BluetoothAdapter.STATE_OFF) {
                        // 蓝牙关闭：停止扫描
                        a.stopScanDevice();
                        a.viewSwitcher.showContent();
                    }
                }
                break;
            }
            // The other kind was a library's connectivity receiver (its executor hand-off) merged
            // into this class.
        }
    }
}
