/*
 * Hosts a tattoo design editor in which image and text items are placed on a TattooFrameImage
 * whose canvas size is kept in millimetres, with rulers along two edges and an export to a
 * printer-sized bitmap. onNewIntent sets the unit and the canvas and paper sizes from a PageSpec,
 * from saved size lists, from defaults or from intent extras. It then loads content from exactly
 * one source: a single image path, a list of picked images, or a saved TattooEditorData. The
 * PageLength fields are shared state, read by ruler drawing, the size labels, frame sizing and
 * export. Most launch paths end in runWhenReady, which queues an ActionTask to run against the
 * laid-out frame.
 */
package com.pelvelix.newprint.tattoo;

import android.app.Activity;
import app.permission.PrinterManager;

import app.common.RenderTask;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.util.BitmapUtils;
import com.pelvelix.newprint.tattoo.view.ImageCanvasData;
import com.pelvelix.newprint.tattoo.view.RulerImageView;
import com.pelvelix.newprint.tattoo.view.TattooDashedGridView;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.dorvivia.common.view.DrawableTextView;
import com.yalantis.ucrop.util.DensityUtil;

import app.prefs.AppUtil;

import app.tattoo.ai.TattooScaledExportTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.tattoo.ai.ActionTask;
import app.tattoo.ai.DecimalFormatter;
import app.tattoo.ai.TattooEditCallback;
import app.tattoo.ai.TattooEditClickListener;
import app.tattoo.ai.TattooEditClickListener2;
import app.tattoo.ai.TattooEditInputCallback;
import app.tattoo.ai.TattooImageLoadCallback;
import app.tattoo.ai.TattooStateListener;
import app.tattoo.ai.TattooLayoutParams;

import org.json.JSONArray;
import org.opencv.algorithm.OpenCVUtils;

import app.model3.PageLength;
import app.model3.PageSpec;

import app.canvas.CanvasSize;

import app.util2.AppUtils;

import app.popup.BaseDialog;

import canvas.EnhancedImageText;
import canvas.CanvasListener;
import canvas.ImageCanvas;

/**
 * Implements CanvasListener and registers itself on the frame in initView, so frame events reach
 * onCanvasSelected and onChanged, which refresh the size labels and hide panels.
 */
public class TattooEditPageActivity extends InitActivity implements CanvasListener {
    /**
     * Key for the list of image paths; onNewIntent reads the same literal "select_image".
     */
    public static final String INTENT_KEY_SELECT_IMAGE = "select_image";
    public int editMode;
    /**
     * The editing surface that owns the item list and the current selection; most methods
     * dereference it without a check, so they need initView to have run first.
     */
    public TattooFrameImage frameImage;
    public boolean isTextEdit;
    public RulerImageView horizontalRuler;
    public RulerImageView verticalRuler;
    public InputMethodManager inputMethodManager;
    public boolean fromSplit;
    // the lucky-star balance the last 3D status or consume answer reported
    public int pendingCount;
    public TextView widthLabel;
    public TextView widthValueText;
    public TextView heightValueText;
    public ConstraintLayout rulerContainer;
    // the area the frame is fitted into (ActionTask kind 2 measures it)
    public ConstraintLayout containerLayout;
    public ConstraintLayout toolPanel;
    public DrawableTextView rotateButton;
    public DrawableTextView cropButton;
    public DrawableTextView flipButton;
    public DrawableTextView checkButton;
    public DrawableTextView deleteButton;
    /**
     * Final and true, so the check in updateFrameSize always passes and the frame size is always
     * applied.
     */
    public final boolean useMillimeter = true;
    /**
     * Either "mm" or "in". onNewIntent reloads it from the "unit_type" preference, defaulting to
     * "mm"; setValueByUnit and drawRuler treat any other value as inches or ignore it.
     */
    public String unitType = "mm";
    /**
     * Canvas width, and on the next line canvas height; export and ruler length are derived from
     * both.
     */
    public final PageLength canvasSize = new PageLength();
    public final PageLength canvasHeightSize = new PageLength();
    /**
     * Paper width and height; the paper width sets the frame's image margin in onNewIntent.
     */
    public final PageLength paperSize = new PageLength();
    public final PageLength paperHeightSize = new PageLength();
    /**
     * Width and height of the selected item, shown in the bottom panel and converted to frame
     * pixels by updateFrameSize.
     */
    public final PageLength widthSize = new PageLength();
    public final PageLength heightSize = new PageLength();
    public View bottomPanel;
    public TattooEditCallback paperPickerHelper;
    public DrawableTextView unitToggle;
    public View unitPanel;
    /**
     * The "param" extra; null when absent, in which case saved size lists or A-size defaults are
     * used.
     */
    public PageSpec paramData = null;
    public InputDialog loadingDialog;
    public boolean selectedState = true;
    public ImageCanvas currentSticker;
    /**
     * A single instance that saveUndoState overwrites and hands to every RenderTask it starts.
     */
    public final TattooLayoutParams undoState = new TattooLayoutParams();
    public TattooDashedGridView dashedGrid;
    /**
     * Grid line counts for dashedGrid, default 1×1; initData pushes them to the grid, and
     * onNewIntent may replace them from extras or from editor data.
     */
    public int rowCount = 1;
    public int columnCount = 1;
    public TattooEditorData editorData;
    public String designName;
    public SheetPanel textEditorDialog;
    public boolean isFromSplit = false;

