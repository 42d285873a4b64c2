/*
 * Shows a density level on a tappable text view and lets the user pick a new one from a wheel
 * dialog. initDensity fills the choices with zero-based levels, and the click listener set in
 * initView opens the dialog. A pick flows through setDensity, which stores the index, shows it
 * one-based and, when asked, reports it to the parameter callback. The stored value is the
 * zero-based index, so getCurrentValue returns 0 while the label shows 1.
 */
package com.pelvelix.newprint.print.param;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.IndexWheelDialog;
import com.pelvelix.newprint.device.bean.ItemPickListener;
import com.dorvivia.common.view.DrawableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浓度
 */
public class DensityParamView extends BaseParamView<Integer> {

    private int density = 0;
    private List<Integer> densityList = new ArrayList<>();

    private DrawableTextView tvDensity;
    private IndexWheelDialog densityDialog;

    public DensityParamView(@NonNull Context context) {
        super(context);
    }

    public DensityParamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DensityParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DensityParamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_density_param;
    }

    @Override
    public void initData() {

    }

    /**
     * 设置浓度等级数量（从0开始）
     */
    public void initDensity(int max) {
        // Rebuilds the choices as 0..max-1; for example, max 3 gives [0, 1, 2], shown on the label
        // as 1 to 3. A max of zero or less leaves the list empty.
        densityList.clear();
        for (int i = 0; i < max; i++) {
            densityList.add(i);
        }
    }

    @Override
    public void initView() {
        tvDensity = findViewById(R.id.tv_density);
        tvDensity.setOnClickListener(v -> showDensitySelectDialog());
    }

    private void showDensitySelect(int pos) {
        if (tvDensity != null) {
            tvDensity.setText(String.valueOf(pos + 1));
        }
    }

    private void showDensitySelectDialog() {
        // The dialog is built once and reused, but its data and selection are reset on every open,
        // so a later initDensity still reaches the wheel.
        if (densityDialog == null) {
            densityDialog = new IndexWheelDialog(getContext());
            densityDialog.listener = new ItemPickListener() {
                @Override
                public void onItemSelect(int index) {
                    setDensity(index, true);
                }
            };
        }
        densityDialog.wheelView.setData(densityList);
        densityDialog.selectIndex(density);
        densityDialog.show();
    }

    /**
     * With notify set, this reports on every call, even when the level is unchanged.
     */
    public void setDensity(int density, boolean notify) {
        this.density = density;
        showDensitySelect(density);

        if (notify && getParamCallback() != null) {
            getParamCallback().onParamChange(density);
        }
    }

    @Override
    public Integer getCurrentValue() {
        return density;
    }
}
