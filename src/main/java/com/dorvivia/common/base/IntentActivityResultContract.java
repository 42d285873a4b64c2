/*
 * Activity-result contract that launches the given Intent unchanged and returns the result Intent
 * only for RESULT_OK, so callers can read null as a cancelled or failed result.
 */
package com.dorvivia.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IntentActivityResultContract extends ActivityResultContract<Intent, Intent> {
    @NonNull
    @Override
    public final Intent createIntent(@NonNull Context context, Intent intent) {
        return intent;
    }

    @Override
    public final Intent parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (intent == null) {
                // A success that carries no data still yields a non-null empty Intent, which keeps
                // null for non-OK results only.
                return new Intent();
            }
            return intent;
        }
        return null;
    }
}
