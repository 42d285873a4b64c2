/*
 * Holds an on/off flag for bold image lines behind one checkable text view. initView draws the
 * flag's starting state. Each tap flips the flag, redraws the check and passes the new value to
 * the parameter callback if one is set. getCurrentValue reads the same flag.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;

public class ImageLineBoldParamView extends BaseParamView<Boolean> {

    /**
     * 是否线条加粗
     */
    private boolean isBoldLine = false;

    private DrawableTextView tvBoldLine;

    public ImageLineBoldParamView(@NonNull Context context) {
        super(context);
    }

    public ImageLineBoldParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageLineBoldParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageLineBoldParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_image_line_bold_param;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvBoldLine = findViewById(R.id.tv_bold_line);
        // Syncs the check mark with the flag before any tap, so the view starts out matching
        // getCurrentValue.
        tvBoldLine.setCheck(isBoldLine);
        tvBoldLine.setOnClickListener(v -> {
            // The flag is flipped before the redraw and the callback, so both see the new value.
            isBoldLine = !isBoldLine;
            tvBoldLine.setCheck(isBoldLine);
            if (getParamCallback() != null) {
                getParamCallback().onParamChange(isBoldLine);
            }
        });
    }

    @Override
    public Boolean getCurrentValue() {
        return isBoldLine;
    }
}
