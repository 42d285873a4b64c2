/*
 * One class serves many editor callbacks for LabelEditorActivity, and the mode fixed at
 * construction picks which sticker-panel setter or flow a shared interface method runs, so the
 * same callback can mean different things per instance. Text-style callbacks go to the selected
 * sticker in mode 6, to the date sticker or nowhere in mode 8, to the barcode sticker in mode 9,
 * and to generic setters otherwise. Flows chain by creating new instances: the scan permission
 * leads to a mode-5 instance that reads the scanner result, opening a cloud record leads to a
 * mode-17 instance that applies the fetched document, and the image prompt uses modes 23 and 24.
 * All state lives on the activity, such as isDirty, cloudData, paper size, columns and the dialogs
 * built once and reused.
 */
package com.pelvelix.newprint.editor;

import android.Manifest;
import app.util.CallbackDispatcher;
import app.codec.PrintUtils;
import app.dispatch.PrintTaskRunnable;
import app.sticker.BaseSticker;
import app.sticker.TableSticker;
import app.callback5.TaskExecutor;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.speech.SpeechRecognizerHelperFix;
import app.result.ActivityResultListener;
import app.evmevel.BitmapTarget;
import listener.OnStickerCheckListener;
import listener.OnStickerPanelActionListener;
import listener.OnStickerPanelLoadListener;
import listener.OnTableStickerMergeListener;
import app.list.PermissionAction;
import app.picker.ImageInfo;
import app.picker.PickCallback;
import app.prefs.AppUtil;
import voice.VoiceStateCallback;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.camera.ScanCodeActivity;
import com.pelvelix.newprint.dialog.ConfirmDialog;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.OnSureListener;
import com.pelvelix.newprint.dialog.QrCodeDialog;
import com.pelvelix.newprint.editor.view.BarcodeInputCallback;
import com.pelvelix.newprint.editor.view.BarcodeListener;
import com.pelvelix.newprint.editor.view.BarcodeStyleView;
import com.pelvelix.newprint.editor.view.LayoutCallback;
import com.pelvelix.newprint.editor.view.SheetPanel;
import com.pelvelix.newprint.editor.view.SheetStyleView;
import com.pelvelix.newprint.editor.view.StyleCallback;
import com.pelvelix.newprint.editor.view.StyleListener;
import com.pelvelix.newprint.editor.view.TextStyleListener;
import com.pelvelix.newprint.editor.view.DateTimeStyleListener;
import com.pelvelix.newprint.editor.view.ValueListener2;
import com.pelvelix.newprint.editor.view.EditorCallback;
import com.pelvelix.newprint.font.FontManagerActivity;
import com.pelvelix.newprint.image.FreeCropNewActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.CloudData;
import com.dorvivia.api.bean.SceneData;
import com.dorvivia.api.bean.TextFont;
import com.dorvivia.common.base.BaseActivity;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import com.dorvivia.sticker.panel.view.BasePanelView;
import com.dorvivia.sticker.panel.view.StickerPanelView;
import com.google.zxing.decode.CaptureHelper;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class LabelEditorListener2 implements ActivityResultListener, PermissionAction,
        LayoutCallback, ValueListener2, DateTimeStyleListener, BarcodeListener, BarcodeInputCallback,
        StyleListener, StyleCallback, TextStyleListener, OnResultCallback, OnStickerPanelLoadListener,
        OnStickerPanelActionListener, OnTableStickerMergeListener, VoiceStateCallback, OnSureListener, PickCallback, EditorCallback {
    // Selects which editor action this listener instance handles.
    public final int mode;
    /**
     * Owning editor; every callback reads or writes its sticker panel, fields and dialogs, and the
     * instances created here for follow-up flows share the same activity.
     */
    public final LabelEditorActivity activity;

    /**
     * The mode is not checked here; a value no switch names falls into that switch's default
     * branch.
     */
    public LabelEditorListener2(LabelEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * With cloud or template data and isDirty still false, isDirty is set before EditorLoadTask
     * mode 2 is scheduled, so later load or change events skip the task until isDirty is cleared
     * again, as opening a cloud record does. If mContext is null nothing is scheduled and isDirty
     * stays false, so a later event can try again. loadImageSticker runs on every call.
     */
    @Override
    public void onStickerPanelLoaded(BasePanelView sticker, RectF contentRectF, RectF panelRectF, int[] source) {
        CloudData cloudData = this.activity.cloudData;
        if ((cloudData != null || this.activity.templateData != null) && !this.activity.isDirty) {
            if (this.activity.mContext != null) {
                if (cloudData != null || this.activity.templateData != null) {
                    this.activity.isDirty = true;
                    TaskExecutor.getInstance().execute(new EditorLoadTask(this.activity, 2));
                }
            }
        }
        LabelEditorActivity.loadImageSticker(this.activity);
    }

    @Override
    public void onRecordStart() {
        // The usage tip shows only while the permission is missing, but the request is made either
        // way, with this listener wrapped in a dispatcher built with code 20.
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        LabelEditorActivity activity = this.activity;
        if (!activity.hasPermissions(permissions)) {
            activity.showPermissionUsageTip(R.string.txt_permission_voice);
        }
        activity.requestPermission(new CallbackDispatcher(this, 20), permissions);
    }

    @Override
    public void onSelectedCellsChanged(ArrayList selectedStickers, boolean isDeletable) {
        SheetPanel dialog = this.activity.stickerEditDialog;
        if (dialog != null) {
            // Example: three selected cells disable the second toggle, while one or none enable
            // it; the first toggle is enabled only when isDeletable is false.
            boolean multiSelected = selectedStickers.size() > 1;
            SheetStyleView styleView = dialog.sheetStyleView;
            if (styleView != null) {
                styleView.secondToggle.setEnabled(!multiSelected);
                styleView.firstToggle.setEnabled(!isDeletable);
            }
        }
    }

    /**
     * Passes the string as the number sticker's suffix in every mode.
     */
    @Override
    public void setFontName(String b) {
        this.activity.stickerPanel.setNumberStickerSuffix(b);
    }

    /**
     * Passes the string as the number sticker's prefix in every mode.
     */
    @Override
    public void setColor(String a) {
        this.activity.stickerPanel.setNumberStickerPrefix(a);
    }

    /**
     * Same guard as onStickerPanelLoaded, so a change event can also start the one-time load while
     * isDirty is false.
     */
    @Override
    public void onStickerPanelChanged(BasePanelView sticker, RectF contentRectF, RectF panelRectF, int[] source) {
        CloudData cloudData = this.activity.cloudData;
        if ((cloudData != null || this.activity.templateData != null) && !this.activity.isDirty) {
            if (this.activity.mContext != null) {
                if (cloudData != null || this.activity.templateData != null) {
                    this.activity.isDirty = true;
                    TaskExecutor.getInstance().execute(new EditorLoadTask(this.activity, 2));
                }
            }
        }
        LabelEditorActivity.loadImageSticker(this.activity);
    }

    @Override
    public void onScaleChanged(float scale) {
        // Rounds to one decimal before formatting: 1.26 gives round(12.6) = 13, then 1.3.
        // MessageFormat formats the Float with the default locale's number format, so 2.0 shows as
        // 2.
        this.activity.scaleTextView.setText(MessageFormat.format("{0}", Float.valueOf(Math.round(scale * 10.0F) / 10.0F)));
    }

    @Override
    public void onDateChanged(long date, String format) {
        // Timestamp and format string go straight to the date sticker without checks.
        this.activity.stickerPanel.setDateStickerFormat(date, format);
    }

    @Override
    public void onStyleInt(int styleId) {
        // Mode 6 sizes the selected sticker's text, mode 8 the date sticker, mode 9 the barcode
        // sticker's text; any other mode uses the generic text size setter.
        switch (this.mode) {
            case 6:
                this.activity.stickerPanel.setSelectStickerTextSize(styleId);
                return;
            case 8:
                this.activity.stickerPanel.setDateStickerTextSize(styleId);
                return;
            case 9:
                this.activity.stickerPanel.setBarCodeStickerTextSize(styleId);
                return;
            default:
                this.activity.stickerPanel.setStickerTextSize(styleId);
                return;
        }
    }

    @Override
    public void onBoldChanged(boolean isBold) {
        // By the calls made, this toggles underline: on the selected sticker in mode 6, not at all
        // in mode 8, and through the generic underline setter otherwise.
        int mode = this.mode;
        if (mode != 6) {
            if (mode != 8) {
                this.activity.stickerPanel.setStickerUnderlineText(isBold);
                return;
            }
            return;
        }
        this.activity.stickerPanel.setSelectStickerUnderlineText(isBold);
    }

    /**
     * In mode 6 (the text panel's Bold button) this sets bold on the selected sticker, in mode 8
     * it does nothing, and otherwise it sets the generic skew-X.
     */
    @Override
    public void onItalicChanged(boolean isItalic) {
        int mode = this.mode;
        if (mode != 6) {
            if (mode != 8) {
                this.activity.stickerPanel.setStickerSkewXText(isItalic);
                return;
            }
            return;
        }
        this.activity.stickerPanel.setSelectStickerBoldText(isItalic);
    }

    /**
     * In mode 6 (the text panel's Skew button) this sets skew-X on the selected sticker, in mode 8
     * it does nothing, and otherwise it sets the generic bold.
     */
    @Override
    public void onUnderlineChanged(boolean isUnderlined) {
        int mode = this.mode;
        if (mode != 6) {
            if (mode != 8) {
                this.activity.stickerPanel.setStickerBlodText(isUnderlined);
                return;
            }
            return;
        }
        this.activity.stickerPanel.setSelectStickerSkewXText(isUnderlined);
    }

    /**
     * Mode 6 applies the value as extra line spacing to the selected sticker; other modes apply it
     * as letter spacing.
     */
    @Override
    public void setLetterSpacing(float spacing) {
        switch (this.mode) {
            case 6:
                this.activity.stickerPanel.setSelectStickerLineSpacingExtra(spacing);
                return;
            default:
                this.activity.stickerPanel.setStickerLetterSpacing(spacing);
                return;
        }
    }

    @Override
    public void setAlignment(Layout.Alignment alignment) {
        // Mode 8 ignores alignment; mode 6 sets it on the selected sticker and other modes use the
        // generic setter.
        switch (this.mode) {
            case 6:
                this.activity.stickerPanel.setSelectStickerAlignment(alignment);
                return;
            case 8:
                return;
            default:
                this.activity.stickerPanel.setStickerAlignment(alignment);
                return;
        }
    }

    /**
     * Mode 6 applies the value as letter spacing to the selected sticker; other modes apply it as
     * extra line spacing.
     */
    @Override
    public void setLineSpacing(float spacing) {
        switch (this.mode) {
            case 6:
                this.activity.stickerPanel.setSelectStickerLetterSpacing(spacing);
                return;
            default:
                this.activity.stickerPanel.setStickerLineSpacingExtra(spacing);
                return;
        }
    }

    /**
     * A refusal: modes 3 and 4 do nothing. Every other mode shows a toast.
     */
    @Override
    public void onDenied(List list) {
        switch (this.mode) {
            case 3:
            case 4:
                return;
            default:
                this.activity.showToast(R.string.camera_permission_denied);
                return;
        }
    }

    @Override
    public void onValueChanged(float value) {
        // Mode 11 sets a line sticker's width; any other mode sets a shape sticker's outline
        // width.
        switch (this.mode) {
            case 11:
                this.activity.stickerPanel.setLineStickerWidth(value);
                return;
            default:
                this.activity.stickerPanel.setShapeStickerLineWidth(value);
                return;
        }
    }

    /**
     * The recognizer stops at once and the text goes out 800 ms later, so the result the stop
     * brings still joins it; repeated stops while that stop is pending do nothing.
     */
    @Override
    public void onRecordStop() {
        // With no recorder the stop request is ignored.
        SpeechRecognizerHelperFix recorder = this.activity.speechRecorder;
        if (recorder != null) {
            recorder.stopSpeech();
        }
    }

    /**
     * The voice bar's Text from photo button (ViewClickListener 1): the photo recognition, as the
     * half-inch editor's listener answers the same call.
     */
    @Override
    public void onRecordCancel() {
        onAiLabelImageClick();
    }

    @Override
    public void setFont(TextFont font) {
        // The font id is both stored on the sticker and used to look up the cached font file
        // through CachePathProvider; mode 6 applies it to the selected sticker, other modes to the
        // generic setter.
        switch (this.mode) {
            case 6:
                this.activity.stickerPanel.setSelectStickerTextCurrent(font.getId(), CachePathProvider.instance.getTextFontFile(font.getId()));
                return;
            default:
                this.activity.stickerPanel.setStickerTextCurrent(font.getId(), CachePathProvider.instance.getTextFontFile(font.getId()));
                return;
        }
    }

    /**
     * The table callbacks below pass values straight to the panel's table setters, with no mode
     * check: line size here, then check type, row and column count, and merge.
     */
    @Override
    public void onTextSizeChanged(float size) {
        this.activity.stickerPanel.setTableStickerLineSize(size);
    }

    @Override
    public void onEditModeChanged(boolean enabled) {
        this.activity.stickerPanel.setTableCheckType(enabled);
    }

    @Override
    public void onSelectionChanged(int row, int col) {
        this.activity.stickerPanel.setTableSize(row, col);
    }

    @Override
    public void onFontMoreChanged(boolean hasMore) {
        this.activity.stickerPanel.setTableMerge(hasMore);
    }

    /**
     * Start number for the number sticker; setShadowId sets its interval value.
     */
    @Override
    public void setStrokeId(long strokeId) {
        this.activity.stickerPanel.setNumberStickerStartNum(strokeId);
    }

    /**
     * The checked state is ignored.
     */
    @Override
    public void setChecked(boolean checked) {
    }

    @Override
    public void onIndexChanged(int gravity) {
        // Every branch makes the same gravity call, so the mode does not change the result.
        switch (this.mode) {
            case 6:
                this.activity.stickerPanel.setSelectStickerGravity(gravity);
                return;
            case 8:
                this.activity.stickerPanel.setSelectStickerGravity(gravity);
                return;
            case 9:
                this.activity.stickerPanel.setSelectStickerGravity(gravity);
                return;
            case 10:
                this.activity.stickerPanel.setSelectStickerGravity(gravity);
                return;
            case 11:
                this.activity.stickerPanel.setSelectStickerGravity(gravity);
                return;
            case 12:
                this.activity.stickerPanel.setSelectStickerGravity(gravity);
                return;
            default:
                this.activity.stickerPanel.setSelectStickerGravity(gravity);
                return;
        }
    }

    /**
     * The chosen index becomes the shape sticker's type.
     */
    @Override
    public void onIndexChosen(int shapeType) {
        this.activity.stickerPanel.setShapeStickerType(shapeType);
    }

    /**
     * The value becomes the barcode sticker's text type.
     */
    @Override
    public void onAlignChanged(int textAlign) {
        this.activity.stickerPanel.setBarCodeStickerTextType(textAlign);
    }

    /**
     * Mode 3 opens the scanner, and its result returns to a new mode-5 listener. Mode 4 opens the
     * picture picker through dispatcher 16. Other modes show the QR code dialog. BaseActivity calls
     * this once the permissions are held.
     */
    @Override
    public void onGranted(List list) {
        LabelEditorActivity activity = this.activity;
        switch (this.mode) {
            case 3:
                activity.startActivityForResult(new Intent(activity.mContext, ScanCodeActivity.class), new LabelEditorListener2(activity, 5));
                return;
            case 4:
                activity.getPictureSelectionModel().pick(new CallbackDispatcher(this, 16));
                return;
            default:
                // The QR dialog is built once, stored in activity.confirmDialog with its
                // loadingController, and reused on later grants.
                if (activity.confirmDialog == null) {
                    QrCodeDialog qrCodeDialog = new QrCodeDialog(activity.mContext);
                    activity.confirmDialog = qrCodeDialog;
                    qrCodeDialog.loadingController = new CallbackDispatcher(this, 19);
                }
                activity.confirmDialog.show();
                return;
        }
    }

    @Override
    public void onInputConfirmed(int inputType, String inputText) {
        // Mode 9 builds a one-dimensional code as boolean[] and any other mode a two-dimensional
        // matrix as boolean[][]; inputType is mapped through PrintUtils to the format and is also
        // stored on the sticker.
        switch (this.mode) {
            case 9:
                BarCodeHelper helper = new BarCodeHelper();
                // The content returned by getContents is the text that is both encoded and stored,
                // so the sticker's text and pattern match.
                String content = helper.getContents(inputText, PrintUtils.codeToLinearFormat(inputType));
                boolean[] encoded = helper.encode(content, PrintUtils.codeToLinearFormat(inputType));
                this.activity.stickerPanel.setBarCodeStickerData(content, encoded, inputType);
                return;
            default:
                QRCodeHelper qrHelper = new QRCodeHelper();
                String qrContent = qrHelper.getContents(inputText, PrintUtils.codeToMatrixFormat(inputType));
                boolean[][] qrEncoded = qrHelper.encode(qrContent, PrintUtils.codeToMatrixFormat(inputType));
                this.activity.stickerPanel.setQrCodeStickerData(qrContent, qrEncoded, inputType);
                return;
        }
    }

    @Override
    public void onRangeChanged(float x, float y) {
        // Each mode converts the dp offsets to pixels with Sizes.dpToPx and moves the selected
        // stickers the same way.
        switch (this.mode) {
            case 6:
                this.activity.stickerPanel.moveSelectStickers(app.generated.Sizes.dpToPx(x), app.generated.Sizes.dpToPx(y));
                return;
            case 8:
                this.activity.stickerPanel.moveSelectStickers(app.generated.Sizes.dpToPx(x), app.generated.Sizes.dpToPx(y));
                return;
            case 9:
                this.activity.stickerPanel.moveSelectStickers(app.generated.Sizes.dpToPx(x), app.generated.Sizes.dpToPx(y));
                return;
            case 10:
                this.activity.stickerPanel.moveSelectStickers(app.generated.Sizes.dpToPx(x), app.generated.Sizes.dpToPx(y));
                return;
            case 11:
                this.activity.stickerPanel.moveSelectStickers(app.generated.Sizes.dpToPx(x), app.generated.Sizes.dpToPx(y));
                return;
            case 12:
                this.activity.stickerPanel.moveSelectStickers(app.generated.Sizes.dpToPx(x), app.generated.Sizes.dpToPx(y));
                return;
            default:
                this.activity.stickerPanel.moveSelectStickers(app.generated.Sizes.dpToPx(x), app.generated.Sizes.dpToPx(y));
                return;
        }
    }

    /**
     * Mode 17 receives the cloud document requested in onResultOK mode 1; any other mode treats a
     * result as the end of the job and closes both the loading dialog and the editor.
     */
    @Override
    public void onResult(int code, Object result) {
        LabelEditorActivity activity = this.activity;
        switch (this.mode) {
            case 17:
                CloudData data = (CloudData) result;
                activity.dismissLoadingDialog();
                activity.cloudData = data;
                // A null document or scene leaves paper size, columns and name unchanged, yet the
                // views below are still refreshed and the canvas reset.
                if (data != null && data.getScene() != null) {
                    SceneData scene = data.getScene();
                    // Paper size is taken only from a two-entry mm list, width then height; for
                    // example [40, 30] shows 40*30mm in sizeTextView and sets a 40 by 30 sticker
                    // size.
                    if (scene.getMm() != null && scene.getMm().size() == 2) {
                        activity.paperWidth = ((Integer) scene.getMm().get(0)).intValue();
                        activity.paperHeight = ((Integer) scene.getMm().get(1)).intValue();
                    }
                    activity.columns = scene.getColumns();
                    activity.columnsGap = scene.getColumnsGap();
                    activity.fileName = scene.getName();
                }
                activity.columnsTextView.setText(MessageFormat.format("{0}", Integer.valueOf(activity.columns)));
                activity.sizeTextView.setText(MessageFormat.format("{0}*{1}mm", Integer.valueOf(activity.paperWidth), Integer.valueOf(activity.paperHeight)));
                activity.stickerPanel.resetCanvasMatrix();
                activity.stickerPanel.setStickerSize(new int[]{activity.paperWidth, activity.paperHeight});
                return;
            default:
                activity.dismissLoadingDialog();
                activity.finish();
                return;
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(int code, String msg) {
        // Every mode only closes the loading dialog; no message is shown.
        switch (this.mode) {
            case 17:
                this.activity.dismissLoadingDialog();
                return;
            default:
                this.activity.dismissLoadingDialog();
                return;
        }
    }

    @Override
    public void onResult(ArrayList list) {
        // Only the first picked image is used and sent to the crop screen with dispatcher code 21;
        // an empty list does nothing.
        if (!list.isEmpty()) {
            ImageInfo path = (ImageInfo) list.get(0);
            FreeCropNewActivity.start(this.activity.mActivity, path.path, new CallbackDispatcher(this, 21));
        }
    }

    /**
     * A cancelled result is ignored.
     */
    @Override
    public void onResultCanceled(Intent data) {
    }

    @Override
    public void onResultOK(Intent intent) {
        LabelEditorActivity activity = this.activity;
        switch (this.mode) {
            // Mode 0 reads the image path from the path extra; BitmapFactory.decodeFile returns
            // null when the file cannot be decoded, and that value is passed on as is.
            case 0:
                String imagePath = intent.getStringExtra("path");
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                activity.stickerPanel.setPhotoStickerBitmap(bitmap, imagePath, true);
                break;
            // Mode 1 opens another record: existing stickers are saved into the panel cache with
            // type 2, selection and sticker list are emptied, the panel is refreshed, and the
            // check listener is told nothing is selected.
            case 1:
                StickerPanelView stickerPanelView = activity.stickerPanel;
                LinkedList list = stickerPanelView.stickers;
                // With no stickers there is nothing to cache or clear, but the canvas is still
                // reset below.
                if (!list.isEmpty()) {
                    stickerPanelView.addCache(new StickerPanelCache(2, list), false);
                    LinkedList selectedStickers = stickerPanelView.selectStickers;
                    selectedStickers.clear();
                    list.clear();
                    stickerPanelView.refresh(true);
                    OnStickerCheckListener onStickerCheckListener = stickerPanelView.onStickerCheckListener;
                    if (onStickerCheckListener != null) {
                        onStickerCheckListener.onStickersChecked(selectedStickers, false);
                    }
                }
                activity.stickerPanel.resetCanvasMatrix();
                int recordId = intent.getIntExtra("recordId", 0);
                // A positive recordId clears isDirty so the next panel load or change can schedule
                // EditorLoadTask again, then fetches the document; the mode-17 listener closes the
                // loading dialog on both success and error.
                if (recordId > 0) {
                    activity.isDirty = false;
                    activity.showLoadingDialog();
                    ApiHelper.getInstance().getCloudDocumentDetail(activity.mContext, recordId, new LabelEditorListener2(activity, 17));
                    break;
                }
                break;
            case 2:
                // Mode 2 applies the size screen's result; missing extras default to 50*50 mm, one
                // column, no gap and shape 0.
                activity.paperWidth = intent.getIntExtra("width", 50);
                int paperType = intent.getIntExtra("height", 50);
                activity.paperHeight = paperType;
                activity.fileName = intent.getStringExtra("fileName");
                activity.backgroundUrl = intent.getStringExtra("background");
                activity.columns = intent.getIntExtra("columns", 1);
                activity.columnsGap = intent.getIntExtra("columns_gap", 0);
                activity.shape = intent.getIntExtra("shape", 0);
                // A background URL is loaded by Glide asynchronously into a BitmapTarget; with no
                // URL the panel bitmap is cleared at once.
                if (!TextUtils.isEmpty(activity.backgroundUrl)) {
                    com.bumptech.glide.RequestBuilder b = com.bumptech.glide.Glide.with(activity.mContext).asBitmap().load(activity.backgroundUrl);
                    b.into(new BitmapTarget(this, 3));
                } else {
                    activity.stickerPanel.setPanelBitmap(null);
                }
                activity.stickerPanel.resetCanvasMatrix();
                activity.columnsTextView.setText(MessageFormat.format("{0}", Integer.valueOf(activity.columns)));
                activity.sizeTextView.setText(MessageFormat.format("{0}*{1}mm", Integer.valueOf(activity.paperWidth), Integer.valueOf(activity.paperHeight)));
                activity.stickerPanel.setCropShapeType(activity.shape);
                activity.stickerPanel.setStickerSize(new int[]{activity.paperWidth, activity.paperHeight});
                break;
            case 5:
                // Mode 5 handles the scanner result; a null intent or empty scan text shows
                // nothing.
                if (intent != null) {
                    String scanResult = intent.getStringExtra(CaptureHelper.KEY_DATA);
                    if (!TextUtils.isEmpty(scanResult)) {
                        // The barcode dialog is built once and reused; each scan replaces its
                        // content and resets its mode before it is shown.
                        if (activity.extraDialog == null) {
                            BarcodeStyleView barcodeStyleView = new BarcodeStyleView(activity.mContext);
                            activity.extraDialog = barcodeStyleView;
                            barcodeStyleView.confirmCallback = new LabelEditorListener(activity);
                        }
                        BarcodeStyleView styleView = activity.extraDialog;
                        styleView.content = scanResult;
                        styleView.currentMode = -1;
                        styleView.showMode(0);
                        activity.extraDialog.show();
                    }
                }
                break;
            default:
                // The default mode handles a folder choice; folderId is 0 when the extra is
                // missing.
                if (intent != null) {
                    int folderId = intent.getIntExtra("folderId", 0);
                    // A modified cloud document first asks for a name in the input dialog,
                    // prefilled with the current file name and aimed at the chosen folder;
                    // otherwise a PrintTaskRunnable with the current name, folder and code 14
                    // starts on the TaskExecutor behind a loading dialog.
                    if (activity.cloudData != null && activity.isModified) {
                        if (activity.inputDialog == null) {
                            InputDialog inputDialog = new InputDialog(activity.mContext);
                            activity.inputDialog = inputDialog;
                            inputDialog.resultListener = new LabelEditorListener(activity);
                        }
                        activity.inputDialog.setInputText(activity.fileName);
                        activity.inputDialog.target = folderId;
                        activity.inputDialog.show();
                    } else {
                        String fileName = activity.fileName;
                        activity.showLoadingDialog();
                        TaskExecutor.getInstance().execute(new PrintTaskRunnable(activity, fileName, folderId, 14));
                    }
                }
                break;
        }
    }

    @Override
    public void onSure(boolean remember) {
        // Used as the mode-23 ConfirmDialog listener: the choice is saved before picking, so when
        // it is true the next onAiLabelImageClick skips the dialog.
        AppUtil.putPrefBoolean(this.activity.mContext, "remember_ai_label_image_prompt", remember);
        this.activity.getPictureSelectionModel().pick(new LabelEditorListener2(this.activity, 24));
    }

    @Override
    public void onPositionChanged(int position) {
    }

    /**
     * If the sticker under the pointer is a TableSticker, the text goes to the table. Otherwise
     * it goes to the generic sticker text.
     */
    @Override
    public void onTextChanged(String text) {
        LabelEditorActivity activity = this.activity;
        BaseSticker sticker = activity.stickerPanel.getPointDownSticker();
        Log.d("LabelEditorActivity", "input text sticker obj: " + sticker);
        if (sticker instanceof TableSticker) {
            activity.stickerPanel.setTableTextUseCacheByDuration(text);
        } else {
            activity.stickerPanel.setStickerTextUseCacheByDuration(text);
        }
    }

    @Override
    public void onToggled(boolean isToggled) {
        // The toggle state becomes the line sticker's path effect.
        this.activity.stickerPanel.setLineStickerPathEffect(isToggled);
    }

    @Override
    public void onValueChanged(int fontId) {
        // Both modes open the font manager with the font id; only the dispatcher code differs, 17
        // for mode 7 and 18 for any other mode.
        switch (this.mode) {
            case 7:
                {
                    BaseActivity activity = this.activity;
                    Intent intent = new Intent(activity.mContext, FontManagerActivity.class);
                    intent.putExtra("id", fontId);
                    activity.startActivityForResult(intent, new CallbackDispatcher(this, 17));
                    return;
                }
            default:
                {
                    BaseActivity activity = this.activity;
                    Intent intent = new Intent(activity.mContext, FontManagerActivity.class);
                    intent.putExtra("id", fontId);
                    activity.startActivityForResult(intent, new CallbackDispatcher(this, 18));
                    return;
                }
        }
    }

    /**
     * Starts the image flow: with the saved choice a mode-24 listener receives the picked images
     * directly, and without it a mode-23 listener answers the confirm dialog and then picks the
     * same way.
     */
    public void onAiLabelImageClick() {
        LabelEditorActivity activity = this.activity;
        // Skip the prompt when the user asked to remember the choice.
        if (AppUtil.getPrefBoolean(activity.mContext, "remember_ai_label_image_prompt")) {
            activity.getPictureSelectionModel().pick(new LabelEditorListener2(activity, 24));
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.listener = new LabelEditorListener2(activity, 23);
        confirmDialog.show();
    }

    @Override
    public void setShadowId(long interval) {
        // The value becomes the number sticker's interval.
        this.activity.stickerPanel.setNumberStickerIntervalNum(interval);
    }

    private final void handleLabelList(List list) {
    }

    private final void handlePrintList(List list) {
    }

    private final void handleCountChange(int count) {
    }

    private final void handleIndex(int index) {
    }

    private final void handleScanResult(Intent intent) {
    }

    private final void handleCropResult(Intent intent) {
    }

    private final void handleFontResult(Intent intent) {
    }

    private final void handlePictureResult(Intent intent) {
    }

    private final void handleCameraResult(Intent intent) {
    }

    private final void applyAlignment(Layout.Alignment alignment) {
    }

    private final void applyEnabledFlag(boolean enabled) {
    }

    private final void applyVisibleFlag(boolean visible) {
    }

    private final void applyPromptFlag(boolean prompt) {
    }
}
