/*
 * Shows a dialog with two mode buttons and a close icon, but it attaches no click listeners of its
 * own. Callers get the views through the getters and wire up their own handling. The getters
 * return null until initViewsOld has looked the views up, so listeners can be attached only after
 * that point.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.widget.Button;
import android.widget.ImageView;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.util.List;

public class SelectPrintingModel extends BaseDialog {

    private Button btnA4Model;
    private Button btnShippingModel;
    private ImageView ivClose;

    public SelectPrintingModel(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.select_printing_mode;
    }

    @Override
    public void initViewsOld() {
        btnA4Model = findViewById(R.id.btn_a4_model);
        btnShippingModel = findViewById(R.id.btn_shipping_model);
        ivClose = findViewById(R.id.iv_close);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        super.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Returns null before initViewsOld has run.
     */
    public Button getBtnA4Model() {
        return btnA4Model;
    }

    public Button getBtnShippingModel() {
        return btnShippingModel;
    }

    public ImageView getIvClose() {
        return ivClose;
    }
}
