/*
 * Hosts the note editor built around an EditTextPanelView, where height is kept in grid units and
 * converted to pixels as scaleFactor × units × dpUnit. initView sets dpUnit to 12 or 8 from the
 * printer resolution and scaleFactor to screen width over print width. onNewIntent relies on both
 * values, and on editPanel, when it sizes the panel. Extras or a saved EditorData set the name,
 * height and fixed-height flag. initData installs the sticker corner icons and schedules a delayed
 * load of saved stickers or passed text. onClick handles the toolbar, and every dialog is created
 * lazily, kept in a field and closed together by dismissDialogs.
 */
package com.pelvelix.newprint.editor;

import app.print.task.PrintActionRunnable;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.click.ViewClickListener;
import app.device.callbacks.CallbackDispatcher;
import app.editor.style.SwitchPanelView;
import app.frame.IconClickHandler;
import app.frame.StickerDragHandler;
import app.generated.Helpers;
import app.permission.PrinterManager;
import app.sticker.BarCodeSticker;
import app.sticker.BaseSticker;
import app.sticker.LineSticker;
import app.sticker.IconSticker;
import app.sticker.ShapeSticker;
import app.sticker.QrCodeSticker;
import app.sticker.DateTextSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker3;
import app.meldatix.StickerIconSelectDialog;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.editor.view.BarcodeDialog;
import com.pelvelix.newprint.editor.view.BarcodeStyleView;
import com.pelvelix.newprint.editor.view.BarcodeTypeDialog;
import com.pelvelix.newprint.editor.view.DateTimePopup;
import com.pelvelix.newprint.editor.view.GraffitiDialog;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.editor.view.SpacingStylePanel;
import com.pelvelix.newprint.room.entity.EditorData;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.ImageTextStatusView;
import com.dorvivia.sticker.panel.view.EditTextPanelView;
import lannorex.dialog.EditorDialog;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

public class EditorActivity extends InitActivity {

    public static final int DEFAULT_INT = 0;

    public EditTextPanelView editPanel;
    public ImageTextStatusView boldStatusView;
    public ImageTextStatusView cancelStatusView;
    public ImageTextStatusView recoverStatusView;

    public TextView titleView;

    public EditorDialog selectionDialog;

    public SheetPanel textStyleDialog;
    public DateTimePopup imageDialog;
    public BarcodeDialog graffitiDialog;
    public BarcodeTypeDialog sizeDialog;

