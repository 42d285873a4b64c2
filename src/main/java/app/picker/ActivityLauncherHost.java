/*
 * Registers activity-result launchers on an InitActivity (kind 0) or an InitFragment (any other
 * kind), giving callers one registration call for both hosts. host must be set to the matching
 * type before registerResultLauncher is called, or the cast fails.
 */
package app.picker;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.base.InitFragment;

public final class ActivityLauncherHost {
    public final int kind;
    public java.lang.Object host;

    public final ActivityResultLauncher registerResultLauncher(ActivityResultContract contract, ActivityResultCallback callback) {
        if (kind == 0) {
            return ((InitActivity)host).registerForActivityResult(contract, callback);
        } else {
            return ((InitFragment)host).registerForActivityResult(contract, callback);
        }
    }

    public ActivityLauncherHost(int kind) {
        this.kind = kind;
    }
}
