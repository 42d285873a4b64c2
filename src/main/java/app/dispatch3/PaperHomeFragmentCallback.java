/*
 * Collects paper-size, permission, photo-result and text-scan callbacks for A4HomeFragment, with
 * kind choosing the branch in onDenied. Size callbacks write the choice to preferences and then
 * make the fragment redraw its paper info. The photo path goes from a kind 1 denial to the photo
 * screen, which reports to a kind 4 instance. Its onResultOK decodes the image and scans it with a
 * kind 5 instance under a loading dialog. onScanResult or onScanError on that instance closes the
 * dialog.
 */
package app.dispatch3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.generated.Helpers;
import app.list.PermissionAction;
import app.prefs.AppUtil;
import app.crop.CropManager;
import app.crop.CropResultCallback;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.dialog.PrinterSizeListener;
import com.pelvelix.newprint.editor.EditorActivity;
import com.pelvelix.newprint.home.fragment.A4HomeFragment;
import com.pelvelix.newprint.image.A4ImageTemplateActivity;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.dorvivia.common.base.BaseActivity;
import app.result.ActivityResultListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class PaperHomeFragmentCallback implements PrinterSizeListener, PermissionAction, ActivityResultListener, CropResultCallback {

    /**
     * In onDenied, 1 opens the photo screen, 2 the A4 image template screen, and any other value
     * the image home screen.
     */
    public final int kind;

    public final A4HomeFragment fragment;

    public PaperHomeFragmentCallback(A4HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGranted(List<String> list) {
    }

    @Override
    public void onDenied(List<String> list) {
        A4HomeFragment a4HomeFragment = fragment;
        switch (kind) {
            case 1:
                // The photo screen needs a BaseActivity host. If the host is anything else, or the
                // fragment is detached and has none, the denial is ignored.
                if (a4HomeFragment.getActivity() instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) a4HomeFragment.getActivity();
                    TakePhotosActivity.launch(baseActivity, true, true, new PaperHomeFragmentCallback(a4HomeFragment, 4));
                    return;
                }
                return;
            case 2:
                a4HomeFragment.navigateTo(A4ImageTemplateActivity.class);
                return;
            default:
                a4HomeFragment.navigateTo(ImageHomeActivity.class);
                return;
        }
    }

    @Override
    public void onSizeSelected(int width, int height) {
        A4HomeFragment a4HomeFragment = fragment;
        // A custom width and height are saved through AppState, and "print_paper_type" becomes 1.
        // onWidthSelected sets it to 0, so this key records which of the two choices was made
        // last.
        AppState.setFolderPaperSize(a4HomeFragment.getContext(), width, height);
        AppUtil.putPrefInt(a4HomeFragment.getContext(), 1, "print_paper_type");
        // Redraws the fragment's paper info only after both values are stored, so it reads the new
        // setting.
        a4HomeFragment.updatePaperInfo();
    }

    @Override
    public void onWidthSelected(int width) {
        A4HomeFragment a4HomeFragment = fragment;
        // Stores the chosen width under "a4_printer_size". The custom size saved by onSizeSelected
        // stays untouched; only the type flag switches back to 0.
        AppUtil.putPrefInt(a4HomeFragment.getContext(), width, "a4_printer_size");
        AppUtil.putPrefInt(a4HomeFragment.getContext(), 0, "print_paper_type");
        a4HomeFragment.updatePaperInfo();
    }

    @Override
    public void onScanResult(String text) {
        A4HomeFragment a4HomeFragment = fragment;
        a4HomeFragment.dismissLoadingDialog();
        // Null or empty recognized text shows the no-text toast and leaves the editor closed.
        if (TextUtils.isEmpty(text)) {
            a4HomeFragment.showToast(a4HomeFragment.getString(R.string.scan_no_text));
            return;
        }
        // The editor gets a title from the current time in year.month.day hour:minute form,
        // followed by the recognized text.
        EditorActivity.start(a4HomeFragment.context, Helpers.formatCurrentTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())), text, 50, false);
    }

    @Override
    public void onScanError(String message) {
        A4HomeFragment a4HomeFragment = fragment;
        // Closes the dialog opened before the scan and shows the message supplied by the scanner.
        a4HomeFragment.dismissLoadingDialog();
        a4HomeFragment.showToast(message);
    }

    @Override
    public void onResultCanceled(Intent intent) {
    }

    @Override
    public void onResultOK(Intent intent) {
        // intent must be non-null, since it is read before the try block. The "path" extra names
        // the image the photo screen stored.
        Bitmap bitmap = BitmapFactory.decodeFile(intent.getStringExtra("path"));
        A4HomeFragment a4HomeFragment = fragment;
        try {
            a4HomeFragment.showLoadingDialog();
            // The kind 5 instance receives the scan outcome.
            CropManager.getInstance(a4HomeFragment.getActivity()).scan(bitmap, new PaperHomeFragmentCallback(a4HomeFragment, 5));
        } catch (Exception e) {
            // If the dialog or scan call throws, the dialog is closed and the no-text toast
            // appears, so the tap still gets a visible answer.
            e.printStackTrace();
            a4HomeFragment.dismissLoadingDialog();
            a4HomeFragment.showToast(a4HomeFragment.getString(R.string.scan_no_text));
        }
    }
}
