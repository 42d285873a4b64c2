/*
 * Holds a print speed as a zero-based index and lets the user pick it from a number wheel dialog.
 * initSpeedList fills the choices, and initView hooks the text view's click to open the dialog. A
 * pick goes through setSpeed, which stores the index, notifies the param callback and shows the
 * index plus one.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.ActionClickListener;
import com.pelvelix.newprint.device.bean.ItemSelectListener;
import com.pelvelix.newprint.device.bean.NumberWheelDialog;
import com.dorvivia.common.view.DrawableTextView;

import java.util.ArrayList;
import java.util.List;

public class SpeedParamView extends BaseParamView<Integer> {


    /**
     * Zero-based index into speedList; the label shows it plus one.
     */
    private int speed = 0;

    private NumberWheelDialog speedDialog;
    private DrawableTextView tvSpeed;

    /**
     * Choices offered by the dialog; stays empty until initSpeedList is called.
     */
    private List<Integer> speedList = new ArrayList<>();


    public SpeedParamView(@NonNull Context context) {
        super(context);
    }

    public SpeedParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpeedParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static void onSpeedClick(SpeedParamView view, View clickedView) {
        view.handleSpeedClick(clickedView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_speed_param;
    }

    @Override
    public void initData() {
    }

    /**
     * Replaces the choices with 0 to speedLength-1, so 3 gives [0, 1, 2]; zero or a negative
     * length leaves the list empty.
     */
    public void initSpeedList(int speedLength) {
        speedList.clear();
        for (int i = 0; i < speedLength; i++) {
            speedList.add(i);
        }
    }

    @Override
    public void initView() {
        tvSpeed = findViewById(R.id.tv_speed);
        tvSpeed.setOnClickListener(new ActionClickListener(this, 23));
    }

    private void showSpeed(int speed) {
        if (tvSpeed != null) {
            // Speed 0 appears as 1; skipped when called before initView has found the text view.
            tvSpeed.setText(speed + 1 + "");
        }
    }

    /**
     * Passing false updates the stored value and the label without notifying the callback.
     */
    public void setSpeed(int speed, boolean isCallBack) {
        this.speed = speed;
        if (isCallBack && getParamCallback() != null) {
            getParamCallback().onParamChange(speed);
        }
        showSpeed(speed);
    }

    private void showSpeedDialog() {

        // Built once and reused; its listener takes the picked position directly as the new speed
        // and notifies the callback.
        if (speedDialog == null) {
            speedDialog = new NumberWheelDialog(getContext());
            speedDialog.listener = new ItemSelectListener() {
                @Override
                public void onItemSelect(int pos) {
                    int speed = pos;
                    setSpeed(speed, true);
                }
            };
        }
        // List and selection are reloaded on every show, so the wheel reflects the latest choices
        // and stored speed.
        speedDialog.wheelView.setData(speedList);
        speedDialog.selectIndex(speed);
        speedDialog.show();
    }

    @Override
    public Integer getCurrentValue() {
        return speed;
    }

    private void handleSpeedClick(View view) {
        showSpeedDialog();
    }
}
