/*
 * Centered message dialog whose title and content fields, when set before the dialog is built,
 * replace the layout's text in initDataOld. Clicks on the chat view go to a ViewClickListener with
 * code 5, and clicks on the text view go to an ActionClickListener with code 0.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import app.click.ViewClickListener;
import app.home.tasks.HomeResultCallback;
import app.popup.BaseDialog;

import com.pelvelix.newprint.R;

public final class InfoTextDialog extends BaseDialog {
    public boolean flag;
    public String title, content;
    public TextView titleView, contentView, leftButton, rightButton;
    public HomeResultCallback listener;
    public Context context;

    public InfoTextDialog(Context context) {
        super(context);
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.CENTER);
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        if (!TextUtils.isEmpty(content)) contentView.setText(content);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_info_text;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
        // leftButton and rightButton are public handles on the chat and auth views; of the two,
        // only chat gets a click listener here.
        leftButton = findViewById(R.id.chat);
        rightButton = findViewById(R.id.auth);
        findViewById(R.id.chat).setOnClickListener(new ViewClickListener(this, 5));
        findViewById(R.id.text).setOnClickListener(new ActionClickListener(this, 0));
    }
}
