/*
 * Handles the cancel, camera and album buttons that EditorDialog wires in its mode 0, with the
 * index given at construction choosing the branch. Every click first dismisses the dialog. The
 * camera and album branches then cast the dialog's host to PanelCallbacks and show a usage tip
 * when a needed permission is missing. They then request the permissions, passing a new
 * PanelCallbacks whose mode tells the two requests apart.
 */
package lannorex.dialog;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.lannorex.PanelCallbacks;

public final class DialogActionListener implements View.OnClickListener {
    /**
     * 0 only dismisses, 1 asks for the camera, and any other value takes the album path.
     */
    public final int mode;

    public final EditorDialog dialog;

    public DialogActionListener(EditorDialog editorDialog, int mode) {
        this.mode = mode;
        this.dialog = editorDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditorDialog editorDialog = this.dialog;
        switch (this.mode) {
            case 0:
                editorDialog.dismiss();
                return;
            case 1:
                editorDialog.dismiss();
                Object cameraHost = editorDialog.host;
                // A null host leaves only the dismissal; any other host must be a PanelCallbacks
                // or the cast fails.
                if (cameraHost != null) {
                    PanelCallbacks panelCallbacks = (PanelCallbacks) cameraHost;
                    String[] permissions = {Manifest.permission.CAMERA};
                    if (!panelCallbacks.activity.hasPermissions(permissions)) {
                        panelCallbacks.activity.showPermissionUsageTip(R.string.permission_tip_camera_note);
                    }
                    // The request is made whether or not the permission is already held, and the
                    // tip above shows only when it is not; mode 2 of the new PanelCallbacks
                    // receives the answer.
                    panelCallbacks.activity.requestPermission(new PanelCallbacks(panelCallbacks.activity, 2), permissions);
                    return;
                }
                return;
            default:
                editorDialog.dismiss();
                Object pictureHost = editorDialog.host;
                if (pictureHost != null) {
                    PanelCallbacks panelCallbacks2 = (PanelCallbacks) pictureHost;
                    String[] permissions;
                    // From API 33 (TIRAMISU) only the camera is requested; on earlier levels, for
                    // example API 30, the array holds two permissions and both are asked for.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions = new String[]{Manifest.permission.CAMERA};
                    } else {
                        permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                    }
                    if (!panelCallbacks2.activity.hasPermissions(permissions)) {
                        panelCallbacks2.activity.showPermissionUsageTip(R.string.permission_tip_camera_note);
                    }
                    // Mode 1 here, against mode 2 for the camera button, lets the callback tell
                    // the album request from the camera request.
                    panelCallbacks2.activity.requestPermission(new PanelCallbacks(panelCallbacks2.activity, 1), permissions);
                    return;
                }
                return;
        }
    }
}
