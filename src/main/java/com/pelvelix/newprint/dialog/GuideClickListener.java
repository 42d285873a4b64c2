package com.pelvelix.newprint.dialog;

import android.view.View;

import com.pelvelix.newprint.print.dialog.ChangePaperTypeGuideDialog;
import com.dorvivia.common.view.ImageTextStatusView;

/**
 * Actions 1 and 2 forward the clicked view to ChangePaperTypeGuideDialog. Action 0 and any other
 * code only read a constant.
 */
public final class GuideClickListener implements View.OnClickListener {
    public final int action;

    public GuideClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                int stable = QrCodeDialog.$stable;
                return;
            }
            case 1: {
                ChangePaperTypeGuideDialog.ignoreViewClickB(v);
                return;
            }
            case 2: {
                ChangePaperTypeGuideDialog.ignoreViewClickA(v);
                return;
            }
            default: {
                int start = ImageTextStatusView.START;
            }
        }
    }
}
