/*
 * Routes edits from the label-size screen back into the activity, with one instance per input and
 * a mode that picks what it drives. Text in mode 0 becomes the file name, in mode 1 the width, and
 * in any other mode the height. Widths and heights are capped at 300, after which the summary and
 * the preview size are refreshed. In mode 3 a value change sets the preview's column count; in
 * other modes it resizes the preview with the current gap counter. Once permissions are granted,
 * it opens the activity's media picker.
 */
package com.pelvelix.newprint.editor;

import android.text.TextUtils;

import app.imageview.EditFieldCallback;
import canvas.ValueChangeListener;
import app.list.PermissionAction;
import app.picker.MediaPicker;
import app.util.CallbackDispatcher;

import java.util.List;

public final class LabelEditorSizeCallback implements EditFieldCallback, ValueChangeListener,
        PermissionAction {

    /**
     * Chooses the field this instance serves; both onTextEdited and onValueChanged branch on it.
     */
    public final int mode;
    public final LabelEditorSizeActivity activity;

    public LabelEditorSizeCallback(LabelEditorSizeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void setGridVisible(boolean visible) {
    }

    private void setRulerVisible(boolean visible) {
    }

    private void setPreviewVisible(boolean visible) {
    }

    /**
     * Empty text is ignored. If parsing fails, the previous width stays and the summary and
     * preview are still refreshed. A value above 300, such as 450, becomes 300, and the edit box
     * is rewritten to "300" with the cursor at index 3, its end.
     */
    private void applyWidth(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                activity.width = Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity.width > 300) {
                activity.width = 300;
                activity.widthEdit.setText(String.valueOf(300));
                activity.widthEdit.setSelection(3);
            }
            activity.updateSummary();
            activity.preview.setSize(activity.width, activity.height, (int) activity.columnsGapCounter.getCurrentValue());
        }
    }

    /**
     * Follows the same empty, parse-failure and 300 cap rules as applyWidth, but for the height
     * box.
     */
    private void applyHeight(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                activity.height = Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity.height > 300) {
                activity.height = 300;
                activity.heightEdit.setText(String.valueOf(300));
                activity.heightEdit.setSelection(3);
            }
            activity.updateSummary();
            // A height of 0 makes the preview square, with the width used for both sides.
            if (activity.height == 0) {
                activity.preview.setSize(activity.width, activity.width, (int) activity.columnsGapCounter.getCurrentValue());
            } else {
                activity.preview.setSize(activity.width, activity.height, (int) activity.columnsGapCounter.getCurrentValue());
            }
        }
    }

    /**
     * Empty text keeps the previous file name.
     */
    private void applyTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            activity.fileName = text;
        }
    }

    @Override
    public void onValueChanged(float value) {
        switch (mode) {
            case 3: {
                LabelEditorSizeActivity activity = this.activity;
                // The float is truncated, so a value of 2.7 gives two columns.
                activity.preview.setColumnCount((int) value);
                activity.updateSummary();
                break;
            }
            default:
                activity.preview.setSize(activity.width, activity.height, (int) activity.columnsGapCounter.getCurrentValue());
                break;
        }
    }

    @Override
    public void onTextEdited(String text) {
        // Any mode other than 0 or 1, mode 3 included, is treated as height.
        if (mode == 0) {
            applyTitle(text);
        } else if (mode == 1) {
            applyWidth(text);
        } else {
            applyHeight(text);
        }
    }

    @Override
    public void onResult(String s) {
    }

    @Override
    public void onFocusedWithText(boolean focusedWithText) {
    }

    @Override
    public void onDenied(List<String> permissionList) {
    }

    /**
     * Opens the media picker once the permissions are held; its results come back through a
     * dispatcher tagged 22.
     */
    @Override
    public void onGranted(List<String> permissionList) {
        LabelEditorSizeActivity activity = this.activity;
        MediaPicker mediaPicker = activity.getPictureSelectionModel();
        mediaPicker.configure(1, true, false);
        mediaPicker.pick(new CallbackDispatcher(this, 22));
    }
}
