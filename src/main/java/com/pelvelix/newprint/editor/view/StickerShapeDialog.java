/*
 * Dialog for editing a shape sticker with two tabs: the first holds four shape buttons and a
 * line-size seek bar, and the second holds the align panel supplied by the base dialog. Shape taps
 * and the minus and plus buttons are handled in onClick. The chosen shape is kept in mShapeType
 * and reported through Callback only when it changes, while line size is reported when the user
 * lifts a finger from the seek bar. setShapeData loads existing values without echoing them back
 * to the callback.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

import java.text.MessageFormat;

public class StickerShapeDialog extends BaseStickerDialog {
    /**
     * Last shape index, 0 to 3 as listed at showShapeType; showShapeType compares against it so
     * that repeats are not reported.
     */
    private int mShapeType;
    private Callback callback;
    private ConstraintLayout clView;
    private DrawableTextView tvRect;
    private DrawableTextView tvRoundRect;
    private DrawableTextView tvCircle;
    private DrawableTextView tvOval;
    private AutoSeekBar sbLineSize;

    public StickerShapeDialog(Context context) {
        super(context);
    }

    @Override
    public String[] getTabs(Context context) {
        return new String[]{
                getContext().getResources().getString(R.string.txt_type),
                getContext().getResources().getString(R.string.txt_align)
        };
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        clView = findViewById(R.id.cl_container);

        tvRect = findViewById(R.id.tv_rect);
        tvRoundRect = findViewById(R.id.tv_round_rect);
        tvCircle = findViewById(R.id.tv_circle);
        tvOval = findViewById(R.id.tv_oval);
        sbLineSize = findViewById(R.id.sb_line_size);
        tvRect.setOnClickListener(this);
        tvRoundRect.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
        tvOval.setOnClickListener(this);

        findViewById(R.id.tv_reduce).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);

        // Formats the shown progress with at most one fractional digit, so a progress of 5 is
        // displayed as 5.
        sbLineSize.setShowProgressChangedListener(progress -> MessageFormat.format("{0,number,#.#}", progress));

        sbLineSize.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int progress) {

            }

            @Override
            public void onStopTouch(int progress) {
                // Line size reaches the callback only on release, not on each step, so dragging
                // from 2 to 8 and letting go sends a single onLineSize with 8.
                showLineSize(progress);
            }

            @Override
            public void onProgressChanged(int currentProgress, int progress) {

            }
        });
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.tv_rect:
                showShapeType(0);
                break;
            case R.id.tv_round_rect:
                showShapeType(1);

                break;
            case R.id.tv_circle:
                showShapeType(2);

                break;
            case R.id.tv_oval:
                showShapeType(3);

                break;
            case R.id.tv_reduce:
                // Steps the bar by one unit; showLineSize itself runs only from onStopTouch, so
                // whether this change is reported depends on AutoSeekBar.
                sbLineSize.setProgress(sbLineSize.getProgress() - 1);
                break;
            case R.id.tv_add:
                sbLineSize.setProgress(sbLineSize.getProgress() + 1);
                break;
        }
    }

    // 0: rect, 1: round rect, 2: circle, 3: oval
    public void showShapeType(int mShapeType) {
        // Check marks are refreshed on every call, even when the type is unchanged.
        tvRect.setCheck(mShapeType == 0);
        tvRoundRect.setCheck(mShapeType == 1);
        tvCircle.setCheck(mShapeType == 2);
        tvOval.setCheck(mShapeType == 3);
        // The callback fires only on a real change; an index outside 0 to 3 unchecks all four
        // buttons yet is still stored and reported.
        if (this.mShapeType != mShapeType) {
            this.mShapeType = mShapeType;
            if (callback != null) {
                callback.onShapeType(mShapeType);
            }
        }


    }

    private void showLineSize(int lineSize) {
        if (callback != null) {
            callback.onLineSize(lineSize);
        }

    }

    /**
     * 显示形状
     */
    public void setShapeData(int shapeType, int lineSize) {
        // Assigning the field before showShapeType makes its change test fail, so loading data
        // never calls onShapeType; loading type 2 over type 0 checks the circle button silently.
        mShapeType = shapeType;
        showShapeType(shapeType);
        sbLineSize.setProgress(lineSize, false);

    }


    /**
     * Extends the align callback so one object serves both the shape controls and the align panel;
     * onLineSize receives the int progress widened to float.
     */
    public interface Callback extends StickerAlignView.Callback {
        void onShapeType(int shapeType);

        void onLineSize(float lineSize);
    }

    public void setCallback(Callback callback) {
        // Registers the same listener with the align panel as well as for shape and line-size
        // events.
        setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    /**
     * 设置tab选中监听
     *
     * @param position
     */
    @Override
    public void onTabSelected(int position) {
        if (clView != null) {
            // Tab 0 shows the shape controls; any other position hides them with INVISIBLE, which
            // keeps their layout space.
            clView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (hasAlignView()) {
            // Tab 1 shows the align panel, but only when the base dialog has one.
            showStickerAlignView(position == 1);
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void show() {
        // Enables the align panel before the base dialog is shown.
        setAlignView(true);
        super.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_shape;
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }
}
