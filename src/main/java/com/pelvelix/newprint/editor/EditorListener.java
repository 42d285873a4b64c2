/*
 * Acts as one listener that the editor activity hands to its dialogs, sticker panel, undo cache,
 * code input and bitmap loading. Each callback forwards to fields and methods of the
 * EditorActivity it holds. Sticker selection and clicks are routed by sticker type to a matching
 * dialog, and confirmed input creates text, CODE_128 barcode or QR code stickers. Saving runs from
 * onResult2 through an InputDialog back into onTextInput. The mode field only affects onTextInput;
 * instances are created here with mode 2 for the name dialog, and elsewhere with mode 3 as a
 * drawable loader.
 */
package com.pelvelix.newprint.editor;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.OnBooleanResultListener;
import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.editor.view.ConfirmCallback;
import com.pelvelix.newprint.editor.view.GraffitiSaveListener;
import com.pelvelix.newprint.base.CachePathProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

import app.bitmap.ImageSaveTask;
import app.generated.Helpers;
import codec.BitmapLoader;
import app.editor.EditorCallback;
import listener.OnCacheChangeListener;
import listener.OnStickerClickListener;
import listener.PanelSizeChangeListener;
import listener.SelectionCallback;
import app.sticker.BarCodeSticker;
import app.sticker.BaseSticker;
import app.sticker.DateTextSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker3;
import app.callback5.FileUtils2;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

