/*
 * Reports whether a Context already holds each listed permission, checked through ContextCompat,
 * without requesting any.
 */
package com.pelvelix.newprint.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class GetPermission {
    public <T> boolean checkAndGetPermission(T ac, String[] permission) {
        if (permission == null) {
            return true;
        }
        if (ac == null) {
            return false;
        }
        // Any argument that is not a Context makes this cast throw ClassCastException.
        Context context = (Context) ac;
        // Yields true only when every permission in the list is already granted.
        for (int i = 0; i < permission.length; i++) {
            if (ContextCompat.checkSelfPermission(context, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // An empty array skips the loop and also yields true.
        return true;
    }
}
