/*
 * Drives a label editor: a millimetre-sized sticker canvas where stickers are added, styled, saved
 * or printed. onNewIntent takes paper size, columns, gap, crop shape and background from the
 * intent, lets a cloud template, a cloud record fetched by id or a draft JSON override them, and
 * pushes the result into the sticker panel. Menu items create a sticker and open a style panel for
 * its type; each panel is built on first use and then reused. Printing hands the stickers over
 * through a sticky EventBus event plus the JSON from buildPanelJson. initView must run before
 * initListener, initData and onNewIntent, which all use the views it looks up.
 */
package com.pelvelix.newprint.editor;

import android.Manifest;
import app.sticker.BaseSticker;
import app.sticker.DrawableSticker;
import app.sticker.IconSticker;
import app.sticker.TextSticker3;
import app.sticker.TableSticker;
import app.sticker.DateTextSticker;
import app.sticker.BarCodeSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;
import app.sticker.LineSticker;
import app.sticker.TextSticker;
import app.sticker.ItemsDrawableSticker;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;
import app.callback3.MultiCallback;
import app.editor.click.EditorCallback;
import app.evmevel.EditorRunnable;
import app.event.MessageEvent;
import app.frame.StickerDragHandler;
import com.pelvelix.newprint.speech.SpeechRecognizerHelperFix;
import app.editor.item.EditorItem;
import app.prefs.AppUtil;
import app.permission.PrinterConfigHelper;
import app.print.task.PrintActionRunnable;
import lannorex.dialog.EditorDialog;
import app.meldatix.StickerIconSelectDialog;
import app.editor.style.SwitchPanelView;
import app.generated.Helpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.camera.ScanCodeActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.QrCodeDialog;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.editor.view.BarcodeDialog;
import com.pelvelix.newprint.editor.view.BarcodeStyleView;
import com.pelvelix.newprint.editor.view.BarcodeTypeDialog;
import com.pelvelix.newprint.editor.view.DateTimePopup;
import com.pelvelix.newprint.editor.view.EditorMenuView;
import com.pelvelix.newprint.editor.view.GraffitiDialog;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.editor.view.SpacingStylePanel;
import com.pelvelix.newprint.editor.view.TextStyleDialog;
import com.pelvelix.newprint.editor.view.TextStyleViewCallback;
import com.pelvelix.newprint.editor.view.TextStyleView;
import com.pelvelix.newprint.label.FolderListActivity;
import com.pelvelix.newprint.label.LabelCloudRecordActivity;
import com.pelvelix.newprint.label.widget.VoiceControlView;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintLabelActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.CloudData;
import com.dorvivia.api.bean.SceneData;
import com.dorvivia.common.print.bean.LabelData;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.ImageTextStatusView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.sticker.panel.bean.PanelData;
import com.dorvivia.sticker.panel.view.StickerPanelView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Registered as the menu's action listener and as click target for every toolbar button; button
 * clicks arrive in onClick(int) and are told apart by view id.
 */
public class LabelEditorActivity extends InitActivity implements EditorCallback {

    public static final String TAG = "LabelEditorActivity";
    /**
     * Passed both to hasPermissions and requestPermission by the scan item; being public, static
     * and non-final, any change to it affects every instance.
     */
    public static String[] CAMERA_PERMISSION = new String[]{Manifest.permission.CAMERA};

    /**
     * Each argument goes out under a key that onNewIntent reads back. It never sets the "image",
     * "data" or "recordId" extras, so callers needing those must build their own intent.
     */
    public static void start(Context context, String fileName, int width, int height, String defaultBackground, int columns, int columnGap, int shape, String historyPanelData){
        Intent intent = Helpers.createIntentWithExtra(context, LabelEditorActivity.class, "fileName", fileName );
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.putExtra("background", defaultBackground);
        intent.putExtra("columns", columns);
        intent.putExtra("columns_gap", columnGap);
        intent.putExtra("shape", shape);
        intent.putExtra("historyPanelData", historyPanelData);
        context.startActivity(intent);
    }

    public LabelEditorActivity() {
        new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_label_editor;
    }

    @Override
    public final void initView() {
        stickerPanel = findViewById(R.id.sticker_panel);

        editorMenu = findViewById(R.id.editor_menu);
        lockStatusView = findViewById(R.id.btn_label_lock);
        cancelStatusView = findViewById(R.id.btn_cancel);
        recoverStatusView = findViewById(R.id.btn_recover);
        sizeTextView = findViewById(R.id.tv_size);
        scaleTextView = findViewById(R.id.tv_scale);
        styleTextView = findViewById(R.id.tv_style);
        selectTypeStatusView = findViewById(R.id.btn_select_type);
        columnsTextView = findViewById(R.id.tv_columns);
        voiceControlView = findViewById(R.id.voice_control_view);

        // Template entries are hidden and the QR image entry shown; refreshActions comes after
        // both flags so the menu is rebuilt with them.
        editorMenu.setShowTemplate(false);
        editorMenu.setShowQRImage(true);
        editorMenu.refreshActions();
    }

    public QrCodeDialog confirmDialog;
    public SpeechRecognizerHelperFix speechRecorder;
    // Set when a save asks for a folder, so the folder result then asks for a name.
    public boolean isModified;
    public String fileName;
    public String backgroundUrl;
    public String imagePath;
    /**
     * Guards loadImageSticker so the intent's picture is inserted at most once; onNewIntent resets
     * it to false for each new intent.
     */
    public boolean imageLoaded;

    /**
     * When non-null, the save button opens the save dialog directly instead of first picking a
     * folder; onNewIntent clears it.
     */
    public CloudData cloudData;

    public boolean isDirty;

    /**
     * Draft JSON from the intent, parsed and then set back to null by onNewIntent.
     */
    public String historyPanelJson;

    /**
     * Paper size in millimetres, as the "W*Hmm" size label shows; 50 by 30 until an intent
     * supplies values.
     */
    public int paperWidth = 50;

    public int paperHeight = 30;

