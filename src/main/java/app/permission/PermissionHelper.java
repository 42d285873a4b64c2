package app.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks the system for permissions on behalf of an activity host. kind tells the hosts apart
 * (1 an AppCompatActivity, 0 a plain Activity); both ask the same way.
 */
public final class PermissionHelper {
    public final Activity host;
    public final int kind;

    public PermissionHelper(Activity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    public void requestPermissions(int requestCode, String... perms) {
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }
}