    /**
     * Opens the editor on a saved design passed as a Serializable "editor" extra; a null context
     * is ignored.
     */
    public static void start(Context context, TattooEditorData data) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, TattooEditPageActivity.class);
        intent.putExtra("editor", data);
        context.startActivity(intent);
    }

    /**
     * Opens the editor with a list of image file paths, which onNewIntent decodes and adds in
     * order.
     */
    public static void startWithImages(Context mContext, ArrayList<String> paths) {
        if (mContext == null) {
            return;
        }
        Intent intent = new Intent(mContext, TattooEditPageActivity.class);
        intent.putStringArrayListExtra(INTENT_KEY_SELECT_IMAGE, paths);
        mContext.startActivity(intent);
    }

    /**
     * Adds one bitmap as a new selected item. The copy flattens transparency onto white, the
     * previous selection is cleared, the size is capped, and the new item is selected and gets its
     * adjustment pass before the load callback is queued to run after layout.
     */
    public final void addImageFromBitmap(Bitmap original) {
        Bitmap copy = copyBitmap(original);
        if (frameImage != null) {
            ImageCanvas sel = frameImage.selectedItem;
            // Clearing touched makes hasSelectedSticker false for the old item, so only the new
            // item counts as selected.
            if (sel != null && sel.touched) {
                sel.touched = false;
            }
        }
        // Caps the pixel size before wrapping, so large photos do not become oversized canvas
        // items.
        Bitmap scaled = com.bumptech.glide.PrintHelpers.limitBitmapSize(copy);
        ImageCanvas imageCanvas = new ImageCanvas(mContext, scaled);
        frameImage.addItem(imageCanvas);
        frameImage.setTouchCanvas(imageCanvas);
        if (frameImage.selectedItem != null) {
            saveUndoState(frameImage.selectedItem);
        }
        // Runs through runWhenReady so the callback sees the frame with its millimetre width
        // already set.
        runWhenReady(new TattooImageLoadCallback(this, imageCanvas));
    }

    @Override
    public final void initData() {
        registerPictureSelectModel();
        OpenCVUtils.getInstance().initOpenCV(this, new TattooEditCallback(this, 0));
        dashedGrid.setRows(rowCount);
        dashedGrid.setColumns(columnCount);
    }

    @Override
    public final void initListener() {
        // The download icon goes through listener kind 4 of the shared click listener class.
        findViewById(R.id.iv_download_tattoo).setOnClickListener(new TattooEditClickListener2(this, 4));
    }

    @Override
    public final void initView() {
        paperPickerHelper = new TattooEditCallback(this, 1);
        bottomPanel = findViewById(R.id.bottom_panel);
        toolPanel = findViewById(R.id.tool_panel);
        cropButton = findViewById(R.id.btn_tool_crop);
        rotateButton = findViewById(R.id.btn_tool_rotate);
        checkButton = findViewById(R.id.btn_tool_check);
        flipButton = findViewById(R.id.btn_tool_flip);
        deleteButton = findViewById(R.id.btn_tool_delete);
        cropButton.setOnClickListener(new TattooEditClickListener2(this, 7));
        flipButton.setOnClickListener(new TattooEditClickListener2(this, 8));
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        frameImage = findViewById(R.id.tattoo_frame_image);
        // The frame gets the input method service so it can show and hide the keyboard for text
        // items.
        frameImage.setInputMethod(inputMethodManager);
        frameImage.setCheckSize(new TattooEditCallback(this, 7));
        frameImage.clickListener = new TattooEditCallback(this, 8);
        frameImage.touchEndListener = new TattooEditCallback(this, 9);
        frameImage.setOnTextEditListener(new TattooEditCallback(this, 10));
        horizontalRuler = findViewById(R.id.horizontal_ruler_view);
        // Each ruler gets its own callback object and is invalidated once so it draws as soon as
        // it is laid out.
        horizontalRuler.setDrawCallback(new TattooEditCallback(this, 11));
        horizontalRuler.invalidate();
        verticalRuler = findViewById(R.id.vertical_ruler_view);
        verticalRuler.setOrientation(RulerImageView.VERTICAL);
        verticalRuler.setDrawCallback(new TattooEditCallback(this, 12));
        verticalRuler.invalidate();
        unitPanel = findViewById(R.id.ruler_tool_bottom);
        unitPanel.setOnClickListener(new TattooEditClickListener2(this, 5));
        findViewById(R.id.btn_ruler_collapse).setOnClickListener(new TattooEditClickListener2(this, 6));
        toolPanel.findViewById(R.id.btn_sticker_layer_up1).setOnClickListener(new TattooEditClickListener(this, 7));
        toolPanel.findViewById(R.id.btn_sticker_layer_down1).setOnClickListener(new TattooEditClickListener(this, 8));
        toolPanel.findViewById(R.id.btn_sticker_flip_x1).setOnClickListener(new TattooEditClickListener(this, 9));
        toolPanel.findViewById(R.id.btn_sticker_flip_y1).setOnClickListener(new TattooEditClickListener(this, 1));
        frameImage.setOnImageLabelListener(this);
        // The unit toggle's selected state mirrors selectedState, and onNewIntent reapplies it.
        unitToggle = bottomPanel.findViewById(R.id.btn_unit_spin);
        unitToggle.setSelected(selectedState);
        unitToggle.setOnClickListener(new TattooEditClickListener2(this, 0));
        findViewById(R.id.tv_hint).setOnClickListener(new TattooEditClickListener(this, 0));
        rulerContainer = findViewById(R.id.center_bottom_tools_container);
        containerLayout = findViewById(R.id.container_layout);
        widthLabel = findViewById(R.id.tv_label_width_label);
        widthValueText = bottomPanel.findViewById(R.id.tv_label_width);
        widthValueText.setOnClickListener(new TattooEditClickListener(this, 2));
        heightValueText = bottomPanel.findViewById(R.id.tv_height);
        heightValueText.setOnClickListener(new TattooEditClickListener(this, 3));
        widthLabel.setOnClickListener(new TattooEditClickListener(this, 4));
        rotateButton.setOnClickListener(new TattooEditClickListener2(this, 1));
        checkButton.setOnClickListener(new TattooEditClickListener2(this, 2));
        deleteButton.setOnClickListener(new TattooEditClickListener2(this, 3));
        findViewById(R.id.btn_color_adjust).setOnClickListener(new TattooEditClickListener(this, 5));
        // The check button uses a throttled listener, so rapid taps do not fire the action
        // repeatedly.
        AppUtils.setThrottledClickListener(findViewById(R.id.check_tv), new TattooEditClickListener(this, 6));
        dashedGrid = findViewById(R.id.grid_line_view);
    }

    /**
     * Only canvas and item lengths get the new unit; paper lengths keep theirs, since they are
     * only read in millimetres here.
     */
    public final void setUnit(String unit) {
        canvasSize.unit = unit;
        canvasHeightSize.unit = unit;
        widthSize.unit = unit;
        heightSize.unit = unit;
    }

    /**
     * Draws one ruler for the current unit. It starts from a base step of 1 mm or 0.1 in and
     * widens the step to 2×, 3×… the base until the pixel spacing reaches 3dp. For example, with a
     * 210 mm canvas, 630 px of width and 3dp = 9 px, a 1 mm step gives 210 ticks at 3 px and 2 mm
     * gives 6 px, but 3 mm gives 70 ticks at 9 px, which is accepted.
     */
    public static void drawRuler(TattooEditPageActivity activity, Canvas canvas, boolean isHorizontal, int width, int height) {
        final int minSpacing = DensityUtil.dip2px(activity, 3.0f);
        int measuredSize = isHorizontal ? activity.frameImage.getMeasuredWidth() : activity.frameImage.getMeasuredHeight();
        String unit = activity.unitType;
        float sizeVal;
        float baseIncrement;
        if (unit != null && unit.equals("mm")) {
            sizeVal = isHorizontal ? activity.canvasSize.millimeters : activity.canvasHeightSize.millimeters;
            baseIncrement = 1.0f;
        } else {
            baseIncrement = 0.1f;
            sizeVal = isHorizontal ? activity.canvasSize.inches : activity.canvasHeightSize.inches;
        }
        float unitIncrement = baseIncrement;
        int counter = 1;
        // Widen the tick step until neighbouring ticks are at least 3dp apart
        while (true) {
            // Truncates, so a canvas that is not a whole number of steps drops its last partial
            // tick.
            int tickCount = (int) (sizeVal / unitIncrement);
            float spacing = measuredSize / (tickCount * 1.0f);
            if (spacing >= minSpacing) {
                String au = activity.unitType;
                // Holds the step size (valueMin) and pixel spacing (valueMax); each label is the
                // step times the tick index, formatted in the current unit.
                DecimalFormatter decimalFormatter = new DecimalFormatter(1);
                decimalFormatter.unit = au;
                decimalFormatter.valueMin = unitIncrement;
                decimalFormatter.valueMax = spacing;
                if (isHorizontal) {
                    Paint xBesselPaint = new Paint();
                    xBesselPaint.setColor(Color.BLACK);
                    xBesselPaint.setStrokeWidth(2.0f);
                    xBesselPaint.setTextSize(16.0f);
                    int y = height;
                    // Ticks grow from the ruler's bottom edge: short ticks span the bottom 20% of
                    // its height and every tenth, longer tick spans 40%.
                    int yShort = (int) (0.8d * y);
                    int yLong = (int) (y * 0.6d);
                    for (int tick = 0; tick <= tickCount; tick++) {
                        int realX = (int) ((decimalFormatter.valueMax * tick) + 0);
                        String label = decimalFormatter.format(decimalFormatter.valueMin * tick);
                        if (tick % 10 != 0) {
                            canvas.drawLine(realX, y, realX, yShort, xBesselPaint);
                        } else {
                            canvas.drawLine(realX, y, realX, yLong, xBesselPaint);
                            String tickUnit = activity.unitType;
                            if (tickUnit != null && tickUnit.equals("mm")) {
                                float paddingY = yLong - 10;
                                // The label sits 10 px above the top of the long tick,
                                // horizontally starting at the tick.
                                canvas.drawText(label, realX, paddingY, xBesselPaint);
                            } else {
                                float paddingY = yLong - 10;
                                canvas.drawText(label, realX, paddingY, xBesselPaint);
                            }
                        }
                    }
                } else {
                    Paint yBesselPaint = new Paint();
                    yBesselPaint.setColor(Color.BLACK);
                    yBesselPaint.setStrokeWidth(2.0f);
                    yBesselPaint.setTextSize(16.0f);
                    int x = width;
                    // In the vertical ruler, ticks grow from the right edge leftward, with the
                    // same 20% and 40% proportions applied to the width.
                    int xShort = (int) (0.8d * x);
                    int xLong = (int) (x * 0.6d);
                    for (int tick = 0; tick <= tickCount; tick++) {
                        int realY = (int) ((decimalFormatter.valueMax * tick) + 0);
                        String label = decimalFormatter.format(decimalFormatter.valueMin * tick);
                        if (tick % 10 != 0) {
                            canvas.drawLine(x, realY, xShort, realY, yBesselPaint);
                        } else {
                            float xOffset = xLong;
                            float yOffset = realY;
                            canvas.drawLine(x, yOffset, xOffset, yOffset, yBesselPaint);
                            // Rotates −90° about the tick end so the label runs along the ruler;
                            // the matching +90° rotation restores the canvas for the following
                            // ticks.
                            canvas.rotate(-90.0f, xOffset, yOffset);
                            float paddingX = xLong - 10;
                            canvas.drawText(label, paddingX, realY - 5, yBesselPaint);
                            canvas.rotate(90.0f, xOffset, yOffset);
                        }
                    }
                }
                return;
            }
            counter++;
            unitIncrement = counter * baseIncrement;
        }
    }

    /**
     * Renders the items inside bounds at print resolution. The target width is the canvas
     * millimetres × 12 on high-resolution printers, otherwise × 8, and scale is that width over
     * the bounds width. For example, with a 100 mm canvas at high resolution and 400×300 bounds,
     * the target is 1200 px and scale is 3, giving a 1200×900 bitmap.
     */
    public static Bitmap createPrintBitmap(TattooEditPageActivity activity, RectF bounds) {
        int widthMillimeters = (int) activity.canvasSize.millimeters;
        PrinterManager.getInstance();
        int targetWidth = PrinterManager.isHighResolution() ? widthMillimeters * 12 : widthMillimeters * 8;
        int boundsWidth = (int) bounds.width();
        int boundsHeight = (int) bounds.height();
        int boundsLeft = (int) bounds.left;
        int boundsTop = (int) bounds.top;
        float widthFloat = boundsWidth;
        float scale = targetWidth / (1.0f * widthFloat);
        Log.d("TattooEditPageActivity", "printBitmap scale: " + scale);
        Bitmap bitmap = Bitmap.createBitmap((int) (widthFloat * scale), (int) (boundsHeight * scale), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The colour −1 is opaque white in ARGB, so empty areas print white rather than
        // transparent.
        canvas.drawColor(-1);
        // The negative offsets shift drawing so that the top-left corner of bounds lands at the
        // bitmap origin.
        activity.frameImage.drawItems(canvas, scale, -(int) (boundsLeft * scale), -(int) (boundsTop * scale));
        return bitmap;
    }

    /**
     * Gives the frame the canvas width truncated to whole millimetres, then posts ActionTask kind
     * 2 to the frame's queue so it runs after the current UI work, when measurements are
     * available. The listener may be null, as on the fallback launch path.
     */
    public final void runWhenReady(TattooStateListener tattooStateListener) {
        int roundVal = (int) canvasSize.millimeters;
        frameImage.setRequireWithMM(roundVal);
        frameImage.post(new ActionTask(2, this, tattooStateListener));
    }

    /**
     * Returns a same-size, same-config copy drawn over white, so transparent pixels become white;
     * a null input returns null.
     */
    public static Bitmap copyBitmap(Bitmap input) {
        if (input == null) {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(), input.getConfig());
        Canvas canvas = new Canvas(output);
        canvas.drawColor(-1);
        canvas.drawBitmap(input, 0.0f, 0.0f, null);
        return output;
    }

    /**
     * Decodes and adds each path in order, running saveUndoState on each item. On the first failed
     * decode it shows a toast and stops, keeping the items already added. Selection is left to the
     * caller.
     */
    public final void addImagesFromList(ArrayList<String> imagePaths) {
        if (imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                Bitmap bitmap = BitmapUtils.decodeSampledBitmap(this, imagePaths.get(i));
                if (bitmap == null) {
                    showToast(getResources().getString(R.string.pipeings2));
                    return;
                }
                Bitmap copiedBitmap = copyBitmap(bitmap);
                ImageCanvas body = new ImageCanvas(mContext, copiedBitmap);
                frameImage.addItem(body);
                saveUndoState(body);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The unit is re-read on each intent, so a preference change takes effect on the next
        // launch.
        unitType = AppUtil.getPrefString(this, null, "unit_type", "mm");
        paramData = (PageSpec) intent.getSerializableExtra("param");
        setUnit(unitType);
        PageSpec pageSpec = paramData;
        PageLength canvasWidth = canvasSize;
        PageLength canvasHeight = canvasHeightSize;
        PageLength paperHeight = paperHeightSize;
        PageLength paperWidth = paperSize;
        // Size priority: the PageSpec, then the first saved tattoo and paper sizes, and 210×297 mm
        // for whichever list is empty.
        if (pageSpec != null) {
            canvasWidth.setMillimeters(pageSpec.width);
            canvasHeight.setMillimeters(paramData.height);
            paperWidth.setMillimeters(paramData.defaultWidth);
            paperHeight.setMillimeters(paramData.defaultHeight);
        } else {
            ArrayList<CanvasSize> tattooSizes = AppUtil.getTattooCanvasSizes();
            ArrayList<CanvasSize> paperSizes = AppUtil.getPaperSizes();
            if (!tattooSizes.isEmpty()) {
                canvasWidth.setMillimeters(tattooSizes.get(0).width);
                canvasHeight.setMillimeters(tattooSizes.get(0).height);
            } else {
                canvasWidth.setMillimeters(210.0f);
                canvasHeight.setMillimeters(297.0f);
            }
            if (!paperSizes.isEmpty()) {
                paperWidth.setMillimeters(paperSizes.get(0).width);
                paperHeight.setMillimeters(paperSizes.get(0).height);
            } else {
                paperWidth.setMillimeters(210.0f);
                paperHeight.setMillimeters(297.0f);
            }
        }
        unitToggle.setSelected(selectedState);
        // Extras override the sizes only when a path is present and both canvas dimensions are
        // positive; the paper sizes are read without a check and become 0 when missing.
        if (!(intent.getStringExtra("path") == null || intent.getFloatExtra("canvasWidth", 0.0f) <= 0.0f || intent.getFloatExtra("canvasHeight", 0.0f) <= 0.0f)) {
            canvasWidth.setMillimeters(intent.getFloatExtra("canvasWidth", 0.0f));
            canvasHeight.setMillimeters(intent.getFloatExtra("canvasHeight", 0.0f));
            paperWidth.setMillimeters(intent.getFloatExtra("paperWidth", 0.0f));
            paperHeight.setMillimeters(intent.getFloatExtra("paperHeight", 0.0f));
            rowCount = intent.getIntExtra("row", 1);
            columnCount = intent.getIntExtra("column", 1);
            isFromSplit = intent.getBooleanExtra("isFromSplit", false);
        }
        updateSizeText();
        updateWidthText();
        updateHeightText();
        // The margin is paper width × 0.11904762, truncated; for example, 210 mm gives 25.0000002,
        // so 25.
        frameImage.setImageMarinMM((int) (paperWidth.millimeters * 0.11904762f));
        String groundPath = intent.getStringExtra("path");
        // Without a "path" extra, the PageSpec label is used as the image path.
        if (groundPath == null) {
            PageSpec pageSpec2 = paramData;
            if (pageSpec2 != null) {
                groundPath = pageSpec2.label;
            }
        }
        // A single image path wins: the returns here and below mean the list and editor data are
        // ignored whenever an earlier source is present.
        if (groundPath != null) {
            addImageFromBitmap(BitmapUtils.decodeSampledBitmap(this, groundPath));
            return;
        }
        ArrayList<String> stringArrayList = intent.getStringArrayListExtra("select_image");
        if (stringArrayList != null && !stringArrayList.isEmpty()) {
            addImagesFromList(stringArrayList);
            // The last image added becomes the selection, and a further callback is queued after
            // layout.
            if (frameImage.getmList().size() > 0) {
                frameImage.setTouchCanvas(frameImage.getmList().get(frameImage.getmList().size() - 1));
                runWhenReady(new TattooEditInputCallback(this, 2));
            }
            return;
        }
        // Restores a saved design: the sizes come from the record, and each element of the
        // stickers JSON array is an object carrying "strBitmapPath", "matrix" and the
        // ImageCanvasData fields.
        TattooEditorData editorData = (TattooEditorData) intent.getSerializableExtra("editor");
        if (editorData != null) {
            try {
                this.editorData = editorData;
                canvasWidth.setMillimeters(editorData.getCanvasWidth());
                canvasHeight.setMillimeters(editorData.getCanvasHeight());
                paperWidth.setMillimeters(editorData.getPaperWidth());
                paperHeight.setMillimeters(editorData.getPaperHeight());
                JSONArray names = new JSONArray(editorData.getStickers());
                this.designName = editorData.getName();
                new JSONObject();
                for (int index = 0; index < names.length(); index++) {
                    // The bitmap is decoded for every entry, including text entries, where it goes
                    // unused.
                    JSONObject stickerJson = JSON.parseObject(names.optString(index));
                    Bitmap stickerBitmap = BitmapUtils.decodeSampledBitmap(this, stickerJson.getString("strBitmapPath"));
                    ImageCanvasData data = JSON.parseObject(stickerJson.toJSONString(), ImageCanvasData.class);
                    ImageCanvas imageCanvas;
                    // Type 0 builds an image item; any other type builds a text item from the
                    // saved text, and each style property is then applied one at a time. Each
                    // property is only applied when the item reports type 1 and has a text layer.
                    // Most setters re-run applyPaint and updateStaticLayout so the layout reflects
                    // the styles applied so far.
                    if (data.getType() == 0) {
                        imageCanvas = new ImageCanvas(mContext, stickerBitmap);
                    } else {
                        imageCanvas = new ImageCanvas(data.getText(), mContext);
                        float textSize = data.getTextSize();
                        if (imageCanvas.type == 1) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                text.textSize = textSize;
                                text.applyPaint();
                                text.updateStaticLayout();
                                imageCanvas.updateTextBounds();
                            }
                        }
                        int textAlign = data.getTextAlign();
                        if (imageCanvas.type == 1) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                // Alignment code 2 maps to opposite, 1 to centre, and anything
                                // else to normal.
                                if (textAlign == 2) {
                                    text.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                                } else if (textAlign == 1) {
                                    text.alignment = Layout.Alignment.ALIGN_CENTER;
                                } else {
                                    text.alignment = Layout.Alignment.ALIGN_NORMAL;
                                }
                            }
                        }
                        boolean bold = data.isBold();
                        if (imageCanvas.type == 1) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                text.bold = bold;
                                text.applyPaint();
                                text.updateStaticLayout();
                                imageCanvas.updateTextBounds();
                            }
                        }
                        boolean italic = data.isItalic();
                        if (imageCanvas.type == 1) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                text.italic = italic;
                                text.applyPaint();
                                text.updateStaticLayout();
                                imageCanvas.updateTextBounds();
                            }
                        }
                        boolean underline = data.isUnderline();
                        if (imageCanvas.type == 1) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                text.underline = underline;
                                text.applyPaint();
                                text.updateStaticLayout();
                            }
                        }
                        boolean strikethrough = data.isStrikethrough();
                        if (imageCanvas.type == 1) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                text.strikethrough = strikethrough;
                                text.applyPaint();
                                text.updateStaticLayout();
                            }
                        }
                        float letterSpacing = data.getLetterSpacing();
                        if (imageCanvas.type == 1) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                text.letterSpacing = letterSpacing;
                                text.applyPaint();
                                text.updateStaticLayout();
                                imageCanvas.updateTextBounds();
                            }
                        }
                        float lineSpacingExtra = data.getLineSpacingExtra();
                        if (imageCanvas.type == 1) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                text.lineSpacing = lineSpacingExtra;
                                text.updateStaticLayout();
                                imageCanvas.updateTextBounds();
                            }
                        }
                        int typefaceId = data.getTypefaceId();
                        String typefacePath = data.getTypefacePath();
                        if (imageCanvas.type == 1) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                text.typefaceId = typefaceId;
                                text.typefacePath = typefacePath;
                                text.applyPaint();
                                text.updateStaticLayout();
                                imageCanvas.updateTextBounds();
                            }
                        }
                        // The saved width is raised to at least 50; a stored 30 becomes 50.
                        if (data.getWidth() > 0) {
                            EnhancedImageText text = imageCanvas.textLayer;
                            if (text != null) {
                                text.width = Math.max(data.getWidth(), 50);
                                text.updateStaticLayout();
                                imageCanvas.updateTextBounds();
                            }
                        }
                    }
                    imageCanvas.centerY = data.getCenterY();
                    imageCanvas.centerX = data.getCenterX();
                    // Only image items get their saved width and height back; text items keep the
                    // size computed from their layout.
                    if (data.getType() == 0) {
                        imageCanvas.height = data.getHeight();
                        imageCanvas.width = data.getWidth();
                    }
                    imageCanvas.marginLeft = data.getMarginLeft();
                    imageCanvas.marginTop = data.getMarginTop();
                    imageCanvas.type = data.getType();
                    // The matrix is stored as Matrix.toString(), e.g. "Matrix{[a, b, c][d, e, f][g, h, i]}"
                    String[] split = stickerJson.getString("matrix").replace("Matrix{[", "").replace("]}", "").replace("][", ",").split(",");
                    float[] values = new float[9];
                    for (int valueIndex = 0; valueIndex < split.length; valueIndex++) {
                        values[valueIndex] = Float.parseFloat(split[valueIndex]);
                    }
                    Matrix matrix = new Matrix();
                    matrix.setValues(values);
                    imageCanvas.matrix = matrix;
                    imageCanvas.updateCenter();
                    // Items are appended straight to itemList rather than through addItem, and the
                    // frame's height is recomputed and redrawn after each one.
                    frameImage.itemList.add(imageCanvas);
                    frameImage.updateCanvasHeight(true);
                    frameImage.invalidate();
                }
                updateSizeText();
                if (frameImage.getmList().size() > 0) {
                    frameImage.setTouchCanvas(frameImage.getmList().get(frameImage.getmList().size() - 1));
                    runWhenReady(new ParamSwitchAdapter(14));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Editor launches return here without runWhenReady(null); only a non-empty restore queues
        // its callback.
        if (editorData != null) {
            rowCount = editorData.getRowLine();
            columnCount = editorData.getColumnLine();
            return;
        }
        // Reached when no image or design was supplied; the frame is still sized to the canvas
        // width.
        runWhenReady(null);
    }

    public final void updateSizeText() {
        // Joins the width and height display texts with "*" and appends the unit.
        String sizeText = canvasSize.displayText() + "*" + canvasHeightSize.displayText() + unitType;
        widthLabel.setText(sizeText);
    }

    /**
     * Turns off item touch, requires items to be present via getBoundRect, then captures and
     * scales the frame. If capture throws or yields an empty bitmap, the dialog is dismissed and a
     * toast is shown. Otherwise the millimetre sizes and bitmap are handed to
     * TattooScaledExportTask.
     */
    public final void exportTattoo() {
        if (frameImage == null) {
            return;
        }
        frameImage.setImageTouch(false);
        if (frameImage.getBoundRect() == null) {
            showToast(R.string.remind_place_input_tattoo);
            return;
        }
        showLoadingDialog();
        float widthMillimeters = canvasSize.millimeters;
        float heightMillimeters = canvasHeightSize.millimeters;
        Bitmap rawBitmap;
        try {
            rawBitmap = getScaledBitmap();
        } catch (Exception e) {
            dismissLoadingDialog();
            showToast(R.string.write_canvas_failed);
            return;
        }
        if (rawBitmap != null && rawBitmap.getWidth() > 0 && rawBitmap.getHeight() > 0) {
            // A new cached thread pool is created for each export.
            Executors.newCachedThreadPool().execute(new TattooScaledExportTask(widthMillimeters, heightMillimeters, this, 1, rawBitmap));
            return;
        }
        dismissLoadingDialog();
        showToast(R.string.write_canvas_failed);
    }

    /**
     * Captures the frame view as drawn and stretches it to canvas millimetres × 12 or × 8; for
     * example, 100×150 mm at low resolution gives 800×1200. If the view's aspect differs from the
     * canvas, the image is distorted.
     */
    public final Bitmap getScaledBitmap() {
        PrinterManager.getInstance();
        boolean highResolution = PrinterManager.isHighResolution();
        int scaledWidth = (int) (canvasSize.millimeters * (highResolution ? 12 : 8));
        int scaledHeight = (int) (canvasHeightSize.millimeters * (highResolution ? 12 : 8));
        return Bitmap.createScaledBitmap(BitmapUtils.captureView(frameImage), scaledWidth, scaledHeight, true);
    }

    /**
     * Copies the item's tint (negative values clamped to 0), border, brightness, contrast,
     * saturation and layer into the shared undoState fields. It then starts a RenderTask on the
     * item's bitmap, with a load callback bound to the item.
     */
    public final void saveUndoState(ImageCanvas imageCanvas) {
        TattooLayoutParams undoState = this.undoState;
        if (!(imageCanvas == null || undoState == null)) {
            int fontIndex = imageCanvas.tintColor;
            undoState.fontIndex = fontIndex < 0 ? 0 : fontIndex;
            undoState.alignIndex = imageCanvas.borderColor;
            undoState.rowCount = imageCanvas.brightness;
            undoState.marginLeft = imageCanvas.contrast;
            undoState.marginTop = imageCanvas.saturation;
            undoState.colorIndex = imageCanvas.layer;
        }
        // Runs even for a null item, with a null bitmap.
        RenderTask adjustTask = new RenderTask(undoState);
        adjustTask.bitmap = imageCanvas != null ? imageCanvas.bitmap : null;
        adjustTask.listener = new TattooImageLoadCallback(this, imageCanvas);
        adjustTask.execute(new Void[0]);
    }

    /**
     * Converts the selected item's millimetre size to frame pixels in proportion to the canvas
     * size: ceil(item mm / canvas mm × frame px). For example, 50 mm on a 200 mm canvas in an 800
     * px frame gives 200 px. It does nothing before initView creates the helper.
     */
    public final void updateFrameSize() {
        TattooEditCallback cropHelper = paperPickerHelper;
        if (cropHelper != null) {
            int frameWidth = (int) Math.ceil(widthSize.millimeters / canvasSize.millimeters * frameImage.getWidth());
            int frameHeight = (int) Math.ceil(heightSize.millimeters / canvasHeightSize.millimeters * frameImage.getHeight());
            TattooEditPageActivity activity = cropHelper.activity;
            if (activity.useMillimeter) {
                activity.frameImage.setImageSize(frameWidth, frameHeight);
            }
        }
    }

    public final boolean hasSelectedSticker() {
        TattooFrameImage frame = frameImage;
        if (frame != null) {
            ImageCanvas sticker = frame.selectedItem;
            if (sticker != null && sticker.touched) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the tool panel and unchecks its toggle; the text editor dialog is closed unless the
     * selection is a text item (type 1).
     */
    public final void hideEditPanels() {
        if (toolPanel.getVisibility() == View.VISIBLE) {
            toolPanel.setVisibility(View.GONE);
            checkButton.setCheck(false);
        }
        ImageCanvas selectedItem = frameImage.selectedItem;
        if (selectedItem == null || selectedItem.type != 1) {
            BaseDialog dialog = textEditorDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Stores the typed value in the current unit; units other than "in" and "mm" leave the length
     * unchanged.
     */
    public final void setValueByUnit(PageLength pageLength, float value) {
        String unit = unitType;
        if (unit.equals("in")) {
            pageLength.setInches(value);
        } else if (unit.equals("mm")) {
            pageLength.setMillimeters(value);
        }
    }

    public final void updateWidthText() {
        // Labels are blanked when no item is selected, so stale sizes are not shown.
        if (!hasSelectedSticker()) {
            widthValueText.setText("");
        } else {
            widthValueText.setText(widthSize.displayText() + unitType);
        }
    }

    public final void updateHeightText() {
        if (!hasSelectedSticker()) {
            heightValueText.setText("");
        } else {
            heightValueText.setText(heightSize.displayText() + unitType);
        }
    }

    @Override
    public final void onCanvasSelected(ImageCanvas imageCanvas) {
        // Any selection change closes editing panels that no longer apply.
        hideEditPanels();
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request 100 opens the picture picker, and only while a context exists.
        if (requestCode == 100 && mContext != null) {
            getPictureSelectionModel().pick(new TattooEditCallback(this, 3));
        }
    }

    @Override
    public final void onDestroy() {
        // Dismisses a showing loading dialog before super.onDestroy, so its window is not left
        // attached to a destroyed activity.
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onChanged() {
        Log.d("TattooEditPageActivity", "delete... > " + frameImage.selectedItem);
        updateWidthText();
        updateHeightText();
        hideEditPanels();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1 needs RESULT_OK and a data URI, but the item is built from the "data" extra
        // bitmap. Unlike the other add paths, it is neither selected nor given an adjustment pass.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && intent.getData() != null) {
            Object dataExtra = intent.getExtras().get("data");
            if (dataExtra instanceof Bitmap) {
                Bitmap copiedBitmap = copyBitmap((Bitmap) dataExtra);
                ImageCanvas body = new ImageCanvas(mContext, copiedBitmap);
                frameImage.addItem(body);
            }
        }
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        // Keeps the navigation bar white on top of the base status bar styling.
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_activity_edit_page;
    }
}
