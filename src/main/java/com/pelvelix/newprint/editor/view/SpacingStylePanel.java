/*
 * Editor dialog with a style tab and a position tab for spacing. The style tab holds four spacing
 * presets and a seek bar with step buttons. Presets report onIndexChosen and seek-bar releases
 * report onScaleChanged through callback. show attaches the align view first, and onTabChanged
 * switches between the style layout and the align view.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

/**
 * 间距样式
 */
public final class SpacingStylePanel extends BaseEditorDialog {

    public StyleCallback callback;
    public ConstraintLayout rootLayout;
    public DrawableTextView tightSpacing;
    public DrawableTextView normalSpacing;
    public DrawableTextView wideSpacing;
    public DrawableTextView extraWideSpacing;
    public AutoSeekBar spacingSeekBar;
    /**
     * Starts at 0 as an int field default, so choosing preset 0 first sends no onIndexChosen.
     */
    public int spacingIndex;

    public SpacingStylePanel(Context context) {
        super(context);
    }

    @Override
    public final boolean canTouchOutSide() {
        return true;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();

        rootLayout = findViewById(R.id.root_layout);
        tightSpacing = findViewById(R.id.tv_spacing_tight);
        normalSpacing = findViewById(R.id.tv_spacing_normal);
        wideSpacing = findViewById(R.id.tv_spacing_wide);
        extraWideSpacing = findViewById(R.id.tv_spacing_extra_wide);
        spacingSeekBar = findViewById(R.id.seek_bar_spacing);

        tightSpacing.setOnClickListener(this);
        normalSpacing.setOnClickListener(this);
        wideSpacing.setOnClickListener(this);
        extraWideSpacing.setOnClickListener(this);
        findViewById(R.id.iv_less).setOnClickListener(this);
        findViewById(R.id.iv_greater).setOnClickListener(this);

        // No text of its own, so the seek bar shows its progress as it is configured to.
        spacingSeekBar.setShowProgressChangedListener(new app.editor.ProgressTextProvider(0));
        spacingSeekBar.setListener(new app.imageview.ProgressListener() {
            @Override
            public void onProgressChanged(int index, int temp) {
            }

            @Override
            public void onStartTouch(int index) {
            }

            @Override
            public void onStopTouch(int seekProgress) {
                if (callback != null) {
                    // Raw progress is passed without scaling: a release at 7 sends 7.0f.
                    callback.onScaleChanged(seekProgress);
                }
            }
        });
    }

    /**
     * 选中间距预设
     */
    public final void selectSpacing(int index){
        // Check marks update on every call; the callback fires only when the index changes.
        tightSpacing.setCheck(index == 0);
        normalSpacing.setCheck(index == 1);
        wideSpacing.setCheck(index == 2);
        extraWideSpacing.setCheck(index == 3);
        if(spacingIndex != index){
            spacingIndex = index;
            if(callback != null){
                callback.onIndexChosen(index);
            }
        }
    }

    @Override
    public final void show() {
        attachAlignView();
        super.show();
    }

    @Override
    public final void onClick(int index) {
        switch (index){
            case R.id.tv_spacing_tight:{
                selectSpacing(0);
                break;
            }
            case R.id.tv_spacing_normal:{
                selectSpacing(1);
                break;
            }
            case R.id.tv_spacing_wide:{
                selectSpacing(2);
                break;
            }
            case R.id.tv_spacing_extra_wide:{
                selectSpacing(3);
                break;
            }
            case R.id.iv_less:{
                // Steps of one unit change progress only; this method makes no callback call.
                spacingSeekBar.setProgress(spacingSeekBar.getProgress() - 1);
                break;
            }
            case R.id.iv_greater:{
                spacingSeekBar.setProgress(spacingSeekBar.getProgress() + 1);
                break;
            }
        }
    }

    @Override
    public final void onTabChanged(int index) {
        if (rootLayout != null){
            // INVISIBLE rather than GONE keeps the style layout's space while the position tab is
            // shown.
            rootLayout.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        // The align view is shown only for tab 1, and only once attached is set.
        if(attached){
            setAlignShown(index == 1);
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.panel_spacing_style;
    }

    @Override
    public final String[] getTabTexts() {
        // Tab order is style then position, matching indexes 0 and 1 in onTabChanged.
        return new String[]{
                getContext().getResources().getString(R.string.style),getContext().getResources().getString(R.string.position)
        };
    }
}
