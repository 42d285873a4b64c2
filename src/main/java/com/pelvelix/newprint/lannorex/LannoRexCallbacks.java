/*
 * Routes the label editor's dialog, panel, sticker and image-save events back into the editor
 * activity, one class standing in for many listener interfaces. Each callback reads and writes the
 * activity's public fields (panel, dialogs, fileName, editorData) directly and calls its methods,
 * so every instance made for one activity acts on the same state. The mode passed at construction
 * matters only where one method serves several prompts: an instance made with mode 7 is attached
 * to the file-name prompt, so its typed text goes to export. Saving a rendered bitmap wipes the
 * print folder, writes one PNG there and passes a PanelCallbacks of mode 15 to the save task.
 */
package com.pelvelix.newprint.lannorex;

import app.generated.Helpers;
import app.sticker.BaseSticker;
import app.sticker.BarCodeSticker;
import app.sticker.DateTextSticker;
import app.sticker.DrawableSticker;
import app.sticker.ItemsDrawableSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker3;
import codec.BitmapLoader;
import com.dorvivia.sticker.panel.bean.cache.StickerPanelCache;
import app.editor.EditorCallback;
import com.pelvelix.newprint.R;
import listener.OnCacheChangeListener;
import listener.OnStickerDoubleClickListener;
import listener.PanelSizeChangeListener;
import listener.SelectionCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import app.callback5.FileUtils2;
import app.bitmap.ImageSaveTask;

import com.bumptech.glide.Glide;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.OnBooleanResultListener;
import com.pelvelix.newprint.dialog.OnCancelCallback;
import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.dialog.TextInputListener;
import com.pelvelix.newprint.editor.view.ConfirmCallback;
import com.pelvelix.newprint.editor.view.GraffitiSaveListener;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

import app.popup.BaseDialog;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

