/*
 * Kotlin two-argument callback that takes a device list and the chosen device, replaces the size
 * activity's machines with that list, stores the choice, and queues the machine-name refresh on
 * the UI thread.
 */
package com.pelvelix.newprint.editor;

import com.dorvivia.api.bean.DeviceMachine;

import java.util.ArrayList;
import java.util.List;

public final class DeviceLoadCallback implements kotlin.jvm.functions.Function2 {
    public final LabelEditorSizeActivity activity;

    public DeviceLoadCallback(LabelEditorSizeActivity labelEditorSizeActivity) {
        this.activity = labelEditorSizeActivity;
    }

    @Override
    public final Object invoke(Object devices, Object selected) {
        List list = (List) devices;
        DeviceMachine machine = (DeviceMachine) selected;
        ArrayList arrayList = this.activity.machines;
        // Clearing before addAll makes the list match this load instead of growing with each call.
        arrayList.clear();
        arrayList.addAll(list);
        this.activity.selectedMachine = machine;
        this.activity.runOnUiThread(new SizeUpdateRunnable(this.activity, 1));
        // When fromIntent is true, the width and height already on the activity are left as they
        // are.
        if (!this.activity.fromIntent) {
            this.activity.runOnUiThread(new SizeUpdateRunnable(this.activity, 0));
        }
        return null;
    }
}
