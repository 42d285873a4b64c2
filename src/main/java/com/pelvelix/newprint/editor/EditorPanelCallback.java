/*
 * Serves as the single listener for the editor's style panels, input dialogs, permission and
 * activity results, forwarding each event to the EditorActivity's editPanel. The mode given at
 * construction picks the target where a method switches on it. For example, onStyleInt resizes
 * text, date or barcode text depending on mode, and onResultOK handles either a scan result or
 * editor settings. Sizes arriving from panels in dp pass through Sizes.dpToPx before reaching the
 * panel, except the table line size, which uses the system density. onResult turns a rendered
 * image path into a print screen, choosing between two print activities.
 */
package com.pelvelix.newprint.editor;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Layout;
import android.text.TextUtils;

import app.util.CallbackDispatcher;
import app.codec.PrintUtils;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.dialog.TextInputHandler;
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
import com.pelvelix.newprint.editor.view.EditorCallback;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.dorvivia.api.bean.TextFont;
import com.google.zxing.decode.CaptureHelper;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;
import app.callback5.FilePathCallback;
import app.generated.Helpers;
import app.list.PermissionAction;
import app.permission.PrinterConfigHelper;
import app.result.ActivityResultListener;
import app.sticker.TableSticker;
import listener.OnTableStickerMergeListener;
import app.meldatix.TextCallback;

import java.util.ArrayList;
import java.util.List;

public final class EditorPanelCallback implements ActivityResultListener, LayoutCallback, DateTimeStyleListener, BarcodeListener, BarcodeInputCallback, StyleListener, StyleCallback, TextInputHandler, ValueListener, OnTableStickerMergeListener, PermissionAction, TextCallback, FilePathCallback, EditorCallback {

    public final EditorActivity activity;

    public final int mode;

    public EditorPanelCallback(EditorActivity editorActivity, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
    }

    private final void applyAlignment(Layout.Alignment alignment) {
    }

    private final void applyBold(boolean bold) {
    }

    private final void applySkew(boolean skew) {
    }

    private final void applyUnderline(boolean underline) {
    }

    private final void handleCropIntent(Intent intent) {
    }

    private final void handleFileIntent(Intent intent) {
    }

    @Override
    public final void onDenied(List list) {
    }

    @Override
    public final void onGranted(List list) {
        // Only after permission is granted does the picture picker open; this instance, wrapped in
        // a CallbackDispatcher with selector 13, is handed over as its callback.
        this.activity.getPictureSelectionModel().pick(new CallbackDispatcher(this, 13));
    }

    @Override
    public final void onSelectedCellsChanged(ArrayList selectedCells, boolean singleSelect) {
        SheetPanel sheetPanel = this.activity.textStyleDialog;
        // Both the dialog and its style view may not exist yet; either being null makes the call a
        // no-op.
        if (sheetPanel != null) {
            // Selecting more than one cell disables the single-cell option, and singleSelect disables the
            // cell option.
            boolean multipleSelected = selectedCells.size() > 1;
            SheetStyleView sheetStyleView = sheetPanel.sheetStyleView;
            if (sheetStyleView != null) {
                sheetStyleView.secondToggle.setEnabled(!multipleSelected);
                sheetStyleView.firstToggle.setEnabled(!singleSelect);
            }
        }
    }

    @Override
    public final void onDateChanged(long j, String format) {
        this.activity.editPanel.setDateStickerTime(j, format);
    }

    @Override
    public final void onStyleInt(int size) {
        // Mode 2 resizes text, mode 3 resizes date sticker text, and every other mode resizes
        // barcode sticker text. The value is in dp and becomes pixels first.
        switch (this.mode) {
            case 2:
                this.activity.editPanel.setTextSize(app.generated.Sizes.dpToPx(size));
                break;
            case 3:
                this.activity.editPanel.setDateStickerTextSize(app.generated.Sizes.dpToPx(size));
                break;
            default:
                this.activity.editPanel.setBarCodeStickerTextSize(app.generated.Sizes.dpToPx(size));
                break;
        }
    }

    @Override
    public final void onUnderlineChanged(boolean underline) {
        // Underline, italic, bold and alignment apply only in mode 2; other modes ignore them. The
        // text panel's Bold button reports as italic, its Underline as bold and its Skew as underline.
        switch (this.mode) {
            case 2:
                this.activity.editPanel.setSkewX(underline);
                break;
            default:
                return;
        }
    }

    @Override
    public final void onItalicChanged(boolean italic) {
        switch (this.mode) {
            case 2:
                this.activity.editPanel.setBold(italic);
                break;
            default:
                return;
        }
    }

    @Override
    public final void onBoldChanged(boolean bold) {
        switch (this.mode) {
            case 2:
                this.activity.editPanel.setUnderline(bold);
                break;
            default:
                return;
        }
    }

