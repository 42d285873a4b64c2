package com.pelvelix.newprint.device.bean;

import android.content.Context;

import app.evmevel.ContinuousLabelEditListener2;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.databinding.DialogSelectLabelLengthBinding;
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog;

/**
 * Bottom sheet for the continuous label's length: automatic (index 0, the length follows the
 * content) or fixed (index 1, the length set in the number view, in mm). Confirm hands the choice
 * to the listener and closes; close only closes.
 */
public class SetLabelLengthDialog extends BaseBottomSheetDialog {

    public ContinuousLabelEditListener2 listener;
    public int selectedIndex = 0;

    public SetLabelLengthDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_select_label_length;
    }

    public DialogSelectLabelLengthBinding getBinding() {
        return (DialogSelectLabelLengthBinding) binding;
    }

    @Override
    public void initViews() {
        DialogSelectLabelLengthBinding b = getBinding();
        b.auto.getRoot().setOnClickListener(v -> setSelectedIndex(0));
        b.lock.getRoot().setOnClickListener(v -> setSelectedIndex(1));
        // In this layout "more" is the close button and "tvTitle" the confirm button.
        b.more.setOnClickListener(v -> dismiss());
        b.tvTitle.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSizeModeChanged(selectedIndex, (int) b.lock.numberView.getCurrentValue());
            }
            dismiss();
        });
        setSelectedIndex(selectedIndex);
    }

    /** 0 selects the automatic length, 1 the fixed length. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        DialogSelectLabelLengthBinding b = getBinding();
        b.auto.setAuto(index == 0);
        b.lock.setLocked(index == 1);
    }
}
