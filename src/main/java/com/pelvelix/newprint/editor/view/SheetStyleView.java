/*
 * Compound view for table styling: a line-size seek bar with step buttons, two plus/minus pairs
 * for sizes, and two toggles. Seek-bar values are tenths of the line size, converted one way by
 * setTableLineSize and back by onStopTouch. The size buttons, toggles and seek-bar releases report
 * through callback, and each report is skipped when callback is null.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.ImageTextStatusView;

/**
 * 表格样式设置View
 */
public class SheetStyleView extends ConstraintLayout implements View.OnClickListener {

    public static final int DEFAULT_SIZE = 0;
    public AutoSeekBar sizeSeekBar;

    public ImageTextStatusView firstToggle;
    public ImageTextStatusView secondToggle;
    public PanelStateListener callback;
    /**
     * Line size in seek-bar units, that is, tenths.
     */
    public int tableLineSize;

    public SheetStyleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SheetStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SheetStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context){
        // Inflates into this view so the findViewById calls below search its children.
        LayoutInflater.from(context).inflate(R.layout.view_edit_sheet_style, this);
        sizeSeekBar = findViewById(R.id.seek_bar_size);

        firstToggle = findViewById(R.id.iv_item_1);
        secondToggle = findViewById(R.id.iv_item_2);

        findViewById(R.id.tv_less).setOnClickListener(this);
        findViewById(R.id.tv_greater).setOnClickListener(this);

        findViewById(R.id.iv_item_1_less).setOnClickListener(this);
        findViewById(R.id.iv_item_1_add).setOnClickListener(this);

        findViewById(R.id.iv_item_2_less).setOnClickListener(this);
        findViewById(R.id.iv_item_2_add).setOnClickListener(this);

        findViewById(R.id.iv_item_1).setOnClickListener(this);
        findViewById(R.id.iv_item_2).setOnClickListener(this);

        // No text of its own, so the seek bar shows its progress as it is configured to.
        sizeSeekBar.setShowProgressChangedListener(new app.editor.ProgressTextProvider(0));
        // Only the end of a drag is acted on; progress changes and touch starts are ignored.
        sizeSeekBar.setListener(new app.imageview.ProgressListener() {
            @Override
            public void onProgressChanged(int index, int temp) {
            }

            @Override
            public void onStartTouch(int index) {
            }

            @Override
            public void onStopTouch(int seekProgress) {
                // A release at 0 sends nothing; a release at 15 sends setScale(1.5f).
                if (callback != null && (float) seekProgress > 0f) {
                    callback.setScale((float) seekProgress / 10f);
                }
            }
        });
    }

    public void setCallback(PanelStateListener callback) {
        this.callback = callback;
    }

    public void setTableLineSize(float size){
        // Rounds to the nearest tenth: 1.25 becomes Math.round(12.5) = 13 units.
        tableLineSize = Math.round(size * 10);
        sizeSeekBar.updateProgress(tableLineSize, false);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_less:{
                // Each step moves one unit, or 0.1 of the line size, and changes progress only;
                // this method makes no callback call.
                sizeSeekBar.setProgress(sizeSeekBar.getProgress() - 1);
                break;
            }
            case R.id.tv_greater:{
                sizeSeekBar.setProgress(sizeSeekBar.getProgress() + 1);
                break;
            }
            case R.id.iv_item_1_less:{
                // The first pair changes only the first setSize argument by ±1, and the second
                // pair only the second.
                if(callback != null){
                    callback.setSize(-1, 0);
                }
                break;
            }
            case R.id.iv_item_1_add:{
                if(callback != null){
                    callback.setSize(1, 0);
                }
                break;
            }
            case R.id.iv_item_2_less:{
                if(callback != null){
                    callback.setSize(0, -1);
                }
                break;
            }
            case R.id.iv_item_2_add:{
                if(callback != null){
                    callback.setSize(0, 1);
                }
                break;
            }
            case R.id.iv_item_1:{
                // 回调切换前的状态
                boolean wasChecked = firstToggle.checked;
                // So checking an unchecked toggle sends setLocked(false).
                firstToggle.setChecked(!wasChecked);
                if(callback != null){
                    callback.setLocked(wasChecked);
                }
                break;
            }
            case R.id.iv_item_2:{
                // Unlike the first toggle, the second reports its new state: checking it sends
                // setVisible(true).
                boolean checked = !secondToggle.checked;
                secondToggle.setChecked(checked);
                if(callback != null){
                    callback.setVisible(checked);
                }
                break;
            }
        }
    }
}
