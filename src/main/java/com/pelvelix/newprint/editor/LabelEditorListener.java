/*
 * Routes callbacks from the label editor's dialogs, sticker panel and image screens back into one
 * LabelEditorActivity. Save callbacks get a folder id and file name, show a loading dialog and
 * queue a PrintTaskRunnable with code 14 on the shared TaskExecutor. Clicking or checking a
 * sticker dismisses other dialogs and opens the edit dialog that matches its concrete type.
 * Confirmed input builds a new text, barcode or QR sticker, adds it to the panel and opens its
 * dialog. Undo and redo list changes drive two status views.
 */
package com.pelvelix.newprint.editor;

import com.dorvivia.sticker.panel.view.StickerPanelView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.dialog.InputResultListener;
import com.pelvelix.newprint.dialog.OnBooleanResultListener;
import com.pelvelix.newprint.dialog.OnTextInputListener;
import com.pelvelix.newprint.editor.view.ConfirmCallback;
import com.pelvelix.newprint.editor.view.GraffitiSaveListener;
import com.pelvelix.newprint.image.FreeCropActivity;
import com.pelvelix.newprint.label.FolderListActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;
import app.meldatix.StringCallback;
import app.dispatch.PrintTaskRunnable;
import listener.OnCacheChangeListener;
import listener.OnStickerCheckListener;
import listener.OnStickerClickListener;
import listener.OnStickerDoubleClickListener;
import app.sticker.BarCodeSticker;
import app.sticker.BaseSticker;
import app.sticker.LineSticker;
import app.sticker.TextSticker;
import app.sticker.DrawableSticker;
import app.sticker.ShapeSticker;
import app.sticker.QrCodeSticker;
import app.sticker.DateTextSticker;
import app.sticker.TableSticker;
import app.sticker.TextSticker3;
import app.callback5.TaskExecutor;
import material.CoverLoadTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * Keeps no state besides the activity reference, and each callback reads or writes fields, views
 * or dialogs of that activity.
 */
public final class LabelEditorListener implements OnTextInputListener, GraffitiSaveListener, ConfirmCallback, OnBooleanResultListener, OnCacheChangeListener, OnStickerClickListener, OnStickerCheckListener, OnStickerDoubleClickListener, InputResultListener, StringCallback {
    public final LabelEditorActivity activity;

