/*
 * Handles clicks on the action buttons of an EditorDialog, one branch per type. Each branch reads
 * the dialog's host as an EditorPanelCallback and, if a host is present, records an analytics
 * event through the host's activity. It then adds a new sticker with default content to the editor
 * panel and opens a follow-up dialog for that sticker. The last branch opens the code scanner
 * instead, or requests camera permission first. Every branch dismisses the dialog at the end,
 * whether or not a host was found.
 */
package com.pelvelix.newprint.editor.view;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import app.analytics.TrackEvent;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.ScanCodeActivity;
import com.pelvelix.newprint.editor.EditorActivity;
import com.pelvelix.newprint.editor.EditorPanelCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;
import lannorex.dialog.EditorDialog;
import app.sticker.BarCodeSticker;
import app.sticker.DateTextSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;
import app.sticker.TextSticker3;
import app.util.CallbackDispatcher;

public final class MenuItemClickListener implements View.OnClickListener {

    /**
     * 0 text, 1 QR code, 2 barcode, 3 shape, 4 line, 5 date; any other value opens the scanner.
     */
    public final int type;
    public final EditorDialog dialog;

    public MenuItemClickListener(EditorDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // The host must be an EditorPanelCallback or null; any other type throws
                // ClassCastException here.
                EditorPanelCallback host = (EditorPanelCallback) dialog.host;
                if (host != null) {
                    EditorActivity activity = host.activity;
                    activity.onRecordClick(TrackEvent.clk_edit_note_textbox, null);
                    // The text sticker starts with the double-click prompt string at the panel's
                    // default text size, and its properties are bound after it is added.
                    TextSticker3 sticker = new TextSticker3(activity.getString(R.string.double_click),
                            activity.editPanel.getDefaultStickerTextSize());
                    activity.editPanel.addSticker(sticker, true);
                    activity.bindStickerProperties(sticker);
                }

                dialog.dismiss();

                return;
            }
            case 1: {
                EditorPanelCallback host = (EditorPanelCallback) dialog.host;
                if (host != null) {
                    EditorActivity activity = host.activity;
                    activity.onRecordClick(TrackEvent.clk_edit_note_qrcode, null);
                    QRCodeHelper helper = new QRCodeHelper();
                    BarcodeFormat format = BarcodeFormat.QR_CODE;
                    // The sticker receives the string returned by getContents, which is the same
                    // string that was encoded, so its text and module matrix agree.
                    String contents = helper.getContents("123456", format);
                    boolean[][] matrix = helper.encode(contents, format);
                    // Type 11 is the id BarcodeTypeDialog lists as QR_CODE.
                    QrCodeSticker sticker = new QrCodeSticker(11, contents, matrix, 400.0F);
                    activity.editPanel.addSticker(sticker, true);
                    activity.showQrCodeDialog(sticker);
                }

                dialog.dismiss();

                return;
            }
            case 2: {
                EditorPanelCallback host = (EditorPanelCallback) dialog.host;
                if (host != null) {
                    EditorActivity activity = host.activity;
                    activity.onRecordClick(TrackEvent.clk_edit_note_barcode, null);
                    BarCodeHelper helper = new BarCodeHelper();
                    BarcodeFormat format = BarcodeFormat.CODE_128;
                    String contents = helper.getContents("123456", format);
                    // A CODE_128 barcode encodes to a one-dimensional bar array instead of a
                    // matrix; the sticker is 400 by 200 with the panel's default text size.
                    boolean[] bars = helper.encode(contents, format);
                    BarCodeSticker sticker = new BarCodeSticker(4, contents, bars, 400.0F, 200.0F,
                            activity.editPanel.getDefaultStickerTextSize(), 0);
                    activity.editPanel.addSticker(sticker, true);
                    activity.showFontDialog(sticker);
                }

                dialog.dismiss();

                return;
            }
            case 3: {
                EditorPanelCallback host = (EditorPanelCallback) dialog.host;
                if (host != null) {
                    EditorActivity activity = host.activity;
                    activity.onRecordClick(TrackEvent.clk_edit_note_shape, null);
                    ShapeSticker sticker = new ShapeSticker();
                    activity.editPanel.addSticker(sticker, true);
                    activity.showAlphaDialog(sticker);
                }

                dialog.dismiss();

                return;
            }
            case 4: {
                EditorPanelCallback host = (EditorPanelCallback) dialog.host;
                if (host != null) {
                    EditorActivity activity = host.activity;
                    activity.onRecordClick(TrackEvent.clk_edit_note_line, null);
                    LineSticker sticker = new LineSticker(2.0F, 300.0F, 0.0F);
                    activity.editPanel.addSticker(sticker, true);
                    activity.showOpacityDialog(sticker);
                }

                dialog.dismiss();

                return;
            }
            case 5: {
                EditorPanelCallback host = (EditorPanelCallback) dialog.host;
                if (host != null) {
                    EditorActivity activity = host.activity;
                    activity.onRecordClick(TrackEvent.clk_edit_note_date, null);
                    // Shows the current time in a year/month/day/hour/minute pattern at the
                    // panel's default text size.
                    DateTextSticker sticker = new DateTextSticker("yyyy/MM/dd/HH/mm",
                            System.currentTimeMillis(), activity.editPanel.getDefaultStickerTextSize());
                    activity.editPanel.addSticker(sticker, true);
                    activity.showImageDialog(sticker);
                }

                dialog.dismiss();

                return;
            }
            default: {
                EditorPanelCallback host = (EditorPanelCallback) dialog.host;
                if (host != null) {
                    // permissions and requests are the same one-element array, holding only the
                    // camera permission.
                    String[] permissions = new String[1];
                    String[] requests = permissions;
                    permissions[0] = Manifest.permission.CAMERA;
                    EditorActivity activity = host.activity;
                    // If the permission is granted, the scanner starts with an EditorPanelCallback
                    // (code 1) to receive its result. Otherwise a camera usage tip is shown and
                    // permission is requested with a CallbackDispatcher (code 12) wrapping the
                    // host.
                    if (activity.hasPermissions(requests)) {
                        activity.startActivityForResult(new Intent(activity.mContext, ScanCodeActivity.class),
                                new EditorPanelCallback(activity, 1));
                    } else {
                        activity.showPermissionUsageTip(R.string.com_camera);
                        activity.requestPermission(new CallbackDispatcher(host, 12), requests);
                    }
                }

                // Dismissed even when the host is null or the permission request is still pending.
                dialog.dismiss();
            }
        }
    }
}
