package com.pelvelix.newprint.base;

import android.content.Context;

import com.dorvivia.api.bean.DeviceMachine;
import com.pelvelix.newprint.device.entity.ConnectedPrinterInfo;

/**
 * The print screen reads the saved printer and paper state under these names; AppState keeps
 * that state, so each one hands over to it.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static DeviceMachine getDeviceMachine() {
        return AppState.getCurrentDevice();
    }

    public static ConnectedPrinterInfo getConnectedPrinterInfo(Context context) {
        return AppState.getConnectedPrinterInfo(context);
    }

    public static int[] getChangePaperSize(Context context) {
        return AppState.getChangePaperSize(context);
    }

    public static int[] getFoldPaperSize(Context context) {
        return AppState.getFolderPaperSize(context);
    }

    /** The user's code identifies the ticket owner, as on the ticket list. */
    public static String getMachineNumber(String def) {
        return AppState.getCode(def);
    }

    public static String getOwnerId() {
        return AppState.getEmail();
    }
}
