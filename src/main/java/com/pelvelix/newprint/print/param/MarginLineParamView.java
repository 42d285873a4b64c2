/*
 * Tracks whether a margin line is enabled, through one checkable text view. initView shows the
 * starting flag. Each tap inverts the flag, redraws the check and reports the new value to the
 * parameter callback if one is set. setCurrentValue writes the flag and the check from outside
 * without invoking onParamChange in this class.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;

public class MarginLineParamView extends BaseParamView<Boolean> {

    /**
     * 是否边距线
     */
    private boolean isMarginLine = false;

    private DrawableTextView tvMarginLine;

    public MarginLineParamView(@NonNull Context context) {
        super(context);
    }

    public MarginLineParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarginLineParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MarginLineParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_margin_line_param;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvMarginLine = findViewById(R.id.tv_margin_line);
        // Draws the initial state so the check matches the flag before the first tap.
        tvMarginLine.setCheck(isMarginLine);
        tvMarginLine.setOnClickListener(v -> {
            isMarginLine = !isMarginLine;
            tvMarginLine.setCheck(isMarginLine);
            if (getParamCallback() != null) {
                getParamCallback().onParamChange(isMarginLine);
            }
        });
    }

    @Override
    public Boolean getCurrentValue() {
        return isMarginLine;
    }

    @Override
    public void setCurrentValue(Boolean value) {
        super.setCurrentValue(value);
        // Unboxing means a null value throws here. tvMarginLine is used directly, so call this
        // only after initView.
        isMarginLine = value;
        tvMarginLine.setCheck(isMarginLine);
    }
}
