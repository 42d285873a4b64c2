/*
 * Hosts a label editor in which stickers (text, images, codes, lines, shapes, tables) are placed
 * on a panel and then saved or printed. Launch extras written by startEditor are read back in
 * onNewIntent, which sets the panel height from a size in print units scaled by pixelScale and
 * heightFactor; initView computes those two factors. onClick routes toolbar buttons to sticker
 * edits and to lazily created dialogs that each get a PanelCallbacks or LannoRexCallbacks host.
 * dismissDialogs closes any of them that are open before saving, printing, leaving or destroying.
 * New or copied stickers pass through configureSticker so their side controls and icons are set
 * before they reach the panel.
 */
package com.pelvelix.newprint.lannorex;

import listener.SelectionCallback;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.bitmap.ImageSaveTask;
import app.callback5.FileUtils2;
import app.device.callbacks.CallbackDispatcher;
import app.dispatch2.DispatchTask;
import app.editor.style.SwitchPanelView;
import app.frame.IconClickHandler;
import app.frame.StickerDragHandler;
import app.generated.Helpers;
import app.media.PrintHandler;
import app.permission.PrinterManager;
import app.print.task.PrintActionRunnable;
import app.sticker.BarCodeSticker;
import app.sticker.BaseSticker;
import app.sticker.DateTextSticker;
import app.sticker.DrawableSticker;
import app.sticker.IconSticker;
import app.sticker.ItemsDrawableSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker3;

import ai.assistant.AiAssistantUpdateTask;

import lannorex.dialog.EditorDialog;
import tasks.ActivityLifecycleTracker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.editor.EditorSizeActivity;
import com.pelvelix.newprint.editor.view.BarcodeDialog;
import com.pelvelix.newprint.editor.view.BarcodeStyleView;
import com.pelvelix.newprint.editor.view.BarcodeTypeDialog;
import com.pelvelix.newprint.editor.view.DateTimePopup;
import com.pelvelix.newprint.editor.view.GraffitiDialog;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.editor.view.SpacingStylePanel;
import com.pelvelix.newprint.room.entity.EditorData;
import com.pelvelix.newprint.tattoo.TattooMaterialListActivity;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.ImageTextStatusView;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.view.EditTextPanelView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.LinkedList;
import java.util.Locale;

public class LannoRexEditorActivity extends InitActivity {

    /**
     * Intent key shared by startEditor and onNewIntent; a missing key leaves editorType at its
     * default of 2.
     */
    public static final String EXTRA_EDITOR_TYPE = "editorType";
    /**
     * Only used by saveEditor to build a default export name when fileName is empty.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault());
    /**
     * Screen pixels per printer dot, set in initView as display width divided by print width. For
     * example, 1080 px over 360 dots gives 3.
     */
    public float pixelScale = 1;
    public EditTextPanelView panel;
    public ImageTextStatusView lockView;
    public ImageTextStatusView recoverView;
    public ImageTextStatusView cancelView;
    public TextView titleView;
    public BarcodeDialog barcodeDialog;
    public BarcodeTypeDialog barcodeTypeDialog;
    public String fileName;
    public String textContent;
    /**
     * Set in initView to 12 when PrinterManager.is304Dpi() is true, otherwise 8. It multiplies
     * with pixelScale to turn a stored height into panel pixels and back.
     */
    public int heightFactor = 8;
    public EditorData editorData;
    public InputDialog inputDialog;
    public DateTimePopup datePopup;
    /**
     * Taken from editorData when present, otherwise from the EXTRA_EDITOR_TYPE extra; tv_ai
     * compares it with 3.
     */
    public int editorType = 2;
    /**
     * One-shot flag: set by addStickerAndScroll for non-user additions and cleared by
     * showMoreDialog, which then skips opening its dialog once.
     */
    public boolean suppressNextDialog;
    public GraffitiDialog graffitiDialog;
    /**
     * Read from the "path" extra; when non-null, initData posts a delayed DispatchTask.
     */
    public String imagePath;
    public EditorDialog moreDialog;
    public SwitchPanelView switchPanel;
    public SpacingStylePanel spacingPanel;
    public SheetPanel sheetPanel;
    public EditorDialog imageDialog;
    public EditorDialog styleDialog;
    public EditorDialog saveConfirmDialog;
    public ScrollView scrollView;
    /**
     * Template icon built in initData and not given to setStickerIcons; configureSticker adds a
     * copy of it to each text sticker.
     */
    public IconSticker copyIcon;
    public BarcodeStyleView barcodeStyleView;