    public GraffitiDialog fontDialog;
    public SwitchPanelView layerDialog;
    public SpacingStylePanel alphaDialog;
    public MultiTypeDialog confirmDialog;
    public EditorDialog stickerDialog;
    public InputDialog selectionPopup;
    public StickerIconSelectDialog stickerPopup;
    public BarcodeStyleView layerPopup;
    public EditorDialog tableDialog;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());

    public String fileName;
    // 外部传递的文本内容
    public String textContent;
    /**
     * 计算单位中宫格的单位
     */
    public int dpUnit = 8;
    /**
     * A saved note passed as the "data" extra. When present, it overrides the intent's height,
     * fixHeight and file name, and initData schedules a delayed load of its stickers.
     */
    public EditorData editorData;
    /**
     * Screen width in pixels divided by the printer's print width. It stays 1.0 until initView
     * runs. For example, a 1080-pixel screen and a print width of 540 give 2.0.
     */
    public float scaleFactor = 1.0f;

    @Override
    public final void initData() {
        registerPictureSelectModel();

        // The delete icon gets a StickerDragHandler, and the copy icon gets a click handler that
        // routes back to this activity.
        IconSticker deleteSticker = new IconSticker(ContextCompat.getDrawable(this, R.drawable.ic_del_sticker), 2, new StickerDragHandler(1));
        deleteSticker.setPaintStyle(0, 1, Paint.Style.FILL);
        deleteSticker.iconRadius = getResources().getDimension(R.dimen.sticker_del_radius);

        IconSticker copySticker = new IconSticker(ContextCompat.getDrawable(this, R.drawable.ic_copy_sticker), 3, new IconClickHandler(new ViewClickListener(this, 6)));
        copySticker.setPaintStyle(0, 1, Paint.Style.FILL);
        copySticker.iconRadius = getResources().getDimension(R.dimen.sticker_small_radius);

        // The third icon has no handler attached here.
        IconSticker rotateSticker = new IconSticker(ContextCompat.getDrawable(this, R.drawable.icon_wz_2), 9, null);

        editPanel.setStickerIcons(deleteSticker, copySticker, rotateSticker);

        // Both loads are posted 300 ms later rather than run at once. When a note and passed text
        // are both present, both tasks run.
        if (editorData != null) {
            editPanel.postDelayed(new StickerLoadTask(this, 1), 300);
        }

        if(!TextUtils.isEmpty(textContent)){
            editPanel.postDelayed(new StickerLoadTask(this, 2), 300);
        }

    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_edit_note, null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_note_editor;
    }

    @Override
    public final void initView() {
        editPanel = findViewById(R.id.edit_panel);
        boldStatusView = findViewById(R.id.ll_lock_status);
        cancelStatusView = findViewById(R.id.ll_cancel_status);
        recoverStatusView = findViewById(R.id.ll_recover_status);
        titleView = findViewById(R.id.titleView);

        float density = getResources().getDisplayMetrics().density;

        // A 304-dpi printer uses 12 dots per grid unit, and any other printer uses 8.
        dpUnit = PrinterManager.getInstance().is304Dpi2() ? 12 : 8;

        float printWidth = PrinterManager.getInstance().getPrintWidth2();

        // 屏幕宽度与打印宽度之比
        scaleFactor = getResources().getDisplayMetrics().widthPixels / printWidth;

        // The minimum height is 10 grid units. For example, with scaleFactor 2.0 and dpUnit 8,
        // that is 2.0 × 10 × 8 = 160 px.
        editPanel.setMinHeight((int) (scaleFactor * 10.0F * dpUnit));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        fileName = intent.getStringExtra("fileName");
        textContent = intent.getStringExtra("textContent");
        // The height extra is read only when fixHeight is true; otherwise height starts at 0.
        int height = intent.getBooleanExtra("fixHeight", false) ? intent.getIntExtra("height", DEFAULT_INT) : DEFAULT_INT;
        boolean isFixHeight = intent.getBooleanExtra("fixHeight", false);
        editorData = (EditorData) intent.getSerializableExtra("data");
        // Saved note values replace whatever the extras supplied, including the file name.
        if (editorData != null) {
            height = editorData.getHeight();
            isFixHeight = editorData.isFixHeight();
            fileName = editorData.getName();
        }
        editPanel.setFixHeight(isFixHeight);
        // Grid units are converted to pixels, for example 30 units × 8 × 2.0 = 480 px. With no
        // fixed height and no saved note, this passes 0.
        editPanel.setHeight((int) (scaleFactor * height * dpUnit));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_copy_title).setOnClickListener(this);
        findViewById(R.id.ll_text_status).setOnClickListener(this);
        findViewById(R.id.ll_just_print).setOnClickListener(this);
        findViewById(R.id.ll_sticker).setOnClickListener(this);
        findViewById(R.id.ll_setting).setOnClickListener(this);
        findViewById(R.id.ll_image).setOnClickListener(this);
        findViewById(R.id.ll_table).setOnClickListener(this);
        findViewById(R.id.ll_selection).setOnClickListener(this);
        findViewById(R.id.ll_no_water).setOnClickListener(this);
        findViewById(R.id.ll_del_status).setOnClickListener(this);
        findViewById(R.id.ll_copy_status).setOnClickListener(this);
        findViewById(R.id.ll_rotate_status).setOnClickListener(this);
        findViewById(R.id.ll_bold_status).setOnClickListener(this);
        findViewById(R.id.ll_lock_status).setOnClickListener(this);
        findViewById(R.id.ll_cancel_status).setOnClickListener(this);
        findViewById(R.id.ll_recover_status).setOnClickListener(this);
        findViewById(R.id.ll_layer_status).setOnClickListener(this);

        editPanel.setOnStickerPanelSizeChangeListener(new EditorListener(this, 7));
        editPanel.setOnCacheChangeListener(new EditorListener(this, 8));

        editPanel.setOnStickerClickListener(new EditorListener(this, 9));

        editPanel.setOnTableStickerMergeListener(new EditorPanelCallback(this, 10));
        editPanel.setOnStickerCheckListener(new EditorListener(this, 10));
        editPanel.setOnStickerDoubleClickListener(new app.editor.ProgressTextProvider(16));
    }

    @Override
    public final void onClick(int v) {
        switch (v) {
            case R.id.iv_back:
                dismissDialogs();
                finish();
                break;
            case R.id.tv_copy_title:
                dismissDialogs();
                onRecordClick(TrackEvent.clk_edit_note_save, null);
                // An existing note opens a dialog instead of saving at once. A new note is saved
                // directly under the name from the intent, which may be null.
                if (editorData != null) {

                    if (tableDialog == null) {
                        tableDialog = new EditorDialog(mContext, 6);
                        tableDialog.host = new EditorListener(this, 0);
                    }
                    tableDialog.show();
                } else {
                    saveContent(fileName);
                }
                break;
            case R.id.ll_text_status:
                onRecordClick(TrackEvent.clk_edit_note_text, null);
                // Passing null makes the style sheet read its values from the panel's own text
                // settings rather than from a sticker.
                bindStickerProperties(null);
                break;
            case R.id.ll_just_print:
                onRecordClick(TrackEvent.clk_edit_note_print, null);
                dismissDialogs();
                // Focus is cleared before the panel content is dispatched for printing.
                editPanel.clearFocus();
                editPanel.dispatchEditorCallback(new EditorListener(this, 6));
                break;
            case R.id.ll_sticker:
                onRecordClick(TrackEvent.clk_edit_note_sticker, null);
                if (stickerPopup == null) {
                    stickerPopup = new StickerIconSelectDialog(this);
                    stickerPopup.groupId = 2;
                    stickerPopup.selectListener = new EditorPanelCallback(this, 13);
                }
                stickerPopup.show();
                break;
            case R.id.ll_setting:
                Intent intent = new Intent(mContext, EditorSizeActivity.class);
                intent.putExtra("fileName", fileName);
                // This is the inverse of the conversion in onNewIntent: round(480 / (8 × 2.0)) =
                // 30 units. The result is handled by the callback with code 11.
                intent.putExtra("height", Math.round(editPanel.getHeight() / (dpUnit * scaleFactor)));
                intent.putExtra("fixHeight", editPanel.fixHeight);
                startActivityForResult(intent, new EditorPanelCallback(this, 11));
                break;
            case R.id.ll_image:
                onRecordClick(TrackEvent.clk_edit_note_img, null);
                // On Android 13 and above, only the camera permission is requested.
                String[] sx = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//android13
                    sx = new String[]{Manifest.permission.CAMERA};
                }
                // The usage tip appears only when a permission is missing, but the request is made
                // every time.
                if (!hasPermissions(sx)) {
                    showPermissionUsageTip(R.string.take_picture_permission_usage);
                }
                requestPermission(new EditorPanelCallback(this, 12), sx);
                break;
            case R.id.ll_table:
                onRecordClick(TrackEvent.clk_edit_note_table, null);
                // Adds a 3 × 3 table of 600 × 600 with a stroke of 2 dp converted to pixels.
                TableSticker stickerData = new TableSticker(600, 600, 3, 3);
                stickerData.setStrokeWidth(app.generated.Sizes.dpToPx(2.0F), true);
                editPanel.addSticker(stickerData, true);
                break;
            case R.id.ll_selection:
                if (selectionDialog == null) {
                    selectionDialog = new EditorDialog(mContext, 9);
                    selectionDialog.host = new EditorPanelCallback(this, 0);
                }
                selectionDialog.show();
                break;
            case R.id.ll_no_water:
                dismissDialogs();
                if (stickerDialog == null) {
                    stickerDialog = new EditorDialog(mContext, true);
                    stickerDialog.host = new EditorPanelCallback(this, 9);
                }
                stickerDialog.show();
                break;
            case R.id.ll_del_status:
                onRecordClick(TrackEvent.clk_edit_note_del, null);
                editPanel.removeCurrentSticker();
                dismissDialogs();
                break;
            case R.id.ll_copy_status:
                onRecordClick(TrackEvent.clk_edit_note_copy, null);
                editPanel.copySelectedSticker();
                break;
            case R.id.ll_rotate_status:
                onRecordClick(TrackEvent.clk_edit_note_rotate, null);
                editPanel.rotateSticker(45.0f);
                break;
            case R.id.ll_bold_status:
                onRecordClick(TrackEvent.clk_edit_note_bottom, null);
                // Moves the selected sticker to the head of the panel's sticker list and redraws.
                // Nothing happens when no sticker is selected.
                BaseSticker selectedSticker = editPanel.selectedSticker;
                if (selectedSticker != null) {
                    LinkedList stickers = editPanel.stickers;
                    stickers.remove(selectedSticker);
                    stickers.addFirst(selectedSticker);
                    editPanel.invalidate();
                }
                break;
            case R.id.ll_lock_status:
                onRecordClick(TrackEvent.clk_edit_note_lock, null);
                // When the selection reports as locked, its mode is set to 1; otherwise it is set
                // to 0. A null selection is left alone in both branches.
                if (editPanel.isStickerLocked(editPanel.selectedSticker)) {
                    BaseSticker selectedSticker1 = editPanel.selectedSticker;
                    if (selectedSticker1 != null) {
                        selectedSticker1.mode = 1;
                        editPanel.invalidate();
                    }
                } else {
                    BaseSticker selectedSticker1 = editPanel.selectedSticker;
                    if (selectedSticker1 != null) {
                        selectedSticker1.mode = 0;
                        editPanel.invalidate();
                    }
                }
                break;
            case R.id.ll_cancel_status:
                onRecordClick(TrackEvent.clk_edit_note_cancel, null);
                // Open dialogs are closed only when undo actually changed something, that is, when
                // it returns true.
                if (editPanel.undo()) {
                    dismissDialogs();
                }
                break;
            case R.id.ll_recover_status:
                onRecordClick(TrackEvent.clk_edit_note_recover, null);
                // The same rule applies to redo.
                if (editPanel.redo()) {
                    dismissDialogs();
                }
                break;
            case R.id.ll_layer_status:
                onRecordClick(TrackEvent.clk_edit_note_graffiti, null);
                if (fontDialog == null) {
                    fontDialog = new GraffitiDialog(mContext, true);
                    fontDialog.saveListener = new EditorListener(this, 5);
                }
                // The graffiti dialog is given a null path list each time before it is shown.
                fontDialog.setDrawPathList(null);
                fontDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onBackPressedCompat() {
        // Back is always consumed: the activity closes only through the confirmation listener.
        TextInputDialog textInputDialog = new TextInputDialog(this);
        textInputDialog.setMessage(getString(R.string.exit_without_saving));
        textInputDialog.inputListener = new EditorListener(this, 1);
        textInputDialog.show();
        return true;
    }


    /**
     * Each dialog field stays null until its dialog is first opened, so every close is guarded by
     * a null check and an isShowing check.
     */
    public final void dismissDialogs() {
        if (selectionDialog != null && selectionDialog.isShowing()) {
            selectionDialog.dismiss();
        }
        if (textStyleDialog != null && textStyleDialog.isShowing()) {
            textStyleDialog.dismiss();
        }
        if (imageDialog != null && imageDialog.isShowing()) {
            imageDialog.dismiss();
        }
        if (graffitiDialog != null && graffitiDialog.isShowing()) {
            graffitiDialog.dismiss();
        }
        if (sizeDialog != null && sizeDialog.isShowing()) {
            sizeDialog.dismiss();
        }
        if (fontDialog != null && fontDialog.isShowing()) {
            fontDialog.dismiss();
        }
        if (layerDialog != null && layerDialog.isShowing()) {
            layerDialog.dismiss();
        }
        if (alphaDialog != null && alphaDialog.isShowing()) {
            alphaDialog.dismiss();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (stickerDialog != null && stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
        if (tableDialog != null && tableDialog.isShowing()) {
            tableDialog.dismiss();
        }
        if (selectionPopup != null && selectionPopup.isShowing()) {
            selectionPopup.dismiss();
        }
        if (stickerPopup != null && stickerPopup.isShowing()) {
            stickerPopup.dismiss();
        }
        if (layerPopup != null && layerPopup.isShowing()) {
            layerPopup.dismiss();
        }
    }

    @Override
    public final void onDestroy() {
        // Open dialogs are closed before super.onDestroy so that no dialog window outlives the
        // activity.
        dismissDialogs();
        super.onDestroy();
    }

    public final void saveContent(String name) {
        // Shows the loading indicator and clears focus before the panel content is dispatched with
        // the chosen name.
        showLoadingDialog();
        editPanel.clearFocus();
        editPanel.dispatchEditorCallback(new CallbackDispatcher(13, this, name));
    }

    public final void showFontDialog(BarCodeSticker data) {
        // One callback object serves as both the value listener and the alignment callback.
        if (graffitiDialog == null) {
            graffitiDialog = new BarcodeDialog(mContext);
            EditorPanelCallback callback = new EditorPanelCallback(this, 4);
            graffitiDialog.listener = callback;
            graffitiDialog.setAlignCallback(callback);
        }
        // The sticker's text size is in pixels and is converted to dp for the dialog.
        graffitiDialog.setData(data.text, app.generated.Sizes.pxToDp(data.textSize), data.codeFormat, data.textPosition);
        graffitiDialog.show();
    }

    public final void showImageDialog(DateTextSticker sticker) {
        if (imageDialog == null) {
            imageDialog = new DateTimePopup(mContext);
            EditorPanelCallback callback = new EditorPanelCallback(this, 3);
            imageDialog.listener = callback;
            imageDialog.setAlignCallback(callback);
        }

        imageDialog.setValues(sticker.timestamp, sticker.getTimeFormat(), app.generated.Sizes.pxToDp(sticker.textSize), false, false);
        imageDialog.show();

    }

    public final void showOpacityDialog(LineSticker sticker) {
        if (layerDialog == null) {
            layerDialog = new SwitchPanelView(mContext, 1);
            EditorPanelCallback callback = new EditorPanelCallback(this, 6);
            layerDialog.listener = callback;
            layerDialog.setAlignCallback(callback);
        }

        // A line counts as dotted whenever it has any path effect. The width is converted to dp
        // and rounded for the seek bar.
        boolean dotedPath = sticker.pathEffect != null;
        float lineWidth = app.generated.Sizes.pxToDp(sticker.lineWidth);

        SwitchPanelView layer = layerDialog;

        layer.checked = dotedPath;
        layer.setChecked(dotedPath);
        ((AutoSeekBar) layer.valueView).updateProgress(Math.round(lineWidth), false);

        layerDialog.show();
    }

    public final void showQrCodeDialog(QrCodeSticker sticker) {
        if (sizeDialog == null) {
            sizeDialog = new BarcodeTypeDialog(mContext);
            EditorPanelCallback callback = new EditorPanelCallback(this, 5);
            sizeDialog.callback = callback;
            sizeDialog.setAlignCallback(callback);
        }
        sizeDialog.setData2(sticker.codeFormat, sticker.text);
        sizeDialog.show();

    }

    public final void showAlphaDialog(ShapeSticker sticker) {
        if (alphaDialog == null) {
            alphaDialog = new SpacingStylePanel(mContext);
            EditorPanelCallback callback = new EditorPanelCallback(this, 7);
            alphaDialog.callback = callback;
            alphaDialog.setAlignCallback(callback);
        }

        // The shape type selects the spacing entry, and the stroke width, converted to dp, sets
        // the seek bar.
        int lineType = sticker.shapeType;
        int lineWidth = app.generated.Sizes.pxToDp(sticker.strokeWidth);

        SpacingStylePanel alphaDialog = this.alphaDialog;

        alphaDialog.spacingIndex = lineType;
        alphaDialog.selectSpacing(lineType);
        alphaDialog.spacingSeekBar.updateProgress(lineWidth, false);

        this.alphaDialog.show();
    }

    public final void bindStickerProperties(BaseSticker sticker) {
        if (textStyleDialog == null) {
            textStyleDialog = new SheetPanel(mContext);
            textStyleDialog.setListener(new EditorPanelCallback(this, 2));
        }

        // needSync is true only when the target differs from the one stored in the panel's tag.
        // Two calls with null in a row give false.
        boolean needSync = editPanel.getTag() != sticker;

        editPanel.setTag(sticker);

        // A text sticker fills the sheet from its own fields and opens it in edit mode.
        if (sticker instanceof TextSticker3) {
            TextSticker3 textElement = (TextSticker3) sticker;

            textStyleDialog.setTextSize(app.generated.Sizes.pxToDp(textElement.textSize));

            textStyleDialog.setTextStyle(textElement.bold, textElement.underline, textElement.skew, textElement.alignment);
            textStyleDialog.setLineSpace(app.generated.Sizes.pxToDp(textElement.lineSpacingMultiplier));
            textStyleDialog.setLetterSpace(textElement.letterSpacingExtra);
            textStyleDialog.setSelectedFontId(textElement.typefaceId);

            textStyleDialog.setInputText(textElement.getText2());
            textStyleDialog.showForEdit(false, needSync);
        } else if (sticker instanceof TableSticker) {
            // A table sticker is handed to a runnable posted on the panel, along with needSync.
            editPanel.post(new PrintActionRunnable(this, sticker, needSync, 6, false));

        } else {
            // With no sticker or another kind of sticker, the sheet reflects the panel's current
            // text size, style, spacing and font.
            textStyleDialog.setTextSize(app.generated.Sizes.pxToDp(editPanel.getTextSize()));
            textStyleDialog.setTextStyle(editPanel.getTypeface().isBold(), editPanel.getPaint().isUnderlineText(), editPanel.getSkewX(), editPanel.getAlignment());
            textStyleDialog.setLineSpace(app.generated.Sizes.pxToDp(editPanel.getLineSpacingExtra()));
            textStyleDialog.setLetterSpace(editPanel.getLetterSpacing());
            textStyleDialog.setSelectedFontId(editPanel.getTypefaceId());
            textStyleDialog.showForView(false, false);
        }
    }

    /**
     * 从文件解码图片，并在主线程中交给编辑页处理
     *
     * @param activity 编辑页
     * @param path     图片文件路径
     */
    public static void loadPreviewBitmap(EditorActivity activity, String path) {
        // A failed decode returns null and the image is dropped without notice. Otherwise the
        // bitmap is size-limited before the task runs on the UI thread.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null && !bitmap.isRecycled()) {
            activity.runOnUiThread(new SaveEditorTask(activity, com.bumptech.glide.PrintHelpers.limitBitmapSize(bitmap), path, 1));
        }
    }

    // 启动编辑页并传递参数
    public static void start(Context context, String fileName, String textContent, int height, boolean fixHeight) {
        // When fixHeight is false, onNewIntent ignores the height passed here.
        Intent intent = Helpers.createIntentWithExtra(context, EditorActivity.class, "fileName", fileName);
        intent.putExtra("textContent", textContent);
        intent.putExtra("height", height);
        intent.putExtra("fixHeight", fixHeight);
        context.startActivity(intent);
    }
}
