/*
 * Shows a centred dialog, built from dialog_test_config through the Old init hooks, with one
 * switch for skipping the category name check. The switch starts from the static
 * CategoryNameCheck.skipShowCategoryNameCheck flag. Cancel goes to an ActionClickListener, and
 * confirm hands both this dialog and the switch to a ClickDispatcher.
 */
package com.pelvelix.newprint.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.click.ClickDispatcher;
import app.popup.BaseDialog;
import com.pelvelix.newprint.base.CategoryNameCheck;
import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.dorvivia.common.view.StyleTextView;

public final class SkipCategoryCheckDialog extends BaseDialog {
    public SkipCategoryCheckDialog(Context context) {
        super(context);
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
        // Only outside-touch cancel is turned off here, so back-press cancel is left to
        // BaseDialog's setting.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        SwitchCompat switchCompat = findViewById(R.id.sw_skip_category);
        // Reads the static flag each time the views are built. No listener is attached to the
        // switch here, so flipping it changes nothing until confirm.
        switchCompat.setChecked(CategoryNameCheck.skipShowCategoryNameCheck);
        View findViewById = (StyleTextView) findViewById(R.id.tv_cancel);
        View findViewById2 = (StyleTextView) findViewById(R.id.tv_confirm);
        // This ActionClickListener comes from the device.bean package, not the app.codec one that
        // MultiStyleDialog uses.
        findViewById.setOnClickListener(new ActionClickListener(this, 3));
        findViewById2.setOnClickListener(new ClickDispatcher(15, this, switchCompat));
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_test_config;
    }
}
