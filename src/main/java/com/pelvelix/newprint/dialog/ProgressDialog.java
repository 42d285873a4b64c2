/*
 * Shows a centred, wrap-content dialog with a circular progress view and a message line. The
 * message is kept in title, so one given before the views are bound is applied later in
 * initViewsOld. Updates made after binding are posted to the message view.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.CircleProgressView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

/**
 * 进度等待框
 */
public class ProgressDialog extends BaseDialog {
    private CircleProgressView circelProgressBar;
    private StyleTextView tvMessage;
    /**
     * Holds the last value passed to setMessage. A null value stops initViewsOld from setting any
     * message.
     */
    private String title = null;

    public ProgressDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvMessage = findViewById(R.id.tv_message);
        circelProgressBar = findViewById(R.id.progress_bar);
        circelProgressBar.setShowText(true);
        if (this.title != null) {
            this.tvMessage.setText(title);
        }
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }


    public void setMessage(int resId) {
        setMessage(getString(resId));
    }

    public void setMessage(String message) {
        this.title = message;
        if (tvMessage != null && message != null) {
            // Posting runs the update on the thread that owns the view, so setMessage can be
            // called from other threads.
            tvMessage.post(() -> {
                tvMessage.setText(message);
            });
        }
    }

    public void setProgress(int value) {
        // Works only after initViewsOld has bound the progress view.
        circelProgressBar.setProgress(value);
    }

}
