/*
 * Handles two taps on A49TattooHomeFragment, with kind choosing which one. Kind 0 starts the photo
 * flow directly when camera and storage access, or camera access alone on API 33+, is already
 * held. Otherwise it shows a usage tip and requests the missing permissions through a
 * MultiCallbackHandler built with code 12. Any other kind asks the fragment's deviceHelper to
 * pick, with a TaggedCallback of code 5 for the answer.
 */
package app.dispatch3;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.flutter.print.MultiCallbackHandler;
import app.tattoo.ai.TaggedCallback;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment;

public final class TattooPermissionClickListener implements View.OnClickListener {

    public final int kind;

    public final A49TattooHomeFragment fragment;

    public TattooPermissionClickListener(A49TattooHomeFragment a49TattooHomeFragment, int kind) {
        this.kind = kind;
        this.fragment = a49TattooHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        A49TattooHomeFragment a49TattooHomeFragment = fragment;
        switch (kind) {
            case 0:
                // Below API 33 both storage permissions are requested together with the camera.
                String[] strArr = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                // On API 33+ only the camera permission is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    strArr = new String[]{Manifest.permission.CAMERA};
                }
                // The same array is given to the check, the handler and the request, so all three
                // see the same permission set.
                String[] strArr2 = strArr;
                if (com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions(a49TattooHomeFragment.context, strArr2)) {
                    // With everything granted, no tip or request appears and the photo flow starts
                    // at once.
                    A49TattooHomeFragment.takePhoto(a49TattooHomeFragment);
                    return;
                }
                // The tip is shown before the system request, so it appears first.
                a49TattooHomeFragment.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan);
                a49TattooHomeFragment.checkPermissions(new MultiCallbackHandler(12, this, false, strArr2), strArr2);
                return;
            default:
                a49TattooHomeFragment.deviceHelper.pick(new TaggedCallback(this, 5));
                return;
        }
    }
}
