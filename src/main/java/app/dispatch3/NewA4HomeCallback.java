/*
 * Serves the A4 home fragment as one object for its paper-size, permission, activity-result and
 * scan callbacks, with the int type choosing a branch where one interface method has several uses.
 * Size choices are written to preferences and then the paper-size UI is refreshed. A returned
 * photo path is decoded and passed to OcrManager together with a new type-5 instance, whose scan
 * methods close the loading dialog and either open the editor or show an error. Some handlers
 * continue a flow by creating a fresh instance with another type.
 */
package app.dispatch3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.crop.CropResultCallback;
import app.generated.Helpers;
import app.list.PermissionAction;
import app.common.OcrManager;
import app.result.ActivityResultListener;
import app.prefs.AppUtil;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.dialog.PrinterSizeListener;
import com.pelvelix.newprint.editor.EditorActivity;
import com.pelvelix.newprint.home.fragment.NewA4HomeFragment;
import com.pelvelix.newprint.image.A4ImageTemplateActivity;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.dorvivia.common.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class NewA4HomeCallback implements
        PrinterSizeListener,
        PermissionAction,
        ActivityResultListener,
        CropResultCallback {

    /**
     * Only onDenied branches on this value: 1 and 2 pick specific screens and any other value
     * takes the default. The instances created here use 4 and 5.
     */
    public final int type;

    public final NewA4HomeFragment fragment;

    public NewA4HomeCallback(NewA4HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onSizeSelected(int width, int height) {
        NewA4HomeFragment fragment = this.fragment;
        // Stores a custom width and height and then sets print_paper_type to 1; putPrefInt takes
        // the value before the key. onWidthSelected writes 0 instead, so this flag records which
        // kind of size was chosen last.
        AppState.setFolderPaperSize(fragment.getContext(), width, height);
        AppUtil.putPrefInt(fragment.getContext(), 1, "print_paper_type");
        fragment.updatePaperSizeUi();
    }

    @Override
    public void onDenied(List<String> perms) {
        NewA4HomeFragment fragment = this.fragment;
        // Each branch opens a screen. Type 1 launches the photo screen with a type-4 instance as
        // its listener, but only when the host is a BaseActivity. Type 2 opens the A4 template
        // screen, and every other type opens the image home.
        switch (type) {
            case 1: {
                if (fragment.getActivity() instanceof BaseActivity) {
                    TakePhotosActivity.launch((BaseActivity) fragment.getActivity(), true, true, new NewA4HomeCallback(fragment, 4));
                }
                return;
            }
            case 2:
                fragment.navigateTo(A4ImageTemplateActivity.class);
                return;
            default:
                fragment.navigateTo(ImageHomeActivity.class);
                return;
        }
    }

    @Override
    public void onGranted(List<String> perms) {
        int type = this.type;
    }

    @Override
    public void onResultOK(Intent intent) {
        // A missing "path" extra gives null here. BitmapFactory.decodeFile returns null for a file
        // it cannot decode, and that bitmap is passed on to recognize as it is.
        String path = intent.getStringExtra("path");

        Bitmap bitmap = BitmapFactory.decodeFile(path);
        NewA4HomeFragment fragment = this.fragment;
        // Exceptions from starting recognition are logged, the loading dialog shown just before is
        // closed and an error toast is shown.
        try {
            // The dialog shown here is closed by onScanResult or onScanError, or by the catch
            // block below if starting recognition throws.
            fragment.showLoadingDialog();
            OcrManager.getInstance(fragment.getActivity()).recognize(bitmap, new NewA4HomeCallback(fragment, 5));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.dismissLoadingDialog();
            fragment.showToast(fragment.getString(R.string.img_crop_error));
        }
    }

    @Override
    public void onResultCanceled(Intent intent) {

    }

    @Override
    public void onWidthSelected(int width) {
        NewA4HomeFragment fragment = this.fragment;
        // Saves only a width, under a4_printer_size, and resets print_paper_type to 0, the
        // counterpart of the 1 written by onSizeSelected.
        AppUtil.putPrefInt(fragment.getContext(), width, "a4_printer_size");
        AppUtil.putPrefInt(fragment.getContext(), 0, "print_paper_type");
        fragment.updatePaperSizeUi();
    }

    @Override
    public void onScanResult(String filePath) {
        NewA4HomeFragment fragment = this.fragment;
        // The dialog is dismissed first so that both the failure and success paths below leave no
        // spinner open.
        fragment.dismissLoadingDialog();
        // TextUtils.isEmpty treats null and "" alike; both end with the crop error toast and no
        // editor launch.
        if (TextUtils.isEmpty(filePath)) {
            String string = fragment.getString(R.string.img_crop_error);
            fragment.showToast(string);
            return;
        }
        // The editor receives the current time as text, formatted as year.month.day hour:minute in
        // the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());

        String now = Helpers.formatNow(format);
        EditorActivity.start(fragment.context, now, filePath, 50, false);
    }

    @Override
    public void onScanError(String error) {
        NewA4HomeFragment fragment = this.fragment;
        // The error text from the scan is shown unchanged after the dialog closes.
        fragment.dismissLoadingDialog();
        fragment.showToast(error);
    }
}
