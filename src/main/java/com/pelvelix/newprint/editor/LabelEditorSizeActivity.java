/*
 * Gathers the settings for a new label and then either returns them to the caller or opens
 * LabelEditorActivity. The settings are a name, width and height, a shape, a column count and gap,
 * and an optional background or image. onNewIntent seeds the fields from extras, with defaults of
 * 50 by 15, one column, a gap of 2 and a rectangle. initData fills the inputs, then either uses
 * the machine already held in AppState or loads the printer models. The click handler steps the
 * size, switches the shape, opens the machine and size pickers, asks for camera permission and
 * toggles the advanced panel. Helper callbacks built with this activity share its machine list and
 * fields. A touch that starts outside the focused field clears focus and hides the keyboard.
 */
package com.pelvelix.newprint.editor;

import app.device.callbacks.PrinterModelCache;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.bean.DeviceSelectDialog;
import com.pelvelix.newprint.editor.view.LabelSizeDialog;
import com.pelvelix.newprint.label.LabelTemplateHomeActivity;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.api.bean.DeviceMachine;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.FixImageNewView;
import com.dorvivia.common.view.StyleTextView;

import app.analytics.TrackEvent;
import app.dispatch2.DispatchTask;
import app.generated.Helpers;
import app.prefs.AppUtil;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class LabelEditorSizeActivity extends InitActivity {
    /**
     * Upper limit for width and height when they are stepped by the plus buttons.
     */
    public static final int MAX_SIZE = 300;
    /**
     * Backs the device wheel; the saved machine is found in it with indexOf, which relies on
     * DeviceMachine.equals.
     */
    public final ArrayList machines = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public StyleTextView sizeSummary;
    public DrawableEditTextView nameEdit;
    public DrawableEditTextView widthEdit;
    public DrawableEditTextView heightEdit;
    public Group hintGroup;
    public DeviceSelectDialog machineDialog;
    public LabelSizeDialog templatePopup;
    public DeviceMachine selectedMachine;
    public LinearLayout advancedPanel;
    public LinearLayout advancedToggle;
    public FixImageNewView preview;
    public DrawableTextView toggleLabel;
    public ImageView arrowIcon;
    public AddSubNumberView columnsCounter;
    public AddSubNumberView columnsGapCounter;
    public DrawableTextView shapeOption;
    public int width;
    public int height;
    /**
     * 0 means rectangle and 1 means circle, as set by the two shape buttons.
     */
    public int shape = 0;
    public String fileName;
    /**
     * Image path for the preview; when it is non-empty, the preview shows it in place of the shape
     * drawable.
     */
    public String background;
    /**
     * When non-empty, completion starts the editor with this image extra and no background.
     */
    public String image;
    /**
     * Chooses between returning a result to the caller and starting the label editor on
     * completion.
     */
    public boolean fromIntent = false;

    @Override
    public final int getLayoutId() {
        return R.layout.content_label_editor_size;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is tested, using raw screen coordinates to match
        // getGlobalVisibleRect.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                Rect rect = new Rect();
                v.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(mActivity);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public final void initData() {
        registerPictureSelectModel();
        // The name is shown as a hint, so an empty field still displays it.
        nameEdit.setHint(fileName);
        updateSizeFields();
        // Anchors the hint to the shape button that matches the starting shape.
        updateConstraints();
        selectedMachine = AppState.getSelectedMachine();
        // With a machine already chosen the hint group is hidden, and a DispatchTask is posted
        // only for a new label, not in caller mode.
        if (selectedMachine != null) {
            hintGroup.setVisibility(View.GONE);
            if (!fromIntent) {
                postDelay(new DispatchTask(this, 18), 0);
            }
            return;
        }
        // With no machine the hint stays visible, and the printer models are loaded into
        // DeviceLoadCallback.
        hintGroup.setVisibility(View.VISIBLE);
        PrinterModelCache.loadPrinterModels(this, new DeviceLoadCallback(this));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.img_minus_width).setOnClickListener(this);
        findViewById(R.id.img_plus_width).setOnClickListener(this);
        findViewById(R.id.img_minus_height).setOnClickListener(this);
        findViewById(R.id.img_plus_height).setOnClickListener(this);
        findViewById(R.id.device_type).setOnClickListener(this);
        findViewById(R.id.label_type).setOnClickListener(this);
        findViewById(R.id.fl_complete).setOnClickListener(this);
        findViewById(R.id.connect).setOnClickListener(this);
        findViewById(R.id.iv_capture).setOnClickListener(this);
        findViewById(R.id.shape_circle).setOnClickListener(this);
        findViewById(R.id.shape_rect).setOnClickListener(this);
        findViewById(R.id.iv_capture).setOnClickListener(this);
        advancedToggle.setOnClickListener(this);
        nameEdit.setCallback(new LabelEditorSizeCallback(this, 0));
        widthEdit.setCallback(new LabelEditorSizeCallback(this, 1));
        heightEdit.setCallback(new LabelEditorSizeCallback(this, 2));
        columnsCounter.setCountChangeListener(new LabelEditorSizeCallback(this, 3));
        columnsGapCounter.setCountChangeListener(new LabelEditorSizeCallback(this, 4));
    }

    @Override
    public final void initView() {
        sizeSummary = findViewById(R.id.tv_size);
        TextView hintView = findViewById(R.id.tv_hint_1);
        nameEdit = findViewById(R.id.fileEdit);
        hintGroup = findViewById(R.id.hintGroup);
        widthEdit = findViewById(R.id.widthEdit);
        heightEdit = findViewById(R.id.labelHeightEdit);
        widthEdit = findViewById(R.id.widthEdit);
        heightEdit = findViewById(R.id.labelHeightEdit);
        shapeOption = findViewById(R.id.device_type);
        DrawableTextView labelEditType = findViewById(R.id.label_type);
        preview = findViewById(R.id.icon);
        advancedToggle = findViewById(R.id.advancedToggle);
        advancedPanel = findViewById(R.id.advancedPanel);
        toggleLabel = findViewById(R.id.toggleLabel);
        arrowIcon = findViewById(R.id.arrow_icon);
        columnsCounter = findViewById(R.id.columnsCounter);
        columnsGapCounter = findViewById(R.id.columnsGapCounter);
    }


    @Override
    public final void onClick(int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.img_minus_width:
                // Minus stops at 1, so the width never drops below 1 through this button.
                if (width > 1) {
                    width--;
                    updateSizeFields();
                }
                break;
            case R.id.img_plus_width:
                // Plus stops at MAX_SIZE: at 299 it gives 300, then does nothing.
                if (width < MAX_SIZE) {
                    width++;
                    updateSizeFields();
                }
                break;
            case R.id.img_minus_height:
                if (height > 1) {
                    height--;
                    updateSizeFields();
                }
                break;
            case R.id.img_plus_height:
                if (height < MAX_SIZE) {
                    height++;
                    updateSizeFields();
                }
                break;
            // Choosing a circle forces 50 by 50, then moves the hint, rewrites both inputs and
            // redraws the preview.
            case R.id.shape_circle:
                shape = 1;
                width = 50;
                height = 50;
                updateConstraints();
                updateSizeFields();
                updatePreview();
                break;

            // Choosing a rectangle keeps the current width and height, so the size inputs are not
            // rewritten.
            case R.id.shape_rect:
                shape = 0;
                updatePreview();
                updateConstraints();
                break;
            case R.id.connect:
                startActivity(LabelTemplateHomeActivity.class);
                break;

            case R.id.device_type:
                // The dialog is built once and reused, so the wheel data and the initial selection
                // are set only on the first open.
                if (machineDialog == null) {
                    machineDialog = new DeviceSelectDialog(mContext);
                    machineDialog.wheelView.setData(machines);
                    // If no machine is in memory, the JSON saved under machine_selected is parsed
                    // back. An empty preference leaves the field null.
                    if (AppState.mSelectedMachine == null) {
                        String json = AppUtil.getString(mContext, null, "machine_selected", "");
                        if (!TextUtils.isEmpty(json)) {
                            AppState.mSelectedMachine = JSON.parseObject(json, DeviceMachine.class);
                        }
                    }
                    int index = machines.indexOf(AppState.mSelectedMachine);
                    // indexOf returns -1 for a missing machine; the range check then leaves the
                    // wheel on its default position.
                    if (index >= 0 && index < machineDialog.wheelView.getItemCount()) {
                        machineDialog.wheelView.setSelectedPosition(index);
                    }
                    machineDialog.listener = new SizeEditorListener(this);
                }
                machineDialog.show();
                break;
            case R.id.label_type:
                // Built once; later opens reuse the same popup and listener.
                if (templatePopup == null) {
                    templatePopup = new LabelSizeDialog(mContext);
                    templatePopup.listener = new SizeEditorListener(this);
                }

                if (selectedMachine != null) {
                    // The size list comes from: "50*50" for a circle, otherwise the machine's
                    // label paper size when its paper config has one, otherwise the machine's
                    // sketch. With no machine, the popup shows whatever it last parsed.
                    String sketch = shape == 1 ? "50*50" : selectedMachine.getPaperConfig() != null && selectedMachine.getPaperConfig().getLabelPaperSize() != null ? selectedMachine.getPaperConfig().getLabelPaperSize() : selectedMachine.getSketch();
                    templatePopup.parseSizes(sketch);
                }
                templatePopup.show();
                break;
            case R.id.iv_capture:
                String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                // From Android 13 on, READ_EXTERNAL_STORAGE no longer grants media access, so only
                // the camera permission is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = new String[]{Manifest.permission.CAMERA};
                }
                // The usage tip appears only while a permission is missing, but the request is
                // made in both cases.
                if (!hasPermissions(permissions)) {
                    showPermissionUsageTip(R.string.permissions_camera);
                }
                requestPermission(new LabelEditorSizeCallback(this, 5), permissions);
                break;
            case R.id.fl_complete:
                if (fromIntent) {
                    // These extra keys match the ones onNewIntent reads, so the result can seed
                    // this screen again unchanged.
                    Intent intent = new Intent();
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("height", height);
                    intent.putExtra("width", width);
                    intent.putExtra("columns", (int) columnsCounter.getCurrentValue());
                    intent.putExtra("columns_gap", (int) columnsGapCounter.getCurrentValue());
                    intent.putExtra("background", background);
                    intent.putExtra("image", image);
                    intent.putExtra("shape", shape);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    // Records a tracking event with the template type and size before navigating.
                    Bundle bundle = app.generated.Paths.bundle("type", "new_template");
                    bundle.putInt("width", width);
                    bundle.putInt("height", height);
                    onRecordClick(TrackEvent.clk_tag_print_to_edit, bundle);
                    int columns = (int) columnsCounter.getCurrentValue();
                    int columns_gap = (int) columnsGapCounter.getCurrentValue();
                    // With an image, the editor intent carries the image and no background;
                    // otherwise start passes the background and a null last argument.
                    if (!TextUtils.isEmpty(image)) {
                        Intent intent = Helpers.createIntent(mContext, LabelEditorActivity.class, "fileName", fileName);
                        intent.putExtra("width", width);
                        intent.putExtra("height", height);
                        intent.putExtra("columns", columns);
                        intent.putExtra("columns_gap", columns_gap);
                        intent.putExtra("shape", shape);
                        intent.putExtra("image", image);
                        mContext.startActivity(intent);
                    } else {
                        LabelEditorActivity.start(mContext, fileName, width, height, background, columns, columns_gap, shape, null);
                    }
                }
                // Finishes after either branch, so this screen does not stay under the editor or
                // the caller.
                finish();
                break;
            case R.id.advancedToggle:
                // The expanded state lives in the view's tag. A null tag on the first press counts
                // as collapsed, so the first click expands the panel.
                Boolean expanded = (Boolean) advancedToggle.getTag();
                if (expanded == null) {
                    expanded = false;
                }
                boolean newExpanded = !expanded;
                if (newExpanded) {
                    toggleLabel.setText(R.string.advanced_settings_collapse);
                    // The arrow sits at 0 degrees while expanded and at 180 while collapsed.
                    arrowIcon.setRotation(0f);
                    advancedPanel.setVisibility(View.VISIBLE);
                } else {
                    toggleLabel.setText(R.string.advanced_settings_expand);
                    arrowIcon.setRotation(180f);
                    advancedPanel.setVisibility(View.GONE);
                }
                advancedToggle.setTag(newExpanded);

                break;
        }
    }

    public final void updateSummary() {
        // The string resource takes three arguments, in this order: width, height and column
        // count.
        sizeSummary.setText(MessageFormat.format(getString(R.string.label_size_summary), width, height, (int) columnsCounter.getCurrentValue()));
    }

    public final void updatePreview() {
        // The preview is sized with the current gap. A background path takes precedence over
        // either shape drawable.
        preview.setSize(width, height, (int) columnsGapCounter.getCurrentValue());
        if (!TextUtils.isEmpty(background)) {
            preview.setImageBitmapPath(background);
        } else {
            if (shape == 1) {
                preview.setImageDrawableRes(R.drawable.bg_edit_image_circle);
            } else {
                preview.setImageDrawableRes(R.drawable.bg_edit_image);
            }
        }
    }

    public final void updateSizeFields() {
        // Sizes stay at or below 300 through the buttons, so MessageFormat adds no grouping
        // separator.
        widthEdit.setText(MessageFormat.format("{0}", width));
        heightEdit.setText(MessageFormat.format("{0}", height));
    }

    public final void updateConstraints() {
        // The set is cloned from the live layout, so only the four hint constraints below change
        // and every other view keeps its position.
        ConstraintSet constraintSet = new ConstraintSet();
        ConstraintLayout layout = findViewById(R.id.mRootView);
        constraintSet.clone(layout);
        // Pins tv_hint_1 on all four sides to the selected shape button, so the hint sits over
        // whichever shape is active.
        int referenceId = shape == 1 ? R.id.shape_circle : R.id.shape_rect;
        constraintSet.connect(R.id.tv_hint_1, ConstraintSet.TOP, referenceId, ConstraintSet.TOP, 0);
        constraintSet.connect(R.id.tv_hint_1, ConstraintSet.BOTTOM, referenceId, ConstraintSet.BOTTOM, 0);
        constraintSet.connect(R.id.tv_hint_1, ConstraintSet.START, referenceId, ConstraintSet.START, 0);
        constraintSet.connect(R.id.tv_hint_1, ConstraintSet.END, referenceId, ConstraintSet.END, 0);
        constraintSet.applyTo(layout);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any non-null intent enables caller mode and loads its extras. A missing extra falls back
        // to 50 by 15, one column, a gap of 2 or a rectangle.
        if (intent != null) {
            fromIntent = true;
            fileName = intent.getStringExtra("fileName");
            background = intent.getStringExtra("background");
            image = intent.getStringExtra("image");
            width = intent.getIntExtra("width", 50);
            height = intent.getIntExtra("height", 15);
            int columnCount = intent.getIntExtra("columns", 1);
            int columnGap = intent.getIntExtra("columns_gap", 2);
            shape = intent.getIntExtra("shape", 0);
            columnsCounter.updateValue(columnCount, true, false);
            columnsGapCounter.updateValue(columnGap, true, false);
            preview.setColumnCount(columnCount);
        }
        // With no file name, caller mode is cleared and the size is reset to 50 by 15, even if the
        // intent supplied a size, and a timestamp name is generated. Columns, gap, shape,
        // background and image keep the intent's values. For example, an intent with width 80 and
        // no name ends with width 50.
        if (TextUtils.isEmpty(fileName)) {
            fromIntent = false;
            width = 50;
            height = 15;
            fileName = Helpers.formatNow(dateFormat);
        }
        // Runs after the fields settle, so the summary and preview reflect any reset above.
        updateSummary();
        updatePreview();
    }

}
