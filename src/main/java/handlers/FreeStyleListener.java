/*
 * Every action works on the fragment's stickerPanel and currentSticker; the listener holds no
 * state of its own. A replacement picture comes by one of two routes: the picker's onResult(list)
 * after onRotate, or the crop screen's onResultOK after onCrop. Both routes end in replacePicture,
 * which decodes the file and hands it to the panel. The String onResult ends a save: it closes the
 * loading dialog and opens the print screen that matches the printer type.
 */
package handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import java.util.ArrayList;

import app.callback5.FilePathCallback;
import app.generated.Helpers;
import app.listeners2.ImageEditListener;
import app.permission.PrinterConfigHelper;
import app.picker.ImageInfo;
import app.picker.PickCallback;
import app.result.ActivityResultListener;
import app.sticker.DrawableSticker;
import listener.OnStickerPanelLoadListener;

import com.dorvivia.common.base.BaseActivity;
import com.dorvivia.sticker.panel.view.BasePanelView;
import com.pelvelix.newprint.image.FreeCropActivity;
import com.pelvelix.newprint.image.fragment.ImageFreeStyleFragment;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.tattoo.util.BitmapUtils;

/**
 * The free-style picture sheet's helper: once the panel is laid out it places the chosen pictures
 * on it, the image dialog's buttons act on the picture being edited (crop, delete, mirror, replace,
 * rotate), and the saved sheet goes to the print screen.
 */
public final class FreeStyleListener implements FilePathCallback, ImageEditListener, OnStickerPanelLoadListener,
        PickCallback, ActivityResultListener {
    public final ImageFreeStyleFragment fragment;

    public FreeStyleListener(ImageFreeStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String path) {
        // The loading dialog closes before the checks, so it also goes away when the path is null
        // or the fragment is detached; requireContext below needs an attached fragment.
        fragment.dismissLoadingDialog();
        if (path == null || !fragment.isAdded()) {
            return;
        }
        // Either print screen receives the same path and a count of 1; only the printer type
        // decides which one opens.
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
            // A picture whose decode gives null is skipped, so the panel can end up with fewer
            // stickers than were picked.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(fragment.requireContext(), info.path);
            if (bitmap == null) {
                continue;
            }
            DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(fragment.getResources(), bitmap));
            // The file path is stored on the sticker because onCrop reopens that file and refuses
            // a sticker without one.
            sticker.picPath = info.path;
            fragment.stickerPanel.addSticker(sticker);
        }
        // The panel is redrawn once, after every sticker has been added.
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
        DrawableSticker sticker = fragment.currentSticker;
        // With no selected sticker, or one with no file behind it, there is nothing for the crop
        // screen to open.
        if (sticker == null || sticker.picPath == null) {
            return;
        }
        // The cropped picture comes back through onResultOK.
        FreeCropActivity.start((BaseActivity) fragment.activity, sticker.picPath, false, this);
    }

    /** The dialog's mirror buttons: (-1, 1) flips left-right, (1, -1) top-bottom. */
    @Override
    public void onMove(float scaleX, float scaleY) {
        DrawableSticker sticker = fragment.currentSticker;
        if (sticker == null) {
            return;
        }
        PointF center = sticker.getCenter();
        // The copy lets the flip be built without touching the sticker's own matrix until
        // applyMatrix. Scaling about the centre maps x to 2·cx − x, so with cx = 100 a point at 40
        // moves to 160, and a second flip brings it back.
        Matrix matrix = new Matrix(sticker.matrix);
        matrix.postScale(scaleX, scaleY, center.x, center.y);
        fragment.stickerPanel.applyMatrix(sticker, matrix);
        fragment.stickerPanel.invalidate();
    }

    /** The dialog's replace button: another picture takes the selected one's place. */
    @Override
    public void onRotate() {
        fragment.pictureSelectionModel.pick(this);
    }

    /** The dialog's rotate button: a quarter turn. */
    @Override
    public void onConfirm() {
        fragment.stickerPanel.rotateSelectedSticker(90f);
    }

    @Override
    public void onResult(ArrayList<ImageInfo> list) {
        // Only the first picked picture is used; an empty or null list leaves the sheet as it is.
        if (list != null && !list.isEmpty()) {
            replacePicture(list.get(0).path);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResultOK(Intent data) {
        if (data != null) {
            // The crop screen returns the new file under the "path" extra.
            replacePicture(data.getStringExtra("path"));
        }
    }

    @Override
    public void onResultCanceled(Intent data) {
    }

    private void replacePicture(String path) {
        // A missing path or a file that does not decode leaves the current picture in place.
        if (path == null) {
            return;
        }
        Bitmap bitmap = BitmapUtils.decodeSampledBitmap(fragment.requireContext(), path);
        if (bitmap != null) {
            fragment.stickerPanel.applyPicture(bitmap, path, true);
        }
    }
}
