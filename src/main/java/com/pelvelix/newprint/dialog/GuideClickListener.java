package com.pelvelix.newprint.dialog;

import android.view.View;

import com.dorvivia.common.view.ImageTextStatusView;

/**
 * Actions 1 and 2 are ChangePaperTypeGuideDialog's click sinks: they do nothing. Action 0 and any other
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
                // The guide's root swallows the click so it does not reach the page below.
                return;
            }
            case 2: {
                // Same for the guide's second layout.
                return;
            }
            default: {
                int start = ImageTextStatusView.START;
            }
        }
    }
}
