/*
 * Runs the tattoo label editor screen. Page and paper sizes come from an intent's PageSpec, the
 * app's stored size lists or fixed fallbacks. Images from a file path, a drawable resource, a list
 * of paths or a saved TattooEditorData are loaded as ImageCanvas layers into frameImage, and each
 * layer is run through a RenderTask whose results come back through ElementImageCallback. The
 * canvas size and the selected layer's label size are shared PageLength state: rulers, size texts
 * and the print bitmap all read them. onNewIntent depends on the views that initView looks up, so
 * initView must run first.
 */
package com.pelvelix.newprint.tattoo;

import android.app.Activity;
import app.permission.PrinterManager;

import app.core.helpers.NorvaNexCallback;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.util.BitmapUtils;
import com.pelvelix.newprint.tattoo.view.ImageCanvasData;
import com.pelvelix.newprint.tattoo.view.ItemEditBottom;
import com.pelvelix.newprint.tattoo.view.RulerImageView;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.yalantis.ucrop.util.DensityUtil;

import app.prefs.AppUtil;

import app.common.RenderTask;

import app.tattoo.ai.DecimalFormatter;
import app.tattoo.ai.EditLabelCallbacks;
import app.tattoo.ai.EditLabelClickListener;
import app.tattoo.ai.ElementImageCallback;
import app.tattoo.ai.LabelEditCallback;
import app.tattoo.ai.TattooEditLabelClickHandler;
import app.tattoo.ai.TattooLayoutParams;
import app.tattoo.ai.TattooStateListener;
import app.tattoo.ai.ActionTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.opencv.algorithm.OpenCVUtils;

import app.model3.PageSpec;
import app.model3.PageLength;

import app.codec.TattooAdjustDialog;
import app.codec.TattooFilterDialog;

import canvas.CanvasListener;
import canvas.ImageCanvas;

import app.canvas.CanvasSize;

/**
 * The activity is also frameImage's CanvasListener, so layer changes and selections reach
 * onChanged and onCanvasSelected.
 */
public class TattooEditLabelNewActivity extends InitActivity implements CanvasListener {
    public static final String INTENT_KEY_SELECT_IMAGE = "select_image";
    public static final int REALISTIC_CONTRAST = 53;
    public static final int REALISTIC_SHARPEN = 23;
    public static final int REALISTIC_GRAYSCALE = 53;
    public static final int REALISTIC_BLUR_SIZE = 9;
    public final boolean canEdit = true;
    public TattooFrameImage frameImage;
    public ItemEditBottom firstBottomItem;
    public ItemEditBottom secondBottomItem;
    public ItemEditBottom thirdBottomItem;
    public ItemEditBottom fourthBottomItem;
    public ItemEditBottom fifthBottomItem;
    public ItemEditBottom sixthBottomItem;
    public NorvaNexCallback seekBarPanel; // shown for the third and fourth bottom items
    public ConstraintLayout filterPanel;     // shown for the sixth bottom item
    public InputMethodManager inputMethodManager;
    /**
     * The display unit, either "mm" or "in" as setUnitValue and drawRuler handle it. It chooses
     * whether PageLength values are written and read as millimetres or inches.
     */
    public String unitType = "mm";
    public RulerImageView horizontalRuler;
    public RulerImageView verticalRuler;
    public ConstraintLayout containerLayout;
    public TextView sizeLabelText;
    public TextView leftLabelText;
    public TextView rightLabelText;
    public TattooAdjustDialog auxHandler;
    public TattooFilterDialog loadingDialog;
    public InputDialog pendingDialog;
    public DrawableTextView filterToggleText;
    /**
     * Mirrored into filterToggleText's selected state in both initView and onNewIntent.
     */
    public boolean filterSelected = true;
    /**
     * Canvas size. Each PageLength is set in millimetres, and drawRuler and createPrintBitmap read
     * it back as millimetres or inches.
     */
    public final PageLength canvasWidth = new PageLength();
    public final PageLength canvasHeight = new PageLength();
    /**
     * The paper size is separate from the canvas size. Its width also sets the frame's image
     * margin.
     */
    public final PageLength paperWidth = new PageLength();
    public final PageLength paperHeight = new PageLength();
    /**
     * The size of the selected label. updateLabelSize turns it into frame pixels, and the left and
     * right size texts show it.
     */
    public final PageLength labelWidth = new PageLength();
    public final PageLength labelHeight = new PageLength();
    public PageSpec params = null;
    /**
     * One shared parameter object. runCanvasTask overwrites its fields from the layer being
     * rendered before each RenderTask is built.
     */
    public final TattooLayoutParams taskState = new TattooLayoutParams();
    public View clickableView;
    public View toolView;
    public EditLabelCallbacks callbackHolder;
    /**
     * Static, so it is shared by every instance. initView resets it to zero.
     */
    public static int sessionCount = 0;
    public String name;
    public View toolbarView;
    /**
     * Holds the saved editor record only when the screen was opened through startWithEditor.
     */
    public TattooEditorData editorData;