    public ImageTextStatusView lockStatusView, recoverStatusView, selectTypeStatusView, cancelStatusView;

    public TextView sizeTextView;

    // Shows the panel's zoom, as OnStickerPanelActionListener reports it.
    public TextView scaleTextView;

    public StyleTextView styleTextView;

    public StyleTextView columnsTextView;

    /**
     * Column count and gap are shown and passed on to printing; shape is handed to
     * setCropShapeType.
     */
    public int columns = 1,columnsGap = 0,shape;

    public StickerPanelView stickerPanel;
    public EditorMenuView editorMenu;

    public TextStyleDialog serialNumDialog; // 流水号式样弹窗

    public StickerIconSelectDialog stickerChooserDialog;
    public SheetPanel stickerEditDialog;
    public BarcodeTypeDialog qrCodeDialog;
    public BarcodeDialog barcodeDialog;


    public GraffitiDialog graffitiDialog;
    /**
     * Set to null each time the sticker chooser is opened from the menu.
     */
    public DrawableSticker pendingSticker;

    public SwitchPanelView lineDialog;
    public SpacingStylePanel shapeDialog;
    public DateTimePopup dateEditDialog;

    public InputDialog inputDialog;

    public EditorDialog saveFolderDialog;

    /**
     * Cloud template from the "data" extra; when it has a scene, that scene's size, columns, gap,
     * name and background replace the intent's values.
     */
    public CloudData templateData;
    public BarcodeStyleView extraDialog;
    public VoiceControlView voiceControlView;
    public boolean restored = false;