public final class LannoRexCallbacks implements EditorCallback, SelectionCallback,
        OnStickerDoubleClickListener, OnBooleanResultListener, BitmapLoader, GraffitiSaveListener,
        TextInputListener, ConfirmCallback, OnTextInputListener, OnCancelCallback,
        PanelSizeChangeListener, OnCacheChangeListener {

    /**
     * Read only by onTextInput: 7 marks the instance attached to the file-name prompt, and any
     * other value makes a confirmed text save the editor.
     */
    public final int mode;
    /**
     * The editor whose public fields every callback here reads and overwrites, so changes made
     * here are seen by all other callbacks for it.
     */
    public final LannoRexEditorActivity activity;

    public LannoRexCallbacks(LannoRexEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * False exports right away under the current fileName. True opens the name prompt, reusing the
     * activity's cached InputDialog when there is one.
     */
    @Override
    public void onResult2(boolean booleanValue) {
        LannoRexEditorActivity activity = this.activity;
        if (!booleanValue) {
            activity.exportWithName(activity.fileName);
            return;
        }

        InputDialog inputDialog = activity.inputDialog;
        // The dialog is built only once, with a mode-7 listener, so confirming it reaches
        // onTextInput's export branch; a cached dialog keeps the listener it was given then.
        if (inputDialog == null) {
            inputDialog = new InputDialog(activity.mContext);
            inputDialog.inputListener = new LannoRexCallbacks(activity, 7);
        }

        activity.inputDialog = inputDialog;
        // A time-based name from dateFormat is prefilled only when editor data exists. It is
        // also written to fileName, so that name stays set even if the dialog is dismissed.
        if (activity.editorData != null) {
            inputDialog.setInputText(activity.fileName = Helpers.formatNow(activity.dateFormat));
        }
        activity.inputDialog.show();
    }

    /**
     * The lock toggle shows checked only while the sticker is both locked and being selected. On
     * deselection, the editing panel that belongs to the sticker's type is dismissed, using the
     * same type-to-panel mapping as onStickerDoubleClick.
     */
    @Override
    public void onStickerChecked(BaseSticker baseSticker, boolean state) {
        LannoRexEditorActivity activity = this.activity;
        if (baseSticker != null) {
            activity.lockView.setChecked(activity.panel.isStickerLocked(baseSticker) && state);
        }

        if (!state) {
            if (!(baseSticker instanceof TextSticker3) && !(baseSticker instanceof TableSticker)) {
                if (baseSticker instanceof LineSticker) {
                    if (activity.switchPanel != null) {
                        activity.switchPanel.dismiss();
                    }
                } else if (baseSticker instanceof BarCodeSticker) {
                    if (activity.barcodeDialog != null) {
                        activity.barcodeDialog.dismiss();
                    }
                } else if (baseSticker instanceof QrCodeSticker) {
                    if (activity.barcodeTypeDialog != null) {
                        activity.barcodeTypeDialog.dismiss();
                    }
                } else if (baseSticker instanceof ShapeSticker) {
                    if (activity.spacingPanel != null) {
                        activity.spacingPanel.dismiss();
                    }
                } else if (baseSticker instanceof DateTextSticker) {
                    if (activity.datePopup != null) {
                        activity.datePopup.dismiss();
                    }
                } else {
                    // A null sticker or any unmatched type returns here without dismissing
                    // anything.
                    if (!(baseSticker instanceof ItemsDrawableSticker || baseSticker instanceof DrawableSticker)) {
                        return;
                    }
                    if (activity.imageDialog != null) {
                        activity.imageDialog.dismiss();
                    }
                }
            } else {
                // Text and table stickers share the sheet panel, so deselecting either closes it.
                if (activity.sheetPanel != null) {
                    activity.sheetPanel.dismiss();
                }
            }
        }
    }

    /**
     * Glide's submit().get() blocks the calling thread until the bitmap is decoded. An empty or
     * null url, or any exception while loading, makes this return null rather than throw.
     */
    @Override
    public BitmapDrawable loadDrawable(String url) {
        LannoRexEditorActivity activity = this.activity;
        BitmapDrawable bitmapDrawable = null;
        if (!TextUtils.isEmpty(url)) {
            try {
                Bitmap bitmap = (Bitmap) Glide.with(activity.mContext).asBitmap().load(url).submit().get();
                bitmapDrawable = new BitmapDrawable(activity.getResources(), bitmap);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return bitmapDrawable;
    }

    @Override
    public void onCacheChanged(LinkedList<StickerPanelCache> firstList, LinkedList<StickerPanelCache> secondList) {
        LannoRexEditorActivity activity = this.activity;
        // Undo and redo light up while their stacks hold entries.
        activity.recoverView.setChecked(!secondList.isEmpty());
        activity.cancelView.setChecked(!firstList.isEmpty());
    }

    @Override
    public void onPanelSizeChanged(int size) {
        LannoRexEditorActivity activity = this.activity;
        // Panel pixels are turned into whole millimetres, rounding up. For example, 800 px with
        // heightFactor 8 and pixelScale 2 gives 800 / 8 / 2 = 50, which is shown as "50mm". The "#"
        // pattern prints no decimals.
        double mmSize = Math.ceil(size / activity.heightFactor / activity.pixelScale);
        activity.titleView.setText(MessageFormat.format("{0,number,#}mm", mmSize));
    }

    /**
     * Opens the settings panel that matches the sticker's type. Text and table stickers both open
     * the sheet panel, and a null sticker or any other type does nothing.
     */
    @Override
    public void onStickerDoubleClick(BaseSticker baseSticker) {
        LannoRexEditorActivity activity = this.activity;

        if (baseSticker != null) {
            if (!(baseSticker instanceof TextSticker3) && !(baseSticker instanceof TableSticker)) {
                if (baseSticker instanceof LineSticker) {
                    activity.showLineSettings((LineSticker) baseSticker);
                } else if (baseSticker instanceof BarCodeSticker) {
                    activity.showBarcodeDialog((BarCodeSticker) baseSticker);
                } else if (baseSticker instanceof QrCodeSticker) {
                    activity.showQrDialog((QrCodeSticker) baseSticker);
                } else if (baseSticker instanceof ShapeSticker) {
                    activity.showShapeSettings((ShapeSticker) baseSticker);
                } else if (baseSticker instanceof DateTextSticker) {
                    activity.showDateDialog((DateTextSticker) baseSticker);
                } else if ((baseSticker instanceof ItemsDrawableSticker) || (baseSticker instanceof DrawableSticker)) {
                    activity.showImageDialog();
                }
            } else {
                activity.showSheetPanel(baseSticker);
            }
        }
    }

    /**
     * Type 0 adds a text sticker, 1 a Code 128 barcode, and any other value a QR code. Each new
     * sticker is added, scrolled into view and then opened in its editor, so its settings panel
     * appears at once.
     */
    @Override
    public void onConfirmed(int type, String text) {
        LannoRexEditorActivity activity = this.activity;

        if (type == 0) {
            String label = activity.getString(R.string.double_click);
            float size = activity.panel.getDefaultStickerTextSize();
            TextSticker3 textSticker = new TextSticker3(size, text, label);
            activity.addStickerAndScroll(textSticker, true);
            activity.showSheetPanel(textSticker);
            return;
        }

        if (type == 1) {
            BarCodeHelper helper = new BarCodeHelper();
            // The string returned by getContents, not the raw input, is both encoded and stored on
            // the sticker, so the text shown matches the pattern drawn.
            String contents = helper.getContents(text, BarcodeFormat.CODE_128);
            boolean[] encoded = helper.encode(contents, BarcodeFormat.CODE_128);
            float size = activity.panel.getDefaultStickerTextSize();
            BarCodeSticker sticker = new BarCodeSticker(4, contents, encoded, 400.0f, 200.0f, size, 0);
            activity.addStickerAndScroll(sticker, true);
            activity.showBarcodeDialog(sticker);
            return;
        }

        QRCodeHelper helper = new QRCodeHelper();
        String contents = helper.getContents(text, BarcodeFormat.QR_CODE);
        boolean[][] encoded = helper.encode(contents, BarcodeFormat.QR_CODE);
        QrCodeSticker sticker = new QrCodeSticker(11, contents, encoded, 400.0f);
        activity.addStickerAndScroll(sticker, true);
        activity.showQrDialog(sticker);
    }

    /**
     * A null or recycled bitmap is dropped before anything reaches the panel.
     */
    @Override
    public void onGraffitiSaved(Bitmap bitmap, List list) {
        LannoRexEditorActivity activity = this.activity;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        activity.panel.addBitmapSticker(bitmap, list);
        // After the bitmap is added, the panel's point-down sticker, if any, is passed to
        // configureSticker.
        BaseSticker stickerInPoint = activity.panel.getPointDownSticker();
        if (stickerInPoint != null) {
            activity.configureSticker(stickerInPoint);
        }

        boolean stickerIsFixedHeight = activity.panel.fixHeight;
        // A fixed-height panel applies gravity 1 directly. Otherwise a LannoRexTask is posted
        // so it runs later on the UI thread.
        if (stickerIsFixedHeight) {
            activity.panel.setSelectStickerGravity(1);
            return;
        }
        if (!stickerIsFixedHeight) {
            View parentView = activity.scrollView;
            // Without a scroll view the gravity task is never posted, so gravity 1 is not applied.
            if (parentView != null) {
                parentView.post(new LannoRexTask(this.activity, 1));
            }
        }
    }

    /**
     * Finishing the activity is the whole cancel handling; nothing is saved here.
     */
    @Override
    public void onCancel() {
        this.activity.finish();
    }

    /**
     * Prepares a rendered bitmap for printing by saving it as a PNG named after the current time
     * in milliseconds. The save runs as an async task and reports to a PanelCallbacks built with
     * mode 15.
     */
    @Override
    public void onResult(Bitmap bitmap) {
        LannoRexEditorActivity activity = this.activity;

        String printImagesPath = CachePathProvider.instance.getPrintDir();
        // Deleting and then recreating the print folder leaves only the file written by this call
        // in it.
        FileUtils2.deleteDirByPath(printImagesPath);
        FileUtils2.createDirByPath(printImagesPath);

        Context context = activity.mContext;
        String cacheFilePath = MessageFormat.format("{0}/{1}.png", printImagesPath,
                String.valueOf(System.currentTimeMillis()));
        PanelCallbacks callback = new PanelCallbacks(activity, 15);
        new ImageSaveTask(context, bitmap, cacheFilePath, true, callback).execute(new Void[0]);
    }

    @Override
    public void onTextInput(String receivedText) {
        LannoRexEditorActivity activity = this.activity;
        // Mode 7 clears editorData before saving under the typed name. Every other mode (the
        // leave-editor prompt's confirm) saves the document.
        switch (mode) {
            case 7:
                // editorData is cleared before exportWithName runs, so the export sees no existing
                // document.
                activity.editorData = null;
                activity.exportWithName(receivedText);
                break;
            default:
                activity.saveEditor();
                break;
        }
    }
}
