/*
 * Forwards editor panel, permission and activity-result events into the editor activity, one class
 * serving many listener interfaces. Most style events are converted from dp to pixels and applied
 * to the activity's sticker panel. The mode given at construction picks the branch in methods
 * shared by several panels: 5 for the text panel, 6 for date, 7 for barcode input, 9 for line
 * width, 1 for the gallery, 4 for a scan result and 13 for page settings. onResult(String) sends a
 * saved image path to the print screen that matches the printer and document type.
 */
package com.pelvelix.newprint.lannorex;

import app.sticker.BaseSticker;
import app.sticker.TableSticker;
import listener.OnTableStickerMergeListener;

import app.permission.PrinterConfigHelper;
import app.list.PermissionAction;
import app.result.ActivityResultListener;
import app.callback5.FilePathCallback;
import com.pelvelix.newprint.util.CodeFormatUtil;
import app.generated.Helpers;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Layout;
import android.text.TextUtils;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.editor.view.BarcodeInputCallback;
import com.pelvelix.newprint.editor.view.BarcodeListener;
import com.pelvelix.newprint.editor.view.BarcodeStyleView;
import com.pelvelix.newprint.editor.view.LayoutCallback;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.editor.view.SheetStyleView;
import com.pelvelix.newprint.editor.view.StyleCallback;
import com.pelvelix.newprint.editor.view.StyleListener;
import com.pelvelix.newprint.editor.view.DateTimeStyleListener;
import com.pelvelix.newprint.editor.view.ValueListener;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.room.entity.EditorData;
import com.dorvivia.api.bean.TextFont;
import com.google.zxing.decode.CaptureHelper;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

import java.util.ArrayList;
import java.util.List;

