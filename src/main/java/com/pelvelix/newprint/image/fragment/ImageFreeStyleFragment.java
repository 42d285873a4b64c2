/*
 * Lets the user place images freely on a sticker panel and export the panel as a single PNG.
 * beforeInit finds the panel and gives it delete and rotate handles, then initView and
 * initListener attach FreeStyleListener and StickerListener callbacks. save renders the panel to a
 * bitmap and hands it to ImageSaveTask together with a FreeStyleListener. showEditor stores the
 * sticker being edited in currentSticker and opens one EditorDialog, which is created on first
 * use.
 */
package com.pelvelix.newprint.image.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.CachePathProvider;
import com.dorvivia.sticker.panel.view.AutoHeightStickerPanelView;

import java.text.MessageFormat;
import java.util.ArrayList;

import app.bitmap.ImageSaveTask;

import lannorex.dialog.EditorDialog;

import app.frame.StickerDragHandler;

import handlers.FreeStyleListener;
import handlers.StickerListener;

import app.picker.ImageInfo;

import app.sticker.DrawableSticker;
import app.sticker.IconSticker;

import app.callback5.FileUtils2;

public class ImageFreeStyleFragment extends BaseA4ImageTemplateFagment {

    public static final int DEFAULT_VALUE = 0;

    public AutoHeightStickerPanelView stickerPanel;

    public EditorDialog editorDialog;

    public DrawableSticker currentSticker;

    public final ArrayList<ImageInfo> selectedImages = new ArrayList<>();

    @Override
    public final void setImages(ArrayList<ImageInfo> images) {
        // Clearing first makes each call replace the earlier set instead of adding to it; an empty
        // list leaves the set empty.
        selectedImages.clear();

        if (images.size() > DEFAULT_VALUE) {
            selectedImages.addAll(images);
        }
    }

    @Override
    public final void save() {
        // save does nothing until beforeInit has found the panel.
        if (stickerPanel == null) {
            return;
        }

        stickerPanel.clearFocus();

        Bitmap bitmap = stickerPanel.exportBitmap(false);

        // Recreate the print directory before writing the new image
        String printImageDir = CachePathProvider.instance.getPrintDir();
        // Deleting and recreating the whole print directory removes earlier print images, so only
        // the new file remains there.
        FileUtils2.deleteDirByPath(printImageDir);
        FileUtils2.createDirByPath(printImageDir);
        // The file is named by the current time in milliseconds with a .png extension.
        String targetImagePath = MessageFormat.format("{0}/{1}.png", printImageDir, System.currentTimeMillis());

        FreeStyleListener bitmapListener = new FreeStyleListener(this);
        new ImageSaveTask(context, bitmap, targetImagePath, true, bitmapListener)
                .execute();
    }

    public final void showEditor(DrawableSticker sticker) {
        currentSticker = sticker;

        // The dialog is built once and reused; its host is set only when it is built.
        if (editorDialog == null) {
            editorDialog = new EditorDialog(context, 12, true);
            // The dialog reports back through FreeStyleListener, which can read currentSticker set
            // above.
            editorDialog.host = new FreeStyleListener(this);
        }

        editorDialog.show();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image_free_style;
    }

    @Override
    public final void beforeInit() {
        stickerPanel = rootView.findViewById(R.id.stickerPanel);

        IconSticker iconRotate = new IconSticker(
                ContextCompat.getDrawable(context, R.drawable.ic_photo_turn),
                1,
                new StickerDragHandler(3));
        iconRotate.setPaintStyle(Color.TRANSPARENT, 1.0f, Paint.Style.FILL);
        // Both handle icons use the same radius, taken from a dimension resource.
        iconRotate.iconRadius = getResources().getDimension(R.dimen.sticker_icon_radius);

        IconSticker iconDelete = new IconSticker(
                ContextCompat.getDrawable(context, R.drawable.ic_photo_delete),
                2,
                new StickerDragHandler(1));
        iconDelete.setPaintStyle(Color.TRANSPARENT, 1.0f, Paint.Style.FILL);
        iconDelete.iconRadius = getResources().getDimension(R.dimen.sticker_icon_radius);

        // Delete and rotate are the only handles the panel is given, and scaling is switched off
        // just below.
        stickerPanel.setStickerIcons(iconDelete, iconRotate);
        stickerPanel.setShowScale(false);
        stickerPanel.setFixHeight(false);
    }

    @Override
    public final void initArguments(Bundle extras) {

    }

    @Override
    public final void initView() {
        registerPictureSelectModel();

        // Panel load events are routed to FreeStyleListener.
        stickerPanel.setOnStickerPanelLoadListner(new FreeStyleListener(this));
    }

    @Override
    public final void initListener() {
        // Clicks and check changes on stickers both go to separate StickerListener instances bound
        // to this fragment.
        stickerPanel.setOnStickerClickListener(new StickerListener(this));
        stickerPanel.setOnStickerCheckListener(new StickerListener(this));
    }
}
