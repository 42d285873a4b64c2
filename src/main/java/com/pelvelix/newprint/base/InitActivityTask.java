/*
 * Runnable that performs one InitActivity step chosen by taskType, each through a static helper
 * given the activity. 0 hides the loading dialog, 1 starts a Bluetooth scan, 2 shows the default
 * loading dialog, and any other value, such as 3 or -1, cancels Bluetooth discovery.
 */
package com.pelvelix.newprint.base;

public final class InitActivityTask implements Runnable {
    
    public final int taskType;

    public final InitActivity activity;

    public InitActivityTask(final InitActivity activity, final int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                InitActivity.hideLoadingDialog(activity);
                break;
            case 1:
                InitActivity.startBluetoothScan(activity);
                break;
            case 2:
                InitActivity.showDefaultLoadingDialog(activity);
                break;
            default :
                InitActivity.cancelBluetoothDiscovery(activity);
                break;
        }
       
    }

}