    public static void startWithImages(Context ctx, ArrayList<String> paths) {
        // A null context is ignored, and nothing is started.
        if (ctx == null) return;
        Intent intent = new Intent(ctx, TattooEditLabelNewActivity.class);
        // onNewIntent reads this list under the same key and adds each path as a separate layer.
        intent.putStringArrayListExtra(INTENT_KEY_SELECT_IMAGE, paths);
        ctx.startActivity(intent);
    }

    public static void startWithEditor(Context ctx, TattooEditorData editor) {
        if (ctx == null) return;
        Intent intent = new Intent(ctx, TattooEditLabelNewActivity.class);
        // Passed as a Serializable extra. onNewIntent restores the canvas size, the paper size and
        // the stickers from it.
        intent.putExtra("editor", editor);
        ctx.startActivity(intent);
    }

    /**
     * Returns a new bitmap of the same size and config. The source is drawn over a white fill, so
     * transparent pixels come out white in the copy. A null source gives null.
     */
    public static Bitmap copyBitmap(Bitmap source) {
        if (source == null) return null;
        Bitmap.Config config = source.getConfig();
        Bitmap copy = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);
        Canvas copyCanvas = new Canvas(copy);
        copyCanvas.drawColor(Color.WHITE);
        copyCanvas.drawBitmap(source, 0f, 0f, null);
        return copy;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_activity_page_label_new;
    }

    @Override
    public final void initListener() {
    }

    @Override
    public final void onNewIntent(Intent incoming) {
        // Everything below reads the passed intent and sets up sizes and layers. It depends on
        // frameImage, filterToggleText and the text views that initView has already looked up.
        super.onNewIntent(incoming);

        // The unit comes from stored preferences on every new intent, so a unit changed elsewhere
        // takes effect here.
        unitType = AppUtil.getPrefString(this, null, "unit_type", "mm");
        params = (PageSpec) incoming.getSerializableExtra("param");

        canvasWidth.unit = unitType;
        canvasHeight.unit = unitType;
        labelWidth.unit = unitType;
        labelHeight.unit = unitType;

        // A passed PageSpec wins. Otherwise the first entry of each stored size list is used, and
        // an empty list falls back to 210 by 297 mm.
        if (params != null) {
            canvasWidth.setMillimeters(params.width);
            canvasHeight.setMillimeters(params.height);
            paperWidth.setMillimeters(params.defaultWidth);
            paperHeight.setMillimeters(params.defaultHeight);
        } else {
            ArrayList<CanvasSize> canvasSizes = AppUtil.getTattooCanvasSizes();
            ArrayList<CanvasSize> paperSizes = AppUtil.getPaperSizes();
            if (!canvasSizes.isEmpty()) {
                canvasWidth.setMillimeters(canvasSizes.get(0).width);
                canvasHeight.setMillimeters(canvasSizes.get(0).height);
            } else {
                canvasWidth.setMillimeters(210f);
                canvasHeight.setMillimeters(297f);
            }
            if (!paperSizes.isEmpty()) {
                paperWidth.setMillimeters(paperSizes.get(0).width);
                paperHeight.setMillimeters(paperSizes.get(0).height);
            } else {
                paperWidth.setMillimeters(210f);
                paperHeight.setMillimeters(297f);
            }
        }

        // Labels are refreshed before any layer exists, so the left and right texts start empty
        // because hasSelectedCanvas is false.
        filterToggleText.setSelected(filterSelected);
        updateSizeText();
        updateLeftLabel();
        updateRightLabel();

        // The margin is the paper width in mm times this factor, truncated to int, so any fraction
        // is dropped.
        frameImage.setImageMarinMM((int) (paperWidth.millimeters * 0.11904762f));

        // --- Resolve image source: path > btmid > select_image ArrayList > editor ---
        String imagePath = incoming.getStringExtra("path");
        // When there is no "path" extra, the PageSpec's label field is tried as the image path.
        // Either one ends the method after a single layer is added.
        if (imagePath == null && params != null) {
            imagePath = params.label;
        }
        if (imagePath != null) {
            addBitmapCanvas(BitmapUtils.decodeSampledBitmap(this, imagePath));
            return;
        }

        // Zero or a missing extra skips this branch, because only positive ids are decoded.
        int resourceId = incoming.getIntExtra("btmid", 0);
        if (resourceId > 0) {
            Resources res = getResources();
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode reads only the image bounds. This lets the sample size be picked
            // without loading the full bitmap.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resourceId, opts);
            int imgW = opts.outWidth;
            int imgH = opts.outHeight;
            // The limit is twice the larger screen dimension. For example, a 1080 by 2340 screen
            // gives 4680.
            int maxDim = Math.max(com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 2, Resources.getSystem().getDisplayMetrics().heightPixels * 2);
            int scale = 1;
            // The sample size doubles as both sides are halved until each fits. An 8000 by 6000
            // image with a 4680 limit stops at 4000 by 3000, with inSampleSize 2.
            while (imgW > maxDim || imgH > maxDim) {
                scale <<= 1;
                imgW >>= 1;
                imgH >>= 1;
            }
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = scale;
            addBitmapCanvas(BitmapFactory.decodeResource(res, resourceId, opts));
            return;
        }

        ArrayList<String> imageList = incoming.getStringArrayListExtra(INTENT_KEY_SELECT_IMAGE);
        // The last added layer becomes the touched one. Action type 1 is posted only when at least
        // one image decoded, because addImages stops at the first failure.
        if (imageList != null && !imageList.isEmpty()) {
            addImages(imageList);
            if (frameImage.getmList().size() > 0) {
                frameImage.setTouchCanvas((ImageCanvas) frameImage.getmList().get(frameImage.getmList().size() - 1));
                postFrameAction(new LabelEditCallback(this, 1));
            }
            return;
        }

        TattooEditorData editor = (TattooEditorData) incoming.getSerializableExtra("editor");
        if (editor != null) {
            try {
                editorData = editor;
                // The saved sizes replace the ones set above from the PageSpec or the stored
                // lists.
                canvasWidth.setMillimeters(editor.getCanvasWidth());
                canvasHeight.setMillimeters(editor.getCanvasHeight());
                paperWidth.setMillimeters(editor.getPaperWidth());
                paperHeight.setMillimeters(editor.getPaperHeight());

                // Any failure from here on, such as bad JSON, an unparseable matrix or too many
                // matrix values, goes to the catch. Layers restored before the failure are kept.
                JSONArray stickersArray = new JSONArray(editor.getStickers());
                name = editor.getName();

                JSONObject obj = new JSONObject();
                for (int i = 0; i < stickersArray.length(); i++) {
                    obj = JSON.parseObject(stickersArray.optString(i));
                    String path = obj.getString("strBitmapPath");
                    Bitmap bmp = BitmapUtils.decodeSampledBitmap(this, path);
                    // The same JSON object is parsed a second time into ImageCanvasData to read
                    // the typed layout fields. The raw object is still needed for the path and the
                    // matrix string.
                    ImageCanvasData data = JSON.parseObject(obj.toJSONString(), ImageCanvasData.class);
                    // Only image stickers are restored; anything else is skipped here
                    if (data.getType() != 0) continue;
                    ImageCanvas canvas = new ImageCanvas(mContext, bmp);
                    canvas.centerY = data.getCenterY();
                    canvas.centerX = data.getCenterX();
                    canvas.height = data.getHeight();
                    canvas.width = data.getWidth();
                    canvas.marginLeft = data.getMarginLeft();
                    canvas.marginTop = data.getMarginTop();
                    canvas.type = data.getType();
                    float[] matrixValues = new float[9];
                    String matrixStr = obj.getString("matrix");
                    // This expects the text form "Matrix{[a, b, c][d, e, f][g, h, i]}". Stripping
                    // the brackets and joining the rows leaves nine comma-separated numbers, and
                    // Float.parseFloat ignores the spaces around them.
                    String[] parts = matrixStr.replace("Matrix{[", "").replace("]}", "").replace("][", ",").split(",");
                    for (int i2 = 0; i2 < parts.length; i2++) {
                        matrixValues[i2] = Float.parseFloat(parts[i2]);
                    }
                    Matrix matrix = new Matrix();
                    matrix.setValues(matrixValues);
                    canvas.matrix = matrix;
                    // Layers are appended straight to itemList rather than through addItem. The
                    // frame height and redraw are then updated for each sticker.
                    frameImage.itemList.add(canvas);
                    frameImage.updateCanvasHeight(true);
                    frameImage.invalidate();
                }
                updateSizeText();
                // As in the list case, the last restored layer is selected. The action is posted
                // only when something was restored.
                if (frameImage.getmList().size() > 0) {
                    frameImage.setTouchCanvas((ImageCanvas) frameImage.getmList().get(frameImage.getmList().size() - 1));
                    postFrameAction(new ParamSwitchAdapter(11));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no editor, the frame action is posted with no listener. The editor branch posts
        // only from inside its own success path.
        if (editor == null) {
            postFrameAction(null);
        }
    }

    @Override
    public final void onDestroy() {
        // Both dialogs are dismissed while the activity's window still exists, before
        // super.onDestroy runs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (pendingDialog != null && pendingDialog.isShowing()) {
            pendingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The bitmap is taken from the "data" extra
        // and is used only when the result also carries a data Uri.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data.getData() != null) {
                Bundle extras = data.getExtras();
                Object thumbnailData = extras.get("data");
                if (thumbnailData instanceof Bitmap) {
                    // The copy flattens any transparency onto white before the bitmap becomes a
                    // new layer.
                    Bitmap thumbnail = copyBitmap((Bitmap) thumbnailData);
                    ImageCanvas newCanvas = new ImageCanvas(mContext, thumbnail);
                    frameImage.addItem(newCanvas);
                }
            }
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List perms) {
        // Only request code 100 opens the picture picker. Results come back through
        // EditLabelCallbacks action 5.
        if (requestCode != 100) return;
        if (mContext != null) {
            getPictureSelectionModel().pick(new EditLabelCallbacks(this, 5));
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List perms) {
    }

    /**
     * Draws ruler ticks for the canvas width (horizontal) or height (vertical) on the ruler's
     * canvas. Ticks are spaced in pixels of frameImage's measured size, and every tenth tick is
     * long and labelled. The length argument is used only in horizontal mode and startY only in
     * vertical mode.
     */
    public static void drawRuler(
            TattooEditLabelNewActivity host,
            Canvas canvas,
            boolean horizontal1,
            int startY,
            int length) {

        // Constants
        final int LABEL_OFFSET = 10;

        int split_line_count = 10;
        int minStep = DensityUtil.dip2px(host, 3f);       // minimum pixel spacing between ticks
        int rulerLen = horizontal1 ? host.frameImage.getMeasuredWidth() : host.frameImage.getMeasuredHeight();
        float rulerUnitLen;
        float unitStep;

        // A millimetre ruler starts with one tick per mm. Any other unit starts with one tick per
        // 0.1 inch.
        if (host.unitType != null && host.unitType.equals("mm")) {
            rulerUnitLen = horizontal1 ? host.canvasWidth.millimeters : host.canvasHeight.millimeters;
            unitStep = 1f;
        } else {
            rulerUnitLen = horizontal1 ? host.canvasWidth.inches : host.canvasHeight.inches;
            unitStep = 0.1f;
        }
        float unitValLen = unitStep;
        // This is the number of whole steps that fit in the ruler, with the fraction truncated.
        // With zero steps the division below gives infinity or NaN, and the widening loop does not
        // run.
        int totalTickSlots = (int) (rulerUnitLen / unitValLen);
        int j = 1;
        // Calculate spacing between ticks
        float spacing = rulerLen / (totalTickSlots * 1.0f);

        // Adjust unit step if too dense
        while (spacing < minStep) {
            // The step grows to 2, 3 and so on times the base step until ticks are at least
            // minStep apart. For example, 210 mm over 1000 px gives 4.76 px; with minStep 9, j=2
            // gives 105 slots at about 9.52 px, and the loop stops.
            j++;
            unitValLen = j * unitStep;
            totalTickSlots = (int) (rulerUnitLen / unitValLen);
            spacing = rulerLen / (totalTickSlots * 1.0f);
        }

        DecimalFormatter formatter = new DecimalFormatter(0);
        formatter.unit = host.unitType;
        // The formatter's fields carry the per-tick value and the per-tick pixel spacing. The
        // loops below multiply both by the tick index.
        formatter.valueMin = unitValLen;
        formatter.valueMax = spacing;

        if (horizontal1) {
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(2f);
            paint.setTextSize(16f);

            // Two tick lengths: short (80%) and long (60%) of length
            int shortTick = (int) (length * 0.8);
            int longTick = (int) (length * 0.6);

            for (int i = 0; i <= totalTickSlots; i++) {
                // The pixel position is truncated to an int, so ticks land on whole pixels.
                float x = (int) (formatter.valueMax * i + 0);
                String label = formatter.format(formatter.valueMin * i);

                // With split_line_count 10, indexes 0, 10, 20 and so on get long ticks and labels.
                if (i % split_line_count != 0) {
                    // draw short tick
                    canvas.drawLine(x, length, x, shortTick, paint);
                } else {
                    // draw long tick + label
                    canvas.drawLine(x, length, x, longTick, paint);

                    if (host.unitType != null && host.unitType.equals("mm")) {
                        canvas.drawText(label, x, longTick - LABEL_OFFSET, paint);
                    } else {
                        canvas.drawText(label, x, longTick - LABEL_OFFSET, paint);
                    }
                }
            }

        } else {
            // Vertical mode
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(2f);
            paint.setTextSize(16f);

            // In vertical mode ticks grow from x=startY toward 0.8 or 0.6 of it. The length
            // argument is not used here.
            int shortTick = (int) (startY * 0.8);
            int longTick = (int) (startY * 0.6);
            for (int i = 0; i <= totalTickSlots; i++) {
                float y = (int) (formatter.valueMax * i + 0);
                String label = formatter.format(formatter.valueMin * i);

                if (i % split_line_count != 0) {
                    // short tick
                    canvas.drawLine(startY, y, shortTick, y, paint);
                } else {
                    // long tick + label
                    canvas.drawLine(startY, y, longTick, y, paint);

                    // The canvas is rotated around the tick end to draw the label upright along
                    // the ruler. Rotating back straight away keeps later ticks unrotated.
                    canvas.rotate(-90, longTick, y);
                    canvas.drawText(label, longTick - 10, (int) y - 5, paint);
                    canvas.rotate(90, longTick, y);
                }
            }
        }
    }

    /**
     * Converts the label size from mm to frame pixels in proportion to the canvas, rounding up.
     * For example, a 50 mm label on a 200 mm canvas in an 800 px frame gives 200 px. Nothing
     * happens until initView has set callbackHolder.
     */
    public final void updateLabelSize() {
        if (callbackHolder != null) {
            float lw = labelWidth.millimeters;
            float lh = labelHeight.millimeters;
            int actualWidth = (int) Math.ceil((lw / canvasWidth.millimeters) * frameImage.getWidth());
            int actualHeight = (int) Math.ceil((lh / canvasHeight.millimeters) * frameImage.getHeight());
            // The frame is updated through the activity that callbackHolder points to.
            TattooEditLabelNewActivity host = callbackHolder.activity;
            if (host.canEdit) {
                host.frameImage.setImageSize(actualWidth, actualHeight);
            }
        }
    }

    /**
     * Adds one bitmap as a new, selected layer. A white-backed copy is made first, then it is
     * size-limited, and finally it is rendered, with a frame action posted for it.
     */
    public final void addBitmapCanvas(Bitmap source) {
        Bitmap cloned = copyBitmap(source);

        if (frameImage != null) {
            ImageCanvas selectedBefore = frameImage.selectedItem;
            // The touched flag is cleared on the previously selected layer, so only the new layer
            // counts as selected in hasSelectedCanvas.
            if (selectedBefore != null && selectedBefore.touched) {
                selectedBefore.touched = false;
            }
        }

        Bitmap resized = com.bumptech.glide.PrintHelpers.limitBitmapSize(cloned);
        ImageCanvas item = new ImageCanvas(mContext, resized);

        // The layer must be added and made the touch target before runSelectedCanvasTask, which
        // renders whatever frameImage.selectedItem is.
        frameImage.addItem(item);
        frameImage.setTouchCanvas(item);
        runSelectedCanvasTask();
        postFrameAction(new ElementImageCallback(this, item));
    }

    public final void runCanvasTask(ImageCanvas item) {
        // The layer's values are copied into the shared task state under that object's own field
        // names. A null item leaves the state as it was.
        if (item != null && taskState != null) {
            // Align render parameters expected by RenderTask with preview canvas state.
            int safeTextColor = item.tintColor < 0 ? 0 : item.tintColor;
            taskState.fontIndex = safeTextColor;
            taskState.alignIndex = item.borderColor;
            taskState.rowCount = item.brightness;
            taskState.marginLeft = item.contrast;
            taskState.marginTop = item.saturation;
            taskState.colorIndex = item.layer;
        }

        Bitmap source = item != null ? item.bitmap : null;
        RenderTask renderTask = new RenderTask(taskState);
        renderTask.bitmap = source;
        // The callback is given the layer, so the rendered result can be tied back to the layer it
        // came from.
        renderTask.listener = new ElementImageCallback(this, item);
        renderTask.execute();
    }

    /** Re-renders the selected layer with the filter its fields now name. */
    public final void applyFilter() {
        runSelectedCanvasTask();
    }

    /**
     * Does nothing when no layer is selected.
     */
    public final void runSelectedCanvasTask() {
        ImageCanvas selectedItem = frameImage.selectedItem;
        if (selectedItem != null) {
            runCanvasTask(selectedItem);
        }
    }

    /**
     * Builds a white-backed ARGB bitmap of the clip area, scaled so its width becomes the target
     * pixel width. For example, a 50 mm canvas gives 600 px when is304Dpi2 is true and 400 px
     * otherwise. A 400 by 600 clip then scales by 1.5 to 600 by 900, or by 1.0.
     */
    public static Bitmap createPrintBitmap(TattooEditLabelNewActivity host, RectF clipRect) {
        // The canvas width is truncated to whole millimetres before it is multiplied.
        int mmWidth = (int) host.canvasWidth.millimeters;
        int targetWidth = PrinterManager.getInstance().is304Dpi2() ? mmWidth * 12 : mmWidth * 8;

        int clipW = (int) clipRect.width();
        int clipH = (int) clipRect.height();
        int clipLeft = (int) clipRect.left;
        int clipTop = (int) clipRect.top;

        float scale = (1.0f * targetWidth) / clipW;
        Log.d("TattooEditLabelNewActivity", "printBitmap scale: " + scale);
        int scaledW = (int) (clipW * scale);
        int scaledH = (int) (clipH * scale);

        Bitmap out = Bitmap.createBitmap(scaledW, scaledH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        // Items are drawn at the print scale with a negative offset, which moves the clip
        // rectangle's top-left corner to the bitmap's origin.
        host.frameImage.drawItems(canvas, scale, -(int) (clipLeft * scale), -(int) (clipTop * scale));
        return out;
    }

    /**
     * Adds each path as its own layer in list order and starts a render for each one. The first
     * path that fails to decode shows a toast and stops the loop, and layers added before it
     * remain.
     */
    public final void addImages(ArrayList<String> paths) {
        if (paths.size() > 0) {
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                Bitmap bitmap = BitmapUtils.decodeSampledBitmap(this, path);
                if (bitmap != null) {
                    Bitmap clone = copyBitmap(bitmap);
                    ImageCanvas item = new ImageCanvas(mContext, clone);
                    frameImage.addItem(item);
                    runCanvasTask(item);
                } else {
                    showToast(getResources().getString(R.string.tips_image_encode));
                    return;
                }
            }
        }
    }

    /**
     * True only when a layer is selected and its touched flag is set. The size labels and
     * addBitmapCanvas rely on this.
     */
    public final boolean hasSelectedCanvas() {
        if (frameImage != null) {
            ImageCanvas selected = frameImage.selectedItem;
            if (selected != null && selected.touched) return true;
        }
        return false;
    }

    /**
     * Sets the frame's required width to the canvas width in whole mm, then queues an ActionTask
     * on frameImage. The task runs later on the UI thread rather than inline, and the listener may
     * be null.
     */
    public final void postFrameAction(TattooStateListener onPosted) {
        int maxMillimeters = (int) canvasWidth.millimeters;
        frameImage.setRequireWithMM(maxMillimeters);
        frameImage.post(new ActionTask(0, this, onPosted));
    }

    /**
     * Dismisses the loading dialog and hides both tool panels. It also clears the selected state
     * of the bottom items that opened those panels, so the bar matches what is visible.
     */
    public final void hideOverlays() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // The seek bar container and the third and fourth bottom items are hidden and cleared
        // together.
        if (((View) seekBarPanel.second).getVisibility() == View.VISIBLE) {
            ((View) seekBarPanel.second).setVisibility(View.GONE);
            fourthBottomItem.setHasSelectedFilter(false);
            thirdBottomItem.setHasSelectedFilter(false);
        }

        if (filterPanel.getVisibility() == View.VISIBLE) {
            filterPanel.setVisibility(View.GONE);
            sixthBottomItem.setHasSelectedFilter(false);
        }
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        getWindow().setNavigationBarColor(Color.WHITE);
    }

    /**
     * Hides any panel that does not belong to the tapped item and clears every other selected
     * item. It does not mark the target itself as selected.
     */
    public final void selectBottomItem(ItemEditBottom target) {
        ItemEditBottom first = firstBottomItem;
        ItemEditBottom second = secondBottomItem;
        ItemEditBottom sixth = sixthBottomItem;
        // The items are listed in a different order from their field names. The loop only compares
        // identity and selection, so the order has no effect.
        ItemEditBottom[] items = new ItemEditBottom[]{first, second, sixth, thirdBottomItem, fourthBottomItem, fifthBottomItem};

        if (target != sixthBottomItem) {
            filterPanel.setVisibility(View.GONE);
        }

        if (target != fourthBottomItem && target != thirdBottomItem) {
            ((View) seekBarPanel.second).setVisibility(View.GONE);
        }

        for (int i = 0; i < items.length; i++) {
            ItemEditBottom item = items[i];
            if (item != target && item.isSelected()) {
                item.setHasSelectedFilter(false);
            }
        }
    }

    /**
     * Writes the value in the current display unit. Units other than "in" and "mm" leave the
     * PageLength unchanged.
     */
    public final void setUnitValue(PageLength pageLength, float what) {
        switch (unitType) {
            case "in":
                pageLength.setInches(what);
                break;
            case "mm":
                pageLength.setMillimeters(what);
                break;
        }
    }

    /**
     * Refreshes the combined-size text: width "*" height followed by the unit.
     */
    public final void updateSizeText() {
        // The width and height are joined with "*" and a single unit suffix, with no spaces.
        String text = canvasWidth.displayText() + "*" + canvasHeight.displayText() + unitType;
        sizeLabelText.setText(text);
    }

    /**
     * Refreshes the right label (label height in display units + unit).
     */
    public final void updateRightLabel() {
        // The text is cleared when no layer is selected, so a stale height is never shown.
        if (hasSelectedCanvas()) {
            rightLabelText.setText(labelHeight.displayText() + unitType);
        } else {
            rightLabelText.setText("");
        }
    }

    @Override
    public final void onChanged() {
        Log.d("TattooEditLabelNewActivity", "delete... > " + frameImage.selectedItem);
        updateLeftLabel();
        updateRightLabel();
        hideOverlays();
    }

    /**
     * Refreshes the left label (label width in display units + unit).
     */
    public final void updateLeftLabel() {
        // Like updateRightLabel, this shows the width only while a layer is selected.
        if (hasSelectedCanvas()) {
            leftLabelText.setText(labelWidth.displayText() + unitType);
        } else {
            leftLabelText.setText("");
        }
    }

    @Override
    public final void onCanvasSelected(ImageCanvas canvas) {
        this.hideOverlays();
        Bitmap bitmap = canvas.bitmap;
    }

    @Override
    public final void initData() {
        // The picture selection model is registered here, before onPermissionsGranted can call
        // getPictureSelectionModel. OpenCV setup reports back through EditLabelCallbacks action 2.
        registerPictureSelectModel();
        OpenCVUtils.getInstance().initOpenCV(this, new EditLabelCallbacks(this, 2));
    }

    @Override
    public final void initView() {
        // Looks up the views and wires each one to a handler. The integer passed to each handler
        // or callback picks which action it runs. Several lookups must come before others:
        // toolbarView before the views found inside it, and filterPanel before its child items.
        sessionCount = 0;
        callbackHolder = new EditLabelCallbacks(this, 4);

        toolView = findViewById(R.id.tool_view);
        toolbarView = findViewById(R.id.toolbar_view);

        filterPanel = findViewById(R.id.filter2_container);
        firstBottomItem = findViewById(R.id.item_bottom1);
        secondBottomItem = findViewById(R.id.item_bottom2);
        sixthBottomItem = findViewById(R.id.item_bottom6);

        secondBottomItem.setOnClickListener(new TattooEditLabelClickHandler(this, 5));
        firstBottomItem.setOnClickListener(new TattooEditLabelClickHandler(this, 6));

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // frameImage gets the input method manager, a size-check callback, and click and touch-end
        // listeners before any layer is added.
        frameImage = findViewById(R.id.frame_image);
        frameImage.setInputMethod(inputMethodManager);
        frameImage.setCheckSize(new EditLabelCallbacks(this, 7));
        frameImage.clickListener = new EditLabelCallbacks(this, 8);
        frameImage.touchEndListener = new EditLabelCallbacks(this, 9);

        // This ruler keeps its default orientation. The one below is set to VERTICAL, and each
        // draws through its own callback action.
        horizontalRuler = findViewById(R.id.picture_view_vertical_new);
        horizontalRuler.setDrawCallback(new EditLabelCallbacks(this, 10));
        horizontalRuler.invalidate();

        verticalRuler = findViewById(R.id.picture_view_horizontal_new);
        verticalRuler.setOrientation(RulerImageView.VERTICAL);
        verticalRuler.setDrawCallback(new EditLabelCallbacks(this, 11));
        verticalRuler.invalidate();

        thirdBottomItem = findViewById(R.id.item_bottom3);
        thirdBottomItem.setOnClickListener(new TattooEditLabelClickHandler(this, 1));
        fourthBottomItem = findViewById(R.id.item_bottom4);
        fourthBottomItem.setOnClickListener(new TattooEditLabelClickHandler(this, 2));
        fifthBottomItem = findViewById(R.id.item_bottom5);
        fifthBottomItem.setOnClickListener(new EditLabelClickListener(this, 4));

        clickableView = findViewById(R.id.img_clickable_view);
        clickableView.setOnClickListener(new TattooEditLabelClickHandler(this, 3));

        ImageView closeButton = findViewById(R.id.img_close);
        closeButton.setOnClickListener(new TattooEditLabelClickHandler(this, 4));

        filterPanel.findViewById(R.id.item_opacity).setOnClickListener(new EditLabelClickListener(this, 1));
        filterPanel.findViewById(R.id.item_font).setOnClickListener(new EditLabelClickListener(this, 2));
        filterPanel.findViewById(R.id.item_size).setOnClickListener(new EditLabelClickListener(this, 3));

        // This holder becomes seekBarPanel: first the slider, second the container that hideOverlays and
        // selectBottomItem show and hide.
        NorvaNexCallback layoutHolder = new NorvaNexCallback();
        layoutHolder.second = findViewById(R.id.seekbar_container);
        AutoSeekBar seekBar = findViewById(R.id.bottom_seekbar);
        layoutHolder.first = seekBar;
        seekBar.setShowProgressChangedListener(new ParamSwitchAdapter(13));
        seekBar.setListener(new LannoRexCallback(layoutHolder, 24));
        seekBarPanel = layoutHolder;

        // Registers this activity as frameImage's CanvasListener, which drives onChanged and
        // onCanvasSelected.
        frameImage.setOnImageLabelListener(this);

        filterToggleText = toolbarView.findViewById(R.id.tv_filter);
        filterToggleText.setSelected(filterSelected);
        filterToggleText.setOnClickListener(new TattooEditLabelClickHandler(this, 7));

        TextView printButton = findViewById(R.id.tv_print);
        printButton.setOnClickListener(new EditLabelClickListener(this, 0));

        containerLayout = findViewById(R.id.container_layout);
        sizeLabelText = findViewById(R.id.tv_size);
        leftLabelText = toolbarView.findViewById(R.id.leftSize);
        // The left, right and combined size texts are all tappable and open their own
        // EditLabelClickListener actions.
        leftLabelText.setOnClickListener(new EditLabelClickListener(this, 5));
        rightLabelText = toolbarView.findViewById(R.id.rightSize);
        rightLabelText.setOnClickListener(new EditLabelClickListener(this, 6));
        sizeLabelText.setOnClickListener(new EditLabelClickListener(this, 7));

        sixthBottomItem.setOnClickListener(new TattooEditLabelClickHandler(this, 0));
        findViewById(R.id.ll_add_image).setOnClickListener(new EditLabelClickListener(this, 8));
    }
}
