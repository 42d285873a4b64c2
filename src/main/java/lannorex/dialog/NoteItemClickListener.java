package lannorex.dialog;

import android.content.Intent;
import android.view.View;

import app.analytics.TrackEvent;
import app.sticker.BarCodeSticker;
import app.sticker.DateTextSticker;
import app.sticker.LineSticker;
import app.sticker.QrCodeSticker;
import app.sticker.ShapeSticker;

import com.pelvelix.newprint.camera.ScanCodeActivity;
import com.pelvelix.newprint.lannorex.PanelCallbacks;
import com.pelvelix.newprint.lannorex.LannoRexCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

/**
 * Click handler for the insert buttons of an EditorDialog in mode 1. host, when set, must be a
 * PanelCallbacks. The dialog is dismissed after every click, even with no host.
 */
public final class NoteItemClickListener implements View.OnClickListener {
    public final int mode;

    public final EditorDialog dialog;

    public NoteItemClickListener(EditorDialog editorDialog, int i) {
        this.mode = i;
        this.dialog = editorDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditorDialog editorDialog = this.dialog;
        // Modes 0 to 4 log the click, add a new sticker, then pass that same sticker to the
        // matching apply method, in that order.
        switch (this.mode) {
            case 0:
                Object obj = editorDialog.host;
                if (obj != null) {
                    PanelCallbacks panelCallbacks = (PanelCallbacks) obj;
                    panelCallbacks.activity.onRecordClick(TrackEvent.clk_edit_note_qrcode, null);
                    QRCodeHelper qrCodeHelper = new QRCodeHelper();
                    // The contents and the encoded grid both use QR_CODE, so the sticker's text
                    // and pattern agree.
                    String contents = qrCodeHelper.getContents("123456", BarcodeFormat.QR_CODE);
                    boolean[][] encode = qrCodeHelper.encode(contents, BarcodeFormat.QR_CODE);
                    QrCodeSticker qrCodeSticker = new QrCodeSticker(11, contents, encode, 400.0f);
                    panelCallbacks.activity.addStickerAndScroll(qrCodeSticker, true);
                    panelCallbacks.activity.showQrDialog(qrCodeSticker);
                }
                editorDialog.dismiss();
                return;
            case 1:
                Object obj2 = editorDialog.host;
                if (obj2 != null) {
                    PanelCallbacks panelCallbacks2 = (PanelCallbacks) obj2;
                    panelCallbacks2.activity.onRecordClick(TrackEvent.clk_edit_note_barcode, null);
                    BarCodeHelper barCodeHelper = new BarCodeHelper();
                    BarcodeFormat barcodeFormat2 = BarcodeFormat.CODE_128;
                    // The contents and the encoded bars both use CODE_128, so the sticker's text
                    // and pattern agree.
                    String contents2 = barCodeHelper.getContents("123456", barcodeFormat2);
                    boolean[] encode2 = barCodeHelper.encode(contents2, barcodeFormat2);
                    BarCodeSticker barCodeSticker = new BarCodeSticker(4, contents2, encode2, 400.0f, 200.0f, panelCallbacks2.activity.panel.getDefaultStickerTextSize(), 0);
                    panelCallbacks2.activity.addStickerAndScroll(barCodeSticker, true);
                    panelCallbacks2.activity.showBarcodeDialog(barCodeSticker);
                }
                editorDialog.dismiss();
                return;
            case 2:
                Object obj3 = editorDialog.host;
                if (obj3 != null) {
                    PanelCallbacks panelCallbacks3 = (PanelCallbacks) obj3;
                    panelCallbacks3.activity.onRecordClick(TrackEvent.clk_edit_note_shape, null);
                    ShapeSticker shapeSticker = new ShapeSticker();
                    panelCallbacks3.activity.addStickerAndScroll(shapeSticker, true);
                    panelCallbacks3.activity.showShapeSettings(shapeSticker);
                }
                editorDialog.dismiss();
                return;
            case 3:
                Object obj4 = editorDialog.host;
                if (obj4 != null) {
                    PanelCallbacks panelCallbacks4 = (PanelCallbacks) obj4;
                    panelCallbacks4.activity.onRecordClick(TrackEvent.clk_edit_note_line, null);
                    LineSticker lineSticker = new LineSticker(2.0f, 300.0f, 0.0f);
                    panelCallbacks4.activity.addStickerAndScroll(lineSticker, true);
                    panelCallbacks4.activity.showLineSettings(lineSticker);
                }
                editorDialog.dismiss();
                return;
            case 4:
                Object obj5 = editorDialog.host;
                if (obj5 != null) {
                    PanelCallbacks panelCallbacks5 = (PanelCallbacks) obj5;
                    panelCallbacks5.activity.onRecordClick(TrackEvent.clk_edit_note_date, null);
                    // The date sticker starts at the current time, shown with slash-separated
                    // fields from year down to minute.
                    DateTextSticker dateTextSticker = new DateTextSticker("yyyy/MM/dd/HH/mm", System.currentTimeMillis(), panelCallbacks5.activity.panel.getDefaultStickerTextSize());
                    panelCallbacks5.activity.addStickerAndScroll(dateTextSticker, true);
                    panelCallbacks5.activity.showDateDialog(dateTextSticker);
                }
                editorDialog.dismiss();
                return;
            default:
                Object obj6 = editorDialog.host;
                if (obj6 != null) {
                    PanelCallbacks panelCallbacks6 = (PanelCallbacks) obj6;
                    // If the camera is already granted, the scanner opens at once and its result
                    // goes to callback mode 4. Otherwise a tip is shown and the permission is
                    // requested, with LannoRexCallback mode 3 receiving the answer.
                    String[] strArr = {"android.permission.CAMERA"};
                    if (panelCallbacks6.activity.hasPermissions(strArr)) {
                        panelCallbacks6.activity.startActivityForResult(new Intent(panelCallbacks6.activity.mContext, ScanCodeActivity.class), new PanelCallbacks(panelCallbacks6.activity, 4));
                    } else {
                        panelCallbacks6.activity.showPermissionUsageTip(2131820662);
                        panelCallbacks6.activity.requestPermission(new LannoRexCallback(panelCallbacks6, 3), strArr);
                    }
                }
                editorDialog.dismiss();
                return;
        }
    }
}
