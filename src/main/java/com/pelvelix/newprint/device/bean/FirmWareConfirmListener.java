/*
 * Callback that receives a confirmed firmware's media file string and version from FirmWareDialog.
 */
package com.pelvelix.newprint.device.bean;

public interface FirmWareConfirmListener {
    void onConfirm(String media, String version);
}
