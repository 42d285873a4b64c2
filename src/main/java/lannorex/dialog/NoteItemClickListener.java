/*
 * Runs the six insert actions that EditorDialog mode 1 wires, with the index given at construction
 * choosing the action. Indices 0 to 4 cast the dialog's host to PanelCallbacks and record a click
 * event. They then build a new sticker with preset content and size, add it through
 * addStickerAndScroll and open that sticker's settings dialog. Any other index starts code
 * scanning. Every branch dismisses the dialog at the end, even when host is null and nothing else
 * happens.
 */
package lannorex.dialog;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import app.analytics.TrackEvent;
import app.sticker.BarCodeSticker;
import app.sticker.DateTextSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.camera.ScanCodeActivity;
import com.pelvelix.newprint.lannorex.PanelCallbacks;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

public final class NoteItemClickListener implements View.OnClickListener {
    /**
     * 0 QR code, 1 barcode, 2 shape, 3 line, 4 date; any other value takes the scan branch.
     */
    public final int mode;

    public final EditorDialog dialog;

    public NoteItemClickListener(EditorDialog editorDialog, int mode) {
        this.mode = mode;
        this.dialog = editorDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditorDialog editorDialog = this.dialog;
        switch (this.mode) {
            case 0:
                Object qrHost = editorDialog.host;
                // A null host skips the sticker, but the dialog is still dismissed below.
                if (qrHost != null) {
                    PanelCallbacks panelCallbacks = (PanelCallbacks) qrHost;
                    panelCallbacks.activity.onRecordClick(TrackEvent.clk_edit_note_qrcode, null);
                    QRCodeHelper qrCodeHelper = new QRCodeHelper();
                    // The sample text first goes through getContents, and the matrix is encoded
                    // from that result, so the sticker holds the same string it is drawn from.
                    String contents = qrCodeHelper.getContents("123456", BarcodeFormat.QR_CODE);
                    boolean[][] encode = qrCodeHelper.encode(contents, BarcodeFormat.QR_CODE);
                    QrCodeSticker qrCodeSticker = new QrCodeSticker(11, contents, encode, 400.0f);
                    // The sticker is added before its dialog opens, so the dialog edits a sticker
                    // that is already on the panel.
                    panelCallbacks.activity.addStickerAndScroll(qrCodeSticker, true);
                    panelCallbacks.activity.showQrDialog(qrCodeSticker);
                }
                editorDialog.dismiss();
                return;
            case 1:
                Object barcodeHost = editorDialog.host;
                if (barcodeHost != null) {
                    PanelCallbacks panelCallbacks = (PanelCallbacks) barcodeHost;
                    panelCallbacks.activity.onRecordClick(TrackEvent.clk_edit_note_barcode, null);
                    BarCodeHelper barCodeHelper = new BarCodeHelper();
                    BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
                    String contents = barCodeHelper.getContents("123456", barcodeFormat);
                    // CODE_128 encodes to a one-dimensional boolean array, unlike the
                    // two-dimensional matrix of the QR branch. The sticker gets 400 by 200 and the
                    // panel's default text size.
                    boolean[] encode = barCodeHelper.encode(contents, barcodeFormat);
                    BarCodeSticker barCodeSticker = new BarCodeSticker(4, contents, encode, 400.0f, 200.0f, panelCallbacks.activity.panel.getDefaultStickerTextSize(), 0);
                    panelCallbacks.activity.addStickerAndScroll(barCodeSticker, true);
                    panelCallbacks.activity.showBarcodeDialog(barCodeSticker);
                }
                editorDialog.dismiss();
                return;
            case 2:
                Object shapeHost = editorDialog.host;
                if (shapeHost != null) {
                    PanelCallbacks panelCallbacks = (PanelCallbacks) shapeHost;
                    panelCallbacks.activity.onRecordClick(TrackEvent.clk_edit_note_shape, null);
                    ShapeSticker shapeSticker = new ShapeSticker();
                    panelCallbacks.activity.addStickerAndScroll(shapeSticker, true);
                    panelCallbacks.activity.showShapeSettings(shapeSticker);
                }
                editorDialog.dismiss();
                return;
            case 3:
                Object lineHost = editorDialog.host;
                if (lineHost != null) {
                    PanelCallbacks panelCallbacks = (PanelCallbacks) lineHost;
                    panelCallbacks.activity.onRecordClick(TrackEvent.clk_edit_note_line, null);
                    LineSticker lineSticker = new LineSticker(2.0f, 300.0f, 0.0f);
                    panelCallbacks.activity.addStickerAndScroll(lineSticker, true);
                    panelCallbacks.activity.showLineSettings(lineSticker);
                }
                editorDialog.dismiss();
                return;
            case 4:
                Object dateHost = editorDialog.host;
                if (dateHost != null) {
                    PanelCallbacks panelCallbacks = (PanelCallbacks) dateHost;
                    panelCallbacks.activity.onRecordClick(TrackEvent.clk_edit_note_date, null);
                    // The date sticker starts from the current clock with a pattern of five
                    // slash-separated fields, running from year down to minute.
                    DateTextSticker dateTextSticker = new DateTextSticker("yyyy/MM/dd/HH/mm", System.currentTimeMillis(), panelCallbacks.activity.panel.getDefaultStickerTextSize());
                    panelCallbacks.activity.addStickerAndScroll(dateTextSticker, true);
                    panelCallbacks.activity.showDateDialog(dateTextSticker);
                }
                editorDialog.dismiss();
                return;
            default:
                // Index 5 takes this branch from mode 1 of EditorDialog, and so would any higher
                // index.
                Object scanHost = editorDialog.host;
                if (scanHost != null) {
                    PanelCallbacks panelCallbacks6 = (PanelCallbacks) scanHost;
                    // If the camera is already granted, the scanner opens at once and its result
                    // goes to callback mode 4. Otherwise a tip is shown and the permission is
                    // requested, with LannoRexCallback mode 3 receiving the answer.
                    String[] permissions = {Manifest.permission.CAMERA};
                    if (panelCallbacks6.activity.hasPermissions(permissions)) {
                        panelCallbacks6.activity.startActivityForResult(new Intent(panelCallbacks6.activity.mContext, ScanCodeActivity.class), new PanelCallbacks(panelCallbacks6.activity, 4));
                    } else {
                        panelCallbacks6.activity.showPermissionUsageTip(R.string.desc_permissions_camera_usage);
                        panelCallbacks6.activity.requestPermission(new LannoRexCallback(panelCallbacks6, 3), permissions);
                    }
                }
                // The dialog closes only after the scan or permission request has been issued,
                // whereas DialogActionListener dismisses first.
                editorDialog.dismiss();
                return;
        }
    }
}
