/*
 * Runnable that shows or dismisses an InitFragment's loading dialog: taskType 0 shows it and any
 * other value dismisses it.
 */
package com.pelvelix.newprint.base;

import android.os.Handler;

import com.pelvelix.newprint.dialog.LoadingDialog;

public final class LoadingDialogTask implements Runnable {
    
    public final int taskType;

    public final InitFragment fragment;

    public LoadingDialogTask(final InitFragment fragment, final int taskType) {
        this.taskType = taskType;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final InitFragment fragment = this.fragment;
        switch (taskType) {
            case 0: {
                final Handler handler = InitFragment.MAIN_HANDLER;
                // Created once from fragment.context and kept in the fragment's field, so later
                // dismiss tasks reach the same dialog.
                if (fragment.loadingDialog == null) {
                    fragment.loadingDialog = new LoadingDialog(fragment.context);
                }
                fragment.loadingDialog.show();
                break;
            }
            default: {
                final Handler handler = InitFragment.MAIN_HANDLER;
                final LoadingDialog dialog = fragment.loadingDialog;
                // A dismiss that runs before any show finds null and does nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }

}