    /**
     * 只插入一次由 intent 传入的本地图片贴纸
     */
    public static void loadImageSticker(LabelEditorActivity activity) {
        // Nothing happens when no path was given or the image was already handled. The flag is set
        // before decoding, so a file that fails to decode is not tried again for the same intent.
        if (!TextUtils.isEmpty(activity.imagePath) && !activity.imageLoaded) {
            activity.imageLoaded = true;
            Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePath);
            // decodeFile returns null for a missing or unreadable image, in which case no sticker
            // is added.
            if (bitmap != null && !bitmap.isRecycled()) {
                DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(activity.getResources(), bitmap));
                // Keeps the source path on the sticker alongside its drawable.
                sticker.picPath = activity.imagePath;
                activity.stickerPanel.insertSticker(sticker, true, true, false);
            }
        }
    }

    @Override
    public final void initListener() {
        editorMenu.setOnActionClickListener(this);

        // Each LabelEditorListener2 is built with a different integer, so the load, action,
        // table-merge and voice callbacks are separate instances of one class; LabelEditorListener
        // instances take no such number.
        stickerPanel.setOnStickerPanelLoadListner(new LabelEditorListener2(this, 19));
        stickerPanel.setOnStickerPanelActionListener(new LabelEditorListener2(this, 20));
        stickerPanel.setOnCacheChangeListener(new LabelEditorListener(this));
        stickerPanel.setOnTableStickerMergeListener(new LabelEditorListener2(this, 21));
        stickerPanel.setOnStickerClickListener(new LabelEditorListener(this));
        stickerPanel.setOnStickerCheckListener(new LabelEditorListener(this));
        stickerPanel.setOnStickerDoubleClickListener(new LabelEditorListener(this));

        voiceControlView.setControlCallback(new LabelEditorListener2(this, 22));

        this.findViewById(R.id.btn_back).setOnClickListener(this);
        this.findViewById(R.id.btn_setting).setOnClickListener(this);
        this.findViewById(R.id.btn_idx).setOnClickListener(this);
        this.findViewById(R.id.btn_preview).setOnClickListener(this);
        this.findViewById(R.id.btn_del).setOnClickListener(this);
        this.findViewById(R.id.btn_bottom).setOnClickListener(this);
        this.findViewById(R.id.btn_copy).setOnClickListener(this);
        this.findViewById(R.id.btn_label_lock).setOnClickListener(this);
        this.findViewById(R.id.btn_rotate).setOnClickListener(this);
        this.findViewById(R.id.btn_select_type).setOnClickListener(this);
        this.findViewById(R.id.btn_cancel).setOnClickListener(this);
        this.findViewById(R.id.btn_recover).setOnClickListener(this);
        this.findViewById(R.id.btn_save).setOnClickListener(this);
        this.findViewById(R.id.btn_cloud).setOnClickListener(this);
        this.findViewById(R.id.btn_print).setOnClickListener(this);
    }

    @Override
    public final void initData() {
        registerPictureSelectModel();
        // Two control icons: the first gets a drag handler, a filled paint and a radius from
        // sticker_icon_size; the second has no handler. setStickerIcons receives them in this
        // order.
        IconSticker deleteIcon = new IconSticker(ContextCompat.getDrawable(this, R.drawable.label_delete_icn), 2, new StickerDragHandler(1));
        deleteIcon.setPaintStyle(0,  1.0f, Paint.Style.FILL);
        deleteIcon.iconRadius = getResources().getDimension(R.dimen.sticker_icon_size);

        IconSticker rotateIcon = new IconSticker(ContextCompat.getDrawable(this, R.drawable.label_bottom_left_icn), 9, null);
        stickerPanel.setStickerIcons(deleteIcon, rotateIcon);

        this.stickerPanel.showScaleScrollHelper = true;
        // 开启飞行滑动功能
        this.stickerPanel.setEnableFlingScroll(true);
        // 贴纸画布区域辅助区域框
        this.stickerPanel.drawCropGuide(this.getColor(R.color.colorBlack_77), this.getResources().getDimension(R.dimen.sticker_clip_stroke_width),
                this.getResources().getDimension(R.dimen.sticker_corner_radius));

        // 画布容器区域对齐辅助线条
        Paint guideLinePaint = this.stickerPanel.guides.paint;
        // This paint is the panel's own guide object, so setting its stroke and colour changes how
        // guides are drawn; getDimensionPixelSize rounds the stroke to whole pixels, while
        // drawCropGuide above got the unrounded getDimension value.
        guideLinePaint.setStrokeWidth(this.getResources().getDimensionPixelSize(R.dimen.sticker_clip_stroke_width));
        guideLinePaint.setColor(this.getColor(R.color.colorGuideLine));

        this.stickerPanel.setGuideLineColor(this.getColor(R.color.colorGuideLine));

        this.speechRecorder = new SpeechRecognizerHelperFix();
        // The callback is set right after creation, so recognized text reaches this activity from
        // the first session.
        this.speechRecorder.setSpeechResultCallback(new MultiCallback(this));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Per-document state is cleared first, so a background, image, cloud record or template
        // from an earlier intent cannot carry over into this one.
        isDirty = false;
        imageLoaded = false;

        backgroundUrl = null;
        imagePath = null;
        cloudData = null;
        templateData = null;
        if (intent != null) {
            // Missing size extras fall back to 50 mm for both sides, not to the 50 by 30 field
            // defaults.
            paperWidth = intent.getIntExtra("width", 50);
            paperHeight = intent.getIntExtra("height", 50);
            fileName = intent.getStringExtra("fileName");
            backgroundUrl = intent.getStringExtra("background");
            imagePath = intent.getStringExtra("image");
            // getSerializableExtra yields null when "data" is absent, which sends control to the
            // record-id and background branch below.
            templateData = (CloudData) intent.getSerializableExtra("data");
            columns = intent.getIntExtra("columns", 1);
            columnsGap = intent.getIntExtra("columns_gap", 0);
            shape = intent.getIntExtra("shape", 0);
            historyPanelJson = intent.getStringExtra("historyPanelData");
            // 如果有传递模板对象或者记录id，尝试请求接口，因为需要自动回填画布内容
            if (templateData != null && templateData.getScene() != null) {
                // 根据模板尺寸自动填写尺寸参数
                SceneData scene = templateData.getScene();
                // The scene size replaces the intent size only when it holds exactly two values,
                // width then height; e.g. [40, 30] gives 40*30mm, while a null or three-value list
                // keeps the intent's numbers.
                if (scene.getMm() != null && scene.getMm().size() == 2) {
                    paperWidth = scene.getMm().get(0);
                    paperHeight = scene.getMm().get(1);
                }
                // Unlike size, columns, gap, name and background are always taken from the scene,
                // even when the scene's background is empty.
                columns = scene.getColumns();
                columnsGap = scene.getColumnsGap();
                fileName = scene.getName();
                backgroundUrl =scene.getTemplateUrl();
                if (!TextUtils.isEmpty(backgroundUrl)) {
                    // Glide loads the background as a Bitmap and delivers it to PanelBitmapTarget
                    // later; this target gets 0, the draft background below uses 1.
                    com.bumptech.glide.RequestBuilder<Bitmap> glide = com.bumptech.glide.Glide.with(mContext).asBitmap().load(backgroundUrl);
                    glide.into(new PanelBitmapTarget(this,0));
                } else {
                    // With no background the panel bitmap is cleared, so an image from the
                    // previous document does not stay on the canvas.
                    this.stickerPanel.setPanelBitmap(null);
                }
                // Only the template branch resets the canvas matrix; the record and
                // plain-background branches below leave it as it is.
                stickerPanel.resetCanvasMatrix();
            } else {
                // A positive record id fetches a cloud document: the loading dialog shows first
                // and the reply goes to a listener built with 17. Zero, the default, or a negative
                // id skips the request.
                int recordId = intent.getIntExtra("recordId", 0);
                if (recordId > 0) {
                    showLoadingDialog();
                    ApiHelper.getInstance().getCloudDocumentDetail(mContext, recordId, new LabelEditorListener2(this, 17));
                }
                else if (!TextUtils.isEmpty(backgroundUrl)) {
                    com.bumptech.glide.RequestBuilder<Bitmap> glide = com.bumptech.glide.Glide.with(mContext).asBitmap().load(backgroundUrl);
                    glide.into(new PanelBitmapTarget(this,0));
                } else {
                    this.stickerPanel.setPanelBitmap(null);
                }

            }
            // 尝试解析草稿文件内容，恢复画布至草稿状态
            if (!TextUtils.isEmpty(historyPanelJson)) {
                // A draft is applied after the template or record setup, so its template URL
                // replaces any background chosen above, and an empty one clears the panel bitmap.
                try {
                    // 解析草稿内容，还原贴纸状态
                    PanelData panelData = JSON.parseObject(historyPanelJson, PanelData.class);
                    if (panelData != null) {
                        backgroundUrl = panelData.getTemplateUrl();
                        if (!TextUtils.isEmpty(backgroundUrl)) {
                            com.bumptech.glide.RequestBuilder<Bitmap> glide = com.bumptech.glide.Glide.with(mContext).asBitmap().load(backgroundUrl);
                            glide.into(new PanelBitmapTarget(this,1));
                        } else {
                            stickerPanel.setPanelBitmap(null);
                        }
                        // The draft's scale is used when positive; zero or negative falls back to
                        // the panel's current scale, e.g. a saved 0 with the panel at 1.5 restores
                        // at 1.5.
                        float cacheScale;
                        if (panelData.getScale() > 0) {
                            cacheScale = panelData.getScale();
                        } else {
                            cacheScale = stickerPanel.getStickerScale();
                        }
                        // Restoring the stickers is posted to the panel, so it runs later on the
                        // UI thread rather than inside this call; EditorRunnable gets the
                        // activity, the scale, the parsed data and 5.
                        stickerPanel.post(new EditorRunnable(this, cacheScale, panelData,5));
                    }
                } catch (Exception ex) {
                    // A draft that fails to parse is only logged; the editor keeps whatever setup
                    // the branches above produced.
                    ex.printStackTrace();
                }
                // Cleared whether parsing succeeded or not, so the field holds no draft once this
                // method returns.
                historyPanelJson = null;
            }
        }
        // These steps run even when intent is null, pushing the current column count, size label,
        // crop shape and size into the panel.
        columnsTextView.setText(MessageFormat.format("{0}", columns));
        // MessageFormat formats numbers by locale with grouping, e.g. 50 and 30 show "50*30mm",
        // while 1000 would gain a separator.
        sizeTextView.setText(MessageFormat.format("{0}*{1}mm", paperWidth, paperHeight));
        stickerPanel.setCropShapeType(shape);
        stickerPanel.setStickerSize( new int[]{paperWidth, paperHeight });
    }

    @Override
    public final void onClick(int vId) {
        // Branches compare the view id; an id matching none of them does nothing.
        if (vId == R.id.btn_back) {
            // Null closes every open style, save and input dialog before the activity finishes.
            dismissDialogsExcept(null);
            finish();
        } else if (vId == R.id.btn_rotate) {
            onRecordClick(TrackEvent.clk_edit_label_rotate, null);
            // 画布内容旋转45度
            stickerPanel.setAllRot(45.0f);
        } else if (vId == R.id.btn_del) {
            onRecordClick(TrackEvent.clk_edit_label_del, null);
            // Null closes every panel, since the stickers they were editing have just been
            // removed.
            stickerPanel.deleteSelectStickers();
            dismissDialogsExcept(null);
        } else if (vId == R.id.btn_idx) {
            stickerPanel.resetCanvasMatrix();
        } else if (vId == R.id.btn_setting) {
            // Swaps width and height, e.g. 50*30mm becomes 30*50mm; the matrix is reset before the
            // new size is applied.
            int currentWidth = paperWidth;
            paperWidth = paperHeight;
            paperHeight = currentWidth;
            sizeTextView.setText(MessageFormat.format("{0}*{1}mm", paperWidth, paperHeight));
            stickerPanel.resetCanvasMatrix();
            stickerPanel.setStickerSize(new int[]{paperWidth, paperHeight });
        } else if (vId == R.id.btn_copy) {
            onRecordClick(TrackEvent.clk_edit_label_copy, null);
            stickerPanel.copySelectStickers();
        } else if (vId == R.id.btn_label_lock) {
            onRecordClick(TrackEvent.clk_edit_label_lock, null);
            // The current sticker's lock state is toggled onto the whole selection (mode 0 is
            // locked); nothing changes when the selection is empty.
            if (!stickerPanel.isLocked(stickerPanel.currentSticker)) {
                AbstractCollection selectedStickers = stickerPanel.selectStickers;
                if (!selectedStickers.isEmpty()) {
                    Iterator iterator = selectedStickers.iterator();
                    while (iterator.hasNext()) {
                        ((BaseSticker) iterator.next()).mode = 0;
                    }
                    stickerPanel.refresh(true);
                }
                lockStatusView.setChecked(true);
            } else {
                AbstractCollection selectedStickers = stickerPanel.selectStickers;
                if (!selectedStickers.isEmpty()) {
                    Iterator iterator = selectedStickers.iterator();
                    while (iterator.hasNext()) {
                        ((BaseSticker) iterator.next()).mode = 1;
                    }
                    stickerPanel.refresh(true);
                }
                lockStatusView.setChecked(false);
            }
        } else if (vId == R.id.btn_bottom) {
            onRecordClick(TrackEvent.clk_edit_label_bottom, null);
            // 将选中的贴纸移到最底层
            AbstractCollection selectedStickers = stickerPanel.selectStickers;
            if (!selectedStickers.isEmpty()) {
                // Selected stickers are removed from the draw list and pushed to its front one by
                // one, so the last one iterated ends up first; e.g. [X, A, Y, B] with selection
                // [A, B] becomes [B, A, X, Y].
                LinkedList stickers = stickerPanel.stickers;
                stickers.removeAll(selectedStickers);
                for (BaseSticker sticker : (AbstractCollection<BaseSticker>) selectedStickers) {
                    stickers.addFirst(sticker);
                }
                stickerPanel.refresh(true);
            }
        } else if (vId == R.id.btn_cancel) {
            onRecordClick(TrackEvent.clk_edit_label_cancel, null);
            // Dialogs close only when undo returns true; otherwise they stay open.
            if (stickerPanel.undo()) {
                dismissDialogsExcept(null);
            }
        } else if (vId == R.id.btn_recover) {
            onRecordClick(TrackEvent.clk_edit_label_recover, null);
            // Dialogs close only when redo returns true; otherwise they stay open.
            if (stickerPanel.redo()) {
                dismissDialogsExcept(null);
            }
        } else if (vId == R.id.btn_select_type) {
            // Toggles between select types 1 and 2, and any other value becomes 1; the button
            // reads checked whenever the type is not 1.
            if (stickerPanel.stickerSelectType == 1) {
                stickerPanel.setStickerSelectType(2);
            } else {
                stickerPanel.setStickerSelectType(1);
            }
            selectTypeStatusView.setChecked(stickerPanel.stickerSelectType != 1);
        } else if (vId == R.id.btn_cloud) {
            // A logged-in account with the "is_tourist" preference set is also sent to login.
            if (!AppState.isLogin || AppUtil.getPrefBoolean(mContext, "is_tourist")) {
                LJLoginActivity.start(this);
                return;
            }
            Intent intent = new Intent(mContext, LabelCloudRecordActivity.class);
            intent.putExtra("callback", true);
            // The "callback" extra is true, and the result goes to a listener built with 1.
            startActivityForResult(intent, new LabelEditorListener2(this, 1));
        } else if (vId == R.id.btn_save) {
            // Panels close before the login check, so they close even when the user is sent to log
            // in.
            dismissDialogsExcept(null);
            onRecordClick(TrackEvent.clk_edit_label_save, null);
            if (!AppState.isLogin || AppUtil.getPrefBoolean(mContext, "is_tourist")) {
                LJLoginActivity.start(this);
                return;
            }
            // With cloudData already set the save dialog opens directly; it is created once with a
            // LabelEditorListener as host and reused afterwards.
            if (cloudData != null) {
                if (saveFolderDialog == null) {
                    saveFolderDialog = new EditorDialog(this, 6);
                    saveFolderDialog.host = new LabelEditorListener(this);
                }
                saveFolderDialog.show();
                return;
            }
            // Otherwise a folder is chosen first, and that result goes to the listener built with
            // 16.
            startActivityForResult(new Intent(mContext, FolderListActivity.class), new LabelEditorListener2(this, 16));
        } else if (vId == R.id.btn_print) {
            onRecordClick(TrackEvent.clk_edit_label_print, null);
            // Returns early when isRapidRepeat is true; the tap was already recorded above.
            if (com.bumptech.glide.PrintHelpers.isRapidRepeat()) {
                return;
            }

            // Both paths post a sticky MessageEvent before starting the print screen, so it can
            // pick up the stickers after subscribing; this path wraps scale and stickers in
            // LabelData, the other posts the sticker list alone and passes the scale as an
            // argument.
            if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                LabelData labelData = new LabelData(stickerPanel.getStickerScale(),stickerPanel.getMatrixStickers());
                EventBus.getDefault().postSticky(new MessageEvent(labelData));
                // buildPanelJson may return null, and that null is passed on unchanged.
                CommonPrintActivity.start(this.mActivity, PrintType.LABEL, null, 1,
                        "normal_label", false, paperWidth, paperHeight, 2,
                        0, null,
                        backgroundUrl ,columns,columnsGap,shape, buildPanelJson());

            } else {
                EventBus.getDefault().postSticky(new MessageEvent(this.stickerPanel.getMatrixStickers()));
                PrintLabelActivity.start(this.mActivity, this.paperWidth, this.paperHeight, stickerPanel.getStickerScale(),
                        backgroundUrl,columns,columnsGap,shape,0, buildPanelJson());
            }
        } else if (vId == R.id.btn_preview) {
            // 编辑贴纸界面，进入尺寸设置的页面
            Intent intent = new Intent(mContext, LabelEditorSizeActivity.class);
            // Sends the current settings under the same keys start uses, without the draft JSON;
            // the result goes to the listener built with 2.
            intent.putExtra("fileName", fileName);
            intent.putExtra("width", paperWidth);
            intent.putExtra("height", paperHeight);
            intent.putExtra("background", backgroundUrl);
            intent.putExtra("columns", columns);
            intent.putExtra("columns_gap", columnsGap);
            intent.putExtra("shape", shape);
            startActivityForResult(intent, new LabelEditorListener2(this, 2));
        }
    }

    @Override
    public final boolean onBackPressedCompat() {
        // Back never leaves directly: a new save prompt is built on each press and true is
        // returned, so what follows depends on the LabelEditorListener set as its input listener.
        TextInputDialog alertDialog = new TextInputDialog(this);
        alertDialog.setMessage(this.getString(R.string.lb_str_title_save_hint));
        alertDialog.inputListener = new LabelEditorListener(this);

        alertDialog.show();
        return true;
    }

    @Override
    public final EventPayload getPageEvent(){
        return new EventPayload(TrackEvent.page_edit_label, null);
    }

    /**
     * 编辑面板，贴纸项目选择，例如图片、文本、二维码贴纸等
     */
    @Override
    public final void onItemSelected(EditorItem item) {
        // 切换至文字
        if (item.type == 1) {
            // Text goes in through insertSticker and its edit sheet opens at once. Type 13 and any
            // type without a branch are ignored.
            onRecordClick(TrackEvent.clk_edit_label_text, null);
            TextSticker3 sticker = new TextSticker3(getString(R.string.input_text), stickerPanel.getDefaultTextSize());
            stickerPanel.insertSticker(sticker, true, true, true);
            Log.d(TAG, "sticker obj: " + sticker);
            showStickerEditDialog(sticker);
        }
        // 切换至表格
        else if (item.type == 2) {
            onRecordClick(TrackEvent.clk_edit_label_table, null);
            // A 600 by 600 table split 3 by 3 with stroke width 6; no panel opens for it.
            TableSticker sticker = new TableSticker(600, 600, 3, 3);
            Log.d(TAG, "sticker obj: " + sticker);
            sticker.setStrokeWidth(6.0f, true);
            stickerPanel.addSticker(sticker);
        }
        // 切换至图片模板
        else if (item.type == 3) {
            onRecordClick(TrackEvent.clk_edit_label_img, null);
            // Below API 33 (TIRAMISU) camera and storage read are requested, from 33 on only
            // CAMERA. The tip shows only when a permission is missing, but requestPermission runs
            // either way, and its listener built with 4 carries on.
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.CAMERA};
            }
            if (!hasPermissions(permissions)) {
                showPermissionUsageTip(R.string.desc_permissions_camera_gallery_usage);
            }
            requestPermission(new LabelEditorListener2(this, 4), permissions);
        }
        // 使用贴纸模板
        else if (item.type == 4) {
            onRecordClick(TrackEvent.clk_edit_label_sticker, null);
            if (stickerChooserDialog == null) {
                stickerChooserDialog = new StickerIconSelectDialog(this);
                stickerChooserDialog.confirmEnabled = false;
                stickerChooserDialog.groupId = 2;
                stickerChooserDialog.callback =new LabelEditorListener(this);
            }
            pendingSticker = null;
            stickerChooserDialog.show();
        }
        // 插入日期时间
        else if (item.type == 5) {
            onRecordClick(TrackEvent.clk_edit_label_date, null);
            // Starts at the current time with a seconds-precision pattern, then opens the date
            // panel.
            DateTextSticker sticker = new DateTextSticker("yyyy/MM/dd HH:mm:ss", System.currentTimeMillis(), stickerPanel.getDefaultTextSize());
            stickerPanel.addSticker(sticker);
            showDateDialog(sticker);
        }
        // 插入条形码
        else if (item.type == 6) {
            onRecordClick(TrackEvent.clk_edit_label_barcode, null);
            BarCodeHelper helper = new BarCodeHelper();
            BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
            // The placeholder "123456" passes through getContents for CODE_128 before encoding,
            // and both the bars and the sticker's text come from that returned value, so they
            // match.
            String serialNumber = "123456";
            serialNumber =
                    helper.getContents(serialNumber, barcodeFormat);
            boolean[] ditheredData = helper.encode(serialNumber, barcodeFormat);
            BarCodeSticker sticker = new BarCodeSticker(4, serialNumber, ditheredData, 400.0f, 200.0f, stickerPanel.getDefaultTextSize(), 0);
            stickerPanel.addSticker(sticker);
            showBarcodeDialog(sticker);
        }
        // 插入二维码
        else if (item.type == 7) {
            onRecordClick(TrackEvent.clk_edit_label_qrcode, null);
            QRCodeHelper helper = new QRCodeHelper();
            BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
            String serialNumber = "123456";
            serialNumber =
                    helper.getContents(serialNumber, barcodeFormat);
            // QR content encodes to a two-dimensional boolean grid; the sticker gets size 400 and
            // the same placeholder handling as the barcode.
            boolean[][] data = helper.encode(serialNumber, barcodeFormat);
            QrCodeSticker sticker = new QrCodeSticker(11, serialNumber, data, 400.0f);
            stickerPanel.addSticker(sticker);
            showQrCodeDialog(sticker);
        }
        // 绘制图形
        else if (item.type == 8) {
            onRecordClick(TrackEvent.clk_edit_label_shape, null);
            // Shape and line stickers both take the current panel scale as first argument; the
            // line also gets 300 and 0.
            ShapeSticker sticker = new ShapeSticker(stickerPanel.getStickerScale() * 1.0f);
            stickerPanel.addSticker(sticker);
            showShapeDialog(sticker);
        }
        // 绘制直线
        else if (item.type == 9) {
            onRecordClick(TrackEvent.clk_edit_label_line, null);
            LineSticker sticker = new LineSticker(stickerPanel.getStickerScale() * 1.0f, 300.0f, 0.0f);
            stickerPanel.addSticker(sticker);
            showLineDialog(sticker);
        }
        // 扫描
        else if (item.type == 10) {
            onRecordClick(TrackEvent.clk_edit_label_scan, null);
            // With the camera granted, scanning starts at once and its result goes to the listener
            // built with 5; otherwise the tip shows and the request's listener built with 3 takes
            // over.
            if (hasPermissions(CAMERA_PERMISSION)) {
                Intent intent = new Intent(this.mContext, ScanCodeActivity.class);
                startActivityForResult(intent, new LabelEditorListener2(this, 5));
            } else {
                showPermissionUsageTip(R.string.desc_permissions_camera_usage);
                requestPermission(new LabelEditorListener2(this, 3), CAMERA_PERMISSION);
            }
        }
        // 涂鸦
        else if (item.type == 11) {
            onRecordClick(TrackEvent.clk_edit_label_graffiti, null);
            if (graffitiDialog == null) {
                // Built once with a save listener; the path list is reset to null before every
                // show.
                graffitiDialog = new GraffitiDialog(mContext, true);
                graffitiDialog.saveListener = new LabelEditorListener(this);
            }
            graffitiDialog.setDrawPathList(null);
            graffitiDialog.show();
        }
        // 流水号
        else if (item.type == 12) {
            onRecordClick(TrackEvent.clk_edit_label_serial_num, null);

            // Serial numbers are plain TextStickers at the panel's default text size; their panel
            // then shows the prefix, suffix, start and interval.
            float targetTextSize = stickerPanel.getDefaultTextSize();
            TextSticker sticker = new TextSticker(targetTextSize);
            stickerPanel.addSticker(sticker);

            showSerialNumDialog(sticker);
        }
        // 二维码图像
        else if (item.type == 14) {
            onRecordClick(TrackEvent.clk_edit_label_qr_image, null);

            // 登录后才能编辑二维码图片
            if(!AppState.isLogin){
                LJLoginActivity.start(this);
                return ;
            }

            // Same permission set and tip rule as the image item, but the request's listener is
            // built with 15.
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions = new String[]{Manifest.permission.CAMERA};
            }
            if (!hasPermissions(permissions)) {
                showPermissionUsageTip(R.string.desc_permissions_camera_gallery_usage);
            }
            requestPermission(new LabelEditorListener2(this, 15), permissions);
        }
    }

    /**
     * 创建流水号对象
     */
    public final void showSerialNumDialog(TextSticker sticker) {
        // Built once: one listener built with 13 serves as both listener and align callback, and
        // the font view gets its own listener built with 14.
        if (serialNumDialog == null) {
            serialNumDialog = new TextStyleDialog(mContext);
            LabelEditorListener2 listener = new LabelEditorListener2(this, 13);
            serialNumDialog.listener = listener;
            serialNumDialog.setAlignCallback(listener);
            serialNumDialog.textFontView.setActionListener(new LabelEditorListener2(this, 14));
        }
        // The panel is refilled from the given sticker on every call, so reusing it for another
        // sticker shows that sticker's values.
        serialNumDialog.showNumbers(sticker.prefix, sticker.suffix, sticker.startNumber, sticker.intervalNumber);

        // Sizes are kept in canvas units and shown divided by the panel scale, truncated to int;
        // e.g. textSize 45 at scale 2 shows 22.
        serialNumDialog.textStyleView.setTextSize((int) (sticker.textSize / (stickerPanel.getStickerScale())));

        boolean italic = sticker.skew;
        boolean bold = sticker.bold;
        boolean underline = sticker.underline;
        Layout.Alignment alignment = sticker.alignment;
        TextStyleView textStyleView = serialNumDialog.textStyleView;
        // Style flags are written straight into the view's fields before the buttons are updated.
        textStyleView.italic = italic;
        textStyleView.bold = bold;
        textStyleView.underline = underline;
        textStyleView.alignment = alignment;
        textStyleView.italicButton.setCheck(italic);
        if (textStyleView.italic != italic) {
            textStyleView.italic = italic;
            TextStyleViewCallback styleListener = textStyleView.callback;
            if (styleListener != null) {
                styleListener.setItalic(italic);
            }
        }
        boolean currentBold = textStyleView.bold;
        textStyleView.boldButton.setCheck(currentBold);
        if (textStyleView.bold != currentBold) {
            textStyleView.bold = currentBold;
            TextStyleViewCallback styleListener = textStyleView.callback;
            if (styleListener != null) {
                styleListener.setBold(currentBold);
            }
        }
        boolean currentUnderline = textStyleView.underline;
        textStyleView.underlineButton.setCheck(currentUnderline);
        if (textStyleView.underline != currentUnderline) {
            textStyleView.underline = currentUnderline;
            TextStyleViewCallback styleListener = textStyleView.callback;
            if (styleListener != null) {
                styleListener.setUnderline(currentUnderline);
            }
        }
        // Alignment is re-applied through the setter, using the value written into the field
        // above.
        textStyleView.setAlignment(textStyleView.alignment);

        // Line spacing is divided by the scale like the size, while letter spacing is passed
        // unscaled.
        serialNumDialog.textStyleView.setTextLineSpace(sticker.lineSpacingMultiplier / (stickerPanel.getStickerScale()));
        serialNumDialog.textStyleView.setTextLetterSpace(sticker.letterSpacing);
        serialNumDialog.selectFontId(sticker.typefaceId);

        serialNumDialog.show();
    }

    /**
     * 创建日期面板对象
     */
    public final void showDateDialog(DateTextSticker sticker) {
        // Built once, with one listener built with 8 as both listener and align callback.
        if (dateEditDialog == null) {
            dateEditDialog = new DateTimePopup(mContext);
            LabelEditorListener2 listener = new LabelEditorListener2(this, 8);
            dateEditDialog.listener = listener;
            dateEditDialog.setAlignCallback(listener);
        }

        // Timestamp and format pass through; text size is divided by the scale without truncation,
        // e.g. 48 at scale 1.5 gives 32.
        dateEditDialog.setValues(sticker.timestamp, sticker.getTimeFormat(), sticker.textSize/(stickerPanel.getStickerScale()), false, false);
        dateEditDialog.show();
    }

    /**
     * 创建条码对象
     */
    public final void showBarcodeDialog(BarCodeSticker sticker) {
        // Built once, with one listener built with 9 as both listener and align callback.
        if (barcodeDialog == null) {
            barcodeDialog = new BarcodeDialog(mContext);
            LabelEditorListener2 listener = new LabelEditorListener2(this, 9);
            barcodeDialog.listener = listener;
            barcodeDialog.setAlignCallback(listener);
        }
        // Text, code format and text position pass through unchanged; only the width is divided by
        // the panel scale.
        barcodeDialog.setData(sticker.text, sticker.width / stickerPanel.getStickerScale(),sticker.codeFormat, sticker.textPosition );
        barcodeDialog.show();
    }

    /**
     * 创建二维码对象
     */
    public final void showQrCodeDialog(QrCodeSticker sticker) {
        if (qrCodeDialog == null) {
            qrCodeDialog = new BarcodeTypeDialog(mContext);
            LabelEditorListener2 listener = new LabelEditorListener2(this, 10);
            qrCodeDialog.callback = listener;
            qrCodeDialog.setAlignCallback(listener);
        }
        // Only format and text are handed over; unlike the barcode panel, no size is passed.
        qrCodeDialog.setData2(sticker.codeFormat, sticker.text);
        qrCodeDialog.show();
    }

    /**
     * 创建图形样式设置对话框对象
     */
    public final void showShapeDialog(ShapeSticker sticker) {
        if (shapeDialog == null) {
            shapeDialog = new SpacingStylePanel(mContext);
            LabelEditorListener2 listener = new LabelEditorListener2(this, 12);
            shapeDialog.callback = listener;
            shapeDialog.setAlignCallback(listener);
        }
        int shapeType = sticker.shapeType;
        // Stroke width is divided by scale and truncated, e.g. 5 at scale 2 gives 2; spacingIndex
        // is set before selectSpacing so both hold the shape type.
        int strokeWidth = (int) (sticker.strokeWidth / (stickerPanel.getStickerScale()));
        shapeDialog.spacingIndex = shapeType;
        shapeDialog.selectSpacing(shapeType);
        shapeDialog.spacingSeekBar.setProgress(strokeWidth, false);
        shapeDialog.show();
    }

    /**
     * 创建直线样式设置对话框对象
     */
    public final void showLineDialog(LineSticker sticker) {
        if (lineDialog == null) {
            lineDialog = new SwitchPanelView(mContext,1);
            LabelEditorListener2 listener = new LabelEditorListener2(this, 11);
            lineDialog.listener = listener;
            lineDialog.setAlignCallback(listener);
        }
        // A line counts as dashed when it has any path effect; its width is divided by scale and
        // rounded, e.g. 7 at scale 2 gives 4.
        boolean isDashed = sticker.pathEffect != null;
        float lineWidth = sticker.lineWidth / (stickerPanel.getStickerScale());
        lineDialog.checked = isDashed;
        lineDialog.setChecked(isDashed);
        ((AutoSeekBar) lineDialog.valueView).setProgress(Math.round(lineWidth), false);
        lineDialog.show();
    }

    /**
     * 创建文字样式设置对话框对象
     */
    public final void showStickerEditDialog(BaseSticker sticker) {
        // The sheet and its font listener (built with 7) are created once; the sheet's own
        // listener is built with 6.
        if (stickerEditDialog == null) {
            stickerEditDialog = new SheetPanel(mContext);
            stickerEditDialog.setListener(new LabelEditorListener2(this, 6));
            stickerEditDialog.textFontView.setActionListener(new LabelEditorListener2(this, 7));
        }

        // The panel's tag holds the sticker last opened here; isNewSticker is true when this is a
        // different object or the first one, and the tag is then updated.
        boolean isNewSticker = stickerPanel.getTag() != sticker;
        stickerPanel.setTag(sticker);
        // Text stickers fill every sheet control, scaling size and line spacing by the panel
        // scale, and showForEdit is told whether the sticker is new.
        if (sticker instanceof TextSticker3) {
            TextSticker3 textSticker = (TextSticker3) sticker;
            stickerEditDialog.setTextSize((int) (textSticker.textSize / (stickerPanel.getStickerScale())));
            stickerEditDialog.setTextStyle(textSticker.bold, textSticker.underline, textSticker.skew, textSticker.alignment);
            stickerEditDialog.setLineSpace(textSticker.lineSpacingMultiplier / (stickerPanel.getStickerScale()));
            stickerEditDialog.setLetterSpace(textSticker.letterSpacingExtra);
            stickerEditDialog.setSelectedFontId(textSticker.typefaceId);
            stickerEditDialog.setInputText(textSticker.getText());
            stickerEditDialog.showForEdit(false, isNewSticker);
        } else if (sticker instanceof TableSticker) {
            // Tables go to a PrintActionRunnable posted to the panel, so they are handled after
            // this call; other sticker types open nothing here.
            stickerPanel.post(new PrintActionRunnable(this, sticker, isNewSticker, 7,false));
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nothing happens if initData never created the recognizer.
        SpeechRecognizerHelperFix recorder = this.speechRecorder;
        if (recorder != null) {
            recorder.destroy();
        }
    }

    /**
     * 构造编辑面板数据格式，供打印时使用
     */
    public final String buildPanelJson() {
        // Top-level keys repeat the editor settings; the sticker state goes under "panelData" as a
        // JSON string, not a child object, so readers must parse it a second time.
        try {
            JSONObject result = new JSONObject();
            result.put("fileName", fileName);
            result.put("paperWidth", paperWidth);
            result.put("paperHeight", paperHeight);
            result.put("columns", columns);
            result.put("columnsGap", columnsGap);
            result.put("shape", shape);
            result.put("background", backgroundUrl);
            // Scale and template URL are the same fields onNewIntent reads back when restoring a
            // draft.
            PanelData panelData = new PanelData();
            panelData.setWidth(paperWidth);
            panelData.setHeight(paperHeight);
            panelData.setScale(stickerPanel.getStickerScale());
            panelData.setTemplateUrl(backgroundUrl);
            panelData.setStickers(stickerPanel.getStickerData());
            result.put("panelData", JSON.toJSONString(panelData));
            return result.toString();
        } catch (Exception ex) {
            // Any failure while building the object or gathering sticker data yields null rather
            // than an exception.
            return null;
        }
    }

    /**
     * 保存图片到本地文件并上传
     */
    public final String uploadImage(byte[] obj) {
        // A random UUID name keeps each saved image from overwriting an earlier one in the crop
        // directory.
        String fileName = MessageFormat.format("image_{0}.png", UUID.randomUUID());
        File file = new File(CachePathProvider.instance.getCropDir(), fileName);
        File parentFile = file.getParentFile();
        // mkdirs's result is ignored; if the directory still does not exist, opening the stream
        // throws and null is returned.
        Objects.requireNonNull(parentFile).mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(obj);
            // Returns whatever the upload call returns; the stream is closed in finally once that
            // call is done.
            return ApiHelper.getInstance().uploadFileToQiniu(mContext, file);
        } catch (IOException ex) {
            // On an open or write failure the error is logged and the method returns null.
            ex.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // Close failures are only logged and do not change the result.
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 关闭当前没有使用的属性设置面板
     */
    public final void dismissDialogsExcept(BaseSticker exceptSticker) {
        // 文字属性设置
        if (stickerEditDialog != null && stickerEditDialog.isShowing()) {
            // Null closes every panel. A sticker keeps only the panel for its own type; the text
            // sheet stays for both TextSticker3 and TableSticker, since both are edited through
            // it.
            if (!(exceptSticker instanceof TextSticker3) && !(exceptSticker instanceof TableSticker)){
                stickerEditDialog.dismiss();
            }
        }
        // 日期时间设置对象
        if (dateEditDialog != null && dateEditDialog.isShowing()) {
            if (!(exceptSticker instanceof DateTextSticker)) {
                dateEditDialog.dismiss();
            }
        }
        // 条形码设置对象
        if (barcodeDialog != null && barcodeDialog.isShowing()) {
            if (!(exceptSticker instanceof BarCodeSticker)) {
                barcodeDialog.dismiss();
            }
        }

        // 二维码设置对象
        if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
            if (!(exceptSticker instanceof QrCodeSticker)) {
                qrCodeDialog.dismiss();
            }
        }

        // 涂鸦编辑对象
        if (graffitiDialog != null && graffitiDialog.isShowing()) {
            if (!(exceptSticker instanceof ItemsDrawableSticker)) {
                graffitiDialog.dismiss();
            }
        }

        // 直线设置对象
        if (lineDialog != null && lineDialog.isShowing()) {
            if (!(exceptSticker instanceof LineSticker)) {
                lineDialog.dismiss();
            }
        }

        // 图形设置对象
        if (shapeDialog != null && shapeDialog.isShowing()) {
            if (!(exceptSticker instanceof ShapeSticker)) {
                shapeDialog.dismiss();
            }
        }

        // 流水号设置对象
        if (serialNumDialog != null && serialNumDialog.isShowing()) {
            // The serial-number panel stays open for any TextSticker instance.
            if (!(exceptSticker instanceof TextSticker)) {
                serialNumDialog.dismiss();
            }
        }

        // The save and input dialogs close on every call, whatever sticker is passed.
        if (saveFolderDialog != null && saveFolderDialog.isShowing()) {
            saveFolderDialog.dismiss();
        }

        if(inputDialog != null && inputDialog.isShowing()){
            inputDialog.dismiss();
        }
    }
}
