/*
 * Reports whether Bluetooth is on to a ToggleListener, reading InitActivity.isBluetoothEnabled
 * when the task runs rather than when it is built.
 */
package com.pelvelix.newprint.base;

import app.permission.ToggleListener;

public final class BluetoothStateCallbackTask implements Runnable {

    public final int taskType;

    public final InitActivity activity;

    public final ToggleListener callback;

    public BluetoothStateCallbackTask(final InitActivity activity, final ToggleListener callback,
                                      final int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.callback = callback;
    }

   @Override
   public final void run() {
        final ToggleListener callback = this.callback;
        final InitActivity activity = this.activity;
       // Case 0 and every other value both pass isBluetoothEnabled() to onToggle, so taskType does
       // not change the outcome. A null callback throws NullPointerException.
       switch (taskType) {
           case 0: {
               final int requestCode = InitActivity.LOCATION_REQUEST_CODE;
               callback.onToggle(activity.isBluetoothEnabled());
               break;
           }
           default: {
               final int requestCode = InitActivity.LOCATION_REQUEST_CODE;
               callback.onToggle(activity.isBluetoothEnabled());
               break;
           }
       }
   }
}
