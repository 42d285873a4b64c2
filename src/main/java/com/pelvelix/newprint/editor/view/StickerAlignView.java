/*
 * Compound view of alignment and nudge buttons for a sticker. Six buttons send a Gravity constant
 * through onIndexChanged, and four arrow buttons send a one-step offset through onRangeChanged.
 * initView wires all ten buttons to this view's onClick, and a null callback turns every click
 * into a no-op.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;

/**
 * 贴纸对齐类型
 */
public class StickerAlignView extends ConstraintLayout implements View.OnClickListener {

    public ValueChangeListener callback;

    public StickerAlignView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public StickerAlignView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public StickerAlignView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        // Inflates into this view; each of the ten clickable children below must exist in that
        // layout, or findViewById returns null.
        LayoutInflater.from(context).inflate(R.layout.view_sticker_align_style, this);
        findViewById(R.id.ll_left).setOnClickListener(this);
        findViewById(R.id.ll_right).setOnClickListener(this);
        findViewById(R.id.ll_center_vertical).setOnClickListener(this);
        findViewById(R.id.ll_top).setOnClickListener(this);
        findViewById(R.id.ll_center_horizontal).setOnClickListener(this);
        findViewById(R.id.ll_bottom).setOnClickListener(this);
        findViewById(R.id.tv_up).setOnClickListener(this);
        findViewById(R.id.tv_down).setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
    }

    /**
     * Replaces any earlier listener; passing null silences all buttons.
     */
    public void setCallback(ValueChangeListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        // Alignment buttons report single Gravity flags, never combined values; for example,
        // ll_center_horizontal sends Gravity.CENTER_HORIZONTAL.
        switch (view.getId()){
            case R.id.ll_left:{
                if(callback != null){
                    callback.onIndexChanged(Gravity.LEFT);
                }
                break;
            }
            case R.id.ll_top:{
                if(callback != null){
                    callback.onIndexChanged(Gravity.TOP);
                }
                break;
            }
            case R.id.ll_center_horizontal:{
                if(callback != null){
                    callback.onIndexChanged(Gravity.CENTER_HORIZONTAL);
                }
                break;
            }
            case R.id.ll_right:{
                if(callback != null){
                    callback.onIndexChanged(Gravity.RIGHT);
                }
                break;
            }
            case R.id.ll_bottom:{
                if(callback != null){
                    callback.onIndexChanged(Gravity.BOTTOM);
                }
                break;
            }
            case R.id.ll_center_vertical:{
                if(callback != null){
                    callback.onIndexChanged(Gravity.CENTER_VERTICAL);
                }
                break;
            }
            case R.id.tv_up:{
                if(callback != null){
                    // Offsets are (dx, dy) in unit steps. Up sends dy = -1 and down sends dy = +1,
                    // following Android's downward y axis.
                    callback.onRangeChanged(0, -1);
                }
                break;
            }
            case R.id.tv_down:{
                if(callback != null){
                    callback.onRangeChanged(0, 1);
                }
                break;
            }
            case R.id.tv_left:{
                if(callback != null){
                    callback.onRangeChanged(-1, 0);
                }
                break;
            }
            case R.id.tv_right:{
                if(callback != null){
                    callback.onRangeChanged(1, 0);
                }
                break;
            }
        }
    }

    /**
     * Adds no methods, so any Callback is used exactly as a ValueChangeListener.
     */
    public interface Callback extends ValueChangeListener {
    }
}
