/*
 * Routes each click on the banner screen to one behaviour chosen by action: close, print, save,
 * toggle skew, or set the print orientation. Printing draws the text container into a bitmap and
 * rotates it. ImageSaveTask then writes it to the print directory and passes the path to
 * BannerPrintCallback with action 1, which dismisses the loading dialog and opens a print screen.
 * Saving reuses one editor dialog kept on the activity, and that dialog's text input goes to
 * BannerDialogCallback.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.text.BannerTextActivity;

import app.analytics.TrackEvent;
import app.bitmap.ImageSaveTask;
import lannorex.dialog.EditorDialog;
import app.callback5.FileUtils2;

public final class BannerClickListener implements View.OnClickListener {
    public final int action;
    public final BannerTextActivity activity;

    public BannerClickListener(BannerTextActivity bannerTextActivity, int action) {
        this.action = action;
        this.activity = bannerTextActivity;
    }

    @Override
    public final void onClick(View view) {
        BannerTextActivity bannerTextActivity = this.activity;
        // Action 0 closes the screen, 1 prints, 2 saves, 3 toggles skew and 4 sets the orientation
        // to true. Any other value sets it to false.
        switch (action) {
            case 0:
                bannerTextActivity.finish();
                return;
            case 1:
                bannerTextActivity.onRecordClick(TrackEvent.clk_banner_print_print, null);
                // When the container has no children, nothing is printed, although the click was
                // still recorded above.
                if (bannerTextActivity.textContainer.getChildCount() > 0) {
                    bannerTextActivity.showLoadingDialog();
                    // The bitmap takes the container's current laid-out size. RGB_565 has no alpha
                    // channel, and the views are drawn onto the canvas that filledCanvas returns
                    // for it.
                    Bitmap createBitmap = Bitmap.createBitmap(bannerTextActivity.textContainer.getWidth(), bannerTextActivity.textContainer.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = app.generated.PixelMath.filledCanvas(createBitmap, -1);
                    bannerTextActivity.textContainer.draw(canvas);
                    String printDir = CachePathProvider.instance.getPrintDir();
                    // Deleting and recreating the print directory means the image saved below is
                    // the only file in it.
                    FileUtils2.deleteDirByPath(printDir);
                    FileUtils2.createDirByPath(printDir);
                    Context context = bannerTextActivity.mContext;
                    // Rotate the banner by 90 degrees for printing
                    if (createBitmap != null && !createBitmap.isRecycled()) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(90);
                        // The rotation swaps the dimensions, so an 800×200 container becomes a
                        // 200×800 image. The unrotated source is recycled and the variable is
                        // rebound, so only the rotated copy is saved.
                        Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), matrix, true);
                        createBitmap.recycle();
                        createBitmap = createBitmap2;
                    }
                    String path = app.generated.StringJoins.appendTime(app.generated.StringJoins.builderOf(printDir), ".jpg");
                    // With action 1, the callback dismisses the loading dialog shown above and
                    // opens a print screen with the saved path.
                    BannerPrintCallback printCallback = new BannerPrintCallback(bannerTextActivity, 1);
                    new ImageSaveTask(context, createBitmap, path, true, printCallback).execute(new Void[0]);
                    return;
                }
                return;
            case 2:
                bannerTextActivity.onRecordClick(TrackEvent.clk_banner_print_save, null);
                // If a text is already loaded, saving goes through the editor dialog. If not, the
                // banner list is shown instead.
                if (bannerTextActivity.microText != null) {
                    EditorDialog textInputDialog = bannerTextActivity.presenter;
                    // The dialog is created once and stored in the activity's presenter field, so
                    // later clicks reuse it with the same host.
                    if (textInputDialog == null) {
                        Context context2 = bannerTextActivity.mContext;
                        EditorDialog editorDialog = new EditorDialog(context2, 6);
                        bannerTextActivity.presenter = editorDialog;
                        // With action 2, the host passes the entered text to submitText.
                        editorDialog.host = new BannerDialogCallback(bannerTextActivity, 2);
                    }
                    bannerTextActivity.presenter.show();
                    return;
                }
                bannerTextActivity.showBannerList();
                return;
            case 3:
                // Flips the flag, mirrors it on the check view, then re-renders the current edit
                // text so the change appears.
                boolean skewed = !bannerTextActivity.skewed;
                bannerTextActivity.skewed = skewed;
                bannerTextActivity.skewView.setCheck(skewed);
                bannerTextActivity.renderText(bannerTextActivity.editText.getText().toString());
                return;
            case 4:
                bannerTextActivity.setPrintOrientation(true);
                return;
            default:
                bannerTextActivity.setPrintOrientation(false);
                return;
        }
    }
}
