/*
 * Bottom panel with a counter that add and reduce buttons change; each change updates the label
 * and is reported through Callback.onResult.
 */
package com.pelvelix.newprint.image.view;

import android.content.Context;
import android.view.Gravity;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;

public class ImageClipDialog extends BaseDialog {
    private StyleTextView tvNum;
    private Callback callback;
    private int num = 0;

    public ImageClipDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvNum = findViewById(R.id.tv_num);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_reduce).setOnClickListener(v -> {
            // Reduce stops at zero, so the count never goes negative and a tap at zero reports
            // nothing; add has no upper bound here.
            if (num > 0) {
                num--;
                setTvNum();
            }
        });
        findViewById(R.id.iv_add).setOnClickListener(v -> {
            num++;
            setTvNum();
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    /**
     * The count is shown first and then sent to the callback, so the label and the reported value
     * always match.
     */
    private void setTvNum() {
        tvNum.setText(MessageFormat.format("{0}", num));
        if (callback != null) {
            callback.onResult(num);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_image_clip;
    }

    public interface Callback {
        void onResult(int num);
    }
}