public final class EditorListener implements OnBooleanResultListener, OnTextInputListener,
    TextInputListener, BitmapLoader, ConfirmCallback, GraffitiSaveListener, EditorCallback, PanelSizeChangeListener, OnCacheChangeListener,
    OnStickerClickListener, SelectionCallback {

    /**
     * Selects the onTextInput branch: 1 finishes the activity, and any other value saves under the
     * typed text.
     */
    public final int mode;
    public final EditorActivity activity;

    public EditorListener(EditorActivity editorActivity, int mode) {
        this.mode = mode;
        this.activity = editorActivity;
    }

    @Override
    public final void onResult2(boolean askForName) {
        EditorActivity editorActivity = this.activity;
        if (askForName) {
            // The dialog is built once and reused. Its listener is a mode-2 EditorListener, so a
            // confirmed name reaches the save branch of onTextInput.
            if (editorActivity.selectionPopup ==
                null) {
                editorActivity.selectionPopup = new InputDialog(editorActivity.mContext);
                editorActivity.selectionPopup.inputListener = new EditorListener(editorActivity,
                        2);
            }
            // With existing editorData, the field is prefilled with the current time in
            // dateFormat, and that text also becomes fileName. Without editorData, the dialog
            // keeps the text it already holds.
            if (editorActivity.editorData != null) {
                editorActivity.fileName = Helpers.formatNow(editorActivity
                                          .dateFormat);
                editorActivity.selectionPopup.setInputText(editorActivity.fileName);
            }
            editorActivity.selectionPopup.show();
            return;
        }
        editorActivity.saveContent(editorActivity.fileName);
    }

    @Override
    public final void onStickerChecked(BaseSticker baseSticker, boolean checked) {
        EditorActivity editorActivity =
            this.activity;
        if (baseSticker != null) {
            // The bold indicator is lit only for a checked sticker in normal mode. A null sticker
            // leaves it unchanged and fails every type test below.
            editorActivity.boldStatusView.setChecked(baseSticker.isNormalMode() && checked);
        }
        // Types are tested in this order and the first match wins. A check opens that type's
        // editor, while an uncheck dismisses the paired dialog only if it exists. Sticker types
        // not listed do nothing.
        if (baseSticker instanceof TextSticker3) {
            if (checked) {
                editorActivity.bindStickerProperties(baseSticker);
                return;
            } else if (editorActivity.textStyleDialog !=
                       null) {
                editorActivity.textStyleDialog.dismiss();
                return;
            } else {
                return;
            }
        } else if (baseSticker instanceof TableSticker) {
            if (checked) {
                editorActivity.bindStickerProperties(baseSticker);
                return;
            } else if (editorActivity.textStyleDialog !=
                       null) {
                editorActivity.textStyleDialog.dismiss();
                return;
            } else {
                return;
            }
        } else if (baseSticker instanceof LineSticker) {
            if (checked) {
                editorActivity.showOpacityDialog((LineSticker) baseSticker);
                return;
            } else if (editorActivity.layerDialog !=
                       null) {
                editorActivity.layerDialog.dismiss();
                return;
            } else {
                return;
            }
        } else if (baseSticker instanceof BarCodeSticker) {
            if (checked) {
                editorActivity.showFontDialog((BarCodeSticker) baseSticker);
                return;
            } else if (editorActivity.graffitiDialog != null) {
                editorActivity.graffitiDialog.dismiss();
                return;
            } else {
                return;
            }
        } else if (baseSticker instanceof QrCodeSticker) {
            if (checked) {
                editorActivity.showQrCodeDialog((QrCodeSticker) baseSticker);
                return;
            } else if (editorActivity.sizeDialog != null) {
                editorActivity.sizeDialog.dismiss();
                return;
            } else {
                return;
            }
        } else if (baseSticker instanceof ShapeSticker) {
            if (checked) {
                editorActivity.showAlphaDialog((ShapeSticker) baseSticker);
                return;
            } else if (editorActivity.alphaDialog != null) {
                editorActivity.alphaDialog.dismiss();
                return;
            } else {
                return;
            }
        } else if (baseSticker instanceof DateTextSticker) {
            if (checked) {
                editorActivity.showImageDialog((DateTextSticker) baseSticker);
            } else if (editorActivity.imageDialog !=
                       null) {
                editorActivity.imageDialog.dismiss();
            }
        }
    }

    @Override
    public final BitmapDrawable loadDrawable(String path) {
        EditorActivity editorActivity = this.activity;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try {
            return new BitmapDrawable
                   (editorActivity.getResources(), (Bitmap) Glide.with(editorActivity.mContext)
                    .asBitmap().load
                    (path).submit().get());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onCacheChanged(LinkedList undoList, LinkedList redoList) {
        EditorActivity editorActivity = this.activity;
        // Each view is checked exactly when its list holds entries. After one edit and no undo,
        // for example, the cancel view is checked and the recover view is not.
        editorActivity.recoverStatusView.setChecked(!redoList.isEmpty
                (
                ));
        editorActivity.cancelStatusView.setChecked(!undoList.isEmpty
                (
                ));
    }

    @Override
    public final void onPanelSizeChanged(int size) {
        EditorActivity editorActivity = this.activity;
        // The size is divided by scaleFactor and then by dpUnit, rounded up, and printed without
        // decimals by the # pattern. Size 600 with scaleFactor 2 and dpUnit 10 shows 30mm.
        editorActivity.titleView.setText(MessageFormat.format("{0,number,#}mm",
                                         Double.valueOf(Math.ceil(size / editorActivity.scaleFactor / editorActivity
                                                 .dpUnit))));
    }

    @Override
    public final void onConfirmed(int type, String content) {
        EditorActivity editorActivity = this.activity;
        String string;
        float defaultStickerTextSize;
        // Type 0 adds a text sticker at the panel's default text size, passing the double_click
        // string with the content, and then binds its properties.
        if (type == 0) {
            string = editorActivity.getString(R.string.double_click);
            defaultStickerTextSize = editorActivity.editPanel.getDefaultStickerTextSize();
            TextSticker3 textSticker = new TextSticker3(defaultStickerTextSize,
                    content, string);
            editorActivity.editPanel.addSticker(textSticker, true);
            editorActivity.bindStickerProperties
            (textSticker);
        } else if (type == 1) {
            // Type 1 runs the content through getContents for CODE_128 and encodes it to a boolean
            // module array. It then adds a 400 by 200 barcode sticker and opens its dialog.
            BarCodeHelper barCodeHelper = new BarCodeHelper();
            BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
            string = barCodeHelper.getContents(content, barcodeFormat);
            boolean[] encode = barCodeHelper.encode(string, barcodeFormat);
            defaultStickerTextSize = editorActivity.editPanel.getDefaultStickerTextSize();
            BarCodeSticker barCodeSticker = new BarCodeSticker(4,
                    string, encode, 400.0f, 200.0f, defaultStickerTextSize, 0);
            editorActivity.editPanel.addSticker(barCodeSticker, true);
            editorActivity.showFontDialog
            (barCodeSticker);
        } else {
            // Any other type builds a QR code from a two-dimensional module matrix at size 400.
            QRCodeHelper qRCodeHelper = new QRCodeHelper();
            BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
            String contents = qRCodeHelper.getContents(content, barcodeFormat);
            boolean[][] encodeD2 = qRCodeHelper.encode(contents, barcodeFormat);
            QrCodeSticker qrCodeSticker = new QrCodeSticker(11,
                    contents, encodeD2, 400.0f);
            editorActivity.editPanel.addSticker(qrCodeSticker, true);
            editorActivity.showQrCodeDialog(qrCodeSticker);
        }
    }

    @Override
    public final void onGraffitiSaved(Bitmap bitmap, List list) {
        EditorActivity editorActivity = this.activity;
        // A null or recycled bitmap is dropped, since drawing a recycled bitmap throws.
        if (bitmap != null && !bitmap.isRecycled()) {
            editorActivity.editPanel.addBitmapSticker(bitmap, list);
        }
    }

    @Override
    public final boolean onStickerClick(BaseSticker baseSticker) {
        EditorActivity editorActivity = this.activity;
        // This uses the same type routing as onStickerChecked for a checked sticker, and it
        // returns false for every sticker.
        if (baseSticker instanceof TextSticker3) {
            editorActivity.bindStickerProperties(baseSticker);
        } else if (baseSticker instanceof TableSticker) {
            editorActivity.bindStickerProperties
            (baseSticker);
        } else if (baseSticker instanceof LineSticker) {
            editorActivity.showOpacityDialog
            ((LineSticker) baseSticker);
        } else if (baseSticker instanceof BarCodeSticker) {
            editorActivity.showFontDialog((BarCodeSticker) baseSticker);
        } else if (baseSticker instanceof QrCodeSticker) {
            editorActivity.showQrCodeDialog((QrCodeSticker) baseSticker);
        } else if (baseSticker instanceof ShapeSticker) {
            editorActivity.showAlphaDialog
            ((ShapeSticker) baseSticker);
        } else if (baseSticker instanceof DateTextSticker) {
            editorActivity.showImageDialog((DateTextSticker) baseSticker);
        }
        return false;
    }

    @Override
    public final void onResult(Bitmap bitmap) {
        EditorActivity editorActivity = this.activity;
        // The print directory is deleted and recreated first, so files from earlier prints are
        // removed before the new PNG, named from the current time, is written.
        CachePathProvider cachePathProvider = CachePathProvider.instance;
        String printDir = cachePathProvider.getPrintDir();
        FileUtils2.deleteDirByPath(printDir);
        FileUtils2.createDirByPath(printDir);
        new ImageSaveTask(editorActivity.mContext, bitmap,
                          MessageFormat.format("{0}/{1}.png", printDir, app.generated.StringJoins.appendTime(new StringBuilder(), "")),
                          true,
                          new EditorPanelCallback(editorActivity, 14)).execute(new Void[0]);
    }

    @Override
    public final void onTextInput(String str) {
        EditorActivity editorActivity = this.activity;
        // Mode 1 ignores the text and finishes the editor. Otherwise editorData is cleared before
        // saveContent runs with the typed name.
        switch (mode) {
            case 1:
                editorActivity.finishByBack();
                return;
            default:
                editorActivity.editorData = null;
                editorActivity.saveContent(str);
                return;
        }
    }
}
