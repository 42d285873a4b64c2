/*
 * Bottom-sheet menu for a history entry with print, rename, pin toggle, delete and close actions.
 * The pin state can be set before the views exist: setChecked stores it, and initViews applies it
 * once the toggle view has been found. Each menu action other than close is wrapped by bindClick
 * in a ClickDispatcher that also receives this dialog.
 */
package com.pelvelix.newprint.history.dialog;

import com.pelvelix.newprint.R;

import app.click.ClickDispatcher;

import android.content.Context;

import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog;

import app.flutter.print.MultiCallbackHandler;

import historydialog.MoreDialogAction;

public class PrintHistoryMoreDialog extends BaseBottomSheetDialog {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Pin state; true shows the unpin text and icon, false shows the pin text and icon.
     */
    public boolean isChecked;
    public MultiCallbackHandler actionListener;
    public DrawableTextView toggleTextView;

    public PrintHistoryMoreDialog(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_print_history_more;
    }

    @Override
    public final void initViews() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.iv_close).setOnClickListener(new ActionClickListener(this, 28));

        bindClick(R.id.tv_print, new MoreDialogAction(this, 0));
        bindClick(R.id.tv_rename, new MoreDialogAction(this, 1));

        toggleTextView = findViewById(R.id.tv_pin_top);
        // Reapplies a state set before the layout was inflated, when toggleTextView was still null
        // and only the flag was saved.
        setChecked(isChecked);
        bindClick(R.id.tv_pin_top, new MoreDialogAction(this, 2));

        bindClick(R.id.tv_delete, new MoreDialogAction(this, 3));
    }

    /**
     * Expects viewId to name a DrawableTextView in this dialog's layout; the runnable is not
     * attached directly but passed to a ClickDispatcher along with this dialog.
     */
    public final void bindClick(int viewId, Runnable listener) {
        DrawableTextView view = findViewById(viewId);
        view.setOnClickListener(new ClickDispatcher(21, this, listener));
    }

    public final void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
        // Before initViews runs, only the flag is stored; the view update happens later in
        // initViews.
        if (toggleTextView != null) {
            toggleTextView.setText(isChecked ? R.string.history_unpin : R.string.history_pin);
            toggleTextView.setDrawable(isChecked ? R.drawable.icon_unpin_from_top : R.drawable.icon_pin_to_top);
        }
    }
}
