/*
 * Centered prompt dialog that closes on back or an outside touch. It binds three text views from
 * its layout. Only the third gets a click handler: an ActionClickListener built with this dialog
 * and code 8.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.Gravity;

import app.popup.BaseDialog;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.dorvivia.common.view.DrawableTextView;

public final class OptionDialog extends BaseDialog {
    public static final int $stable = 8;
    public DrawableTextView firstOption;
    public DrawableTextView secondOption;
    public DrawableTextView thirdOption;

    @Override
    public final void initData() {
        super.initData();
        setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_promot;
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.firstOption = findViewById(R.id.title);
        this.secondOption = findViewById(R.id.tv_content);
        this.thirdOption = findViewById(R.id.option3);
        // The third option may be missing from the layout. When it is, no listener is attached and
        // the dialog still works with two views.
        if (this.thirdOption != null) {
            this.thirdOption.setOnClickListener(new ActionClickListener(this, 8));
        }
    }

    public OptionDialog(Context context) {
        super(context);
    }
}
