/*
 * Handles the buttons of a permission dialog. The positive button requests the permissions in
 * request from host, and any other button reports them all as denied to callbacks. request and
 * host must be set before a click, because request is read for every button and host decides how
 * the request is made.
 */
package app.list;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.permission.PermissionHelper;

import com.dorvivia.common.easypermissions.EasyPermissions;

import java.util.Arrays;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public Object host;

    public PermissionRequest request;

    public EasyPermissions.PermissionCallbacks callbacks;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int requestCode = request.requestCode;
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String[] requests = request.permissions;
            // Fragments request through their own requestPermissions. Activities go through
            // PermissionHelper, built with 1 for an AppCompatActivity and 0 otherwise, and any
            // other host type throws.
            if (host instanceof Fragment) {
                ((Fragment) host).requestPermissions(requests, requestCode);
            } else if (host instanceof Activity) {
                PermissionHelper helper = host instanceof AppCompatActivity
                        ? new PermissionHelper((AppCompatActivity) host, 1)
                        : new PermissionHelper((Activity) host, 0);
                helper.requestPermissions(requestCode, requests);
            } else {
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {
            // User canceled this dialog!
            if (callbacks != null) {
                // Reports every requested permission as denied, using a list view over the array;
                // nothing is reported when callbacks is null.
                callbacks.onPermissionsDenied(requestCode, Arrays.asList(request.permissions));
            }
        }
    }

}