    // The style panel's StyleDelegate sends the letter-spacing bar here and the line-spacing bar
    // to setLetterSpacing, as for the panel's other listeners.
    @Override
    public final void setLineSpacing(float f) {
        this.activity.editPanel.setLetterSpacing(f);
    }

    @Override
    public final void setAlignment(Layout.Alignment alignment) {
        switch (this.mode) {
            case 2:
                this.activity.editPanel.setAlignment(alignment);
                break;
            default:
                return;
        }
    }

    /**
     * Unlike setLineSpacing above, whose value reaches the panel unconverted, this value is
     * converted from dp to pixels before it is passed to the panel's setLineSpacing.
     */
    @Override
    public final void setLetterSpacing(float f) {
        this.activity.editPanel.setLineSpacing(app.generated.Sizes.dpToPx(f));
    }

    /** The shape panel's seek bar reports the outline width through this. */
    @Override
    public final void onScaleChanged(float f) {
        this.activity.editPanel.setShapeStickerLineWidth(app.generated.Sizes.dpToPx(f));
    }

    @Override
    public final void onValueChanged(float width) {
        // Mode 6 sets a line sticker's width; every other mode sets the shape outline width, as
        // onScaleChanged does. Both convert from dp first.
        switch (this.mode) {
            case 6:
                this.activity.editPanel.setLineStickerWidth(app.generated.Sizes.dpToPx(width));
                break;
            default:
                this.activity.editPanel.setShapeStickerLineWidth(app.generated.Sizes.dpToPx(width));
                break;
        }
    }

    @Override
    public final void setFont(TextFont textFont) {
        // The panel gets both the font id and the file CachePathProvider keeps for that id.
        this.activity.editPanel.setStickerTypeface(textFont.getId(), CachePathProvider.instance.getTextFontFile(textFont.getId()));
    }