    public LabelEditorListener(LabelEditorActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes a folder id and file name chosen elsewhere and queues the same task that onResult2
     * queues when no folder is chosen.
     */
    @Override
    public final void onResult3(Object folder, String fileName) {
        // folder must be an Integer. Any other type throws ClassCastException, and null throws
        // NullPointerException when unboxed.
        int folderId = ((Integer) folder).intValue();
        // The loading dialog is shown before the task is queued, so it is already visible while
        // the task runs in the background.
        activity.showLoadingDialog();
        TaskExecutor.getInstance().execute(new PrintTaskRunnable(activity, fileName, folderId, 14));
    }

    /**
     * The flag is stored in isModified whether it is true or false. When it is true, the folder
     * list opens and its result comes back through LabelEditorListener2 with code 16. When it is
     * false, the current file name and cloudData's folder id are used.
     */
    @Override
    public final void onResult2(boolean chooseFolder) {
        LabelEditorActivity activity = this.activity;
        activity.isModified = chooseFolder;
        if (chooseFolder) {
            activity.startActivityForResult(new Intent(activity.mContext, FolderListActivity.class), new LabelEditorListener2(activity, 16));
            return;
        }
        String fileName = activity.fileName;
        int folderId = activity.cloudData.getFolder_id();
        activity.showLoadingDialog();
        TaskExecutor.getInstance().execute(new PrintTaskRunnable(activity, fileName, folderId, 14));
    }

    /**
     * Only the last sticker in the list is acted on. An empty list gives null, which unchecks the
     * lock view; if selected is true, dismissDialogsExcept is still called with null, and no
     * dialog opens because every instanceof test fails.
     */
    @Override
    public final void onStickersChecked(LinkedList linkedList, boolean selected) {
        LabelEditorActivity labelEditorActivity = this.activity;
        BaseSticker lastElement = linkedList.isEmpty() ? null : (BaseSticker) linkedList.getLast();
        if (lastElement != null) {
            // The lock view is checked only when the last sticker is in normal mode and selected
            // is true.
            labelEditorActivity.lockStatusView.setChecked(lastElement.isNormalMode() && selected);
        } else {
            labelEditorActivity.lockStatusView.setChecked(false);
        }
        // The type tests run in the same order as in onStickerClick, with TextSticker tested last,
        // so a type matched earlier takes priority.
        if (selected) {
            labelEditorActivity.dismissDialogsExcept(lastElement);
            if (lastElement instanceof TextSticker3) {
                labelEditorActivity.showStickerEditDialog(lastElement);
                return;
            }
            if (lastElement instanceof TableSticker) {
                Log.d("LabelEditorActivity", "check sticker: " + lastElement);
                labelEditorActivity.showStickerEditDialog(lastElement);
                return;
            }
            if (lastElement instanceof LineSticker) {
                labelEditorActivity.showLineDialog((LineSticker) lastElement);
                return;
            }
            if (lastElement instanceof BarCodeSticker) {
                labelEditorActivity.showBarcodeDialog((BarCodeSticker) lastElement);
                return;
            }
            if (lastElement instanceof QrCodeSticker) {
                labelEditorActivity.showQrCodeDialog((QrCodeSticker) lastElement);
                return;
            }
            if (lastElement instanceof ShapeSticker) {
                labelEditorActivity.showShapeDialog((ShapeSticker) lastElement);
            } else if (lastElement instanceof DateTextSticker) {
                labelEditorActivity.showDateDialog((DateTextSticker) lastElement);
            } else if (lastElement instanceof TextSticker) {
                labelEditorActivity.showSerialNumDialog((TextSticker) lastElement);
            }
        }
    }

    @Override
    public final void onTextInput(String text) {
        this.activity.finishByBack();
    }

    /**
     * The undo list drives cancelStatusView and the redo list drives recoverStatusView, and an
     * empty list unchecks its view.
     */
    @Override
    public final void onCacheChanged(LinkedList undoList, LinkedList redoList) {
        LabelEditorActivity labelEditorActivity = this.activity;
        labelEditorActivity.recoverStatusView.setChecked(!redoList.isEmpty());
        labelEditorActivity.cancelStatusView.setChecked(!undoList.isEmpty());
    }

    /**
     * Only a DrawableSticker leads to the crop screen, and every other type is ignored. A picPath
     * that starts with "/" and exists is passed on unchanged. Otherwise the image is saved first
     * as image_<random uuid>.png under the crop directory.
     */
    @Override
    public final void onStickerDoubleClick(BaseSticker canvasElement) {
        LabelEditorActivity activity = this.activity;
        if (canvasElement instanceof DrawableSticker) {
            DrawableSticker imageElement = (DrawableSticker) canvasElement;
            if (imageElement != null) {
                String picturePath = imageElement.picPath;
                // Without a usable local file, write the image bytes to a new file first
                if (picturePath == null || !picturePath.startsWith("/") || !app.generated.Paths.exists(picturePath)) {
                    // A null byte result leaves picturePath null, so no crop screen opens.
                    if (imageElement.toPngBytes() != null) {
                        String imageFileName = MessageFormat.format("image_{0}.png", UUID.randomUUID());
                        File file = new File(CachePathProvider.instance.getCropDir(), imageFileName);
                        File parentFile = file.getParentFile();
                        Objects.requireNonNull(parentFile);
                        // The mkdirs result is not checked. If the directory cannot be made, the
                        // FileOutputStream constructor throws, and the catch below sets
                        // picturePath to null.
                        parentFile.mkdirs();
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            // toPngBytes is called a second time here, so the bytes written come
                            // from this call, not from the null check above.
                            outputStream.write(imageElement.toPngBytes());
                            // The path is taken only after the write finishes. On any exception
                            // picturePath becomes null and cropping is skipped.
                            picturePath = file.getAbsolutePath();
                        } catch (Exception e) {
                            e.printStackTrace();
                            picturePath = null;
                        }
                    } else {
                        picturePath = null;
                    }
                }
                if (picturePath != null) {
                    // The crop result returns through LabelEditorListener2 with code 0.
                    FreeCropActivity.start(activity, picturePath, false, new LabelEditorListener2(activity, 0));
                }
            }
        }
    }

