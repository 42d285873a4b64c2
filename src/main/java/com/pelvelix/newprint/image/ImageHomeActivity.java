/*
 * Edits and prints one picture on a sticker panel that also carries text, table, icon and picture
 * stickers. onNewIntent decodes the path extra into a size-limited bitmap. initData registers the
 * picture picker, starts OpenCV, and then either opens the picker when there is no usable bitmap
 * or posts ImageSplitPrintRunnable to the panel. Toolbar buttons go to ImageHomeClickListener with
 * codes 0 to 8, and sticker events go to ImageHomeCallbacks. Each dialog is kept in a field once
 * created; prepareAction dismisses whichever exist, and onDestroy runs it before recycling the
 * bitmap.
 */
package com.pelvelix.newprint.image;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.device.bean.MultiTypeDialog;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.image.bean.DrawOptions;
import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView;

import app.analytics.TrackEvent;
import app.analytics.EventPayload;
import app.device.callbacks.MultiCallback;
import app.flutter.print.MultiCallbackHandler;
import app.frame.StickerDragHandler;
import app.image.filter.FilterTask;
import app.imagepick.ImagePickDialog;
import app.listeners2.FilterDialog;
import app.listeners2.FilterListDialog;
import app.listeners2.IntensityDialog;
import app.media.PrintHandler;
import app.popup.BaseDialog;
import app.scan2.ImageHomeCallbacks;
import app.scan2.ImageHomeClickListener;
import app.scan2.ImageHomeEditCallbacks;
import app.scan2.ImageSplitPrintRunnable;
import app.sticker.BaseSticker;
import app.sticker.DrawableSticker;
import app.sticker.IconSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker3;
import app.tattoo.ai.ActionTask;
import app.tattoo.ai.TaggedCallback;
import app.meldatix.StickerIconSelectDialog;
import lannorex.dialog.EditorDialog;

import java.util.ArrayList;

import org.opencv.algorithm.OpenCVUtils;

public class ImageHomeActivity extends InitActivity {

    /**
     * Upper limit passed to the panel's image zoom in initView.
     */
    public final float maxZoomScale = 4.0f;
    public Bitmap bitmap;
    public AutoHeightStickerPanelView stickerPanel;
    // the intensity dialog sets drawOptions and redraws previewView (the sticker panel)
    public final DrawOptions drawOptions = new DrawOptions();
    public android.view.View previewView;

    public SheetPanel sheetPanel;

    public EditorDialog editorDialog;
    public MultiTypeDialog textEditDialog;
    public FilterListDialog filterListDialog;
    public FilterDialog adjustDialog;
    public ImagePickDialog pickDialog;
    public IntensityDialog intensityDialog;
    public StickerIconSelectDialog iconSelectDialog;
    public FilterTask filterTask;
    public MultiCallback multiCallback;
    public int filterType = -1;
    public final ArrayList stickers = new ArrayList();
    // the picture sticker a picked image went into; a later pick replaces its picture
    public DrawableSticker pendingSticker;

