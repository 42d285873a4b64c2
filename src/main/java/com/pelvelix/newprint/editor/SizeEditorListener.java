/*
 * Receives picks from the size and device choosers for LabelEditorSizeActivity. A size pick copies
 * width and height onto the activity and refreshes the size fields. A device pick stores the
 * machine, queues the name label and then the machine's paper size on the UI thread, and saves the
 * choice through AppState; unlike DeviceLoadCallback, the paper size is queued whatever fromIntent
 * holds.
 */
package com.pelvelix.newprint.editor;

import app.canvas.CanvasSize;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.bean.DeviceSelectListener;
import com.pelvelix.newprint.editor.view.SizeSelectListener;
import com.dorvivia.api.bean.DeviceMachine;

public final class SizeEditorListener implements DeviceSelectListener, SizeSelectListener {
    public final LabelEditorSizeActivity activity;

    public SizeEditorListener(LabelEditorSizeActivity labelEditorSizeActivity) {
        this.activity = labelEditorSizeActivity;
    }

    @Override
    public void onSizeSelected(CanvasSize canvasSize) {
        LabelEditorSizeActivity labelEditorSizeActivity = this.activity;
        labelEditorSizeActivity.width = canvasSize.width;
        labelEditorSizeActivity.height = canvasSize.height;
        labelEditorSizeActivity.updateSizeFields();
    }

    @Override
    public void onDeviceSelected(DeviceMachine deviceMachine) {
        LabelEditorSizeActivity labelEditorSizeActivity = this.activity;
        labelEditorSizeActivity.selectedMachine = deviceMachine;
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, so either way the name update comes before the size update.
        labelEditorSizeActivity.runOnUiThread(new SizeUpdateRunnable(labelEditorSizeActivity, 1));
        this.activity.runOnUiThread(new SizeUpdateRunnable(this.activity, 0));
        AppState.setSelectedMachine(this.activity.mContext, deviceMachine);
    }
}