    /**
     * Type 0 builds a text sticker and type 1 a CODE_128 barcode. Any other value, not only 2,
     * falls through to a QR code.
     */
    @Override
    public final void onConfirmed(int type, String content) {
        LabelEditorActivity labelEditorActivity = this.activity;
        if (type == 0) {
            String string = labelEditorActivity.getString(R.string.default_font_family);
            StickerPanelView labelEditorPanel = labelEditorActivity.stickerPanel;
            float defaultTextSize = labelEditorPanel.getDefaultTextSize();
            // The new text sticker uses the panel's default text size and the font family from the
            // app's string resources.
            TextSticker3 textElement = new TextSticker3(defaultTextSize, content, string);
            labelEditorPanel.addSticker(textElement);
            labelEditorActivity.showStickerEditDialog(textElement);
            return;
        }
        if (type == 1) {
            BarCodeHelper barCodeHelper = new BarCodeHelper();
            BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
            // The helper's returned contents, not the raw input, are both encoded and stored on
            // the sticker, so the text and the bars come from the same string.
            String contents = barCodeHelper.getContents(content, barcodeFormat);
            boolean[] encoded = barCodeHelper.encode(contents, barcodeFormat);
            StickerPanelView labelEditorPanel = labelEditorActivity.stickerPanel;
            float defaultTextSize = labelEditorPanel.getDefaultTextSize();
            BarCodeSticker barcodeElement = new BarCodeSticker(4, contents, encoded, 400.0f, 200.0f, defaultTextSize, 0);
            labelEditorPanel.addSticker(barcodeElement);
            labelEditorActivity.showBarcodeDialog(barcodeElement);
            return;
        }
        QRCodeHelper qrCodeHelper = new QRCodeHelper();
        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
        String contents = qrCodeHelper.getContents(content, barcodeFormat);
        // A QR code encodes to a two-dimensional matrix, while the barcode above encodes to a
        // single row of booleans.
        boolean[][] encoded = qrCodeHelper.encode(contents, barcodeFormat);
        StickerPanelView labelEditorPanel = labelEditorActivity.stickerPanel;
        QrCodeSticker qrCodeElement = new QrCodeSticker(11, contents, encoded, 400.0f);
        labelEditorPanel.addSticker(qrCodeElement);
        labelEditorActivity.showQrCodeDialog(qrCodeElement);
    }

    /**
     * A null or recycled bitmap is ignored and the picture sticker is left unchanged, so a
     * recycled bitmap is never handed to the panel.
     */
    @Override
    public final void onGraffitiSaved(Bitmap bitmap, List list) {
        LabelEditorActivity activity = this.activity;
        if (bitmap != null && !bitmap.isRecycled()) {
            activity.stickerPanel.setPictureStickerBitmap(bitmap, list);
        }
    }

    /**
     * Always returns false after choosing a dialog. Unlike onStickersChecked, it does not touch
     * the lock view, and a null sticker only dismisses dialogs.
     */
    @Override
    public final boolean onStickerClick(BaseSticker canvasElement) {
        LabelEditorActivity activity = this.activity;
        activity.dismissDialogsExcept(canvasElement);
        if (canvasElement instanceof TextSticker3) {
            activity.showStickerEditDialog(canvasElement);
        } else if (canvasElement instanceof TableSticker) {
            activity.showStickerEditDialog(canvasElement);
        } else if (canvasElement instanceof LineSticker) {
            activity.showLineDialog((LineSticker) canvasElement);
        } else if (canvasElement instanceof BarCodeSticker) {
            activity.showBarcodeDialog((BarCodeSticker) canvasElement);
        } else if (canvasElement instanceof QrCodeSticker) {
            activity.showQrCodeDialog((QrCodeSticker) canvasElement);
        } else if (canvasElement instanceof ShapeSticker) {
            activity.showShapeDialog((ShapeSticker) canvasElement);
        } else if (canvasElement instanceof DateTextSticker) {
            activity.showDateDialog((DateTextSticker) canvasElement);
        } else if (canvasElement instanceof TextSticker) {
            activity.showSerialNumDialog((TextSticker) canvasElement);
        }
        return false;
    }

    /**
     * Glide ties the request to the activity's lifecycle and loads asynchronously, so the target
     * receives the bitmap after this method has returned.
     */
    @Override
    public final void onSelected(String path) {
        LabelEditorActivity activity = this.activity;
        // Load the picked image as a bitmap into the cover target
        // The target receives the path as well as the loaded bitmap.
        com.bumptech.glide.Glide.with(activity).asBitmap().load(path).into((com.bumptech.glide.request.target.CustomTarget) new CoverLoadTarget(activity, path));
    }
}
