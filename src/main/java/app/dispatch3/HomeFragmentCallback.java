/*
 * One class serves four callback interfaces for the home screen, and kind chooses what each
 * callback does. In onDenied, kind 0 opens the A4 template screen and kind 1 opens the image home
 * screen. Any other kind opens the photo screen with a kind-3 instance, whose onResultOK decodes
 * the returned image and sends it to CropManager with a kind-4 instance. That kind-4 instance then
 * receives onScanResult or onScanError. In onResult, kinds 5, 6 and 7, set up by
 * HomeFragmentListener's refresh, fill the fragment's three template lists.
 */
package app.dispatch3;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.TakePhotosActivity;
import com.pelvelix.newprint.editor.EditorActivity;
import com.pelvelix.newprint.home.fragment.HomeFragment;
import com.pelvelix.newprint.image.A4ImageTemplateActivity;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.common.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import app.generated.Helpers;
import app.list.PermissionAction;
import app.result.ActivityResultListener;
import app.crop.CropResultCallback;
import app.crop.CropManager;

public final class HomeFragmentCallback implements PermissionAction, ActivityResultListener, CropResultCallback, OnResultCallback {
    public final HomeFragment fragment;
    /**
     * Same value for every interface method, so one number must suit all callbacks the instance is
     * handed to.
     */
    public final int kind;

    public HomeFragmentCallback(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // Unused no-op handlers
    private final void ignoreListFirst(List list) {
    }

    private final void ignoreListSecond(List list) {
    }

    private final void ignoreListThird(List list) {
    }

    private final void ignoreErrorFirst(int i, String str) {
    }

    private final void ignoreErrorSecond(int i, String str) {
    }

    private final void ignoreErrorThird(int i, String str) {
    }

    /**
     * Empty, so navigation happens only when onDenied is called.
     */
    @Override // app.list.PermissionAction
    public void onGranted(List list) {
    }

    @Override // app.list.PermissionAction
    public void onDenied(List list) {
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                homeFragment.navigateTo(A4ImageTemplateActivity.class);
                return;
            case 1:
                homeFragment.navigateTo(ImageHomeActivity.class);
                return;
            default:
                // If the host activity is not a BaseActivity, nothing opens and no callback is
                // created.
                if (homeFragment.getActivity() instanceof BaseActivity) {
                    TakePhotosActivity.launch((BaseActivity) homeFragment.getActivity(), true, true, new HomeFragmentCallback(homeFragment, 3));
                }
                return;
        }
    }

    @Override // app.crop.CropResultCallback
    public void onScanResult(String text) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.dismissLoadingDialog();
        // isEmpty is true for both null and "", so either gives the invalid-content toast.
        if (TextUtils.isEmpty(text)) {
            homeFragment.showToast(homeFragment.getString(R.string.image_scan_invalid_content));
        } else {
            // The title is the current time in year.month.day hours:minutes form, using the
            // device's default locale.
            EditorActivity.start(homeFragment.context, Helpers.formatNow(new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault())), text, 50, false);
        }
    }

    @Override // app.crop.CropResultCallback
    public void onScanError(String message) {
        HomeFragment homeFragment = this.fragment;
        // Dismissed before the toast, as in onScanResult, so the dialog from onResultOK closes on
        // both outcomes.
        homeFragment.dismissLoadingDialog();
        homeFragment.showToast(message);
    }

    @Override // com.dorvivia.api.OnResultCallback
    public void onResult(int code, Object templates) {
        HomeFragment homeFragment = this.fragment;
        // kind 5 fills the top list, 6 the middle and any other kind the bottom. templates is cast to
        // List without a check.
        switch (this.kind) {
            case 5:
                homeFragment.topTemplateAdapter.setList((List) templates);
                return;
            case 6:
                homeFragment.midTemplateAdapter.setList((List) templates);
                return;
            default:
                homeFragment.bottomTemplateAdapter.setList((List) templates);
                return;
        }
    }

    /**
     * A cancelled photo leaves the screen as it is, and no loading dialog has been shown yet.
     */
    @Override // app.result.ActivityResultListener
    public void onResultCanceled(Intent intent) {
    }

    @Override // app.result.ActivityResultListener
    public void onResultOK(Intent intent) {
        // decodeFile returns null when the path is missing or cannot be decoded, and that null is
        // passed on to the crop step.
        Bitmap decodeFile = BitmapFactory.decodeFile(intent.getStringExtra("path"));
        HomeFragment homeFragment = this.fragment;
        // Throws NullPointerException at once if fragment is null, before any dialog is shown.
        homeFragment.getClass();
        try {
            homeFragment.showLoadingDialog();
            // The crop outcome reaches onSuccess or onFailure of a kind-4 instance, and both
            // dismiss the loading dialog. An exception here dismisses it instead.
            CropManager.getInstance(homeFragment.getActivity()).process(decodeFile, new HomeFragmentCallback(homeFragment, 4));
        } catch (Exception e) {
            e.printStackTrace();
            homeFragment.dismissLoadingDialog();
        }
    }

    /**
     * Errors are ignored, so an adapter keeps its previous list when a request fails.
     */
    @Override // com.dorvivia.api.OnResultCallback
    public void onError(int code, String message) {
    }
}