public final class PanelCallbacks implements PermissionAction, ActivityResultListener,
        LayoutCallback, DateTimeStyleListener, BarcodeListener, BarcodeInputCallback, StyleListener,
        StyleCallback, ValueListener, OnTableStickerMergeListener, FilePathCallback,
        com.pelvelix.newprint.editor.view.EditorCallback {

    /**
     * Chooses the branch in each switch below; any value not named in a case falls to that
     * switch's default.
     */
    public final int mode;
    public final LannoRexEditorActivity activity;

    public PanelCallbacks(LannoRexEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * A denied permission causes no action in any mode.
     */
    @Override
    public void onDenied(List list) {
        switch (mode) {
            default:
                // do nth
        }
    }

    /**
     * Mode 1 opens the picture picker and any other mode launches the camera. The result goes to a
     * LannoRexCallback tagged 1 or 2 that keeps this instance.
     */
    @Override
    public void onGranted(List list) {
        switch (mode) {
            case 1:
                this.activity.getPictureSelectionModel().pick(new LannoRexCallback(this, 1));
                return;
            default:
                LannoRexCallback callback = new LannoRexCallback(this, 2);
                TakePhotosActivity.launch(activity, false, false, callback);
                return;
        }
    }

    private void handleGalleryIntent(Intent intent) {
    }

    private void handleCameraIntent(Intent intent) {
    }

    /**
     * Selecting more than one cell disables the second toggle, and z being true disables the
     * first. Nothing happens when the sheet panel or its style view is not built yet.
     */
    @Override
    public void onSelectedCellsChanged(ArrayList sizeList, boolean z) {
        SheetPanel sheetPanel = this.activity.sheetPanel;
        if (sheetPanel != null) {
            boolean multiple = sizeList.size() > 1;
            SheetStyleView styleView = sheetPanel.sheetStyleView;
            if (styleView != null) {
                styleView.secondToggle.setEnabled(!multiple);
                styleView.firstToggle.setEnabled(!z);
            }
        }
    }

    @Override
    public void onDateChanged(long date, String text) {
        this.activity.panel.setDateStickerTime(date, text);
    }

    /**
     * The size comes in dp and is converted to pixels, so 12 dp on a density-2 screen becomes 24
     * px. Mode 5 sizes text, mode 6 the date sticker, and every other mode the barcode's caption.
     */
    @Override
    public void onStyleInt(int i) {
        switch (mode) {
            case 5:
                activity.panel.setTextSize(com.blankj.utilcode.util.SizeUtils.dp2px(i));
                break;
            case 6:
                activity.panel.setDateStickerTextSize(com.blankj.utilcode.util.SizeUtils.dp2px(i));
                break;
            default:
                activity.panel.setBarCodeStickerTextSize(com.blankj.utilcode.util.SizeUtils.dp2px(i));
                break;
        }
    }

    @Override
    public void onFontMoreChanged(boolean z) {
        activity.panel.setTableMerge(z);
    }

    /**
     * Only a mode-5 instance acts here, setting the panel's underline; all other modes ignore the
     * event.
     */
    @Override
    public void onBoldChanged(boolean z) {
        switch (mode) {
            case 5:
                activity.panel.setUnderline(z);
            default:
                // do nth
        }
    }

    /** The text panel's Bold button reports here and its Skew button through onUnderlineChanged. */
    @Override
    public void onItalicChanged(boolean z) {
        switch (mode) {
            case 5:
                activity.panel.setBold(z);
            default:
                // do nth
        }
    }

    /**
     * Only a mode-5 instance acts, setting the panel's horizontal skew.
     */
    @Override
    public void onUnderlineChanged(boolean z) {
        switch (mode) {
            case 5:
                activity.panel.setSkewX(z);
            default:
                // do nth
        }
    }

    @Override
    public void setChecked(boolean checked) {
        // do nth
    }

    /**
     * The value is converted from dp to pixels and applied as the panel's line spacing.
     */
    @Override
    public void setLetterSpacing(float f) {
        activity.panel.setLineSpacing(com.blankj.utilcode.util.SizeUtils.dp2px(f));
    }

    /**
     * Only a mode-5 instance passes the alignment to the panel.
     */
    @Override
    public void setAlignment(Layout.Alignment alignment) {
        switch (mode) {
            case 5:
                activity.panel.setAlignment(alignment);
            default:
                // do nth
        }
    }

    /**
     * The raw value, with no dp conversion, becomes the panel's letter spacing.
     */
    @Override
    public void setLineSpacing(float f) {
        activity.panel.setLetterSpacing(f);
    }

    /**
     * Every mode applies the index as the selected sticker's gravity, so the branches differ only
     * in the case label.
     */
    @Override
    public void onIndexChanged(int index) {
        switch (mode) {
            case 10:
                activity.panel.setSelectStickerGravity(index);
                break;
            case 5:
                activity.panel.setSelectStickerGravity(index);
                break;
            case 6:
                activity.panel.setSelectStickerGravity(index);
                break;
            case 7:
                activity.panel.setSelectStickerGravity(index);
                break;
            case 8:
                activity.panel.setSelectStickerGravity(index);
                break;
            default:
                activity.panel.setSelectStickerGravity(index);
                break;
        }
    }

    /**
     * Mode 9 sets a line sticker's stroke width; all other modes set a shape's outline width, both
     * converted from dp to pixels.
     */
    @Override
    public void onValueChanged(float value) {
        switch (mode) {
            case 9:
                activity.panel.setLineStickerWidth(com.blankj.utilcode.util.SizeUtils.dp2px(value));
                break;
            default:
                activity.panel.setShapeStickerLineWidth(com.blankj.utilcode.util.SizeUtils.dp2px(value));
                break;
        }
    }

    /**
     * The font id serves both as the typeface key and to find the cached font file on disk.
     */
    @Override
    public void setFont(TextFont font) {
        activity.panel.setStickerTypeface(font.getId(),
                CachePathProvider.instance.getTextFontFile(font.getId()));
    }

    /**
     * Scaled by the system density as a float without rounding, so 1.5 at density 2 becomes 3.0
     * px.
     */
    @Override
    public void onTextSizeChanged(float textSize) {
        activity.panel.setTableStickerLineSize(textSize
                * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void onEditModeChanged(boolean editable) {
        activity.panel.setTableCheckType(editable);
    }

    @Override
    public void onSelectionChanged(int row, int col) {
        activity.panel.setTableSize(row, col);
    }

    /**
     * The height is turned into whole millimetres exactly as onPanelSizeChanged does for the
     * title. When checkFlags is false the path goes straight to PrintActivity; otherwise it goes
     * to CommonPrintActivity as a tattoo or water-transfer job.
     */
    @Override
    public void onResult(String str) {
        LannoRexEditorActivity activity = this.activity;
        int heightMm = (int) Math.ceil(activity.panel.getHeight() / activity.heightFactor / activity.pixelScale);
        ArrayList list = new ArrayList();
        list.add(str);

        if (!Helpers.checkFlags(PrinterConfigHelper.Companion)) {
            PrintActivity.start(activity.mContext, str, 0, activity.panel.fixHeight);
            return;
        }

        EditorData bean = activity.editorData;
        boolean isTattoo;
        // A saved document with a positive id decides the tattoo case by its own type; an unsaved
        // one falls back to the activity's editorType.
        if (bean != null && bean.getId() > 0) {
            isTattoo = activity.editorData.getType() == 3;
        } else {
            isTattoo = activity.editorType == 3;
        }

        if (isTattoo) {
            Boolean autoHeight = true;
            // Tattoo jobs always use print mode 0 and automatic height, whatever the panel's
            // fixHeight.
            CommonPrintActivity.start(activity.mContext, PrintType.TATTOO, list, 0,
                    "roll_tattoo", autoHeight, null, heightMm, 2, 0, 1.0F, null);
            return;
        }

        Context context = activity.mContext;
        PrinterConfigHelper.Companion.getInstance();

        // Water-transfer jobs take the printer's configured mode and use automatic height only
        // when the panel height is not fixed.
        Boolean autoHeight = !activity.panel.fixHeight;
        CommonPrintActivity.start(context, PrintType.WATER_TRANSFER, list, PrinterConfigHelper.getPrintMode(),
                "water_printer", autoHeight, null, heightMm, 2, 0, 1.0F, null);
    }

    @Override
    public void onToggled(boolean toggled) {
        activity.panel.setLineStickerPathEffect(toggled);
    }

    @Override
    public void onIndexChosen(int shape) {
        activity.panel.setShapeStickerType(shape);
    }

    /** The shape panel's slider: the outline width, as onValueChanged sets it. */
    @Override
    public void onScaleChanged(float width) {
        onValueChanged(width);
    }

    /**
     * A selected table sticker gets the text as cell text; any other sticker, or none, goes to the
     * panel's text setter.
     */
    @Override
    public void onTextChanged(String text) {
        LannoRexEditorActivity activity = this.activity;
        BaseSticker sticker = activity.panel.getPointDownSticker();
        if (sticker instanceof TableSticker) {
            activity.panel.setTableTextUseCacheByDuration(text);
        } else {
            activity.panel.setStickerTextUseCacheByDuration(text);
        }
    }

    /**
     * All modes move the selected sticker by the two offsets, each converted from dp to pixels.
     */
    @Override
    public void onRangeChanged(float leftOrTop, float rightOrBottom) {
        switch (mode) {
            case 5:
                activity.panel.moveSelectedSticker(com.blankj.utilcode.util.SizeUtils.dp2px(leftOrTop), com.blankj.utilcode.util.SizeUtils.dp2px(rightOrBottom));
                break;
            case 6:
                activity.panel.moveSelectedSticker(com.blankj.utilcode.util.SizeUtils.dp2px(leftOrTop), com.blankj.utilcode.util.SizeUtils.dp2px(rightOrBottom));
                break;
            default:
                activity.panel.moveSelectedSticker(com.blankj.utilcode.util.SizeUtils.dp2px(leftOrTop), com.blankj.utilcode.util.SizeUtils.dp2px(rightOrBottom));
                break;
        }
    }

    /**
     * Mode 7 re-encodes a barcode and all other modes a QR code, mapping type to a ZXing format.
     * type is also handed to the panel along with the contents.
     */
    @Override
    public void onInputConfirmed(int type, String text) {
        switch (mode) {
            case 7: {
                BarCodeHelper helper = new BarCodeHelper();
                String contents = helper.getContents(text, CodeFormatUtil.converBarcodeFormat(type));
                boolean[] encoded = helper.encode(contents, CodeFormatUtil.converBarcodeFormat(type));
                activity.panel.setBarCodeText(contents, encoded, type);
                break;
            }
            default: {
                QRCodeHelper helper = new QRCodeHelper();
                String contents = helper.getContents(text, CodeFormatUtil.converQRcodeFormat(type));
                boolean[][] encoded = helper.encode(contents, CodeFormatUtil.converQRcodeFormat(type));
                activity.panel.setQrCodeText(contents, encoded, type);
                break;
            }
        }
    }

    @Override
    public void onAlignChanged(int index) {
        LannoRexEditorActivity activity = this.activity;
        activity.panel.setBarCodeStickerTextType(index);
    }

    @Override
    public void onResultOK(Intent intent) {
        LannoRexEditorActivity activity = this.activity;
        switch (mode) {
            // Mode 4 handles a scan result. A non-empty value opens the barcode style view, built
            // once and cached, with currentMode reset to -1 before showMode(0).
            case 4:
                if (intent != null) {
                    String data = intent.getStringExtra(CaptureHelper.KEY_DATA);
                    if (!TextUtils.isEmpty(data)) {
                        BarcodeStyleView barCodeView = activity.barcodeStyleView;
                        if (barCodeView == null) {
                            barCodeView = new BarcodeStyleView(activity.mContext);
                            barCodeView.confirmCallback = new LannoRexCallbacks(activity, 8);
                            activity.barcodeStyleView = barCodeView;
                        }
                        barCodeView.content = data;
                        barCodeView.currentMode = -1;
                        barCodeView.showMode(0);
                        activity.barcodeStyleView.show();
                    }
                }
                break;
            case 13:
                activity.fileName = intent.getStringExtra("fileName");
                boolean fixHeight = intent.getBooleanExtra("fixHeight", false);
                // Height arrives in millimetres (default 56) and becomes pixels: 56 × 2 × 10 =
                // 1120 with pixelScale 2 and heightFactor 10.
                int height = intent.getIntExtra("height", 56);
                activity.panel.setFixHeight(fixHeight);
                activity.panel.setHeight((int) (height * activity.pixelScale * activity.heightFactor));
                break;
            default:
                // Other modes read a picked image path; a missing intent or path leaves the panel
                // unchanged.
                if (intent != null) {
                    String path = intent.getStringExtra("path");
                    if (path != null) {
                        activity.applyPicture(path, false);
                    }
                }
                break;
        }
    }

    /**
     * A cancelled activity result causes no action in any mode.
     */
    @Override
    public void onResultCanceled(Intent intent) {
        switch (mode) {
            default:
                // do nth
        }
    }

    private void handlePathList(List list) {
    }

    private void handleResultIntent(Intent intent) {
    }

    private void handleItemList(List list) {
    }

    private void applyLayoutAlignment(Layout.Alignment alignment) {
    }

    private void applyBooleanFlag(boolean value) {
    }

    private void applyVisibleFlag(boolean value) {
    }

    private void applyEnabledFlag(boolean value) {
    }
}