    /**
     * Writes the extras that onNewIntent reads back. textContent is always sent as null here, so
     * initData's text task only runs when another caller supplies that extra.
     */
    public static void startEditor(Context context, String name, int height, boolean isFixHeight, String path, int type) {
        Intent i = Helpers.createIntentWithExtra(context, LannoRexEditorActivity.class, "fileName", name);
        i.putExtra("textContent", (String) null);
        i.putExtra("height", height);
        i.putExtra("fixHeight", isFixHeight);
        i.putExtra("path", path);
        i.putExtra(EXTRA_EDITOR_TYPE, type);
        context.startActivity(i);
    }

    /**
     * Applies configureSticker before adding, so side controls are set when the panel first shows
     * the sticker.
     */
    public final void addStickerAndScroll(BaseSticker newSticker, boolean userTriggered) {
        configureSticker(newSticker);
        if (!userTriggered) {
            suppressNextDialog = true;
        }
        panel.addSticker(newSticker, true);
        // A fixed-height panel positions the new selection itself. A growing panel posts the
        // scroll task to run after the current layout pass, and only when scrollView was found.
        if (panel.fixHeight) {
            panel.setSelectStickerGravity(1);
        } else if (!panel.fixHeight && scrollView != null) {
            scrollView.post(new LannoRexTask(this, 1));
        }
    }

    /**
     * Silently does nothing when the file cannot be decoded. Otherwise the size-limited bitmap
     * goes to an AiAssistantUpdateTask on the UI thread with the inverted preferWidth flag.
     */
    public final void applyPicture(String path, boolean preferWidth) {
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Bitmap processed = com.bumptech.glide.PrintHelpers.limitBitmapSize(bitmap);
        runOnUiThread(new AiAssistantUpdateTask(this, processed, path, !preferWidth, 3));
    }

    /**
     * Flags passed in order: always true, replace-or-text, always true, rotation. An
     * ItemsDrawableSticker gives true,false,true,true; a TextSticker3 gives true,true,true,true
     * plus a copied icon; a sticker of neither kind gives true,false,true,false.
     */
    public final void configureSticker(BaseSticker sticker) {
        boolean isImage = sticker instanceof DrawableSticker;
        boolean showReplace = isImage && !(sticker instanceof ItemsDrawableSticker);
        boolean rotationControl = sticker instanceof TextSticker3 || isImage;
        sticker.setShowSideControls(true, showReplace || sticker instanceof TextSticker3, true, rotationControl);
        // copyIcon is null until initData runs, so text stickers configured before then get no
        // extra icon.
        if (sticker instanceof TextSticker3 && copyIcon != null) {
            sticker.addElements(copyIcon.copy());
        }
    }