    public float brightness = 0;
    public float contrast = 1;
    public float saturation = 1;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ImageHomeActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * A null or recycled bitmap is dropped; otherwise ActionTask code 22 is posted to the panel,
     * so it runs on the UI thread.
     */
    public final void showResultBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        this.stickerPanel.post(new ActionTask(22, this, bitmap));
    }

    /**
     * Dismisses each dialog that has been created and leaves the fields set, so the dialogs can be
     * shown again; fields that are still null are skipped.
     */
    public final void prepareAction() {
        BaseDialog baseDialog = this.sheetPanel;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        BaseDialog baseDialog2 = this.filterListDialog;
        if (baseDialog2 != null) {
            baseDialog2.dismiss();
        }
        BaseDialog baseDialog3 = this.editorDialog;
        if (baseDialog3 != null) {
            baseDialog3.dismiss();
        }
        BaseDialog baseDialog4 = this.textEditDialog;
        if (baseDialog4 != null) {
            baseDialog4.dismiss();
        }
        BaseDialog baseDialog5 = this.adjustDialog;
        if (baseDialog5 != null) {
            baseDialog5.dismiss();
        }
        BaseDialog baseDialog6 = this.intensityDialog;
        if (baseDialog6 != null) {
            baseDialog6.dismiss();
        }
        if (this.pickDialog != null) {
            this.pickDialog.dismiss();
        }
        BaseDialog baseDialog7 = this.iconSelectDialog;
        if (baseDialog7 != null) {
            baseDialog7.dismiss();
        }
    }

    /**
     * Recycles without clearing the field, so later code sees a recycled bitmap rather than null
     * and must check isRecycled, as initData does.
     */
    public final void releaseBitmap() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        this.bitmap.recycle();
    }

    /**
     * Builds the sheet panel on the first selection and reuses it afterwards.
     */
    public final void onTextStickerSelected(BaseSticker baseSticker) {
        AutoHeightStickerPanelView stickerPanelView = this.stickerPanel;
        if (this.sheetPanel == null) {
            this.sheetPanel = new SheetPanel(this.mContext);
            // The sheet listener and the font view's handler both act on the sticker panel.
            this.sheetPanel.setListener(new TaggedCallback(stickerPanelView, 23));
            SheetPanel sheetPanel = this.sheetPanel;
            MultiCallbackHandler handler = new MultiCallbackHandler(20, this, false, stickerPanelView);
            sheetPanel.textFontView.setActionListener(handler);
        }
        // Size and line spacing are stored scaled by the panel, so they are divided back: a
        // textSize of 48 at sticker scale 2 shows as 24. Letter spacing is passed unscaled.
        if (baseSticker instanceof TextSticker3) {
            SheetPanel sheetPanel = this.sheetPanel;
            TextSticker3 textSticker = (TextSticker3) baseSticker;
            sheetPanel.setTextSize((int) (textSticker.textSize / stickerPanelView.getStickerScale()));
            this.sheetPanel.setTextStyle(textSticker.bold, textSticker.underline, textSticker.skew, textSticker.alignment);
            this.sheetPanel.setLineSpace(textSticker.lineSpacingMultiplier / stickerPanelView.getStickerScale());
            this.sheetPanel.setLetterSpace(textSticker.letterSpacingExtra);
            this.sheetPanel.setSelectedFontId(textSticker.typefaceId);
            this.sheetPanel.setInputText(textSticker.getText2());
        }
        // The first argument is true only for table stickers; the text fields above are filled
        // only for TextSticker3.
        this.sheetPanel.showForView(baseSticker instanceof TableSticker, true);
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_img_print, null);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_image_home;
    }

    @Override
    public final void initData() {
        // Must come before getPictureSelectionModel, which the no-bitmap branch calls.
        registerPictureSelectModel();
        // OpenCV is started with a null callback before any image work.
        OpenCVUtils.getInstance().initOpenCV(this.mContext, null);
        Bitmap bitmap = this.bitmap;
        // A missing or recycled bitmap means the user is asked to pick a picture.
        if (bitmap == null || bitmap.isRecycled()) {
            getPictureSelectionModel().pick(new ImageHomeEditCallbacks(this));
            return;
        }
        // Posted to the panel so it runs on the UI thread after work already queued there.
        this.stickerPanel.post(new ImageSplitPrintRunnable(this, 0));
    }

    @Override
    public final void initListener() {
        this.stickerPanel.setOnStickerDoubleClickListener(new ImageHomeCallbacks(this, 6));
        this.stickerPanel.setOnStickerClickListener(new ImageHomeCallbacks(this, 9));
        this.stickerPanel.setOnStickerCheckListener(new ImageHomeCallbacks(this, 10));
        findViewById(R.id.tv_text).setOnClickListener(new ImageHomeClickListener(this, 5));
        findViewById(R.id.tv_emoji).setOnClickListener(new ImageHomeClickListener(this, 6));
        findViewById(R.id.iv_back).setOnClickListener(new ImageHomeClickListener(this, 7));
        findViewById(R.id.iv_print).setOnClickListener(new ImageHomeClickListener(this, 8));
        findViewById(R.id.tv_adjust).setOnClickListener(new ImageHomeClickListener(this, 0));
        findViewById(R.id.tv_clip).setOnClickListener(new ImageHomeClickListener(this, 1));
        findViewById(R.id.tv_rotation).setOnClickListener(new ImageHomeClickListener(this, 2));
        findViewById(R.id.tv_filter).setOnClickListener(new ImageHomeClickListener(this, 3));
        findViewById(R.id.tv_crop).setOnClickListener(new ImageHomeClickListener(this, 4));
    }

    @Override
    public final void initView() {
        this.stickerPanel = findViewById(R.id.panel_view);
        this.previewView = this.stickerPanel;
        // The delete and scale icons share a fill style and a dp_24 radius; setStickerIcons
        // receives the scale icon first.
        IconSticker iconSticker = new IconSticker(ContextCompat.getDrawable(this, R.drawable.icon_sticker_delete), 0, new PrintHandler(1));
        iconSticker.setPaintStyle(0, 1.0f, Paint.Style.FILL);
        iconSticker.iconRadius = getResources().getDimension(R.dimen.dp_24);
        IconSticker iconSticker2 = new IconSticker(ContextCompat.getDrawable(this, R.drawable.icon_sticker_scale), 2, new StickerDragHandler(1));
        iconSticker2.setPaintStyle(0, 1.0f, Paint.Style.FILL);
        iconSticker2.iconRadius = getResources().getDimension(R.dimen.dp_24);
        this.stickerPanel.setStickerIcons(iconSticker2, iconSticker);
        this.stickerPanel.setShowScale(false);
        this.stickerPanel.setPictureCanvasMode(true);
        this.stickerPanel.setMaxImageZoomScale(this.maxZoomScale);
        // Custom draw callback with code 13 and a white anti-aliased paint of stroke width 2, kept
        // in multiCallback and installed on the panel.
        MultiCallback multiCallback = new MultiCallback(13);
        multiCallback.index = 0;
        multiCallback.target = new Paint(Paint.ANTI_ALIAS_FLAG);
        ((Paint) multiCallback.target).setColor(Color.WHITE);
        ((Paint) multiCallback.target).setStrokeWidth(2.0f);
        ((Paint) multiCallback.target).setStyle(Paint.Style.FILL_AND_STROKE);
        this.multiCallback = multiCallback;
        this.stickerPanel.setOnCustomDrawListener(multiCallback);
    }

    @Override
    public final void onDestroy() {
        // Dialogs are dismissed before the window goes away, then the bitmap is recycled, then the
        // base class tears down.
        prepareAction();
        releaseBitmap();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String stringExtra = intent.getStringExtra("path");
            // An empty or missing path leaves bitmap unchanged, so initData may fall back to the
            // picker.
            if (!TextUtils.isEmpty(stringExtra)) {
                this.bitmap = com.bumptech.glide.PrintHelpers.limitBitmapSize(BitmapFactory.decodeFile(stringExtra));
            }
        }
    }

    public DrawableSticker drawableSticker = null;
}
