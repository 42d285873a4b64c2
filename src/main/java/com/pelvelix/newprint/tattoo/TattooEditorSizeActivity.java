/*
 * Lets the user set a tattoo canvas size, a print paper size, a unit and a name, then builds a
 * PageSpec from them. onNewIntent decides the mode: with a PageSpec extra the page edits an
 * existing spec (fromEditor) and seeds the four counters from it; otherwise it seeds them from the
 * first saved size in each list, falling back to 210 by 297. initData then applies the saved unit
 * and, outside editor mode, refreshes the sizes and starts picture picking. Pressing done either
 * returns the PageSpec to the caller or opens TattooEditLabelNewActivity with it, and the page
 * closes.
 */
package com.pelvelix.newprint.tattoo;

import app.canvas.CanvasSize;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.editor.view.LabelSizeDialog;
import com.pelvelix.newprint.label.LabelTemplateHomeActivity;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.FixImageView;

import app.prefs.AppUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import app.tattoo.ai.SizeChangeListener;
import app.tattoo.ai.TattooClickListener;
import app.tattoo.ai.TattooEditorSizeCallback;

import com.blankj.utilcode.util.KeyboardUtils;

import app.model3.PageSpec;

/**
 * 标签尺寸选择页面
 *
 */
public class TattooEditorSizeActivity extends InitActivity {

    public ImageView previewImage;
    public DrawableEditTextView nameInput;
    public FixImageView ratioImage;
    public DrawableTextView inchUnitView;
    public DrawableTextView mmUnitView;
    public AddSubNumberView widthCounter;
    public AddSubNumberView heightCounter;
    public AddSubNumberView printWidthCounter;
    public AddSubNumberView printHeightCounter;
    public LabelSizeDialog sizeSelectDialog;
    public LabelSizeDialog presetSelectDialog;
    /**
     * Used to name the label from the current time, with the pattern year.month.day hour:minute,
     * when no name is given.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public String labelName;
    public String imagePath;
    /**
     * True only when onNewIntent received a PageSpec; on done it picks between returning a result
     * and launching the label editor.
     */
    public boolean fromEditor = false;
    public static final int DEFAULT_REQUEST_CODE = 0;


    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // On each new touch that lands outside the focused view's on-screen bounds, focus is
        // dropped and the soft keyboard is hidden; the event is still passed on so the tap reaches
        // its target.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 获取当前焦点的View
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                Rect rect = new Rect();
                currentFocus.getGlobalVisibleRect(rect);

                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    currentFocus.clearFocus();
                    KeyboardUtils.hideSoftInput(mActivity);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 更新预览图片的比例
     */
    public final void updateRatio() {
        // Ratio is width over height, e.g. 100 by 50 gives 2.0; a zero height sets ratio 0 instead
        // of the quotient.
        float ratio = widthCounter.getCurrentValue() / heightCounter.getCurrentValue();
        if (heightCounter.getCurrentValue() == 0) {
            ratioImage.setRatio(0);
        } else {
            ratioImage.setRatio(ratio);
        }
    }

    /**
     * 更新尺寸单位
     */
    public final void updateWidthHeightUnits() {
        // Re-renders each counter's current value and then its unit label, so both follow the
        // current unit selection.
        widthCounter.updateText(widthCounter.currentValue);
        heightCounter.updateText(heightCounter.currentValue);
        updateUnitLabel(widthCounter);
        updateUnitLabel(heightCounter);
    }

    /**
     * 更新AddSubNumberView中显示的单位
     */
    public final void updateUnitLabel(AddSubNumberView view) {
        // A counter with no unit_view child is left unchanged; the label follows mmUnitView's
        // selected state, so setUnitSelection must run first.
        TextView unitView = view.findViewById(R.id.unit_view);
        if (unitView != null) {
            if (mmUnitView.isSelected()) {
                unitView.setText("mm");
            } else {
                unitView.setText("in");
            }
        }
    }

    /**
     * 更新打印尺寸单位
     */
    public final void updatePrintUnits() {
        printWidthCounter.updateText(printWidthCounter.currentValue);
        printHeightCounter.updateText(printHeightCounter.currentValue);
        updateUnitLabel(printWidthCounter);
        updateUnitLabel(printHeightCounter);
    }

    /**
     * 设置单位选中状态
     */
    public final void setUnitSelection(String value) {
        // Null or any value other than "in" and "mm" leaves both selections unchanged.
        if (value == null) {
            return;
        }
        if (value.equals("in")) {
            inchUnitView.setSelected(true);
            mmUnitView.setSelected(false);
        } else if (value.equals("mm")) {
            mmUnitView.setSelected(true);
            inchUnitView.setSelected(false);
        }
    }

