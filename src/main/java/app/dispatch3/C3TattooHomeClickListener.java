/*
 * Handles the two kinds of tap on the tattoo home screen. clickType 0 starts the camera when the
 * needed permissions are already held. Otherwise it shows a tip explaining camera use and then
 * asks for those permissions through a MultiCallbackHandler that carries the same array. Any other
 * clickType opens the fragment's picture picker with a TaggedCallback tagged 7.
 */
package app.dispatch3;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment;

import app.tattoo.ai.TaggedCallback;
import app.flutter.print.MultiCallbackHandler;

public final class C3TattooHomeClickListener implements View.OnClickListener {
    public final int clickType;
    public final C3TattooHomeFragment fragment;

    public C3TattooHomeClickListener(C3TattooHomeFragment c3TattooHomeFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = c3TattooHomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        C3TattooHomeFragment c3TattooHomeFragment = this.fragment;
        switch (this.clickType) {
            case 0:
                // Below Android 13 the camera needs storage read and write as well; the check and
                // the request use this one array, so they always agree.
                String[] strArr2 = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // From Android 13 on only the camera permission is requested
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    strArr2 = new String[]{Manifest.permission.CAMERA};
                }
                // hasPermissions must hold for every entry, so on an older device a missing
                // storage permission also leads to the request path.
                if (com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(c3TattooHomeFragment.context, strArr2)) {
                    C3TattooHomeFragment.launchCameraForResult(c3TattooHomeFragment);
                    return;
                } else {
                    c3TattooHomeFragment.showPermissionUsageTip(R.string.tip_use_camera);
                    // The tip is shown before the request so it is visible while the system dialog
                    // is up.
                    c3TattooHomeFragment.checkPermissions(new MultiCallbackHandler(13, this, false, strArr2), strArr2);
                    return;
                }
            // Every clickType other than 0 lands here, for example 1 or 5.
            default:
                c3TattooHomeFragment.pictureSelectionModel.pick(new TaggedCallback(this, 7));
                return;
        }
    }
}
