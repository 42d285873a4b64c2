package com.pelvelix.newprint.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class GetPermission {
    public <T> boolean checkAndGetPermission(T ac, String[] permission) {
        // A null permission list counts as granted, even when ac is null, because this check runs
        // first.
        if (permission == null) {
            return true;
        }
        if (ac == null) {
            return false;
        }
        // ac must be a Context; any other type throws ClassCastException here.
        Context context = (Context) ac;
        // The check results are not used; any non-null permission list yields false.
        for (int i = 0; i < permission.length; i++) {
            ContextCompat.checkSelfPermission(context, permission[i]);
        }
        return false;
    }
}