    @Override
    public final void onClick(int id) {
        switch (id) {
            case R.id.btn_back: {
                finish();
                break;
            }
            case R.id.inch_unit_view: {
                // The chosen unit is stored under "unit_type" so initData restores it next time,
                // then the views are updated in place.
                AppUtil.putPrefString(this, null, "unit_type", "in");
                setUnitSelection("in");
                updateWidthHeightUnits();
                updatePrintUnits();
                break;
            }
            case R.id.mm_unit_view: {
                AppUtil.putPrefString(this, null, "unit_type", "mm");
                setUnitSelection("mm");
                updateWidthHeightUnits();
                updatePrintUnits();
                break;
            }
            case R.id.preset_view: {
                // The dialog is created once and reused, and its list is refreshed from the saved
                // paper sizes on each open; this dialog's listener is tagged 3, the size dialog's
                // 2.
                if (presetSelectDialog == null) {
                    presetSelectDialog = new LabelSizeDialog(mContext);
                    presetSelectDialog.listener = new SizeChangeListener(this, 3);
                }
                ArrayList<CanvasSize> results = AppUtil.getPaperSizes();
                BaseQuickAdapter presetAdapter = presetSelectDialog.adapter;
                // If the dialog has no adapter, it opens without a refreshed list.
                if (presetAdapter != null) {
                    presetAdapter.setList(results);
                }
                presetSelectDialog.show();
                break;
            }
            case R.id.size_select_view:
                if (sizeSelectDialog == null) {
                    sizeSelectDialog = new LabelSizeDialog(mContext);
                    sizeSelectDialog.listener = new SizeChangeListener(this, 2);
                }
                LabelSizeDialog dialog = sizeSelectDialog;
                // Lists the saved tattoo canvas sizes rather than paper sizes.
                ArrayList<CanvasSize> results = AppUtil.getTattooCanvasSizes();
                BaseQuickAdapter sizeAdapter = dialog.adapter;
                if (sizeAdapter != null) {
                    sizeAdapter.setList(results);
                }
                sizeSelectDialog.show();
                break;
            case R.id.template_view: {
                startActivity(LabelTemplateHomeActivity.class);
                break;
            }
            case R.id.done_view: {
                // Counter values are truncated to int, so 50.9 becomes 50.
                PageSpec param = new PageSpec();
                param.title = labelName;
                param.width = (int) widthCounter.getCurrentValue();
                param.height = (int) heightCounter.getCurrentValue();
                param.defaultWidth = (int) printWidthCounter.getCurrentValue();
                param.defaultHeight = (int) printHeightCounter.getCurrentValue();
                param.label = imagePath;
                // In editor mode the spec goes back to the caller with RESULT_OK and no image
                // check.
                if (fromEditor) {
                    Intent intent = new Intent();
                    intent.putExtra("param", param);
                    setResult(RESULT_OK, intent);
                } else {
                    // Without an existing image file the page shows a toast and stays open,
                    // because the return skips finish.
                    if (imagePath == null || !new File(imagePath).exists()) {
                        showToast(R.string.photo_invalid);
                        return;
                    }
                    Intent editLabelIntent = new Intent(this, TattooEditLabelNewActivity.class);
                    editLabelIntent.putExtra("param", param);
                    startActivity(editLabelIntent);
                }
                finish();
                break;
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reset each time so an intent without a PageSpec leaves editor mode.
        fromEditor = false;
        PageSpec param = null;
        if (intent != null) {
            param = (PageSpec) intent.getSerializableExtra("param");
            if (param != null) {
                fromEditor = true;
                labelName = param.title;
            }
        }
        // labelName is not cleared here, so a name from an earlier intent is kept; only an empty
        // name falls back to the current time.
        if (TextUtils.isEmpty(labelName)) {
            labelName = dateFormat.format(new java.util.Date());
        }
        int width;
        int height;
        int defaultWidth;
        int defaultHeight;
        // A spec's sizes are used as they are; otherwise the first entry of each saved list is
        // taken, with 210 by 297 when a list is empty.
        if (param != null) {
            width = (int) param.width;
            height = (int) param.height;
            defaultWidth = (int) param.defaultWidth;
            defaultHeight = (int) param.defaultHeight;
        } else {
            ArrayList<CanvasSize> tattooCanvasSizes = AppUtil.getTattooCanvasSizes();
            ArrayList<CanvasSize> labelCanvasSizes = AppUtil.getPaperSizes();
            if (!tattooCanvasSizes.isEmpty()) {
                width = tattooCanvasSizes.get(0).width;
                height = tattooCanvasSizes.get(0).height;
            } else {
                width = 210;
                height = 297;
            }
            if (!labelCanvasSizes.isEmpty()) {
                defaultWidth = labelCanvasSizes.get(0).width;
                defaultHeight = labelCanvasSizes.get(0).height;
            } else {
                defaultWidth = 210;
                defaultHeight = 297;
            }
        }
        // Writes to the counters bound in initView, so initView must have run before this.
        widthCounter.updateValue(width, true, false);
        heightCounter.updateValue(height, true, false);
        printWidthCounter.updateValue(defaultWidth, true, false);
        printHeightCounter.updateValue(defaultHeight, true, false);
        updateRatio();
        ratioImage.setImageBitmapRes(R.drawable.ic_undo_reset);
        // The ratio image gets its click handler here, tagged 0.
        ratioImage.setOnClickListener(new TattooClickListener(this, 0));
    }

    @Override
    public final void initData() {
        registerPictureSelectModel();
        // Defaults to "mm" when no unit was saved, which matches the mm selection made in
        // initView.
        String uniteTye = AppUtil.getPrefString(this, null, "unit_type", "mm");
        setUnitSelection(uniteTye);
        nameInput.setHint(labelName);
        // Editor mode keeps the sizes from the PageSpec and only refreshes the text, units and
        // ratio.
        if (!fromEditor) {
            // Outside editor mode the canvas size is reloaded from the first saved tattoo size,
            // and only when one exists.
            ArrayList<CanvasSize> tattooCanvasSizes = AppUtil.getTattooCanvasSizes();
            if (!tattooCanvasSizes.isEmpty()) {
                CanvasSize canvasSize = tattooCanvasSizes.get(0);
                widthCounter.updateValue(canvasSize.width, true, false);
                heightCounter.updateValue(canvasSize.height, true, false);
                updateWidthHeightUnits();
                updateRatio();
            }
            int[] paperSize;
            // The paper size comes from AppState when the stored printer category equals 7, else
            // from the first saved paper size, else 210 by 297.
            if (AppUtil.getPrefInt(App.context, 1, "printer_category_value") == 7) {
                paperSize = AppState.getTattooPaperSize(this);
            } else {
                if (!AppUtil.getPaperSizes().isEmpty()) {
                    CanvasSize canvasSize = AppUtil.getPaperSizes().get(0);
                    paperSize = new int[]{canvasSize.width, canvasSize.height};
                } else {
                    paperSize = new int[]{210, 297};
                }
            }
            // Only a two-element array is applied as width and height; any other length leaves the
            // paper counters as onNewIntent set them.
            if (paperSize.length == 2) {
                int width = paperSize[0];
                int height = paperSize[1];
                printWidthCounter.updateValue(width, true, false);
                printHeightCounter.updateValue(height, true, false);
            }
            // Opens the picture picker; its result goes to a TattooEditorSizeCallback bound to
            // this page.
            getPictureSelectionModel().pick(new TattooEditorSizeCallback(this));
        } else {
            updateWidthHeightUnits();
            updatePrintUnits();
            updateRatio();
        }
    }

    @Override
    public final void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.size_select_view).setOnClickListener(this);
        findViewById(R.id.preset_view).setOnClickListener(this);
        findViewById(R.id.done_view).setOnClickListener(this);
        inchUnitView.setOnClickListener(this);
        mmUnitView.setOnClickListener(this);
        // The name input reports through TattooEditorSizeCallback, like the counter formatters;
        // width and height changes go to SizeChangeListener with tags 0 and 1.
        nameInput.setCallback(new TattooEditorSizeCallback(this));
        widthCounter.setCountChangeListener(new SizeChangeListener(this, 0));
        heightCounter.setCountChangeListener(new SizeChangeListener(this, 1));
    }

    @Override
    public final void initView() {
        previewImage = findViewById(R.id.label_image_view);
        nameInput = findViewById(R.id.title_input);
        // ratioImage is bound to the layout_select view.
        ratioImage = findViewById(R.id.layout_select);
        inchUnitView = findViewById(R.id.inch_unit_view);
        mmUnitView = findViewById(R.id.mm_unit_view);
        widthCounter = findViewById(R.id.printer_width_count_view);
        heightCounter = findViewById(R.id.printer_height_count_view);
        printWidthCounter = findViewById(R.id.paper_width_count_view);
        printHeightCounter = findViewById(R.id.paper_height_count_view);
        // mm is selected by default until initData applies the saved unit.
        mmUnitView.setSelected(true);
        // One formatter instance is shared by all four counters.
        TattooEditorSizeCallback formatter = new TattooEditorSizeCallback(this);
        widthCounter.setShowTextFormatter(formatter);
        heightCounter.setShowTextFormatter(formatter);
        printWidthCounter.setShowTextFormatter(formatter);
        printHeightCounter.setShowTextFormatter(formatter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_activity_editor_size;
    }
}
