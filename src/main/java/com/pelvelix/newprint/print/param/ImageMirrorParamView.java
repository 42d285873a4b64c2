/*
 * Keeps a mirror on/off flag tied to one checkable text view. A tap toggles the flag, redraws the
 * check and reports the new value to the parameter callback when one is present. setCurrentValue
 * writes the flag and the check from outside and does not call onParamChange itself in this class.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableTextView;

public class ImageMirrorParamView extends BaseParamView<Boolean> {
    //是否镜像
    private boolean isMirror = false;

    private DrawableTextView tvMirror;


    public ImageMirrorParamView(@NonNull Context context) {
        super(context);
    }

    public ImageMirrorParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageMirrorParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageMirrorParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_image_mirror_param;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        tvMirror = findViewById(R.id.tv_mirror);
        tvMirror.setCheck(isMirror);
        tvMirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles first, so the redraw and the callback both get the new state.
                isMirror = !isMirror;
                tvMirror.setCheck(isMirror);
                if (getParamCallback() != null) {
                    getParamCallback().onParamChange(isMirror);
                }
            }
        });
    }

    @Override
    public Boolean getCurrentValue() {
        return isMirror;
    }

    @Override
    public void setCurrentValue(Boolean value) {
        super.setCurrentValue(value);
        // value is unboxed here, so it must be non-null. tvMirror is used without a null check, so
        // initView must already have bound it.
        isMirror = value;
        tvMirror.setCheck(isMirror);
    }
}
