/*
 * Each dialog action reads the fragment's templateItem at the moment it runs, so tapping another
 * picture changes which item the next action touches. Rotate and mirror both go through transform.
 * It decodes the file and hands it to BitmapSaveTask, with a TemplateSaveCallback that carries the
 * kind and this holder. Crop and replace both end in replace, fed either by FreeCropActivity's
 * result intent or by the picker's list.
 */
package template;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.callback5.BitmapSaveTask;
import app.picker.ImageInfo;
import app.image.filter.ImageTemplateItem;
import app.listeners2.ImageEditListener;
import app.picker.PickCallback;
import app.result.ActivityResultListener;
import com.dorvivia.common.base.BaseActivity;
import com.pelvelix.newprint.image.FreeCropActivity;
import com.pelvelix.newprint.image.fragment.ImageTemplateFragment;

import java.util.ArrayList;

/**
 * The picture-sheet (ImageTemplateFragment) editor dialog's host: acts on the tapped picture
 * (the fragment's templateItem). Rotate and mirror write a transformed copy (BitmapSaveTask),
 * crop and replace put another file in its place, delete takes it off the sheet.
 */
public final class TemplateHolder implements ImageEditListener, ActivityResultListener, PickCallback {
    public final ImageTemplateFragment fragment;

    public TemplateHolder(ImageTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete() {
        ImageTemplateItem item = fragment.templateItem;
        if (item != null) {
            fragment.adapter.remove(item);
            fragment.templateItem = null;
        }
        // The dialog is closed even when no picture was selected.
        fragment.editorDialog.dismiss();
    }

    @Override
    public void onCrop() {
        ImageTemplateItem item = fragment.templateItem;
        if (item != null) {
            // This holder is passed as the result listener, so the cropped file comes back through
            // onResultOK.
            FreeCropActivity.start((BaseActivity) fragment.activity, item.path, false, this);
        }
    }

    /** The dialog's replace button: another picture takes the tapped one's place. */
    @Override
    public void onRotate() {
        if (fragment.templateItem != null) {
            // The picker answers through onResult; a cancel reaches onCancel and leaves the item
            // as it was.
            fragment.pictureSelectionModel.pick(this);
        }
    }

    /** The dialog's mirror buttons: (-1, 1) flips left-right, (1, -1) top-bottom. */
    @Override
    public void onMove(float scaleX, float scaleY) {
        transform(0f, scaleX, scaleY, 2);
    }

    /** The dialog's rotate button: a quarter turn. */
    @Override
    public void onConfirm() {
        transform(90f, 1f, 1f, 1);
    }

    private void transform(float rotation, float scaleX, float scaleY, int kind) {
        ImageTemplateItem item = fragment.templateItem;
        if (item == null) {
            return;
        }
        // If the file does not decode, the action ends before the loading dialog is shown, so
        // nothing is left waiting.
        Bitmap bitmap = BitmapFactory.decodeFile(item.path);
        if (bitmap == null) {
            return;
        }
        fragment.showLoadingDialog();
        // Kind 1 marks the rotation and 2 the mirror, so the callback can tell which one saved the
        // file.
        new BitmapSaveTask(fragment.context, bitmap, rotation, scaleX, scaleY, null,
                new TemplateSaveCallback(kind, this)).execute();
    }

    private void replace(String path) {
        ImageTemplateItem item = fragment.templateItem;
        if (item == null || path == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded here, so the picture's pixels are not loaded; outWidth and
        // outHeight give the item its new dimensions.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        item.path = path;
        item.width = options.outWidth;
        item.height = options.outHeight;
        // Only a row the adapter reports a non-negative position for is redrawn; otherwise the
        // item is updated without a redraw.
        int position = fragment.adapter.getItemPosition(item);
        if (position >= 0) {
            fragment.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onResultOK(Intent data) {
        if (data != null) {
            // The crop screen returns the new file under the "path" extra; a null intent leaves
            // the item unchanged.
            replace(data.getStringExtra("path"));
        }
    }

    @Override
    public void onResultCanceled(Intent data) {
    }

    @Override
    public void onResult(ArrayList<ImageInfo> list) {
        if (list != null && !list.isEmpty()) {
            // Only the first picked image is used, even if the list holds more.
            replace(list.get(0).path);
        }
    }

    @Override
    public void onCancel() {
    }
}
