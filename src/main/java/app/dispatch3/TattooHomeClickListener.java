/*
 * Handles clicks for two tattoo home buttons, chosen by type: 0 runs the draw flow and any other
 * value opens the picture picker. The draw flow goes straight to the graffiti screen, or to login,
 * when Helpers.isReady() holds and PrinterManager does not report a special device. Otherwise it
 * checks the camera and storage permissions and either starts the camera or shows a tip and
 * requests them.
 */
package app.dispatch3;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.analytics.TrackEvent;
import app.flutter.print.MultiCallbackHandler;
import app.generated.Helpers;
import app.permission.PrinterManager;
import app.tattoo.ai.TaggedCallback;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.fragment.TattooHomeFragment;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.tattoo.TattooGraffitiToImgActivity;

public final class TattooHomeClickListener implements View.OnClickListener {

    public final int type;
    public final TattooHomeFragment fragment;

    public TattooHomeClickListener(TattooHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TattooHomeFragment fragment = this.fragment;
        switch (type) {
            case 0:
                handleDraw(fragment);
                return;
            default:
                handleAiGraffiti(fragment);
                return;
        }
    }

    private void handleDraw(TattooHomeFragment $this) {
        if (Helpers.isReady()) {
            PrinterManager.getInstance();
            if (!PrinterManager.isSpecialDevice()) {
                // Logged-in users are tracked and sent to the graffiti screen, while others go to
                // login. In both cases the return below skips the permission path.
                if (AppState.isLogin) {
                    TrackEvent event = TrackEvent.clk_tattoo_ai_graffiti;
                    $this.recordPageEvent(event, null);
                    $this.navigateTo(TattooGraffitiToImgActivity.class);
                } else {
                    LJLoginActivity.start($this.context);
                }
                return;
            }
        }


        // Reached when Helpers.isReady() is false or the device is special.
        String[] perms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };
        // From API 33 (TIRAMISU) onward only CAMERA is checked and requested; the two storage
        // permissions are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms = new String[]{Manifest.permission.CAMERA};
        }

        // When every listed permission is held, the camera starts at once. Otherwise a usage tip
        // is shown and the request goes out with a MultiCallbackHandler tagged 15 that wraps this
        // listener and the same array.
        if (com.dorvivia.common.easypermissions.EasyPermissions.hasPermissions($this.context, perms)) {
            TattooHomeFragment.launchCamera($this);
        } else {
            $this.showPermissionUsageTip(R.string.permission_tip_camera_storage_scan);
            $this.checkPermissions(new MultiCallbackHandler(15, this, false, perms), perms);
        }
    }

    private void handleAiGraffiti(TattooHomeFragment $this) {
        // The picker is given a TaggedCallback tagged 10 that wraps this listener.
        $this.pictureSelectionModel.pick(new TaggedCallback(this, 10));
    }
}
