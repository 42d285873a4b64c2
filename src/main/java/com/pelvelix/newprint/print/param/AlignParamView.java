/*
 * Offers two alignment choices, center and right, as checkable text views and keeps the chosen
 * code in align. Center is stored as 1 and right as 2. Each click updates the check marks first
 * and then reports the new code to the param callback, even when the code did not change.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;

public class AlignParamView extends BaseParamView<Integer> {
    /**
     * Starts at 2, but neither view shows a check until setAlign is first called, because initView
     * only binds listeners.
     */
    private int align;
    private DrawableTextView mTvAlignCenter;
    private DrawableTextView mTvAlignRight;

    public AlignParamView(@NonNull Context context) {
        super(context);
        this.align = 2;
    }

    public static void onCenterClick(AlignParamView alignParamView, View view) {
        alignParamView.onCenterClick(view);
    }

    public static void onRightClick(AlignParamView alignParamView, View view) {
        alignParamView.onRightClick(view);
    }

    private void initClickListener() {
        this.mTvAlignCenter.setOnClickListener(new AlignParamClickListener(this, 0));
        this.mTvAlignRight.setOnClickListener(new AlignParamClickListener(this, 1));
    }

    private void onCenterClick(View view) {
        // These codes differ from ImageAlign, where CENTER is 2 and RIGHT is 1.
        setAlign(1);
        ParamItemCallback<Integer> paramCallback = getParamCallback();
        if (paramCallback != null) {
            paramCallback.onParamChange(1);
        }
    }

    private void onRightClick(View view) {
        // Fires onParamChange even when align was already 2, so repeated taps report repeatedly.
        setAlign(2);
        ParamItemCallback<Integer> paramCallback = getParamCallback();
        if (paramCallback != null) {
            paramCallback.onParamChange(2);
        }
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public int getLayoutId() {
        return R.layout.view_align_param;
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public void initData() {
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public void initView() {
        this.mTvAlignCenter = findViewById(R.id.tv_align_center);
        this.mTvAlignRight = findViewById(R.id.tv_align_right);
        initClickListener();
    }

    /**
     * Needs initView to have run, since it touches both views. Any code other than 1 or 2, such as
     * 0, is stored but leaves both views unchecked.
     */
    public void setAlign(int align) {
        this.align = align;
        this.mTvAlignCenter.setCheck(align == 1);
        this.mTvAlignRight.setCheck(align == 2);
    }

    @Override // com.pelvelix.newprint.print.param.BaseParamView
    public Integer getCurrentValue() {
        return Integer.valueOf(this.align);
    }

    public AlignParamView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.align = 2;
    }

    public AlignParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.align = 2;
    }

    public AlignParamView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.align = 2;
    }
}