    @Override
    public final void onTextSizeChanged(float f) {
        // The size is scaled by the system display density, not by dpToPx: 2 at density 3.0
        // becomes 6.
        this.activity.editPanel.setTableStickerLineSize(f * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void onEditModeChanged(boolean checkMode) {
        this.activity.editPanel.setTableCheckType(checkMode);
    }

    @Override
    public final void onSelectionChanged(int rows, int columns) {
        this.activity.editPanel.setTableSize(rows, columns);
    }

    @Override
    public final void onFontMoreChanged(boolean merge) {
        this.activity.editPanel.setTableMerge(merge);
    }

    @Override
    public final void setChecked(boolean checked) {
    }

    @Override
    public final void onIndexChanged(int gravity) {
        // All seven cases and the default make the same call, so gravity is applied alike in every
        // mode.
        switch (this.mode) {
            case 2:
                this.activity.editPanel.setSelectStickerGravity(gravity);
                break;
            case 3:
                this.activity.editPanel.setSelectStickerGravity(gravity);
                break;
            case 4:
                this.activity.editPanel.setSelectStickerGravity(gravity);
                break;
            case 5:
                this.activity.editPanel.setSelectStickerGravity(gravity);
                break;
            case 6:
                this.activity.editPanel.setSelectStickerGravity(gravity);
                break;
            case 7:
                this.activity.editPanel.setSelectStickerGravity(gravity);
                break;
            default:
                this.activity.editPanel.setSelectStickerGravity(gravity);
                break;
        }
    }

    @Override
    public final void onResult(String path) {
        EditorActivity editorActivity = this.activity;
        // The panel's pixel height is divided by scaleFactor and then by dpUnit, and rounded up.
        // For example, 910 px with scaleFactor 1.5 and dpUnit 8 gives 606.7 / 8 = 75.8, so 76
        // units.
        int heightUnits = (int) Math.ceil(editorActivity.editPanel.getHeight() / editorActivity.scaleFactor / editorActivity.dpUnit);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(path);
        // With the flags set, CommonPrintActivity gets a one-path list, "roll", the negation of
        // fixHeight and the computed height. Otherwise PrintActivity gets the path and fixHeight
        // as it stands.
        if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(editorActivity.mContext, PrintType.EDITOR, arrayList, 1, "roll", Boolean.valueOf(!editorActivity.editPanel.fixHeight), null, Integer.valueOf(heightUnits), 2, 0, Float.valueOf(1.0f), null);
        } else {
            PrintActivity.start(editorActivity.mContext, path, 1, editorActivity.editPanel.fixHeight);
        }
    }

    @Override
    public final void onResultCanceled(Intent intent) {
    }

    @Override
    public final void onResultOK(Intent intent) {
        switch (this.mode) {
            case 1:
                // Mode 1 reads the scan result from CaptureHelper.KEY_DATA. A null intent or an
                // empty result leaves the editor unchanged.
                if (intent != null) {
                    String stringExtra = intent.getStringExtra(CaptureHelper.KEY_DATA);
                    if (!TextUtils.isEmpty(stringExtra)) {
                        EditorActivity editorActivity = this.activity;
                        // The barcode popup is created once, with its confirm callback set to
                        // EditorListener mode 4, and is reused on later scans.
                        if (editorActivity.layerPopup == null) {
                            editorActivity.layerPopup = new BarcodeStyleView(editorActivity.mContext);
                            editorActivity.layerPopup.confirmCallback = new EditorListener(editorActivity, 4);
                        }
                        BarcodeStyleView barcodeStyle = editorActivity.layerPopup;
                        barcodeStyle.content = stringExtra;
                        barcodeStyle.currentMode = -1;
                        barcodeStyle.showMode(0);
                        editorActivity.layerPopup.show();
                    }
                }
                break;
            default:
                String fileName = intent.getStringExtra("fileName");
                EditorActivity editorActivity = this.activity;
                editorActivity.fileName = fileName;
                boolean fixHeight = intent.getBooleanExtra("fixHeight", false);
                // A missing height extra defaults to 56 units. The value is multiplied by dpUnit
                // and scaleFactor, the reverse of onResult's division: 56 * 8 * 1.5 = 672 px.
                int height = intent.getIntExtra("height", 56);
                editorActivity.editPanel.setFixHeight(fixHeight);
                editorActivity.editPanel.setHeight((int) (height * editorActivity.dpUnit * editorActivity.scaleFactor));
                break;
        }
    }

    @Override
    public final void onTextInput(String title) {
        EditorActivity editorActivity = this.activity;
        // A TableSticker under the pointer receives table data; any other sticker gets its text
        // replaced.
        if (editorActivity.editPanel.getPointDownSticker() instanceof TableSticker) {
            editorActivity.editPanel.setTableData(title);
        } else {
            editorActivity.editPanel.setStickerText(title);
        }
    }

    @Override
    public final void onPicked(String path) {
        EditorActivity.loadPreviewBitmap(this.activity, path);
    }

    @Override
    public final void onTextChanged(String title) {
        EditorActivity editorActivity = this.activity;
        // This uses the same TableSticker-or-other dispatch as onTextInput, but through the
        // panel's UseCacheByDuration setters.
        if (editorActivity.editPanel.getPointDownSticker() instanceof TableSticker) {
            editorActivity.editPanel.setTableTextUseCacheByDuration(title);
        } else {
            editorActivity.editPanel.setStickerTextUseCacheByDuration(title);
        }
    }

    @Override
    public final void onToggled(boolean dashed) {
        // The boolean flag picks the line sticker's path effect.
        this.activity.editPanel.setLineStickerPathEffect(dashed);
    }

    @Override
    public final void onIndexChosen(int type) {
        this.activity.editPanel.setShapeStickerType(type);
    }

    @Override
    public final void onRangeChanged(float dx, float dy) {
        // The align view reports a move; every mode moves the selected sticker the same way.
        switch (this.mode) {
            case 2:
                this.activity.editPanel.moveSelectedSticker(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy));
                break;
            case 3:
                this.activity.editPanel.moveSelectedSticker(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy));
                break;
            case 4:
                this.activity.editPanel.moveSelectedSticker(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy));
                break;
            case 5:
                this.activity.editPanel.moveSelectedSticker(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy));
                break;
            case 6:
                this.activity.editPanel.moveSelectedSticker(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy));
                break;
            case 7:
                this.activity.editPanel.moveSelectedSticker(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy));
                break;
            default:
                this.activity.editPanel.moveSelectedSticker(app.generated.Sizes.dpToPx(dx), app.generated.Sizes.dpToPx(dy));
                break;
        }
    }

    @Override
    public final void onInputConfirmed(int type, String content) {
        // Mode 4 maps the type to a linear format, normalizes the content with getContents, and
        // encodes it into a single boolean row. The panel then receives the normalized text, that
        // row and the original type.
        switch (this.mode) {
            case 4: {
                BarCodeHelper barCodeHelper = new BarCodeHelper();
                String contents = barCodeHelper.getContents(content, PrintUtils.codeToLinearFormat(type));
                boolean[] code = barCodeHelper.encode(contents, PrintUtils.codeToLinearFormat(type));
                this.activity.editPanel.setBarCodeText(contents, code, type);
                break;
            }
            default: {
                // Every other mode does the same with a matrix format and a two-dimensional
                // boolean grid for a QR sticker. Both getContents and encode receive the same
                // format.
                QRCodeHelper qRCodeHelper = new QRCodeHelper();
                String contents = qRCodeHelper.getContents(content, PrintUtils.codeToMatrixFormat(type));
                boolean[][] code = qRCodeHelper.encode(contents, PrintUtils.codeToMatrixFormat(type));
                this.activity.editPanel.setQrCodeText(contents, code, type);
                break;
            }
        }
    }

    @Override
    public final void onAlignChanged(int type) {
        this.activity.editPanel.setBarCodeStickerTextType(type);
    }
}
