/*
 * Shows a two-tab sticker dialog for line stickers. The first tab holds a solid/dashed choice and
 * a line-size counter, and the second shows the base dialog's align view. Taps and counter changes
 * are forwarded to one Callback, which also receives align events through the base class.
 * setLineData pushes a sticker's existing values into the views without reporting the line type
 * back.
 */
package com.pelvelix.newprint.editor.view.newdialog;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.view.BaseStickerDialog;
import com.pelvelix.newprint.editor.view.StickerAlignView;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.dorvivia.common.view.DrawableTextView;

public class StickerLineDialog extends BaseStickerDialog {
    private DrawableTextView tvLine;
    private DrawableTextView tvDashLine;

    private ConstraintLayout clView;
    private AddSubNumberView mNumberLineSize;

    /**
     * Receives line type and size changes. It is null until setCallback is called, so every
     * forward checks for null first.
     */
    private Callback callback;
    /**
     * Last reported line type. showShapeType compares against it so that only a real change
     * reaches the callback.
     */
    private boolean mDashLine;

    @Override
    public String[] getTabs(Context context) {
        return new String[]{getContext().getResources().getString(R.string.txt_type), getContext().getResources().getString(R.string.txt_align)};
    }

    public StickerLineDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvLine = findViewById(R.id.tv_line);
        tvDashLine = findViewById(R.id.tv_dash_line);
        mNumberLineSize = findViewById(R.id.number_line_size);
        clView = findViewById(R.id.cl_container);
        tvLine.setOnClickListener(this);
        tvDashLine.setOnClickListener(this);
        findViewById(R.id.tv_reduce).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
        // Each counter change goes straight to onLineSize; the dialog stores no size value of its
        // own.
        mNumberLineSize.setCountChangeListener(number -> showLineSize(number));
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.tv_dash_line) {
            showShapeType(true);
        } else if (id == R.id.tv_line) {
            showShapeType(false);
        }
    }

    /**
     * Both check marks are refreshed on every call, but onLineType fires only when the type
     * differs from mDashLine. For example, tapping dashed twice reports it once.
     */
    public void showShapeType(boolean isDashLine) {
        tvLine.setCheck(!isDashLine);
        tvDashLine.setCheck(isDashLine);
        if (mDashLine != isDashLine) {
            mDashLine = isDashLine;
            if (callback != null) {
                callback.onLineType(mDashLine);
            }
        }
    }

    private void showLineSize(float number) {
        if (callback != null) {
            callback.onLineSize(number);
        }
    }

    public void setLineData(boolean dashLine, float number) {
        // Setting the field first means showShapeType finds no change, so loading data redraws the
        // checks without echoing onLineType.
        mDashLine = dashLine;
        showShapeType(dashLine);
        mNumberLineSize.setCurrentValueData(number, false);
    }

    public void setCallback(Callback callback) {
        super.setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    @Override
    public void onTabSelected(int position) {
        // Tab 0 is the type panel. INVISIBLE keeps its space in the layout while the align tab is
        // shown.
        if (clView != null) {
            clView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (hasAlignView()) {
            showStickerAlignView(position == 1);
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public void show() {
        setAlignView(true);
        super.show();
    }

    public interface Callback extends StickerAlignView.Callback {
        void onLineType(boolean isDashLine);

        void onLineSize(float size);
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_new_line;
    }
}
