package handlers;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import app.callback5.ResultCallback2;
import app.generated.Helpers;
import app.listeners2.ImageEditListener;
import app.permission.PrinterConfigHelper;
import app.picker.ImageInfo;
import app.sticker.DrawableSticker;
import listener.OnStickerPanelLoadListener;

import com.dorvivia.sticker.panel.view.BasePanelView;
import com.pelvelix.newprint.image.fragment.ImageFreeStyleFragment;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.tattoo.util.BitmapUtils;

/**
 * The free-style picture sheet's helper: once the panel is laid out it places the chosen pictures
 * on it, the image dialog's buttons act on the selected picture, and the saved sheet goes to the
 * print screen.
 */
public final class FreeStyleListener implements ResultCallback2, ImageEditListener, OnStickerPanelLoadListener {
    public final ImageFreeStyleFragment fragment;

    public FreeStyleListener(ImageFreeStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String path) {
        fragment.dismissLoadingDialog();
        if (path == null || !fragment.isAdded()) {
            return;
        }
        if (Helpers.isCommonPrint(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(fragment.requireContext(), PrintType.IMAGE, path, 1);
        } else {
            PrintActivity.start(fragment.requireContext(), path, 1);
        }
    }

    @Override
    public void onStickerPanelLoaded(BasePanelView view, RectF contentRect, RectF panelRect, int[] size) {
        // Each chosen picture becomes one sticker, in the order it was picked.
        for (ImageInfo info : fragment.selectedImages) {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(fragment.requireContext(), info.path);
            if (bitmap == null) {
                continue;
            }
            DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(fragment.getResources(), bitmap));
            sticker.picPath = info.path;
            fragment.stickerPanel.addSticker(sticker);
        }
        fragment.stickerPanel.invalidate();
    }

    @Override
    public void onStickerPanelChanged(BasePanelView view, RectF contentRect, RectF panelRect, int[] size) {
    }

    @Override
    public void onDelete() {
        fragment.stickerPanel.removeCurrentSticker();
        fragment.stickerPanel.invalidate();
    }

    @Override
    public void onCrop() {
    }

    @Override
    public void onRotate() {
        fragment.stickerPanel.rotateSelectedSticker(90f);
    }

    @Override
    public void onMove(float toTop, float toLeft) {
    }

    @Override
    public void onConfirm() {
        if (fragment.editorDialog != null) {
            fragment.editorDialog.dismiss();
        }
    }
}
