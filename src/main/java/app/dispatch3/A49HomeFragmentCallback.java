/*
 * Routes permission, photo-result and text-scan callbacks for A49A4HomeFragment, with kind
 * choosing the branch taken in onDenied. The usual chain runs like this: a kind 0 instance opens
 * the photo screen and passes it a kind 3 instance. That instance's onResultOK decodes the saved
 * image, shows a loading dialog and sends the bitmap to CropManager.scan with a kind 4 instance.
 * onScanResult or onScanError on that instance then closes the dialog. Each step creates a new
 * instance that shares the same fragment.
 */
package app.dispatch3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.generated.Helpers;
import app.list.PermissionAction;
import app.crop.CropManager;
import app.crop.CropResultCallback;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.editor.EditorActivity;
import com.pelvelix.newprint.home.fragment.A49A4HomeFragment;
import com.pelvelix.newprint.image.A4ImageTemplateActivity;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.dorvivia.common.base.BaseActivity;
import app.result.ActivityResultListener;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class A49HomeFragmentCallback implements PermissionAction, ActivityResultListener, CropResultCallback {

    /**
     * Chooses the onDenied branch: 0 opens the photo screen, 1 opens the A4 image template screen,
     * and any other value opens the image home screen.
     */
    public final int kind;

    public final A49A4HomeFragment fragment;

    public A49HomeFragmentCallback(A49A4HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onGranted(List<String> list) {
    }

    @Override
    public void onDenied(List<String> list) {
        A49A4HomeFragment a49A4HomeFragment = fragment;
        switch (kind) {
            case 0:
                // Only a BaseActivity host can launch the photo screen. With any other host, or
                // none after detaching, nothing happens.
                if (a49A4HomeFragment.getActivity() instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) a49A4HomeFragment.getActivity();
                    // The kind 3 instance receives the saved photo through onResultOK.
                    A49HomeFragmentCallback cb3 = new A49HomeFragmentCallback(a49A4HomeFragment, 3);
                    TakePhotosActivity.launch(baseActivity, true, true, cb3);
                    return;
                }
                return;
            case 1:
                a49A4HomeFragment.navigateTo(A4ImageTemplateActivity.class);
                return;
            default:
                a49A4HomeFragment.navigateTo(ImageHomeActivity.class);
                return;
        }
    }

    @Override
    public void onScanResult(String text) {
        A49A4HomeFragment a49A4HomeFragment = fragment;
        a49A4HomeFragment.dismissLoadingDialog();
        // TextUtils.isEmpty treats null and "" the same way, so both show the no-text toast and
        // the editor does not open.
        if (TextUtils.isEmpty(text)) {
            a49A4HomeFragment.showToast(a49A4HomeFragment.getString(R.string.scan_no_text));
            return;
        }
        // The editor title is the current time in the pattern year.month.day hour:minute, and the
        // recognized text becomes its content.
        EditorActivity.start(a49A4HomeFragment.context, Helpers.formatCurrentTime(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())), text, 50, false);
    }

    @Override
    public void onScanError(String message) {
        A49A4HomeFragment a49A4HomeFragment = fragment;
        // Closes the dialog opened in onResultOK before the scan, then shows the scanner's message
        // unchanged.
        a49A4HomeFragment.dismissLoadingDialog();
        a49A4HomeFragment.showToast(message);
    }

    @Override
    public void onResultCanceled(Intent intent) {
    }

    @Override
    public void onResultOK(Intent intent) {
        // intent is read before the try block, so it must be non-null here. Its "path" extra names
        // the image file the photo screen saved.
        Bitmap bitmap = BitmapFactory.decodeFile(intent.getStringExtra("path"));
        A49A4HomeFragment a49A4HomeFragment = fragment;
        try {
            a49A4HomeFragment.showLoadingDialog();
            // The kind 4 instance handles the outcome through onScanResult or onScanError.
            CropManager.getInstance(a49A4HomeFragment.getActivity()).scan(bitmap, new A49HomeFragmentCallback(a49A4HomeFragment, 4));
        } catch (Exception e) {
            // If showing the dialog or starting the scan throws, the dialog is closed again so it
            // is not left on screen.
            e.printStackTrace();
            a49A4HomeFragment.dismissLoadingDialog();
        }
    }
}
