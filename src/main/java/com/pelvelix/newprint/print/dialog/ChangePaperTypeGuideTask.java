package com.pelvelix.newprint.print.dialog;

import androidx.fragment.app.FragmentActivity;

/**
 * Defers one of three guide actions on the activity. Mode 0 opens the paper type chooser and 1
 * shows the guide after dismiss; any other value falls through to showGuide.
 */
public final class ChangePaperTypeGuideTask implements Runnable {
    public final FragmentActivity activity;
    public final int mode;

    public ChangePaperTypeGuideTask(FragmentActivity fragmentActivity, int mode) {
        this.mode = mode;
        this.activity = fragmentActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ChangePaperTypeGuideHelper.start(this.activity);
                return;
            case 1:
                ChangePaperTypeGuideHelper.showGuideAfterHomeChooseDismiss(this.activity);
                return;
            default:
                ChangePaperTypeGuideHelper.showGuide(this.activity);
                return;
        }
    }
}
