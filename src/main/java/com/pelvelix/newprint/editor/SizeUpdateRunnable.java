/*
 * Runs on the UI thread to refresh LabelEditorSizeActivity from its selected machine. Mode 0 reads
 * the machine's label paper size, falling back to its sketch string, parses the first
 * comma-separated entry as width and height, and writes both before calling updateSizeFields. Any
 * other mode shows the machine name in shapeOption. Mode 0 returns without changing the activity
 * when the machine, the string or the first entry is missing or empty, the entry does not have
 * exactly two parts, or a part is not a number. DeviceLoadCallback and SizeEditorListener queue
 * mode 1 before mode 0.
 */
package com.pelvelix.newprint.editor;

import android.text.TextUtils;

public final class SizeUpdateRunnable implements Runnable {
    public final int mode;
    public final LabelEditorSizeActivity activity;

    public SizeUpdateRunnable(LabelEditorSizeActivity labelEditorSizeActivity, int mode) {
        this.mode = mode;
        this.activity = labelEditorSizeActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                if (this.activity.selectedMachine != null) {
                    String sketch = null;
                    // The paper config's label size is used when both it and the config exist;
                    // otherwise the sketch is used.
                    if (this.activity.selectedMachine.getPaperConfig() == null || this.activity.selectedMachine.getPaperConfig().getLabelPaperSize() == null) {
                        sketch = this.activity.selectedMachine.getSketch();
                    } else {
                        sketch = this.activity.selectedMachine.getPaperConfig().getLabelPaperSize();
                    }
                    if (!TextUtils.isEmpty(sketch)) {
                        // The first entry has the form "width*height".
                        String paperSize = sketch.split(",")[0];
                        if (!TextUtils.isEmpty(paperSize)) {
                            // split takes a regular expression, so the star is escaped; for
                            // example "40*30,50*30" gives the entry "40*30", then width 40 and
                            // height 30.
                            String[] lst = paperSize.split("\\*");
                            // Entries such as "40" or "40*30*2" do not split into exactly two
                            // parts and are ignored.
                            if (lst.length == 2) {
                                // Both parts are parsed before either field is written, so "40*a"
                                // throws and the previous size stays.
                                try {
                                    int width = Integer.parseInt(lst[0]);
                                    int height = Integer.parseInt(lst[1]);
                                    this.activity.width = width;
                                    this.activity.height = height;
                                    this.activity.updateSizeFields();
                                    return;
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Any mode other than 0 only updates the name label, and skips it when no machine
                // is selected.
                if (this.activity.selectedMachine != null) {
                    this.activity.shapeOption.setText(this.activity.selectedMachine.getName());
                    return;
                }
                return;
        }
    }
}
