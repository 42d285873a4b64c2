/*
 * Runnable that, for kind 0, calls startScanIfReady on the activity; any other kind finishes it
 * through DeviceListActivity.finishImmediately.
 */
package app.device.callbacks;

import com.pelvelix.newprint.device.DeviceListActivity;

public final class DeviceListTask implements Runnable {
    public final int kind;
    public final DeviceListActivity activity;

    public DeviceListTask(DeviceListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        DeviceListActivity activity = this.activity;
        switch (kind) {
            case 0: activity.startScanIfReady(); return;
            default: DeviceListActivity.finishImmediately(activity); return;
        }
    }
}