    /**
     * Builds a bitmap for an image sticker and saves it as PNG. The saved result reaches
     * onImagePicked through CallbackDispatcher type 17.
     */
    public static void editImageSticker(LannoRexEditorActivity activity, DrawableSticker sticker, PathChangeListener onImagePicked) {
        if (sticker == null || activity.isFinishing()) {
            return;
        }
        // Only the failure branch below dismisses this dialog.
        activity.showLoadingDialog();
        String path = sticker.picPath;
        Bitmap rawBitmap = null;
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // The file is decoded only if it exists and is non-empty; an out-of-memory error while
            // decoding leaves rawBitmap null so the render fallback runs.
            if (file.exists() && file.length() > 0) {
                try {
                    rawBitmap = BitmapFactory.decodeFile(path);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }
        // Fall back to rendering the sticker when its source file is unusable
        if (rawBitmap == null || rawBitmap.isRecycled()) {
            try {
                rawBitmap = sticker.toBitmap();
            } catch (OutOfMemoryError | IllegalArgumentException e) {
                e.printStackTrace();
                rawBitmap = null;
            }
        }

        // Zero-sized bitmaps are rejected as well as null ones, with the same failure toast.
        if (rawBitmap == null || rawBitmap.getWidth() <= 0 || rawBitmap.getHeight() <= 0) {
            activity.dismissLoadingDialog();
            activity.showToast(R.string.inbox_load_failed);
            return;
        }
        // The crop directory is deleted and recreated before saving, and the file name is fixed,
        // so every call writes to the same path.
        String cropDir = CachePathProvider.instance.getCropDir();
        FileUtils2.deleteDirByPath(cropDir);
        FileUtils2.createDirByPath(cropDir);
        String outputPath = cropDir + "CROP_" + ".png";
        ImageSaveTask saveTask = new ImageSaveTask(activity.mContext, rawBitmap, outputPath, false, new CallbackDispatcher(17, activity, onImagePicked));
        saveTask.execute();
    }

    /**
     * Every dialog and panel is created lazily and may still be null, so each one is checked for
     * null and for being shown before dismiss.
     */
    public final void dismissDialogs() {
        if (imageDialog != null && imageDialog.isShowing()) {
            imageDialog.dismiss();
        }
        if (styleDialog != null && styleDialog.isShowing()) {
            styleDialog.dismiss();
        }
        if (sheetPanel != null && sheetPanel.isShowing()) {
            sheetPanel.dismiss();
        }
        if (datePopup != null && datePopup.isShowing()) {
            datePopup.dismiss();
        }
        if (barcodeDialog != null && barcodeDialog.isShowing()) {
            barcodeDialog.dismiss();
        }
        if (barcodeTypeDialog != null && barcodeTypeDialog.isShowing()) {
            barcodeTypeDialog.dismiss();
        }
        if (graffitiDialog != null && graffitiDialog.isShowing()) {
            graffitiDialog.dismiss();
        }
        if (switchPanel != null && switchPanel.isShowing()) {
            switchPanel.dismiss();
        }
        if (spacingPanel != null && spacingPanel.isShowing()) {
            spacingPanel.dismiss();
        }
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
        if (saveConfirmDialog != null && saveConfirmDialog.isShowing()) {
            saveConfirmDialog.dismiss();
        }
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        if (barcodeStyleView != null && barcodeStyleView.isShowing()) {
            barcodeStyleView.dismiss();
        }
    }

    /**
     * Clears panel focus before dispatching, as the print path does. CallbackDispatcher type 18
     * receives exportName.
     */
    public final void exportWithName(String exportName) {
        showLoadingDialog();
        panel.clearFocus();
        panel.dispatchEditorCallback(new CallbackDispatcher(18, this, exportName));
    }

    /**
     * A document opened from stored editorData asks for confirmation through a reused dialog. A
     * new one exports directly, named by fileName or, when that is empty, by the current time in
     * dateFormat's pattern.
     */
    public final void saveEditor() {
        if (editorData != null) {
            if (saveConfirmDialog == null) {
                saveConfirmDialog = new EditorDialog(mContext, 6);
                saveConfirmDialog.host = new LannoRexCallbacks(this, 3);
            }
            saveConfirmDialog.show();
        } else {
            exportWithName(TextUtils.isEmpty(fileName) ? Helpers.formatNow(dateFormat) : fileName);
        }
    }

    /**
     * Created once with the same PanelCallbacks as align callback and listener. Each call reloads
     * the sticker's values, converting text size from px to dp.
     */
    public final void showBarcodeDialog(BarCodeSticker barcode) {
        if (barcodeDialog == null) {
            barcodeDialog = new BarcodeDialog(mContext);
            PanelCallbacks l = new PanelCallbacks(this, 7);
            barcodeDialog.setAlignCallback(l);
            barcodeDialog.listener = l;
        }
        barcodeDialog.setData(barcode.text, com.blankj.utilcode.util.SizeUtils.px2dp(barcode.textSize), barcode.codeFormat, barcode.textPosition);
        barcodeDialog.show();
    }

    /**
     * Same lazy setup as the barcode dialog. The two trailing false flags are passed on every
     * call.
     */
    public final void showDateDialog(DateTextSticker dateSticker) {
        if (datePopup == null) {
            datePopup = new DateTimePopup(mContext);
            PanelCallbacks l = new PanelCallbacks(this, 6);
            datePopup.setAlignCallback(l);
            datePopup.listener = l;
        }
        datePopup.setValues(dateSticker.timestamp, dateSticker.getTimeFormat(), com.blankj.utilcode.util.SizeUtils.px2dp(dateSticker.textSize), false, false);
        datePopup.show();
    }

    public final void showImageDialog() {
        if (imageDialog == null) {
            imageDialog = new EditorDialog(mContext, 0);
            imageDialog.host = new PanelCallbacks(this, 0);
        }
        imageDialog.show();
    }

    /**
     * Consumes suppressNextDialog: when set, this call only clears it and returns without showing
     * anything.
     */
    public final void showMoreDialog() {
        if (suppressNextDialog) {
            suppressNextDialog = false;
            return;
        }
        if (moreDialog == null) {
            moreDialog = new EditorDialog(mContext, false);
            moreDialog.host = new PanelCallbacks(this, 11);
        }
        moreDialog.show();
    }

    /**
     * A non-null pathEffect is treated as dashed. The width is converted to dp and rounded for the
     * seek bar; for example, 3.6 dp shows as 4.
     */
    public final void showLineSettings(LineSticker lineSticker) {
        if (switchPanel == null) {
            switchPanel = new SwitchPanelView(mContext, 1);
            PanelCallbacks l = new PanelCallbacks(this, 9);
            switchPanel.setAlignCallback(l);
            switchPanel.listener = l;
        }
        boolean dashed = lineSticker.pathEffect != null;
        float lineWidth = com.blankj.utilcode.util.SizeUtils.px2dp(lineSticker.lineWidth);
        // Both the field and setChecked receive the state.
        switchPanel.checked = dashed;
        switchPanel.setChecked(dashed);
        ((AutoSeekBar) switchPanel.valueView).updateProgress(Math.round(lineWidth), false);
        switchPanel.show();
    }

    public final void showQrDialog(QrCodeSticker qrSticker) {
        if (barcodeTypeDialog == null) {
            barcodeTypeDialog = new BarcodeTypeDialog(mContext);
            PanelCallbacks l = new PanelCallbacks(this, 8);
            barcodeTypeDialog.setAlignCallback(l);
            barcodeTypeDialog.callback = l;
        }
        barcodeTypeDialog.setData2(qrSticker.codeFormat, qrSticker.text);
        barcodeTypeDialog.show();
    }

    /**
     * Reuses the spacing panel for shapes: shapeType is written into spacingIndex and selected,
     * and stroke width in dp drives the seek bar.
     */
    public final void showShapeSettings(ShapeSticker shapeSticker) {
        if (spacingPanel == null) {
            spacingPanel = new SpacingStylePanel(mContext);
            PanelCallbacks l = new PanelCallbacks(this, 10);
            spacingPanel.setAlignCallback(l);
            spacingPanel.callback = l;
        }
        int shapeType = shapeSticker.shapeType;
        int strokeWidth = com.blankj.utilcode.util.SizeUtils.px2dp(shapeSticker.strokeWidth);
        spacingPanel.spacingIndex = shapeType;
        spacingPanel.selectSpacing(shapeType);
        spacingPanel.spacingSeekBar.updateProgress(strokeWidth, false);
        spacingPanel.show();
    }

    /**
     * The panel's tag records the last sticker shown here. changed is true when a different
     * sticker arrives, including the first call, when the tag is unset.
     */
    public final void showSheetPanel(BaseSticker sticker) {
        if (sheetPanel == null) {
            sheetPanel = new SheetPanel(mContext);
            sheetPanel.setListener(new PanelCallbacks(this, 5));
        }
        boolean changed = panel.getTag() != sticker;
        panel.setTag(sticker);
        // Text stickers fill the sheet from their own properties, converting size and line spacing
        // to dp, and open in edit mode.
        if (sticker instanceof TextSticker3) {
            TextSticker3 text = (TextSticker3) sticker;
            sheetPanel.setTextSize(com.blankj.utilcode.util.SizeUtils.px2dp(text.textSize));
            sheetPanel.setTextStyle(text.bold, text.underline, text.skew, text.alignment);
            sheetPanel.setLineSpace(com.blankj.utilcode.util.SizeUtils.px2dp(text.lineSpacingMultiplier));
            sheetPanel.setLetterSpace(text.letterSpacingExtra);
            sheetPanel.setSelectedFontId(text.typefaceId);
            sheetPanel.setInputText(text.getText2());
            sheetPanel.showForEdit(false, changed);
            return;
        }
        // Table stickers are handed to a PrintActionRunnable posted on the panel instead of
        // filling the sheet here.
        if (sticker instanceof TableSticker) {
            panel.post(new PrintActionRunnable(this, sticker, changed, 8, false));
            return;
        }
        // Any other sticker fills the sheet from the panel's own text settings and opens with
        // showForView.
        sheetPanel.setTextSize(com.blankj.utilcode.util.SizeUtils.px2dp(panel.getTextSize()));
        sheetPanel.setTextStyle(panel.getTypeface().isBold(), panel.getPaint().isUnderlineText(), panel.getSkewX(), panel.getAlignment());
        sheetPanel.setLineSpace(com.blankj.utilcode.util.SizeUtils.px2dp(panel.getLineSpacingExtra()));
        sheetPanel.setLetterSpace(panel.getLetterSpacing());
        sheetPanel.setSelectedFontId(panel.getTypefaceId());
        sheetPanel.showForView(false, false);
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_edit_note, null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_water_transfer_editor;
    }

    @Override
    public final void initData() {
        // Registered before any icon or delayed task is set up.
        registerPictureSelectModel();
        // Each icon gets a drawable, a position index and a handler. Click handlers wrap
        // StickerClickListener with modes 0 and 1; drag handlers use StickerDragHandler.
        IconSticker delete = new IconSticker(ContextCompat.getDrawable(this, R.drawable.icon_water_transfer_canvas_zoom), 2, new StickerDragHandler(1));
        delete.setPaintStyle(0, 1.0f, Paint.Style.FILL);
        delete.iconRadius = getResources().getDimension(R.dimen.dp_24);

        IconSticker scale = new IconSticker(ContextCompat.getDrawable(this, R.drawable.icon_water_transfer_edit), 3, new IconClickHandler(new StickerClickListener(this, 0)));
        scale.setPaintStyle(0, 1.0f, Paint.Style.FILL);
        scale.iconRadius = getResources().getDimension(R.dimen.dp_20);

        IconSticker flip = new IconSticker(ContextCompat.getDrawable(this, R.drawable.icon_water_transfer_crop), 1, new IconClickHandler(new StickerClickListener(this, 1)));
        flip.setPaintStyle(0, 1.0f, Paint.Style.FILL);
        flip.iconRadius = getResources().getDimension(R.dimen.dp_20);

        copyIcon = new IconSticker(ContextCompat.getDrawable(this, R.drawable.icon_water_transfer_canvas_change_width), 1, new StickerDragHandler(2));
        copyIcon.setPaintStyle(0, 1.0f, Paint.Style.FILL);
        copyIcon.iconRadius = getResources().getDimension(R.dimen.dp_20);

        IconSticker barcode = new IconSticker(ContextCompat.getDrawable(this, R.drawable.tiny_label_icon_delete), 0, new PrintHandler(1));
        barcode.setPaintStyle(0, 1.0f, Paint.Style.FILL);
        barcode.iconRadius = getResources().getDimension(R.dimen.dp_20);

        // Has no handler, unlike the others.
        IconSticker hidden = new IconSticker(ContextCompat.getDrawable(this, R.drawable.icon_water_transfer_locked), 9, null);

        panel.setStickerIcons(delete, scale, flip, barcode, hidden);
        // Each restore step is posted 300 ms after initData and runs only when its input was set:
        // stored data, an image path, or non-empty text.
        if (editorData != null) {
            panel.postDelayed(new LannoRexTask(this, 4), 300L);
        }
        if (imagePath != null) {
            panel.postDelayed(new DispatchTask(this, 19), 300L);
        }
        if (!TextUtils.isEmpty(textContent)) {
            panel.postDelayed(new LannoRexTask(this, 5), 300L);
        }
    }

    @Override
    public final void initListener() {
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_printer_carving).setOnClickListener(this);
        findViewById(R.id.tv_size).setOnClickListener(this);
        findViewById(R.id.tv_bottom).setOnClickListener(this);
        findViewById(R.id.tv_picture).setOnClickListener(this);
        findViewById(R.id.tv_text).setOnClickListener(this);
        findViewById(R.id.tv_background).setOnClickListener(this);
        findViewById(R.id.tv_graffiti).setOnClickListener(this);
        findViewById(R.id.tv_copy).setOnClickListener(this);
        findViewById(R.id.tv_delete).setOnClickListener(this);
        findViewById(R.id.tv_lock).setOnClickListener(this);
        findViewById(R.id.tv_rotate).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_recover).setOnClickListener(this);
        findViewById(R.id.tv_more).setOnClickListener(this);
        findViewById(R.id.tv_ai).setOnClickListener(this);
        panel.setOnStickerPanelSizeChangeListener(new LannoRexCallbacks(this, 11));
        panel.setOnCacheChangeListener(new LannoRexCallbacks(this, 12));
        panel.setOnTableStickerMergeListener(new PanelCallbacks(this, 12));
        panel.setOnStickerCheckListener(new LannoRexCallbacks(this, 1));
        panel.setOnStickerDoubleClickListener(new LannoRexCallbacks(this, 2));
    }

    @Override
    public final void initView() {
        panel = findViewById(R.id.edit_panel);
        scrollView = findViewById(R.id.scroll_view);
        lockView = findViewById(R.id.tv_lock);
        cancelView = findViewById(R.id.tv_cancel);
        recoverView = findViewById(R.id.tv_recover);
        titleView = findViewById(R.id.tv_title);
        // density is computed but not used below.
        float density = getResources().getDisplayMetrics().density;
        PrinterManager.getInstance();
        heightFactor = PrinterManager.is304Dpi() ? 12 : 8;
        float printWidth = PrinterManager.getInstance().getPrintWidth();
        pixelScale = (getResources().getDisplayMetrics()).widthPixels / printWidth;
        // Minimum height is 10 units. With pixelScale 3 and heightFactor 8 that is 3 × 10 × 8 =
        // 240 px.
        panel.setMinHeight((int) (pixelScale * 10.0F * heightFactor));
        panel.setStickerScaleFromCenter(true);
        panel.setEnableStickerPinchZoom(true);
    }

    /**
     * Returns true to consume the back press only when the panel holds at least one sticker, after
     * closing dialogs and asking whether to save. Otherwise returns false.
     */
    @Override
    public final boolean onBackPressedCompat() {
        if (panel != null) {
            AbstractCollection stickers = panel.getStickers();
            if (stickers != null && !stickers.isEmpty()) {
                dismissDialogs();
                TextInputDialog dialog = new TextInputDialog(this);
                dialog.setMessage(getString(R.string.note_save_before_leave));
                dialog.inputListener = new LannoRexCallbacks(this, 9);
                dialog.cancelListener = new LannoRexCallbacks(this, 10);
                dialog.show();
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int id) {
        switch (id) {
            case R.id.tv_back:
                onBackPressed();
                return;
            case R.id.tv_picture:
                onRecordClick(TrackEvent.clk_edit_note_img, null);
                showImageDialog();
                return;
            case R.id.tv_background:
                if (styleDialog == null) {
                    styleDialog = new EditorDialog(mContext, 1);
                    styleDialog.host = new PanelCallbacks(this, 3);
                }
                styleDialog.show();
                return;
            case R.id.tv_graffiti:
                onRecordClick(TrackEvent.clk_edit_note_graffiti, null);
                if (graffitiDialog == null) {
                    graffitiDialog = new GraffitiDialog(mContext, true);
                    graffitiDialog.saveListener = new LannoRexCallbacks(this, 5);
                }
                graffitiDialog.setDrawPathList(null);
                graffitiDialog.show();
                return;
            case R.id.tv_bottom:
                onRecordClick(TrackEvent.clk_edit_note_bottom, null);
                // Does nothing when no sticker is selected.
                BaseSticker selected = panel.selectedSticker;
                if (selected != null) {
                    // Move the selected sticker to the bottom of the drawing order
                    LinkedList stickerList = panel.stickers;
                    // Removing first keeps the sticker from appearing twice in the list.
                    stickerList.remove(selected);
                    stickerList.addFirst(selected);
                    panel.invalidate();
                }
                return;
            case R.id.tv_size:
                Intent sizeIntent = new Intent(mContext, EditorSizeActivity.class);
                sizeIntent.putExtra("fileName", fileName);
                // Inverse of the conversion in onNewIntent: a 1200 px panel with heightFactor 8
                // and pixelScale 3 sends round(1200 / 24) = 50.
                sizeIntent.putExtra("height", Math.round(panel.getHeight() / (heightFactor * pixelScale)));
                sizeIntent.putExtra("fixHeight", panel.fixHeight);
                // The result comes back through PanelCallbacks mode 13.
                startActivityForResult(sizeIntent, new PanelCallbacks(this, 13));
                return;
            case R.id.tv_save:
                dismissDialogs();
                onRecordClick(TrackEvent.clk_edit_note_save, null);
                saveEditor();
                return;
            case R.id.tv_lock:
                onRecordClick(TrackEvent.clk_edit_note_lock, null);
                // Locking writes move mode 0 and unlocking writes 1. The button state flips even
                // when no sticker is selected.
                if (!panel.isStickerLocked(panel.selectedSticker)) {
                    BaseSticker lockTarget = panel.selectedSticker;
                    if (lockTarget != null) {
                        lockTarget.mode = 0;
                        panel.invalidate();
                    }
                    lockView.setChecked(true);
                } else {
                    BaseSticker unlockTarget = panel.selectedSticker;
                    if (unlockTarget != null) {
                        unlockTarget.mode = 1;
                        panel.invalidate();
                    }
                    lockView.setChecked(false);
                }
                return;
            case R.id.tv_printer_carving:
                onRecordClick(TrackEvent.clk_edit_note_print, null);
                dismissDialogs();
                panel.clearFocus();
                panel.dispatchEditorCallback(new LannoRexCallbacks(this, 0));
                return;
            case R.id.tv_cancel:
                onRecordClick(TrackEvent.clk_edit_note_cancel, null);
                // Dialogs are closed only when undo reports a change; redo below follows the same
                // rule.
                if (panel.undo()) {
                    dismissDialogs();
                    return;
                }
                return;
            case R.id.tv_recover:
                onRecordClick(TrackEvent.clk_edit_note_recover, null);
                if (panel.redo()) {
                    dismissDialogs();
                    return;
                }
                return;
            case R.id.tv_more:
                dismissDialogs();
                showMoreDialog();
                return;
            case R.id.tv_rotate:
                onRecordClick(TrackEvent.clk_edit_note_rotate, null);
                // Each tap adds 45 degrees, so eight taps make a full turn.
                panel.rotateSticker(45.0F);
                return;
            case R.id.tv_copy:
                onRecordClick(TrackEvent.clk_edit_note_copy, null);
                // Copies the sticker under the last touch point, not necessarily
                // panel.selectedSticker.
                BaseSticker selectedSticker = panel.getPointDownSticker();
                if (selectedSticker == null) {
                    return;
                }
                BaseSticker copied = selectedSticker.copy();
                // The copy is shifted by dp_24 on both axes so it does not cover the original
                // exactly.
                Matrix matrix = new Matrix(copied.matrix);
                float offset = getResources().getDimension(R.dimen.dp_24);
                matrix.postTranslate(offset, offset);
                copied.setMatrix(matrix, false);
                configureSticker(copied);
                BaseSticker current = panel.selectedSticker;
                // A selected table is cleared and detached before the copy takes selection. A
                // table copy gets the panel's merge listener only on this path.
                if (current instanceof TableSticker) {
                    ((TableSticker) current).clearSelection();
                    ((TableSticker) panel.selectedSticker).listener = null;
                    if (copied instanceof TableSticker) {
                        ((TableSticker) copied).setListener(panel.tableMergeListener);
                    }
                }
                panel.clearFocus();
                // The copy is added to both stickerLayers and stickers, selected, reported to the
                // check listener, and recorded in the panel cache as a StickerPanelCache of type
                // 1.
                panel.selectedSticker = copied;
                panel.stickerLayers.addLast(copied);
                panel.stickers.addLast(copied);
                panel.applyStickerMatrix(copied, copied.matrix);
                SelectionCallback selectionCallback = panel.stickerCheckListener;
                if (selectionCallback != null) {
                    selectionCallback.onStickerChecked(panel.selectedSticker, true);
                }
                panel.recordCache(new StickerPanelCache(1, copied));
                return;
            case R.id.tv_delete:
                onRecordClick(TrackEvent.clk_edit_note_del, null);
                panel.removeCurrentSticker();
                dismissDialogs();
                return;
            case R.id.tv_text:
                onRecordClick(TrackEvent.clk_edit_note_text, null);
                // Marked as user-triggered, so suppressNextDialog is not set; the sheet panel
                // opens right after for the new sticker.
                TextSticker3 text = new TextSticker3(getString(R.string.double_click), panel.getDefaultStickerTextSize());
                addStickerAndScroll(text, true);
                showSheetPanel(text);
                return;
            case R.id.tv_ai:
                // A stored document with a positive id decides by its own type; otherwise
                // editorType is used. For example, unsaved data of type 3 counts only if
                // editorType is also 3.
                boolean isTatto = (editorData != null && editorData.getId() > 0 ? editorData.getType() : editorType) == 3;
                PanelCallbacks materialCallbacks = new PanelCallbacks(this, 14);
                Intent materialIntent = new Intent(this, TattooMaterialListActivity.class);
                materialIntent.putExtra("fromEdit", true);
                materialIntent.putExtra("isTattoo", isTatto);
                startActivityForResult(materialIntent, materialCallbacks);
                return;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Dialogs are closed before the window is torn down so none stays attached to the
        // destroyed activity.
        dismissDialogs();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        fileName = intent.getStringExtra("fileName");
        textContent = intent.getStringExtra("textContent");
        // The "height" extra is read only when fixHeight is true; otherwise the height stays 0
        // unless editorData supplies one.
        int height = 0;
        boolean isFixHeight = intent.getBooleanExtra("fixHeight", false);
        if (isFixHeight) {
            height = intent.getIntExtra("height", 0);
        }
        editorData = (EditorData) intent.getSerializableExtra("data");
        // Stored data overrides height, fixHeight, name and type from the extras.
        if (editorData != null) {
            height = editorData.getHeight();
            isFixHeight = editorData.isFixHeight();
            fileName = editorData.getName();
            editorType = editorData.getType();
        } else if (intent.hasExtra(EXTRA_EDITOR_TYPE)) {
            editorType = intent.getIntExtra(EXTRA_EDITOR_TYPE, 2);
        }
        panel.setFixHeight(isFixHeight);
        // Converts units to pixels. With pixelScale 3, height 50 and heightFactor 8, the panel is
        // 1200 px tall.
        panel.setHeight((int) (pixelScale * height * heightFactor));
        imagePath = intent.getStringExtra("path");
    }
}
